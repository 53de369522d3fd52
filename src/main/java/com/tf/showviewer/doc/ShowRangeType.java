package com.tf.showviewer.doc;

/**
 * Which slides a slide show runs over: all of them, a range, or a custom show.
 */
public enum ShowRangeType {
    ALL_SLIDES,
    SLIDE_RANGE,
    CUSTOM_SHOW
}
