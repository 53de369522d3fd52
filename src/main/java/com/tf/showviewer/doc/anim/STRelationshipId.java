package com.tf.showviewer.doc.anim;

/**
 * A relationship id (r:id) of a part, which names the target of a link or an embedded part.
 */
public class STRelationshipId {

    private final String value;

    public STRelationshipId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof STRelationshipId && value.equals(((STRelationshipId) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
