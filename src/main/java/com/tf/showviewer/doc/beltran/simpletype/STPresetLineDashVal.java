package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Preset dash of a line (OOXML ST_PresetLineDashVal). Each value also has the dash style code of
 * the drawing library's line format.
 */
public enum STPresetLineDashVal {
    Solid("solid", 0),
    SysDash("sysDash", 1),
    SysDot("sysDot", 2),
    SysDashDot("sysDashDot", 3),
    SysDashDotDot("sysDashDotDot", 4),
    Dot("dot", 5),
    Dash("dash", 6),
    LargeDash("lgDash", 7),
    DashDot("dashDot", 8),
    LargeDashDot("lgDashDot", 9),
    LargeDashDotDot("lgDashDotDot", 10);

    private final String value;
    private final int drawingValue;

    STPresetLineDashVal(String value, int drawingValue) {
        this.value = value;
        this.drawingValue = drawingValue;
    }

    /**
     * Returns the XML value of this dash.
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STPresetLineDashVal getValue(String value) {
        for (STPresetLineDashVal type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the constant of the given dash style code of the drawing library, solid for an
     * unknown code.
     */
    public static STPresetLineDashVal getValue(int drawingValue) {
        for (STPresetLineDashVal type : values()) {
            if (type.drawingValue == drawingValue) {
                return type;
            }
        }
        return Solid;
    }

    /**
     * Returns the constant of the given XML value; the parser of table elements looks enums up
     * under this name.
     */
    public static STPresetLineDashVal fromValue(String value) {
        return getValue(value);
    }

    public Integer toDrawingConstantValue() {
        return drawingValue;
    }
}
