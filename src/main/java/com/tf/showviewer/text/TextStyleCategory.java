package com.tf.showviewer.text;

/**
 * The groups of a master's text styles: title, body and other text.
 */
public enum TextStyleCategory {
    TITLE,
    BODY,
    OTHER
}
