/*
 * Turns the type attribute of a slide layout into a constant. Each constant keeps its spelling in
 * the package, and fromValue finds the constant by scanning all of them, with DEFAULT, spelled
 * "cust", as the fallback.
 */
package com.tf.showviewer.filter.xml.type;

/**
 * The layout type of a slide layout (the type attribute of sldLayout).
 */
public enum FilterType {
    TITLE("title"), TEXT("tx"), TWO_COLUMN_TEXT("twoColTx"), TABLE("tbl"), TEXT_AND_CHART("txAndChart"),
    CHART_AND_TEXT("chartAndTx"), DIAGRAM("dgm"), CHART("chart"), TEXT_AND_CLIP_ART("txAndClipArt"),
    CLIP_ART_AND_TEXT("clipArtAndTx"), TITLE_ONLY("titleOnly"), BLANK("blank"), TEXT_AND_OBJECT("txAndObj"),
    OBJECT_AND_TEXT("objAndTx"), OBJECT_ONLY("objOnly"), OBJECT("obj"), TEXT_AND_MEDIA("txAndMedia"),
    MEDIA_AND_TEXT("mediaAndTx"), OBJECT_OVER_TEXT("objOverTx"), TEXT_OVER_OBJECT("txOverObj"),
    TEXT_AND_TWO_OBJECTS("txAndTwoObj"), TWO_OBJECTS_AND_TEXT("twoObjAndTx"), TWO_OBJECTS_OVER_TEXT("twoObjOverTx"),
    FOUR_OBJECTS("fourObj"), VERTICAL_TEXT("vertTx"), CLIP_ART_AND_VERTICAL_TEXT("clipArtAndVertTx"),
    VERTICAL_TITLE_AND_TEXT("vertTitleAndTx"), VERTICAL_TITLE_AND_TEXT_OVER_CHART("vertTitleAndTxOverChart"),
    TWO_OBJECTS("twoObj"), OBJECT_AND_TWO_OBJECTS("objAndTwoObj"), TWO_OBJECTS_AND_OBJECT("twoObjAndObj"),
    DEFAULT("cust"), SECTION_HEADER("secHead"), TWO_TEXT_AND_TWO_OBJECTS("twoTxTwoObj"),
    OBJECT_WITH_CAPTION("objTx"), PICTURE_WITH_CAPTION("picTx");

    private final String value;

    FilterType(String value) {
        this.value = value;
    }

    /**
     * @param value an attribute value such as "title" or "obj"
     * @return its type; an unknown value gives {@link #DEFAULT}
     */
    public static FilterType fromValue(String value) {
        for (FilterType type : values()) {
            // The comparison is case-sensitive and does not throw on a null argument, since
            // type.value is never null, so "twoObj" gives TWO_OBJECTS while "TwoObj" or null finds
            // no match.
            if (type.value.equals(value)) {
                return type;
            }
        }
        // Null, empty and unknown values all end here and are read the same as "cust".
        return DEFAULT;
    }
}
