/*
 * Shows the slides' text as an editable outline in a text pane inside a scroll pane, and moves
 * that text's caret or selection to match the slides selected elsewhere. init builds the text
 * pane, scroll pane, corner and wheel listener. pauseLoading tears these down and nulls them, and
 * initShowDocument rebuilds them if needed before loading the show's slides into the outline
 * document. refresh maps the selected slides to text offsets through OutlineUtils, and
 * scheduleSelectionUpdate sets a one-shot flag that makes the next refresh skip that step.
 */
package com.tf.showviewer.documentview.outline;

import com.tf.common.util.SystemConfig;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.text.Document2;
import com.tf.showviewer.text.OutlineTextPane;
import com.tf.showviewer.text.outlineview.OutlineDocument;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.util.OutlineUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * The outline view displays the text of the slides.
 */
public class OutlineView extends AbstractZoomView implements FilterEventListener, SelectionListener {

  public static final int DEFAULT_WIDTH = 270;
  protected int width = DEFAULT_WIDTH;
  protected OutlineTextPane textView;
  protected OutlineWheelListener wheelListener;
  protected JScrollPane scrollPane;
  protected boolean suppressSelection = false;

  public OutlineView(OutlinePanel outlinePanel, ShowViewContext viewer) {
    super(viewer);
    setLayout(new BorderLayout());
    // The view has no size yet and getPreferredSize returns the current size, so d ends up 500
    // wide and 0 tall before it becomes the preferred and minimum size.
    Dimension d = getPreferredSize();
    d.width = 500;
    setPreferredSize(d);
    setMinimumSize(d);
  }

  @Override
  public void initShowDocument() {
    // init creates textView (again after pauseLoading dropped it), so it must run before the
    // text model is read and cast to OutlineDocument.
    if (textView == null) init(getController());
    OutlineDocument outlineDocument = (OutlineDocument) this.textView.getTextModel();
    // Loads the current show's slides into the outline document that the text pane displays.
    outlineDocument.loadSlides(controller.getShowApplication().getShowDocument().getSlides());
  }

  public void init(ShowViewContext controller) {
    textView = new OutlineTextPane(this);
    scrollPane = new JScrollPane(textView);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setCorner(JScrollPane.LOWER_RIGHT_CORNER, new OutlineCorner(this));
    scrollPane.setBorder(BorderFactory.createEmptyBorder());
    // getWheelListener creates the listener once and reuses it until pauseLoading clears it.
    scrollPane.addMouseWheelListener(getWheelListener());
    add(scrollPane, BorderLayout.CENTER);
    textView.initView();

    // Zero means no zoom has been set, so 33 is applied only then; this must follow the textView
    // creation above because applyZoom calls into textView.
    if(getActualZoomFactor() == 0) {
      setZoomFactor(33);
    }
  }

  @Override
  public boolean isOutlineMode() {
    return true;
  }

  @Override
  public Dimension getPreferredSize() {
    // Reports the size already assigned instead of one computed from the text content.
    return getSize();
  }

  @Override
  public void setZoomFactor(final int zoom) {
    applyZoom(zoom);
  }

  private void applyZoom(int zoom) {
    // Skips the text pane update when the zoom is unchanged; otherwise it requires textView to
    // exist.
    if(actualZoom != zoom) {
      userZoom = zoom;
      actualZoom = userZoom;
      textView.updateZoom();
      textView.updateUI();
    }
  }

  @Override
  public int getDocumentWidth() {
    return 0;
  }

  @Override
  public int getDocumentHeight() {
    return 0;
  }

  @Override
  public int getHorizontalMargin() {
    return 0;
  }

  @Override
  public int getVerticalMargin() {
    return 0;
  }

  @Override
  public void refresh() {
    // One-shot flag from scheduleSelectionUpdate: this refresh only clears it and leaves the caret
    // and selection alone.
    if(suppressSelection) {
      suppressSelection = false;
    } else {
      // With no slide selected, neither branch runs and the caret stays where it is.
      List selection = getController().getEventHandler().getSelectedItems();
      int len = selection.size();
      if(len == 1) { // Only one slide selected
        Slide slide = getController().getEventHandler().getSelectedDocument();
        int idx = getShowDocument().indexOf(slide);
        int offset = OutlineUtils.getFirstOffset(textView.getTextModel(), idx);
        textView.moveCaretTo(offset);
      } else if(len > 1) { // Select a range of slides
        // Only the first and last entries of the selection list are used as the ends of the text
        // range.
        int startSlideIdx = getShowDocument().indexOf((Slide) selection.get(0));
        int endSlideIdx = getShowDocument().indexOf((Slide) selection.get(len - 1));
        // Find start offset, end offset
        int start = OutlineUtils.getFirstOffset(textView.getTextModel(), startSlideIdx);
        int end = OutlineUtils.getLastEndOffset(textView.getTextModel(), endSlideIdx);
        textView.selectRange(start, end, 5, true);
      }
    }
  }

  @Override
  public void updateLayout() {
    // Collapse any selection to its anchor.
    int offset = textView.getAnchorOffset();
    if(offset != textView.getCaretOffset()) {
      textView.moveCaretTo(offset);
    }
    // The composition step applies only in Korean or Japanese locales and only while composed text
    // is present.
    if((SystemConfig.isKoreanLocale() || SystemConfig.isJapaneseLocale())
        && textView.getComposedTextContent() != null) {
      // Cancel the composition if there is composition.
      textView.getInputContext().endComposition();
    }
  }

  public int getOutlineWidth() {
    return width;
  }

  public void setOutlineWidth(int w) {
    width = w;
  }

  // Makes this the current view without moving the selection on the next refresh.
  public void scheduleSelectionUpdate() {
    // Only switches when the current view is not an outline view; the flag is set before
    // setCurrentView so the next refresh sees it.
    if(!controller.getCurrentView().isOutlineMode()) {
      suppressSelection = true;
      controller.setCurrentView(this);
    }
  }

  @Override
  public void requestFocus() {
    textView.requestFocus();
  }

  public void undo() {
    textView.performUndo();
  }

  public void paste(Transferable transferable) {
    textView.performPaste();
  }

  public void cut() {
    textView.performCut();
  }

  public void copy() {
    textView.performCopy();
  }

  public void selectAll() {
    textView.performSelectAll();
  }

  public void deleteSelection() {
    textView.deleteSelectedText();
  }

  public void redo() {
    textView.performRedo();
  }

  public void enableWrap() {
    textView.setLineWrapEnabled(true);
  }

  public void disableWrap() {
    textView.setLineWrapEnabled(false);
  }

  @Override
  public void pauseLoading() {
    super.pauseLoading();
    // Nulling both fields lets initShowDocument detect the dropped state and call init again,
    // which gets a new listener from getWheelListener.
    if(scrollPane != null) {
      scrollPane.removeMouseWheelListener(wheelListener);
      wheelListener = null;
      remove(scrollPane);
      scrollPane = null;
    }
    if(textView != null) {
      textView.release();
      textView = null;
    }
  }

  /**
   * Returns the text view the outline view uses.
   * 
   * @return the text view
   */
  public OutlineTextPane getTextView() {
    return textView;
  }

  /**
   * Selects the text of the given slides in the text view.
   * 
   * @param slides the slides to select text from.
   */
  public void selectNotes(LinkedList slides) {
    // An empty list leaves the current text selection unchanged.
    if(slides.size() <= 0) {
      return;
    }
    ShowDocument doc = getController().getShowApplication().getShowDocument();
    int startSlideIdx = doc.indexOf((Slide) slides.get(0));
    int endSlideIdx = doc.indexOf((Slide) slides.get(slides.size() - 1));
    Document2 txtModel = getTextView().getTextModel();
    // The selection runs from the start of the first listed slide's text to the end of the last
    // listed slide's text.
    int start = OutlineUtils.getFirstOffset(txtModel, startSlideIdx);
    int end = OutlineUtils.getLastEndOffset(txtModel, endSlideIdx);

    getTextView().selectOffsets(start, end);
  }

  /** Returns <code>true</code> if some text selection is present in the text view. */
  public boolean hasSelection() {
    if(getTextView() == null || getTextView().getSelectionInfo() == null) {
      return false;
    } else {
      // A selection exists when anchor and caret differ; a missing text view or selection info
      // counts as none.
      return getTextView().getAnchorOffset() != getTextView().getCaretOffset();
    }
  }

  /**
   * Returns <code>true</code> if the text is not empty and either the caret
   * is not at its last position or some text is selected.
   * 
   * @return _
   */
  public boolean hasUnselectedText() {

    OutlineTextPane textView = getTextView();
    if(textView == null) {
      return false;
    }

    Document2 doc = textView.getTextModel();

    if(doc == null || doc.getLength() <= 0) {
      return false;
    }
    
    // Example: with text length 10, caret 9 and anchor 9, atEnd and noSel are both true and the
    // result is false; moving the caret to 4 makes it true.
    boolean atEnd = doc.getLength() - 1 == textView.getCaretOffset();
    boolean noSel = textView.getAnchorOffset() == textView.getCaretOffset();
    return !atEnd || !noSel;

  }

  // FilterEventListener implementation
  public void handleFilterEvent(FilterEvent evt) {
    textView.handleFilterEvent(evt);
  }

  // FilterEventListener implementation
  public void onFilterEventEnd(FilterEvent evt) {
  }

  // SelectionListener implementation
  public void selectionChanged(SelectionEvent evt) {
    textView.handleUiEvent(evt);
  }

  /**
   * Created lazily and cached; pauseLoading clears it so the next init makes a new one.
   */
  public OutlineWheelListener getWheelListener() {
    if (wheelListener == null) {
      wheelListener = new OutlineWheelListener(this, this);
    }
    return wheelListener;
  }

}
