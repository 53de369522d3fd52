package com.tf.showviewer.text;

/**
 * An attribute set meant for runs of characters.
 */
public interface CharacterAttributes extends AttributeSet {
}
