package com.tf.showviewer.documentview;

/**
 * Device offsets that a slide view adds to every shape position.
 */
public interface ViewMetrics {

    public int getHorizontalMargin();

    public int getVerticalMargin();
}
