// Stand-in for the outside drawing library: the fill of a shape.
package com.tf.drawing;

/**
 * The fill of a shape. Fill types: 0 solid, 1 pattern, 2 texture (tiled picture), 3 picture,
 * 4..7 gradient (linear, from the centre, along the shape, scaled), 9 the background's fill.
 */
public class FillFormat {
    private boolean filled = true;
    private int fillType;
    private DrawingColor foreColor = new DrawingColor(0xFFFFFF);
    private DrawingColor backColor = new DrawingColor(0xFFFFFF);
    private double opacity = 1.0;
    private double secondaryOpacity = 1.0;
    private int blipId = -1;
    private String imageItemName;
    private Integer index;
    private Double brightness;
    private Double saturation;
    private GradientStop[] gradientStops;
    private GradientFill fillGradient = new GradientFill();

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public int getFillType() {
        return fillType;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public boolean isGradient() {
        return fillType >= 4 && fillType <= 7;
    }

    /** The solid colour, or the first colour of a pattern or gradient. */
    public DrawingColor getForeColor() {
        return foreColor;
    }

    public void setForeColor(DrawingColor foreColor) {
        this.foreColor = foreColor;
    }

    public DrawingColor getBackColor() {
        return backColor;
    }

    public void setBackColor(DrawingColor backColor) {
        this.backColor = backColor;
    }

    /** 1 for opaque, 0 for fully transparent. */
    public double getOpacity() {
        return opacity;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    /** The opacity of the back colour. */
    public double getSecondaryOpacity() {
        return secondaryOpacity;
    }

    public void setSecondaryOpacity(double secondaryOpacity) {
        this.secondaryOpacity = secondaryOpacity;
    }

    public double getTransparency() {
        return 1.0 - opacity;
    }

    /** The id of the fill picture in the document's image store, -1 for none. */
    public int getBlipId() {
        return blipId;
    }

    public void setBlipId(int blipId) {
        this.blipId = blipId;
    }

    public String getImageItemName() {
        return imageItemName;
    }

    public void setImageItemName(String imageItemName) {
        this.imageItemName = imageItemName;
    }

    /** The tiled picture of a texture fill, or null. */
    public PictureFillFormat getTexture() {
        return fillType == 2 && blipId != -1 ? new PictureFillFormat(blipId, imageItemName) : null;
    }

    /** The index of the theme fill style this fill comes from, or null. */
    public Integer getIndex() {
        return index;
    }

    public Double getBrightness() {
        return brightness;
    }

    public Double getSaturation() {
        return saturation;
    }

    /** The stops of a gradient fill in order of position; null for fore to back colour. */
    public GradientStop[] getGradientStops() {
        return gradientStops;
    }

    public void setGradientStops(GradientStop[] gradientStops) {
        this.gradientStops = gradientStops;
    }

    public GradientFill getFillGradient() {
        return fillGradient;
    }

    public double getGradientAngle() {
        return fillGradient.getAngle();
    }

    public void setGradientAngle(double angle) {
        fillGradient.setAngle(angle);
    }

    public int getGradientFocus() {
        return fillGradient.getFocus();
    }

    public void setGradientFocus(int focus) {
        fillGradient.setFocus(focus);
    }
}
