package com.tf.showviewer.text;

/**
 * A part of a document's element tree: the root, a paragraph or a run of characters that share
 * their attributes. Offsets are document offsets; the end offset is exclusive.
 */
public interface TextRange {

    /**
     * Gets the document the range belongs to.
     */
    public Document2 getDocument();

    /**
     * Gets the attributes of the range.
     */
    public AttributeSet getAttributes();

    /**
     * Gets the offset of the first character of the range.
     */
    public int getStartOffset();

    /**
     * Gets the offset just past the last character of the range.
     */
    public int getEndOffset();

    /**
     * Gets the number of child ranges (paragraphs of the root, runs of a paragraph, none for a run).
     */
    public int getElementCount();

    /**
     * Gets the child range at the index.
     */
    public TextRange getElement(int index);

    /**
     * Gets the index of the child range that holds the offset; offsets past the end give the last
     * child.
     */
    public int getElementIndex(int offset);
}
