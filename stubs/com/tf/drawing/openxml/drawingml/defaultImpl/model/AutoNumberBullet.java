// Stand-in for the outside drawing library: an auto-numbered bullet (a:buAutoNum).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.simpletypes.AutoNumberScheme;

/**
 * A bullet that numbers the paragraphs of a list.
 */
public class AutoNumberBullet {
    private final AutoNumberScheme scheme;
    private final ValueHolder<Integer> startAt;

    /**
     * @param scheme the numbering scheme, null when it has no code in the viewer
     * @param startAt the first number, null when the attribute is absent (numbering starts at 1)
     */
    public AutoNumberBullet(AutoNumberScheme scheme, Integer startAt) {
        this.scheme = scheme;
        this.startAt = startAt == null ? null : new ValueHolder<>(startAt);
    }

    public AutoNumberScheme getScheme() {
        return scheme;
    }

    /** The startAt attribute, or null when absent. */
    public ValueHolder<Integer> getStartAt() {
        return startAt;
    }
}
