package com.tf.showviewer.doc.beltran.handler;

/**
 * One edge of a table cell. The string form is the OOXML tag of the cell's line properties for
 * that edge.
 */
public enum BorderEdge {
    Top("lnT"),
    Left("lnL"),
    Right("lnR"),
    Bottom("lnB"),
    TopLeftToBottomRight("lnTlToBr"),
    BottomLeftToTopRight("lnBlToTr");

    private final String tag;

    BorderEdge(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
