package com.tf.showviewer.doc.beltran.handler;

/**
 * Border choices of the table border picker; TableBorderUtils maps them to and from the flag
 * values 1 to 2048.
 */
public enum BorderType {
    NoBorder,
    AllBorders,
    OutsideBorders,
    InsideBorders,
    TopBorder,
    LeftBorder,
    RightBorder,
    BottomBorder,
    InsideHorizontalBorder,
    InsideVerticalBorder,
    DiagonalDownBorder,
    DiagonalUpBorder
}
