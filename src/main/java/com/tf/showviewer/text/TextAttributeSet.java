package com.tf.showviewer.text;

/**
 * An attribute set for text, used for runs and paragraphs alike.
 */
public class TextAttributeSet extends SimpleAttributeSet implements CharacterAttributes {
}
