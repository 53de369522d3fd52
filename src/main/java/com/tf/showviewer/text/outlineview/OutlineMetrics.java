package com.tf.showviewer.text.outlineview;

/**
 * Sizes of the outline's bullets, in pixels.
 */
public final class OutlineMetrics {

    public static final int BULLET_WIDTH = 10;
    public static final int BULLET_HEIGHT = 8;

    private OutlineMetrics() {
    }
}
