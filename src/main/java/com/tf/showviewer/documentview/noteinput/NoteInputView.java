/*
 * Shows the notes of the selected slide in a line-wrapped text area inside a scroll pane that
 * never scrolls horizontally. selectionChanged does the main work: it looks up the selected slide
 * in the show document and binds the text area to that slide's notes document, or to a fresh empty
 * document when the slide is not in the show. The layout overrides inherited from the zoom view
 * return zero or do nothing, and the zoom factor is set to 100 on construction. Cursor changes are
 * applied to the view and its text area together.
 */
package com.tf.showviewer.documentview.noteinput;

import com.tf.showviewer.doc.DocumentEvent;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.ShowDocumentListener;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.ui.AutoDisableScrollBar;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.PlainDocument;

/**
 * The notes input view.
 */
public class NoteInputView
    extends AbstractZoomView
    implements ShowDocumentListener, SelectionListener {
  private JScrollPane scrollPane;
  private JTextArea textArea;
  /**
   * Cursor the text area had when it was built; setCursor restores it for any cursor other than
   * the shared one.
   */
  private Cursor defaultCursor;

  public NoteInputView(ShowViewContext ctx) {
    super(ctx);

    setBorder(BorderFactory.createEmptyBorder());
    setLayout(new BorderLayout());
    scrollPane =
        new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    // Replaces the default vertical bar, while the pane's policy keeps a vertical bar always
    // present.
    scrollPane.setVerticalScrollBar(new AutoDisableScrollBar(Adjustable.VERTICAL));
    scrollPane.setBorder(BorderFactory.createEmptyBorder());

    textArea = new NoteTextArea(this);
    textArea.setFocusable(false);
    textArea.setLineWrap(true);
    scrollPane.getViewport().add(textArea);

    add(scrollPane, BorderLayout.CENTER);
    // Captured after the text area is created so the fallback cursor is the text area's own.
    defaultCursor = textArea.getCursor();

    // Sets both the user and actual zoom to 100; setZoomFactor here only stores the value, so
    // nothing is rescaled.
    setZoomFactor(100);
  }

  /**
   * Returns the view context.
   */
  public ShowViewContext getViewer() {
    return getController();
  }

  /**
   * Sets this view's cursor and the text area's cursor together.
   */
  @Override
  public void setCursor(Cursor cursor) {
    // A null cursor leaves both the view's and the text area's cursors unchanged.
    if(cursor == null) {
      return;
    }
    if(cursor == ShowCursors.SHARED_CURSOR) {
      super.setCursor(cursor);
      textArea.setCursor(cursor);
    } else {
      // otherwise fall back to the text area's original cursor.
      super.setCursor(defaultCursor);
      textArea.setCursor(defaultCursor);
    }
  }

  @Override
  public boolean supportsCustomZoom() {
    return true;
  }

  public void setText(String text) {
    textArea.setText(text);
  }

  /**
   * @see com.tf.showviewer.doc.ShowDocumentListener#onDocumentChanged(com.tf.showviewer.doc.DocumentEvent)
   */
  public void onDocumentChanged(DocumentEvent docEvent) {
  }

  /**
   * @see java.awt.Component#getPreferredSize()
   */
  @Override
  public Dimension getPreferredSize() {
    return textArea.getPreferredSize();
  }

  @Override
  public void setZoomFactor(int zoom) {
    // Both zoom fields take the same value because this view applies no fitting of its own.
    userZoom = zoom;
    actualZoom = userZoom;
  }

  /**
   * Empty implementation.
   */
  @Override
  public int getDocumentWidth() {
    return 0;
  }

  /**
   * Empty implementation.
   */
  @Override
  public int getDocumentHeight() {
    return 0;
  }

  /**
   * Empty implementation.
   */
  @Override
  public int getHorizontalMargin() {
    return 0;
  }

  /**
   * Empty implementation.
   */
  @Override
  public int getVerticalMargin() {
    return 0;
  }

  /**
   * Empty implementation.
   */
  @Override
  public void refresh() {
  }

  /**
   * Empty implementation.
   */
  @Override
  public void updateLayout() {
  }

  /**
   * Returns the selected text in this note view.
   */
  public String getSelectedText() {
    if(textArea.getSelectedText() == null) {
      return null;
    }
    return textArea.getSelectedText();
  }

  @Override
  public void initShowDocument() {
    // Clears the notes whenever a new show document is initialised.
    setText("");
  }

  @Override
  public void pauseLoading() {
    super.pauseLoading();
  }

  public boolean isScrollable() {
    return false;
  }

  /**
   * Shows the notes of the selected slide, or clears the view if the slide
   * is not part of the document.
   */
  public void selectionChanged(SelectionEvent evt) {
    // The slide comes from the event handler's current selection, not from the event argument.
    Slide slide = controller.getEventHandler().getSelectedDocument();
    ShowDocument doc = controller.getShowApplication().getShowDocument();
    int index = doc.indexOf(slide);
    // indexOf gives -1 when the selected slide is not part of the show document.
    if (-1 == index) {
      // If this view is current, the editor becomes the current view before the notes are cleared.
      if(getViewer().getCurrentView() == this) {
        getViewer().setCurrentView(getViewer().getEditor());
      }
      // A new empty document detaches the text area from the previous slide's notes, so the
      // following setText("") cannot change them.
      textArea.setDocument(new PlainDocument());
      setText("");
    } else {
      Slide s = slide;
      // The text area is bound to the slide's own notes document, so edits in the view go into
      // that document.
      textArea.setDocument(s.getNotes().getDocument());
      setText(s.getNotes().getText());
    }
  }
}
