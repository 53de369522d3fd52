// Stand-in for the outside drawing library: a DrawingML line (a:ln of a shape or of the theme's line styles).
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.LineFormat;
import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;

import java.util.Arrays;
import java.util.List;

/**
 * A line as read: width, fill (null for a:noFill), dash and compound style. Values the element
 * leaves out are null or unset, so that they come from the line's style.
 */
public class LineStyleContext {
    /** DrawingML dash names in the order of the drawing model's dash styles (see LineStroke). */
    private static final List<List<String>> DASHES = Arrays.asList(Arrays.asList("solid"),
            Arrays.asList("dash", "sysDash"), Arrays.asList("dot", "sysDot"), Arrays.asList("dashDot", "sysDashDot"),
            Arrays.asList("lgDashDotDot", "sysDashDotDot"), Arrays.asList("lgDash"), Arrays.asList("lgDashDot"));
    /** DrawingML compound names in the order of the drawing model's compound types. */
    private static final List<String> COMPOUNDS = Arrays.asList("sng", "dbl", "thickThin", "thinThick", "tri");

    private Integer width;
    private PictureContext fill;
    private boolean fillSet;
    private String dash;
    private String compound;

    /** Sets the width (w) in EMU, null when the element gives none. */
    public void setWidth(Integer widthEmu) {
        this.width = widthEmu;
    }

    /** Sets the compound type (cmpd: sng, dbl, thickThin, thinThick, tri). */
    public void setCompound(String compound) {
        this.compound = compound;
    }

    /** The prstDash value. */
    public void setDash(String dash) {
        this.dash = dash;
    }

    /** The width in points, or null when the element gives none. */
    public Double getWidth() {
        return width == null ? null : Double.valueOf(width / 12700.0);
    }

    /** Sets the fill read for the line; null for a:noFill. */
    public void setFill(PictureContext fill) {
        this.fill = fill;
        this.fillSet = true;
    }

    /**
     * The fill of the line: null when the line has no fill (a:noFill); a fill of type NO_FILL
     * when the element gives none and the style decides.
     */
    public PictureContext getFill() {
        return fillSet ? fill : new PictureContext();
    }

    /** The line colour (solid fill or first gradient colour), or null when the line gives none. */
    public ColorChoice getColor() {
        return fill == null || fill.getFillType() == PictureContext.NO_FILL ? null : fill.getMainColor();
    }

    /** The opacity of the line colour (0..1), or null when it is opaque or unset. */
    public Float getAlpha() {
        return getColor() == null ? null : getColor().getAlpha();
    }

    /**
     * A copy in which the placeholder colour (phClr) is replaced by the given colour.
     */
    public LineStyleContext withPlaceholder(ColorChoice placeholder) {
        LineStyleContext copy = new LineStyleContext();
        copy.width = width;
        copy.fill = fill == null ? null : fill.withPlaceholder(placeholder);
        copy.fillSet = fillSet;
        copy.dash = dash;
        copy.compound = compound;
        return copy;
    }

    /**
     * Writes the values this line gives onto a line format (the shape's, or one from the style);
     * a:noFill makes it invisible.
     */
    public void applyTo(LineFormat format) {
        if (fillSet) {
            format.setVisible(fill != null && fill.getFillType() != PictureContext.NO_FILL);
            if (fill != null && fill.getFillType() != PictureContext.NO_FILL) {
                format.setLineStyle(0);
                format.setColor(fill.getMainColor().toDrawingColor());
            }
        }
        if (width != null) {
            format.setWidth(getWidth());
        }
        for (int i = 0; dash != null && i < DASHES.size(); i++) {
            if (DASHES.get(i).contains(dash)) {
                format.setDashStyle(i);
            }
        }
        if (COMPOUNDS.contains(compound)) {
            format.setCompoundType(COMPOUNDS.indexOf(compound));
        }
    }
}
