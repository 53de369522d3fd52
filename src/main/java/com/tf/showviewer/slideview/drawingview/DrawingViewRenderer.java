package com.tf.showviewer.slideview.drawingview;

import com.tf.drawing.Renderer;
import com.tf.drawing.ShapeView;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * A renderer of the program's own shape views that can also paint only a region of a view.
 */
public abstract class DrawingViewRenderer extends Renderer {

    /**
     * Paints the part of the view inside the region (device units).
     */
    public void paintRegion(Graphics2D g2d, ShapeView view, Rectangle region) {
        Shape clip = g2d.getClip();
        g2d.clip(region);
        paint(g2d, view);
        g2d.setClip(clip);
    }
}
