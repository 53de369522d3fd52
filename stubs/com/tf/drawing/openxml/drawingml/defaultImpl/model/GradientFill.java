// Stand-in for the outside drawing library: a gradient fill as read from DrawingML (a:gradFill).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A gradient: its stops in document order and its direction. A linear gradient has an angle; a
 * path gradient (circle, rect, shape) runs from the centre outwards.
 */
public class GradientFill {
    private final List<GradientStop> stopList = new ArrayList<>();
    private int angle;
    private String path;

    public List<GradientStop> getStopList() {
        return stopList;
    }

    /** The angle of a linear gradient in 60000ths of a degree, clockwise from left-to-right. */
    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    /** The path kind of a path gradient (circle, rect, shape), null for a linear one. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
