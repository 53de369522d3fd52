// Stand-in for the outside drawing library: the overlay that shows selection trackers.
package com.tf.drawing;

/**
 * The overlay above a drawing canvas that shows trackers; painting can be held back.
 */
public interface TrackerView {

    /** Holds back repainting of the overlay. */
    void suspend();

    /** Repaints the overlay again. */
    void resume();
}
