package com.tf.showviewer.doc.beltran.style.context;

/**
 * Position of a border line in a table style part: the four outer edges, the lines between
 * cells, and the two diagonals.
 */
public enum BorderType {
    TopBorder,
    BottomBorder,
    LeftBorder,
    RightBorder,
    InsideHorizontalBorder,
    InsideVerticalBorder,
    TopLefttoBottomRightBorder,
    TopRighttoBottomLeftBorder
}
