package com.tf.showviewer.filter.xml.type;

/**
 * The named slide sizes, under their names in the package (the type attribute of sldSz).
 */
public enum PresentationSizeType {
    SCREEN_4X3("screen4x3"), LETTER("letter"), A3("A3"), A4("A4"), _35MM_FILM("35mm"), OVERHEAD("overhead"),
    BANNER("banner");

    private final String xmlName;

    PresentationSizeType(String xmlName) {
        this.xmlName = xmlName;
    }

    public String getXmlName() {
        return xmlName;
    }
}
