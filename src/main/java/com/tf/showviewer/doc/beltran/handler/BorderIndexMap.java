/*
 * Holds two static lookup tables indexed by enum ordinal, both filled once when the class
 * initializes. One maps each BorderEdge to an integer slot and the other maps each BorderType to
 * one.
 */
package com.tf.showviewer.doc.beltran.handler;

class BorderIndexMap {

    /**
     * Indexed by BorderEdge ordinal; entries for constants not assigned below remain 0.
     */
    final static int[] borderIndexMap;

    /**
     * Indexed by BorderType ordinal: the cell edge that tells whether a cell has the border.
     */
    final static int[] typeIndexMap;

    static {
        borderIndexMap = new int[BorderEdge.values().length];
        // Each assignment has its own try, so a BorderEdge constant missing at run time raises
        // NoSuchFieldError only for that entry, which stays 0 while the others are still filled.
        try {
            borderIndexMap[BorderEdge.Top.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.Left.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.Right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.Bottom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.TopLeftToBottomRight.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.BottomLeftToTopRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        // Filled without guards, so each BorderType constant named here must exist when the class
        // initializes; any other constants keep 0.
        typeIndexMap = new int[BorderType.values().length];
        typeIndexMap[BorderType.TopBorder.ordinal()] = 1;
        typeIndexMap[BorderType.InsideHorizontalBorder.ordinal()] = 2;
        typeIndexMap[BorderType.LeftBorder.ordinal()] = 3;
        typeIndexMap[BorderType.InsideVerticalBorder.ordinal()] = 4;
        typeIndexMap[BorderType.RightBorder.ordinal()] = 5;
        typeIndexMap[BorderType.BottomBorder.ordinal()] = 6;
        typeIndexMap[BorderType.DiagonalUpBorder.ordinal()] = 7;
        typeIndexMap[BorderType.DiagonalDownBorder.ordinal()] = 8;
    }
}
