// Stand-in for the outside drawing library: a character bullet (a:buChar).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * A bullet drawn as a character.
 */
public class BulletCharacter {
    private final String character;

    public BulletCharacter(String character) {
        this.character = character;
    }

    /** The bullet text, one character in practice. */
    public String getCharacter() {
        return character;
    }
}
