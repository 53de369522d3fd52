package com.tf.showviewer.text;

/**
 * The text properties of one part of a table style (bold, italic, colour).
 */
public class TextProperties extends SimpleAttributeSet {
}
