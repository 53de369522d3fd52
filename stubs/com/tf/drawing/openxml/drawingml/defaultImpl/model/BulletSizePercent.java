// Stand-in for the outside drawing library: a bullet size in percent of the text (a:buSzPct).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * A bullet size relative to the text; the percentage is in thousandths of a percent (100000 = 100 %).
 */
public class BulletSizePercent {
    private final ValueHolder<ValueHolder<Integer>> percent;

    public BulletSizePercent(int percent) {
        this.percent = new ValueHolder<>(new ValueHolder<>(percent));
    }

    /** The val attribute: its value holds the percentage in thousandths of a percent. */
    public ValueHolder<ValueHolder<Integer>> getPercent() {
        return percent;
    }
}
