// Stand-in for the outside drawing library: a canvas on which shapes are edited.
package com.tf.drawing;

import javax.swing.JComponent;

/**
 * An editor of shapes: its canvas component and the overlay that shows the trackers.
 */
public interface DrawingEditor {

    TrackerView getOverlay();

    JComponent getCanvas();
}
