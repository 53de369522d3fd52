package com.tf.showviewer.text;

import java.awt.Graphics;
import java.awt.Shape;

import com.tf.showviewer.text.view.TextShapeView;

/**
 * Paints a layer (for example a highlight) over a range of a text view.
 */
public abstract class LayerPainter {

    /**
     * Paints the layer for the range and returns the area painted.
     */
    public abstract Shape paintLayer(Graphics g, int offset, int endOffset, Shape bounds, TextComponent c,
            TextShapeView view);
}
