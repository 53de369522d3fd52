package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Preset shape of a bevel (OOXML ST_BevelPresetType).
 */
public enum STBevelPresetType {
    RelaxedInset("relaxedInset"),
    Circle("circle"),
    Slope("slope"),
    Cross("cross"),
    Angle("angle"),
    SoftRound("softRound"),
    Convex("convex"),
    CoolSlant("coolSlant"),
    Divot("divot"),
    Riblet("riblet"),
    HardEdge("hardEdge"),
    ArtDeco("artDeco");

    private final String value;

    STBevelPresetType(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STBevelPresetType fromValue(String value) {
        for (STBevelPresetType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
