package com.tf.showviewer.ui;

/**
 * Orientation of a ruler, and the side of its zero line that ticks are drawn on.
 */
public enum DisplayMode2 {
    Horizontal, Vertical, Left, Right
}
