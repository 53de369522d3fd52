/*
 * Captures the effect settings of a fill (fill type, index, gradient stops, gradient fill,
 * brightness and saturation), read from a drawing FillFormat through fromShape or set one by one.
 * copy makes a shallow duplicate and equals compares references, so two contexts count as equal
 * only when they point at the same objects.
 */
package com.tf.showviewer.doc.beltran.context;

import com.tf.drawing.GradientFill;
import com.tf.drawing.FillFormat;
import com.tf.drawing.GradientStop;

public class TableEffectContext {

    private Integer fillType;

    private Integer index;
    
    private GradientStop[] gradientStops;
    
    /**
     * Starts as an empty GradientFill, but fromShape replaces it with whatever the FillFormat
     * returns.
     */
    private GradientFill fillGradient = new GradientFill();
    
    private Double brightness;
    
    private Double saturation;

    public static TableEffectContext fromShape(FillFormat fillFormat) {
        // Every value is stored as fillFormat returns it, with nothing copied here; fillFormat
        // must be non-null.
        TableEffectContext effects = new TableEffectContext();
        effects.fillType = fillFormat.getFillType();
        effects.index = fillFormat.getIndex();
        effects.gradientStops = fillFormat.getGradientStops();
        effects.fillGradient = fillFormat.getFillGradient();
        effects.brightness = fillFormat.getBrightness();
        effects.saturation = fillFormat.getSaturation();
        return effects;
    }

    /**
     * The gradient type code of the fill (4 to 7), kept because a cell fill records every
     * gradient only as a gradient fill.
     */
    public Integer getFillType() {
        return fillType;
    }

    public void setFillType(Integer fillType) {
        this.fillType = fillType;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public GradientStop[] getGradientStops() {
        return gradientStops;
    }

    public void setGradientStops(GradientStop[] gradientStops) {
        this.gradientStops = gradientStops;
    }

    public GradientFill getFillGradient() {
        return fillGradient;
    }

    public void setFillGradient(GradientFill fillGradient) {
        this.fillGradient = fillGradient;
    }

    public Double getBrightness() {
        return brightness;
    }

    public void setBrightness(Double brightness) {
        this.brightness = brightness;
    }

    public Double getSaturation() {
        return saturation;
    }

    public void setSaturation(Double saturation) {
        this.saturation = saturation;
    }
    
    /**
     * Fields are matched with ==, so boxed numbers, the stop array and the gradient fill must be
     * the same instances (or both null). fillType is left out of the comparison. Example: a
     * context and its copy() compare equal because copy shares every reference.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof TableEffectContext)) {
            return false;
        }
        TableEffectContext other = (TableEffectContext) obj;
        if((other.index == null && index == null || other.index == index)
                && (other.gradientStops == null && gradientStops == null || other.gradientStops == gradientStops)
                && (other.fillGradient == null && fillGradient == null || other.fillGradient == fillGradient) 
                && (other.brightness == null && brightness == null || other.brightness == brightness)
                && (other.saturation == null && saturation == null || other.saturation == saturation) ) {
            return true;
        }
        return false;
    }
    
    public TableEffectContext copy() {
        // Shallow copy: every field, including the gradient stop array and the gradient fill,
        // refers to the same objects as this context.
        TableEffectContext copied = new TableEffectContext();
        copied.fillType = fillType;
        copied.index = index;
        copied.gradientStops = gradientStops;
        copied.fillGradient = fillGradient;
        copied.brightness = brightness;
        copied.saturation = saturation;
        return copied;
    }
    
}
