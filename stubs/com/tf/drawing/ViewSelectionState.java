// Stand-in for the outside drawing library: the selection and editing state of a view.
package com.tf.drawing;

import java.awt.Rectangle;

/**
 * Selection and editing state of a shape view; getBounds is the edited area in device units.
 */
public class ViewSelectionState {
    private boolean selected;
    private boolean active;
    private boolean editing;
    private boolean pivotEditing;
    private boolean singleCellMode;
    private Rectangle bounds;

    public boolean isSelected() {
        return selected;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isPivotEditing() {
        return pivotEditing;
    }

    public boolean isSingleCellMode() {
        return singleCellMode;
    }

    public void setSingleCellMode(boolean singleCellMode) {
        this.singleCellMode = singleCellMode;
    }

    public Rectangle getBounds() {
        return bounds;
    }
}
