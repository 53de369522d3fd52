package com.tf.showviewer.text;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * The text view of a table cell, as the table view uses it. Sizes are in 1/1440 inch.
 */
public interface CellFormat {

    /**
     * Stops laying out the text until {@link #resumeLayout()}.
     */
    public void suspendLayout();

    /**
     * Lays out the text again after {@link #suspendLayout()}.
     */
    public void resumeLayout();

    /**
     * Releases the view.
     */
    public void dispose();

    /**
     * Gets the cell's text area: its location, its width and the height the text needs,
     * margins included.
     */
    public Rectangle getBounds();

    /**
     * Gets the size of the laid-out text, margins included.
     */
    public Dimension getSize();

    /**
     * Gets the box of the laid-out text, without margins.
     */
    public Rectangle getTextBox();
}
