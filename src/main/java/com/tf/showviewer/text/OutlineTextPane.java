package com.tf.showviewer.text;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.documentview.outline.OutlineView;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.text.event.TextListener;
import com.tf.showviewer.text.outlineview.OutlineDocument;
import com.tf.showviewer.text.view.TextShapeView;
import com.tf.showviewer.ui.event.SelectionEvent;

/**
 * The outline pane: shows the titles and body text of the slides ({@link OutlineDocument}) at
 * the outline view's zoom, each title after its slide number and a slide icon. The text can be
 * selected and copied, not edited.
 */
public class OutlineTextPane extends JComponent implements Scrollable {

    /** The width of the strip left of the text that holds the slide numbers and icons (pixels). */
    private static final int GUTTER = 32;

    private final OutlineView view;
    private final OutlineDocument document = new OutlineDocument();
    private final TextShapeView rootView;
    private final TextUI ui;
    private final TextListener listener = doc -> relayout();
    private boolean lineWrap = true;
    private boolean valid;
    private int laidOutWidth = -1;
    private int anchor;
    private int caret;

    public OutlineTextPane(OutlineView view) {
        this.view = view;
        this.rootView = new TextShapeView(document.getDefaultRootElement());
        rootView.setDocumentView(view);
        this.ui = new TextUI(rootView);
    }

    /**
     * Gets the outline document.
     */
    public Document2 getTextModel() {
        return document;
    }

    public TextUI getTextUI() {
        return ui;
    }

    /**
     * Sets the pane up: colours, mouse selection, copy and select-all keys, and following the
     * document.
     */
    public void initView() {
        setOpaque(true);
        setBackground(Color.white);
        setFocusable(true);
        document.addTextListener(listener);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                requestFocusInWindow();
                int offset = viewToModel(e.getPoint());
                if (e.isShiftDown()) {
                    select(anchor, offset);
                } else {
                    select(offset, offset);
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                select(anchor, viewToModel(e.getPoint()));
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        int menu = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
        bindKey(KeyStroke.getKeyStroke(KeyEvent.VK_C, menu), "copy", () -> performCopy());
        bindKey(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.CTRL_DOWN_MASK), "copy", () -> performCopy());
        bindKey(KeyStroke.getKeyStroke(KeyEvent.VK_A, menu), "select-all", () -> performSelectAll());
    }

    private void bindKey(KeyStroke key, String name, Runnable action) {
        getInputMap().put(key, name);
        getActionMap().put(name, new AbstractAction(name) {
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
    }

    private void relayout() {
        valid = false;
        revalidate();
        repaint();
    }

    /**
     * Lays the text out again at the view's current zoom.
     */
    public void updateZoom() {
        relayout();
    }

    private void ensureLayout() {
        int width = getWidth() > 0 ? getWidth() : view.getWidth();
        if (!valid || width != laidOutWidth) {
            rootView.setWrap(lineWrap);
            rootView.layout(Math.max(width - GUTTER, 1), getHeight());
            laidOutWidth = width;
            valid = true;
            if (getHeight() != getPreferredSize().height) {
                revalidate();
            }
        }
    }

    public void setLineWrapEnabled(boolean wrap) {
        lineWrap = wrap;
        relayout();
    }

    // ------------------------------------------------------------------ caret and selection

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, document.getLength()));
    }

    private void select(int anchorOffset, int caretOffset) {
        anchor = clamp(anchorOffset);
        caret = clamp(caretOffset);
        repaint();
    }

    /**
     * Puts the caret at the offset, without a selection, and scrolls it into view.
     */
    public void moveCaretTo(int offset) {
        select(offset, offset);
        scrollTo(caret, 0);
    }

    /**
     * Selects the text between two offsets.
     *
     * @param margin pixels kept visible around the start when scrolling
     * @param scroll true to scroll the start of the selection into view
     */
    public void selectRange(int start, int end, int margin, boolean scroll) {
        select(start, end);
        if (scroll) {
            scrollTo(anchor, margin);
        }
    }

    /**
     * Selects the text between two offsets without scrolling.
     */
    public void selectOffsets(int start, int end) {
        select(start, end);
    }

    private void scrollTo(int offset, int margin) {
        ensureLayout();
        Rectangle r = rootView.modelToView(offset);
        r.translate(GUTTER, 0);
        r.grow(margin, margin);
        scrollRectToVisible(r);
    }

    public int getAnchorOffset() {
        return anchor;
    }

    public int getCaretOffset() {
        return caret;
    }

    /**
     * Gets the selection as {anchor, caret}.
     */
    public int[] getSelectionInfo() {
        return new int[] {anchor, caret};
    }

    /**
     * Gets the text being composed by an input method; the pane takes no input, so null.
     */
    public String getComposedTextContent() {
        return null;
    }

    public void performCopy() {
        int start = Math.min(anchor, caret);
        int end = Math.max(anchor, caret);
        if (start < end) {
            String text = TextStyleUtils.getText(document, start, end - start).replace('\u000b', '\n');
            StringSelection selection = new StringSelection(text);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
        }
    }

    public void performSelectAll() {
        select(0, document.getLength());
    }

    /**
     * The outline is read-only: there is nothing to undo.
     */
    public void performUndo() {
        UIManager.getLookAndFeel().provideErrorFeedback(this);
    }

    /**
     * The outline is read-only: there is nothing to redo.
     */
    public void performRedo() {
        UIManager.getLookAndFeel().provideErrorFeedback(this);
    }

    /**
     * The outline is read-only: nothing is pasted.
     */
    public void performPaste() {
        UIManager.getLookAndFeel().provideErrorFeedback(this);
    }

    /**
     * The outline is read-only: the selection is copied, not removed.
     */
    public void performCut() {
        performCopy();
        UIManager.getLookAndFeel().provideErrorFeedback(this);
    }

    /**
     * The outline is read-only: nothing is deleted.
     */
    public void deleteSelectedText() {
        UIManager.getLookAndFeel().provideErrorFeedback(this);
    }

    // ------------------------------------------------------------------ events

    /**
     * Reads the slides again when the filter has read more of the document.
     */
    public void handleFilterEvent(FilterEvent evt) {
        reload();
    }

    /**
     * Shows the selection of the slides.
     */
    public void handleUiEvent(SelectionEvent evt) {
        repaint();
    }

    private void reload() {
        ShowDocument doc = view.getShowDocument();
        if (doc != null) {
            document.loadSlides(doc.getSlides());
        }
    }

    /**
     * Adds the outline of a slide of the view's document at an offset.
     */
    public void insertSlide(int slideIndex, int offset) {
        try {
            document.insertSlide(view.getShowDocument().getSlide(slideIndex), slideIndex, offset);
        } catch (TextException e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
        }
    }

    /**
     * Stops following the document.
     */
    public void release() {
        document.removeTextListener(listener);
        document.dispose();
    }

    // ------------------------------------------------------------------ mapping

    /**
     * Gets the caret box before the offset, in the pane's coordinates.
     */
    public Shape modelToView(int offset) throws TextException {
        if (offset < 0 || offset > document.getLength()) {
            throw new TextException("Invalid offset");
        }
        ensureLayout();
        Rectangle r = rootView.modelToView(offset);
        r.translate(GUTTER, 0);
        return r;
    }

    /**
     * Gets the offset nearest to a point of the pane.
     */
    public int viewToModel(Point p) {
        ensureLayout();
        return rootView.viewToModel(p.x - GUTTER, p.y);
    }

    // ------------------------------------------------------------------ painting

    @Override
    protected void paintComponent(Graphics g) {
        ensureLayout();
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setColor(getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight());
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            paintSlideMarks(g2);
            g2.translate(GUTTER, 0);
            float scale = rootView.getScale();
            g2.scale(scale, scale);
            if (anchor != caret) {
                g2.setColor(new Color(0xb8, 0xcf, 0xe5));
                rootView.paintSelection(g2, Math.min(anchor, caret), Math.max(anchor, caret));
            }
            rootView.paint(g2);
            if (hasFocus() && anchor == caret) {
                g2.setColor(Color.black);
                g2.fill(rootView.modelToModel(caret));
            }
        } finally {
            g2.dispose();
        }
    }

    /** Paints the number and icon of each slide before its title. */
    private void paintSlideMarks(Graphics2D g) {
        g.setFont(getFont() != null ? getFont().deriveFont(Font.PLAIN, 11f) : new Font(Font.SANS_SERIF, Font.PLAIN, 11));
        TextRange root = document.getDefaultRootElement();
        for (int i = 0; i < root.getElementCount(); i++) {
            AttributeSet attrs = root.getElement(i).getAttributes();
            if (!ParagraphUtil.startsNewItem(attrs)) {
                continue;
            }
            Rectangle line = rootView.modelToView(root.getElement(i).getStartOffset());
            int y = line.y + Math.min(line.height, 16) - 2;
            g.setColor(Color.darkGray);
            g.drawString(String.valueOf(ParagraphUtil.getLevel(attrs) + 1), 2, y);
            g.setColor(Color.white);
            g.fillRect(14, y - 10, 14, 10);
            g.setColor(Color.gray);
            g.drawRect(14, y - 10, 14, 10);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        ensureLayout();
        return new Dimension(Math.max(1, laidOutWidth), (int) Math.ceil(rootView.getSpan(1)) + 10);
    }

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? 16 : 8;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
    }

    public boolean getScrollableTracksViewportWidth() {
        return true;
    }

    /**
     * Fills the viewport when the text is shorter than it.
     */
    public boolean getScrollableTracksViewportHeight() {
        return getParent() instanceof JViewport && getParent().getHeight() > getPreferredSize().height;
    }
}
