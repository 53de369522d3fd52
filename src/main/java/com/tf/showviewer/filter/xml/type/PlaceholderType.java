package com.tf.showviewer.filter.xml.type;

/**
 * The placeholder types, under their names in the package (the type attribute of ph).
 */
public enum PlaceholderType {
    TITLE("title"), BODY("body"), CENTERED_TITLE("ctrTitle"), SUBTITLE("subTitle"), DATE_AND_TIME("dt"),
    SLIDE_NUMBER("sldNum"), FOOTER("ftr"), HEADER("hdr"), OBJECT("obj"), CHART("chart"), TABLE("tbl"),
    CLIP_ART("clipArt"), DIAGRAM("dgm"), MEDIA("media"), SLIDE_IMAGE("sldImg"), PICTURE("pic");

    private final String name;

    PlaceholderType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
