package com.tf.showviewer.text;

/**
 * The kinds of level styles a text styler gives: the default ones, and those for half-body
 * placeholders of binary files.
 */
public enum TextStyleType {
    DEFAULT,
    BINARY_HALFBODY
}
