package com.tf.showviewer.text;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * A view that shows a document and maps between points and text offsets.
 */
public interface TextView {

    /**
     * Gets the text offset nearest to the point.
     */
    public int getOffsetAt(Point pt);

    /**
     * Gets the document shown.
     */
    public Document2 getDocument();

    /**
     * Gets the box of the character at the offset.
     */
    public Rectangle getCharBounds(int offset) throws TextException;
}
