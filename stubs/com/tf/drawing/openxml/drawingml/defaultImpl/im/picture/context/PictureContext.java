// Stand-in for the outside drawing library: a DrawingML fill (noFill, solidFill, gradFill, blipFill, pattFill, grpFill) on its way to the drawing model.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.ColorStop;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.FillFormat;
import com.tf.drawing.GradientStop;
import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.GradientFill;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SolidFill;
import com.tf.drawing.openxml.drawingml.im.taghandlers.base.EmbedIdAttribute;

import java.util.List;

/**
 * A fill as read: its kind, its colours (solid colour or pattern foreground and background), its
 * gradient, or its picture. {@link #toFillFormat()} makes the fill of the drawing model.
 */
public class PictureContext {
    public static final int NO_FILL = 0;
    public static final int SOLID = 1;
    public static final int GRADIENT = 2;
    public static final int PICTURE = 3;
    public static final int PATTERN = 4;
    public static final int GROUP = 5;

    private int fillType = NO_FILL;
    private ColorChoice color = new ColorChoice();
    private ColorChoice backColor = new ColorChoice();
    private GradientFill gradient;
    private EmbedIdAttribute embedId;
    private int imageId = -1;
    private boolean tiled;
    private Float pictureAlpha;

    /** NO_FILL, SOLID, GRADIENT, PICTURE, PATTERN or GROUP; above 0 for every fill that paints. */
    public int getFillType() {
        return fillType;
    }

    /** Sets the kind; a gradient starts with no stops. */
    public void setFillType(int fillType) {
        this.fillType = fillType;
        if (fillType == GRADIENT) {
            gradient = new GradientFill();
        }
    }

    /** The solid colour or the pattern foreground, filled while the fill is read. */
    public ColorChoice getColor() {
        return color;
    }

    /** The pattern background, filled while the fill is read. */
    public ColorChoice getBackColor() {
        return backColor;
    }

    /** The gradient of a gradient fill, null for other fills. */
    public GradientFill getGradient() {
        return gradient;
    }

    /** The picture's relationship id (r:embed), or null. */
    public EmbedIdAttribute getEmbedId() {
        return embedId;
    }

    public void setEmbedId(String embedId) {
        this.embedId = embedId == null ? null : new EmbedIdAttribute(embedId);
    }

    /** The picture's id in the document's image store, -1 while it is not loaded. */
    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /** Whether the picture is tiled (a:tile) rather than stretched. */
    public void setTiled(boolean tiled) {
        this.tiled = tiled;
    }

    /** Sets the opacity of the picture (alphaModFix), 0..1. */
    public void setPictureAlpha(Float pictureAlpha) {
        this.pictureAlpha = pictureAlpha;
    }

    /** The main colour: the solid colour, the pattern foreground or the first gradient stop. */
    ColorChoice getMainColor() {
        return fillType == GRADIENT && !gradient.getStopList().isEmpty() ? gradient.getStopList().get(0).getColor()
                : color;
    }

    /** The main colour (solid, pattern foreground or first gradient stop) for the drawing model. */
    public DrawingColor getColorDef() {
        return getMainColor().toDrawingColor();
    }

    /** The opacity of the main colour or of the picture (0..1), or null when it is opaque. */
    public Float getAlpha() {
        return fillType == PICTURE ? pictureAlpha : getMainColor().getAlpha();
    }

    /** The fill as a text fill model: a SolidFill, a GradientFill, or null for other fills. */
    public Object getFillModel() {
        return fillType == SOLID ? new SolidFill(color) : fillType == GRADIENT ? gradient : null;
    }

    /**
     * A copy in which the placeholder colour (phClr) of the colours is replaced by the given
     * colour, as a theme style is used with the colour of a style reference.
     */
    public PictureContext withPlaceholder(ColorChoice placeholder) {
        PictureContext copy = new PictureContext();
        copy.fillType = fillType;
        copy.color = color.withPlaceholder(placeholder);
        copy.backColor = backColor.withPlaceholder(placeholder);
        if (gradient != null) {
            copy.gradient = new GradientFill();
            copy.gradient.setAngle(gradient.getAngle());
            copy.gradient.setPath(gradient.getPath());
            for (com.tf.drawing.openxml.drawingml.defaultImpl.model.GradientStop stop : gradient.getStopList()) {
                copy.gradient.getStopList().add(stop.withPlaceholder(placeholder));
            }
        }
        copy.embedId = embedId;
        copy.imageId = imageId;
        copy.tiled = tiled;
        copy.pictureAlpha = pictureAlpha;
        return copy;
    }

    /**
     * The fill of the drawing model. No fill and a group fill give an unfilled format; a linear
     * gradient gives type 7 with its angle, a path gradient type 5 (circle, rect) or 6 (shape).
     */
    public FillFormat toFillFormat() {
        FillFormat format = new FillFormat();
        switch (fillType) {
            case SOLID:
                format.setFillType(0);
                format.setForeColor(color.toDrawingColor());
                format.setOpacity(color.getAlphaValue() / 255.0);
                break;
            case PATTERN:
                format.setFillType(1);
                format.setForeColor(color.toDrawingColor());
                format.setBackColor(backColor.toDrawingColor());
                break;
            case GRADIENT:
                List<com.tf.drawing.openxml.drawingml.defaultImpl.model.GradientStop> stops = gradient.getStopList();
                format.setFillType(gradient.getPath() == null ? 7 : "shape".equals(gradient.getPath()) ? 6 : 5);
                format.setGradientAngle(gradient.getAngle() / 60000.0);
                GradientStop[] colorStops = new GradientStop[stops.size()];
                for (int i = 0; i < colorStops.length; i++) {
                    colorStops[i] = new ColorStop(stops.get(i).getColor().toDrawingColor(),
                            stops.get(i).getPosition() / 100000.0);
                }
                format.setGradientStops(colorStops);
                if (colorStops.length > 0) {
                    format.setForeColor(colorStops[0].getColor());
                    format.setOpacity(stops.get(0).getColor().getAlphaValue() / 255.0);
                    format.setBackColor(colorStops[colorStops.length - 1].getColor());
                    format.setSecondaryOpacity(stops.get(colorStops.length - 1).getColor().getAlphaValue() / 255.0);
                }
                break;
            case PICTURE:
                format.setFillType(tiled ? 2 : 3);
                format.setBlipId(imageId);
                format.setOpacity(pictureAlpha == null ? 1.0 : pictureAlpha.doubleValue());
                break;
            default:
                format.setFilled(false);
        }
        return format;
    }
}
