package com.tf.showviewer.doc.beltran.style.context;

/**
 * Part of a table style: the whole table, the first and last row and column, the row and column
 * bands, and the corner cells.
 */
public enum CellStyleType {
    Whole_Table,
    First_Row,
    Last_Row,
    First_Colume,
    Last_Colume,
    Band_1_Horizontal,
    Band_2_Horizontal,
    Band_1_Vertical,
    Band_2_Vertical,
    NorthEast_Cell,
    NorthWest_Cell,
    SouthEast_Cell,
    SouthWest_Cell
}
