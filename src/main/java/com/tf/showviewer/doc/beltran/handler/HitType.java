package com.tf.showviewer.doc.beltran.handler;

/**
 * Part of a table hit by the mouse. The code is the hit code handed to the drawing editor; no hit
 * is -1, like a tracker miss.
 */
public enum HitType {
    No_Hit(-1),
    Table_All(1),
    Line_Outside_Vertical(2),
    Line_Inside_Vertical(3),
    Line_Outside_Horizontal(4),
    Line_Inside_Horizontal(5),
    Text_Area(6),
    Text_Area_Vertical(7),
    Tracker_Extra_Quarter(8);

    private final int code;

    HitType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
