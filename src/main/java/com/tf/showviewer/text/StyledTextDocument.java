package com.tf.showviewer.text;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.event.EventListenerList;
import javax.swing.event.UndoableEditListener;

import com.tf.drawing.Shape2;
import com.tf.showviewer.text.event.TextListener;

/**
 * A text document of paragraphs and runs with attributes, the text model of text boxes,
 * placeholders, table cells and the outline.
 * <p>
 * As in Swing, the text always ends with one implicit line break that {@link #getLength()} does
 * not count. Each "\n" ends a paragraph. A paragraph's attribute set has the paragraph's logical
 * style ({@link #setLogicalStyle}) as its resolve parent; a run's attribute set holds the
 * character attributes set on it. Offsets count characters from 0.
 * <p>
 * To fill a document: insert the runs' text with their attributes ({@link #insertString}), a "\n"
 * after each paragraph but the last, then set each paragraph's attributes
 * ({@link #setParagraphAttributes}) and logical style.
 */
public class StyledTextDocument implements EditableDocument {

    /** A run of characters with the same attributes; never spans a line break. */
    private static final class Run {
        int length;
        MutableAttributeSet attributes;

        Run(int length, MutableAttributeSet attributes) {
            this.length = length;
            this.attributes = attributes;
        }
    }

    /** A position that moves with the text. */
    private static final class MovingPosition implements Position {
        int offset;

        MovingPosition(int offset) {
            this.offset = offset;
        }

        public int getOffset() {
            return offset;
        }
    }

    private final StringBuilder content = new StringBuilder("\n");
    private final List<Run> runs = new ArrayList<Run>();
    private final List<MutableAttributeSet> paragraphs = new ArrayList<MutableAttributeSet>();
    private final List<MovingPosition> positions = new ArrayList<MovingPosition>();
    private final Hashtable properties = new Hashtable();
    private final EventListenerList listeners = new EventListenerList();
    private final ReentrantLock lock = new ReentrantLock();
    private Element root;
    private Shape2 shape;
    private int level;
    private int textType = -1;

    public StyledTextDocument() {
        runs.add(new Run(1, new TextAttributeSet()));
        paragraphs.add(new ParagraphAttributeSet());
        rebuild();
    }

    // ------------------------------------------------------------------ the element tree

    /** An element of the tree, rebuilt after every change. */
    private final class Element implements TextRange {
        final AttributeSet attributes;
        final int start;
        int end;
        final List<Element> children = new ArrayList<Element>();

        Element(AttributeSet attributes, int start, int end) {
            this.attributes = attributes;
            this.start = start;
            this.end = end;
        }

        public Document2 getDocument() {
            return StyledTextDocument.this;
        }

        public AttributeSet getAttributes() {
            return attributes;
        }

        public int getStartOffset() {
            return start;
        }

        public int getEndOffset() {
            return end;
        }

        public int getElementCount() {
            return children.size();
        }

        public TextRange getElement(int index) {
            return children.get(index);
        }

        public int getElementIndex(int offset) {
            for (int i = 0; i < children.size(); i++) {
                if (offset < children.get(i).end) {
                    return i;
                }
            }
            return children.size() - 1;
        }
    }

    private void rebuild() {
        Element newRoot = new Element(new SimpleAttributeSet(), 0, content.length());
        int offset = 0;
        int paragraph = 0;
        Element current = null;
        for (Run run : runs) {
            if (current == null) {
                current = new Element(paragraphs.get(paragraph++), offset, offset);
                newRoot.children.add(current);
            }
            current.children.add(new Element(run.attributes, offset, offset + run.length));
            offset += run.length;
            current.end = offset;
            if (content.charAt(offset - 1) == '\n') {
                current = null;
            }
        }
        root = newRoot;
    }

    // ------------------------------------------------------------------ Document2

    public int getLength() {
        return content.length() - 1;
    }

    public void addTextListener(TextListener listener) {
        listeners.add(TextListener.class, listener);
    }

    public void removeTextListener(TextListener listener) {
        listeners.remove(TextListener.class, listener);
    }

    public void addUndoableEditListener(UndoableEditListener listener) {
        listeners.add(UndoableEditListener.class, listener);
    }

    public void removeUndoableEditListener(UndoableEditListener listener) {
        listeners.remove(UndoableEditListener.class, listener);
    }

    public Object getProperty(Object key) {
        return properties.get(key);
    }

    public void setProperty(Object key, Object value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    /**
     * Tells the text listeners that the document changed.
     */
    protected void fireTextChanged() {
        for (TextListener l : listeners.getListeners(TextListener.class)) {
            l.textChanged(this);
        }
    }

    /**
     * Makes a run boundary at the offset and returns the index of the run that starts there
     * (the run count at the end of the text).
     */
    private int splitAt(int offset) {
        int start = 0;
        for (int i = 0; i < runs.size(); i++) {
            Run run = runs.get(i);
            if (offset == start) {
                return i;
            }
            if (offset < start + run.length) {
                Run tail = new Run(start + run.length - offset, copy(run.attributes));
                run.length = offset - start;
                runs.add(i + 1, tail);
                return i + 1;
            }
            start += run.length;
        }
        return runs.size();
    }

    private static MutableAttributeSet copy(AttributeSet attributes) {
        TextAttributeSet copy = new TextAttributeSet();
        copy.addAttributes(attributes);
        return copy;
    }

    private int paragraphIndexAt(int offset) {
        int index = 0;
        for (int i = 0; i < offset; i++) {
            if (content.charAt(i) == '\n') {
                index++;
            }
        }
        return index;
    }

    private static int countBreaks(CharSequence text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        return count;
    }

    public void remove(int offset, int size) throws TextException {
        if (offset < 0 || size < 0 || offset + size > getLength()) {
            throw new TextException("Invalid remove");
        }
        if (size == 0) {
            return;
        }
        int paragraph = paragraphIndexAt(offset);
        int breaks = countBreaks(content.subSequence(offset, offset + size));
        for (int i = 0; i < breaks; i++) {
            paragraphs.remove(paragraph + 1);
        }
        int first = splitAt(offset);
        int last = splitAt(offset + size);
        runs.subList(first, last).clear();
        content.delete(offset, offset + size);
        for (MovingPosition p : positions) {
            if (p.offset > offset + size) {
                p.offset -= size;
            } else if (p.offset > offset) {
                p.offset = offset;
            }
        }
        rebuild();
        fireTextChanged();
    }

    /**
     * Inserts text. Without attributes, the text takes those of the run before the offset (or,
     * at a paragraph start, of the run at the offset). Each "\n" starts a new paragraph that
     * takes a copy of the attributes of the paragraph it was split from.
     */
    public void insertString(int offset, String str, AttributeSet a) throws TextException {
        if (offset < 0 || offset > getLength()) {
            throw new TextException("Invalid insert");
        }
        if (str == null || str.length() == 0) {
            return;
        }
        if (a == null) {
            TextRange run = offset > 0 && content.charAt(offset - 1) != '\n' ? getElement(offset - 1) : getElement(offset);
            a = run.getAttributes();
        }
        int paragraph = paragraphIndexAt(offset);
        int index = splitAt(offset);
        int pieceStart = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '\n' || i == str.length() - 1) {
                runs.add(index++, new Run(i + 1 - pieceStart, copy(a)));
                pieceStart = i + 1;
            }
        }
        for (int i = countBreaks(str); i > 0; i--) {
            paragraphs.add(paragraph + 1, copy(paragraphs.get(paragraph)));
        }
        content.insert(offset, str);
        for (MovingPosition p : positions) {
            if (p.offset > offset) {
                p.offset += str.length();
            }
        }
        rebuild();
        fireTextChanged();
    }

    public String getText(int offset, int nCharacters) throws TextException {
        if (offset < 0 || nCharacters < 0 || offset + nCharacters > content.length()) {
            throw new TextException("Invalid range");
        }
        return content.substring(offset, offset + nCharacters);
    }

    public void setCharacterAttributes(int offset, int length, CharacterAttributes attr) throws TextException {
        if (offset < 0 || length < 0 || offset + length > content.length()) {
            throw new TextException("Invalid range");
        }
        setCharacterAttributes(offset, length, attr, false);
    }

    public Position getStartPosition() {
        return () -> 0;
    }

    public Position getEndPosition() {
        return () -> content.length();
    }

    public Position createPosition(int offs) throws TextException {
        if (offs < 0 || offs > content.length()) {
            throw new TextException("Invalid position");
        }
        MovingPosition position = new MovingPosition(offs);
        positions.add(position);
        return position;
    }

    public TextRange[] getRootElements() {
        return new TextRange[] {root};
    }

    public TextRange getDefaultRootElement() {
        return root;
    }

    /**
     * Runs the runnable while no one else changes the document through the lock.
     */
    public void render(Runnable r) {
        lock.lock();
        try {
            r.run();
        } finally {
            lock.unlock();
        }
    }

    // ------------------------------------------------------------------ styled text

    /**
     * Applies attributes to the runs of the range (ranges outside the text are clipped).
     *
     * @param replace true to drop the runs' old attributes first
     */
    public void setCharacterAttributes(int offset, int length, AttributeSet attrs, boolean replace) {
        int start = Math.max(0, offset);
        int end = Math.min(content.length(), offset + length);
        if (start >= end) {
            return;
        }
        int first = splitAt(start);
        int last = splitAt(end);
        for (int i = first; i < last; i++) {
            MutableAttributeSet runAttrs = runs.get(i).attributes;
            if (replace) {
                runAttrs.removeAttributeSet(runAttrs);
            }
            runAttrs.addAttributes(attrs);
        }
        rebuild();
        fireTextChanged();
    }

    /**
     * Applies attributes to the paragraphs that the range touches (at least the one at the
     * offset).
     */
    public void setParagraphAttributes(int offset, int length, AttributeSet attrs, boolean replace) {
        int first = paragraphIndexAt(Math.max(0, Math.min(offset, getLength())));
        int last = paragraphIndexAt(Math.max(0, Math.min(offset + Math.max(length, 1) - 1, getLength())));
        for (int i = first; i <= last; i++) {
            MutableAttributeSet paraAttrs = paragraphs.get(i);
            if (replace) {
                paraAttrs.removeAttributeSet(paraAttrs);
            }
            paraAttrs.addAttributes(attrs);
        }
        fireTextChanged();
    }

    /**
     * Sets the style the paragraph at the offset inherits what it does not define itself from.
     */
    public void setLogicalStyle(int offset, TextStyle style) {
        paragraphs.get(paragraphIndexAt(Math.max(0, Math.min(offset, getLength())))).setResolveParent(style);
        fireTextChanged();
    }

    /**
     * Gets the paragraph that holds the offset.
     */
    public TextRange getParagraphElement(int offset) {
        return root.getElement(root.getElementIndex(offset));
    }

    /**
     * Gets the run that holds the offset.
     */
    public TextRange getElement(int offset) {
        TextRange paragraph = getParagraphElement(offset);
        return paragraph.getElement(paragraph.getElementIndex(offset));
    }

    /**
     * Sets the shape whose text this is; its colour scheme resolves the text colours.
     */
    public void setShape(Shape2 shape) {
        this.shape = shape;
    }

    /**
     * Gets the shape whose text this is, or null.
     */
    public Shape2 getShape() {
        return shape;
    }

    /**
     * Gets the outline level of the text.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Gets the text type of the placeholder the text belongs to (0 title, 1 body, 4 other,
     * 5 centered body, 6 centered title, 7 half body, 8 quarter body), -1 when not set.
     */
    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    /**
     * Tests whether the text needs bidirectional layout: a right-to-left paragraph or
     * right-to-left characters.
     */
    public boolean isBidi() {
        for (MutableAttributeSet paraAttrs : paragraphs) {
            if (TextStyleConstants.isRightToLeft(paraAttrs)) {
                return true;
            }
        }
        char[] chars = content.toString().toCharArray();
        return Bidi.requiresBidi(chars, 0, chars.length);
    }

    /**
     * Multiplies the font sizes of the text by the ratio.
     *
     * @param resolved true to scale also the sizes the runs inherit from their paragraph and
     *        style, by setting the scaled size on the run; false to scale only sizes set on runs
     */
    public void scaleFontSize(float ratio, boolean resolved) {
        for (int p = 0; p < root.getElementCount(); p++) {
            TextRange paragraph = root.getElement(p);
            for (int r = 0; r < paragraph.getElementCount(); r++) {
                MutableAttributeSet runAttrs = (MutableAttributeSet) paragraph.getElement(r).getAttributes();
                int size;
                if (runAttrs.isDefined(TextStyleConstants.FONT_SIZE)) {
                    size = TextStyleConstants.getFontSize(runAttrs);
                } else if (resolved) {
                    size = TextStyleConstants.getFontSize(paragraph.getAttributes());
                } else {
                    continue;
                }
                TextStyleConstants.setFontSize(runAttrs, Math.max(1, Math.round(size * ratio)));
            }
        }
        fireTextChanged();
    }

    /**
     * Takes the lock for a change made directly on attribute sets of the document.
     */
    public void writeLock() {
        lock.lock();
    }

    /**
     * Releases the lock of {@link #writeLock()} and tells the listeners about the change.
     */
    public void writeUnlock() {
        lock.unlock();
        fireTextChanged();
    }

    /**
     * Returns a copy with the same text, attributes and logical styles, without listeners and
     * shape.
     */
    public StyledTextDocument copy() {
        StyledTextDocument doc = new StyledTextDocument();
        doc.content.setLength(0);
        doc.content.append(content);
        doc.runs.clear();
        for (Run run : runs) {
            doc.runs.add(new Run(run.length, copy(run.attributes)));
        }
        doc.paragraphs.clear();
        for (MutableAttributeSet paraAttrs : paragraphs) {
            doc.paragraphs.add(new ParagraphAttributeSet(paraAttrs));
        }
        doc.level = level;
        doc.textType = textType;
        doc.rebuild();
        return doc;
    }

    /**
     * Drops the listeners and the shape.
     */
    public void dispose() {
        for (TextListener l : listeners.getListeners(TextListener.class)) {
            listeners.remove(TextListener.class, l);
        }
        positions.clear();
        shape = null;
    }
}
