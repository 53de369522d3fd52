// Stand-in for the outside drawing library: a line or paragraph spacing in percent (a:spcPct).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * A spacing relative to the line height; the percentage is in thousandths of a percent (100000 = single).
 */
public class SpacingPercent {
    private final ValueHolder<ValueHolder<Integer>> percent;

    public SpacingPercent(int percent) {
        this.percent = new ValueHolder<>(new ValueHolder<>(percent));
    }

    /** The val attribute: its value holds the percentage in thousandths of a percent. */
    public ValueHolder<ValueHolder<Integer>> getPercent() {
        return percent;
    }
}
