package com.tf.showviewer.doc.beltran.context;

/**
 * Kind of fill of a table cell. TableStyleFill means the cell takes its fill from the table
 * style.
 */
public enum TableFillType {
    NoFill,
    TableStyleFill,
    SolidFill,
    PictureFill,
    PatternFill,
    TextureFill,
    GradientFill
}
