// Stand-in for the outside drawing library: a DrawingML colour (srgbClr, schemeClr, sysClr, prstClr, scrgbClr, hslClr) with its modifiers.
package com.tf.drawing.openxml.drawingml.defaultImpl;

import com.tf.drawing.ColorScheme;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.SchemeColor;
import com.tf.drawing.Shape2;
import com.tf.drawing.color.operations.ColorOperations;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorDecorator;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xml.sax.Attributes;

/**
 * A colour as DrawingML writes it: a plain or a scheme colour, then its modifiers (tint, shade,
 * lumMod, ..., alpha) in document order. Scheme colours stay names until they are resolved
 * against a colour scheme, either when a shape is painted or through {@link #toDrawingColor(ColorScheme,
 * com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme)}.
 */
public class ColorChoice {
    private static final String[] PRESET_NAMES = {"black", "white", "red", "lime", "blue", "yellow", "cyan",
        "aqua", "magenta", "fuchsia", "gray", "grey", "silver", "maroon", "olive", "green", "navy", "purple", "teal"};
    private static final int[] PRESET_VALUES = {0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00,
        0x00FFFF, 0x00FFFF, 0xFF00FF, 0xFF00FF, 0x808080, 0x808080, 0xC0C0C0, 0x800000, 0x808000, 0x008000,
        0x000080, 0x800080, 0x008080};

    /** A modifier element: its name and its val attribute. */
    private record Modifier(String name, int value) {
    }

    private boolean set;
    private int rgb;
    private SchemeColor schemeColor;
    private Float alpha;
    private final List<Modifier> modifiers = new ArrayList<>();

    /**
     * Reads a colour element (srgbClr, schemeClr, sysClr, prstClr, scrgbClr or hslClr).
     */
    public void read(String element, Attributes attributes) {
        set = true;
        String value = TagHandler.value(attributes, "val");
        switch (element) {
            case "srgbClr":
                rgb = Integer.parseInt(value, 16);
                break;
            case "schemeClr":
                schemeColor = SchemeColor.fromValue(value);
                break;
            case "sysClr":
                String last = TagHandler.value(attributes, "lastClr");
                rgb = last != null ? Integer.parseInt(last, 16) : "window".equals(value) ? 0xFFFFFF : 0;
                break;
            case "prstClr":
                for (int i = 0; i < PRESET_NAMES.length; i++) {
                    if (PRESET_NAMES[i].equals(value)) {
                        rgb = PRESET_VALUES[i];
                    }
                }
                break;
            case "scrgbClr":
                rgb = (toGamma(attributes, "r") << 16) | (toGamma(attributes, "g") << 8) | toGamma(attributes, "b");
                break;
            case "hslClr":
                rgb = fromHsl(TagHandler.intValue(attributes, "hue", 0) / 60000f,
                        TagHandler.intValue(attributes, "sat", 0) / 100000f,
                        TagHandler.intValue(attributes, "lum", 0) / 100000f);
                break;
            default:
                set = false;
        }
    }

    /** The 0..255 sRGB value of a linear scRGB percentage attribute. */
    private static int toGamma(Attributes attributes, String name) {
        double linear = Math.max(0, Math.min(1, TagHandler.intValue(attributes, name, 0) / 100000.0));
        double gamma = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
        return (int) Math.round(gamma * 255);
    }

    /** The 0xRRGGBB value of a hue (degrees), saturation and luminance (0..1). */
    private static int fromHsl(float hue, float saturation, float luminance) {
        float chroma = (1 - Math.abs(2 * luminance - 1)) * saturation;
        float sector = (hue % 360) / 60;
        float second = chroma * (1 - Math.abs(sector % 2 - 1));
        float[] rgb = sector < 1 ? new float[] {chroma, second, 0} : sector < 2 ? new float[] {second, chroma, 0}
                : sector < 3 ? new float[] {0, chroma, second} : sector < 4 ? new float[] {0, second, chroma}
                : sector < 5 ? new float[] {second, 0, chroma} : new float[] {chroma, 0, second};
        float base = luminance - chroma / 2;
        int result = 0;
        for (float component : rgb) {
            result = (result << 8) | Math.round(Math.max(0, Math.min(1, component + base)) * 255);
        }
        return result;
    }

    /**
     * Reads a modifier element of the colour (alpha, alphaMod, alphaOff, tint, shade, lumMod,
     * lumOff, satMod, satOff, hueMod, hueOff); others are not used by the viewer.
     */
    public void modify(String element, Attributes attributes) {
        int value = TagHandler.intValue(attributes, "val", 0);
        switch (element) {
            case "alpha":
                alpha = value / 100000f;
                break;
            case "alphaMod":
                alpha = (alpha == null ? 1f : alpha) * value / 100000f;
                break;
            case "alphaOff":
                alpha = Math.max(0f, Math.min(1f, (alpha == null ? 1f : alpha) + value / 100000f));
                break;
            case "tint": case "shade": case "lumMod": case "lumOff": case "satMod": case "satOff":
            case "hueMod": case "hueOff":
                modifiers.add(new Modifier(element, value));
                break;
            default:
        }
    }

    /** Whether a colour element has been read into this choice. */
    public boolean isSet() {
        return set;
    }

    /** The opacity from the alpha modifiers (1 = opaque), or null when there is none. */
    public Float getAlpha() {
        return alpha;
    }

    /** The opacity as 0..255 (255 when there is no alpha modifier). */
    public int getAlphaValue() {
        return alpha == null ? 255 : Math.round(alpha * 255);
    }

    /**
     * The colour for the drawing model: a plain colour, or a scheme colour resolved when painted,
     * with the modifiers applied.
     */
    public DrawingColor toDrawingColor() {
        DrawingColor base;
        if (schemeColor != null) {
            base = new DrawingColor(0);
            base.setType(DrawingColor.TYPE_SCHEME);
            base.setValue(schemeColor.getIndex());
        } else {
            base = new DrawingColor(rgb);
        }
        return decorate(base);
    }

    /**
     * The colour resolved against a theme's colours and a colour map (which may be null): a plain
     * colour. A placeholder colour (phClr) stays unresolved.
     */
    public DrawingColor toDrawingColor(ColorScheme scheme,
            com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme colorMap) {
        DrawingColor base = null;
        if (schemeColor != null) {
            base = scheme.getColor(colorMap != null ? colorMap.map(schemeColor) : schemeColor);
        }
        if (base == null) {
            return toDrawingColor();
        }
        return new DrawingColor(decorate(base).toColor(null));
    }

    private DrawingColor decorate(DrawingColor base) {
        ColorDecorator decorator = new ColorDecorator();
        decorator.setColor(base);
        for (Modifier modifier : modifiers) {
            float fraction = modifier.value() / 100000f;
            switch (modifier.name()) {
                case "tint":
                    decorator.addOperation(ColorOperations.tint(fraction));
                    break;
                case "shade":
                    decorator.addOperation(ColorOperations.shade(fraction));
                    break;
                case "lumMod":
                    decorator.addOperation(ColorOperations.lumMod(fraction));
                    break;
                case "lumOff":
                    decorator.addOperation(ColorOperations.lumOff(fraction));
                    break;
                case "satMod":
                    decorator.addOperation(ColorOperations.satMod(fraction));
                    break;
                case "satOff":
                    decorator.addOperation(ColorOperations.satOff(fraction));
                    break;
                case "hueMod":
                    decorator.addOperation(ColorOperations.hueMod(fraction));
                    break;
                default:
                    decorator.addOperation(ColorOperations.hueOff(modifier.value() / 60000f));
            }
        }
        return decorator.build();
    }

    /**
     * The colour for a shape (scheme colours from the shape's sheet) with the given alpha (0..255).
     */
    public Color toColor(Shape2 shape, int alpha) {
        return toDrawingColor().toColor(shape, alpha);
    }

    /**
     * This colour with a placeholder colour (phClr) replaced: the replacement's colour and
     * modifiers, then this colour's modifiers. Other colours come back as a copy.
     */
    public ColorChoice withPlaceholder(ColorChoice replacement) {
        if (schemeColor != SchemeColor.phClr || replacement == null || !replacement.set) {
            return copy();
        }
        ColorChoice result = replacement.copy();
        result.modifiers.addAll(modifiers);
        if (alpha != null) {
            result.alpha = alpha;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ColorChoice)) {
            return false;
        }
        ColorChoice other = (ColorChoice) obj;
        return set == other.set && rgb == other.rgb && schemeColor == other.schemeColor
                && Objects.equals(alpha, other.alpha) && modifiers.equals(other.modifiers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(set, rgb, schemeColor, alpha, modifiers);
    }

    public ColorChoice copy() {
        ColorChoice copy = new ColorChoice();
        copy.set = set;
        copy.rgb = rgb;
        copy.schemeColor = schemeColor;
        copy.alpha = alpha;
        copy.modifiers.addAll(modifiers);
        return copy;
    }
}
