package com.tf.showviewer.text;

/**
 * The key of an attribute that applies to runs of characters.
 */
public final class CharacterAttribute {

    private final String name;

    CharacterAttribute(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
