// Stand-in for the outside drawing library: the trackers of one shape view.
package com.tf.drawing;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * Holds the trackers that decorate a selected shape view, paints them and hit-tests them (the
 * last one added first).
 */
public abstract class TrackerContainer {
    protected ArrayList trackers = new ArrayList();
    protected DrawingContext drawingContext;
    protected boolean visible = true;
    private boolean showAll;

    public TrackerContainer(DrawingContext drawingContext) {
        this.drawingContext = drawingContext;
        createTrackers();
    }

    /** Adds the trackers to the list. */
    protected abstract void createTrackers();

    public void refresh() {
        for (Object tracker : trackers) {
            ((Tracker) tracker).refresh();
        }
    }

    /** Rebuilds the trackers from the view. */
    public void rebuild() {
        refresh();
    }

    /** Moves the trackers after the view moved. */
    public void relocate() {
        refresh();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** While selected every tracker answers hit tests. */
    public void setSelected(boolean selected) {
        this.showAll = selected;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public int hitTest(Point point) {
        for (int i = trackers.size() - 1; i >= 0; i--) {
            int code = ((Tracker) trackers.get(i)).hitTest(point);
            if (code != -1) {
                return code;
            }
        }
        return -1;
    }

    public int hitTest(MouseEvent event) {
        return hitTest(event.getPoint());
    }
}
