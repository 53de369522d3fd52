package com.tf.showviewer.common;

/**
 * The view modes of the main pane, in the order of their numbers: 0 normal, 1 slide sorter,
 * 2 slide show, 3 slide views, 4 master.
 */
public enum ViewMode {
    NORMAL, SORTER, SLIDE_SHOW, SLIDE, MASTER
}
