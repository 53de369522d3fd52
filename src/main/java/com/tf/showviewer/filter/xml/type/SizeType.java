package com.tf.showviewer.filter.xml.type;

/**
 * The placeholder sizes, under their names in the package (the sz attribute of ph).
 */
public enum SizeType {
    FULL("full"), HALF("half"), QUARTER("quarter");

    private final String name;

    SizeType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
