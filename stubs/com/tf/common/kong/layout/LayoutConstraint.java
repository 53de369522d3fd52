// Stand-in for the outside framework: where a part is placed in a Kong panel.
package com.tf.common.kong.layout;

/**
 * The place of a part beside the centre of a {@link com.tf.common.kong.Kong} panel. Kind
 * {@code "V_AFTER"} puts the part below the centre, at its preferred height and the full width;
 * of several such parts, the one with the lowest order sits at the bottom edge.
 */
public class LayoutConstraint {

    private final String kind;
    private final float order;

    public LayoutConstraint(String kind, float order) {
        this.kind = kind;
        this.order = order;
    }

    public String getKind() {
        return kind;
    }

    public float getOrder() {
        return order;
    }
}
