package com.tf.showviewer.documentview;

/**
 * No offsets: shapes are placed from the slide's top-left corner, where the view translates the
 * graphics to.
 */
public class DefaultViewMetrics implements ViewMetrics {

    public int getHorizontalMargin() {
        return 0;
    }

    public int getVerticalMargin() {
        return 0;
    }
}
