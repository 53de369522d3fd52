package com.tf.showviewer.doc.beltran.handler;

class BorderIndexMap {

    final static int[] borderIndexMap;

    static {
        // Indexed by BorderEdge ordinal, and edges not assigned below keep 0. Each store has its
        // own try, so a BorderEdge that lacks one constant (NoSuchFieldError) only leaves that
        // slot at 0.
        borderIndexMap = new int[BorderEdge.values().length];
        try {
            borderIndexMap[BorderEdge.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.Left.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.Right.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.Bottom.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.TopLeftToBottomRight.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            borderIndexMap[BorderEdge.BottomLeftToTopRight.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

    }
}
