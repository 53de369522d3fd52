package com.tf.showviewer.text;

/**
 * The caret of a text component: the dot where typing goes and the mark at the selection's other
 * end.
 */
public interface Caret {

    public int getDot();

    public int getMark();
}
