package com.tf.showviewer.text;

/**
 * Holds the input attributes while a paragraph break is inserted.
 */
public class BreakAttributeSet extends SimpleAttributeSet {
}
