// Stand-in for the outside drawing library: colour transforms of DrawingML (hueMod, tint, ...).
package com.tf.drawing.color.operations;

import java.awt.Color;
import java.util.function.UnaryOperator;

/**
 * Colour transforms, each given as a fraction (0.75 for 75 %): hueMod, satMod and lumMod scale
 * hue, saturation and luminance (HSL), satOff and lumOff add to them and hueOff adds degrees to
 * the hue; tint moves toward white and shade toward black, keeping the given share of the colour.
 * Alpha is kept.
 */
public class ColorOperations {

    public static UnaryOperator<Color> hueMod(float value) {
        return color -> hsl(color, 0, value);
    }

    public static UnaryOperator<Color> satMod(float value) {
        return color -> hsl(color, 1, value);
    }

    public static UnaryOperator<Color> lumMod(float value) {
        return color -> hsl(color, 2, value);
    }

    public static UnaryOperator<Color> hueOff(float degrees) {
        return color -> hsl(color, 3, degrees);
    }

    public static UnaryOperator<Color> satOff(float value) {
        return color -> hsl(color, 4, value);
    }

    public static UnaryOperator<Color> lumOff(float value) {
        return color -> hsl(color, 5, value);
    }

    public static UnaryOperator<Color> tint(float value) {
        return color -> new Color(mix(color.getRed(), 255, value), mix(color.getGreen(), 255, value),
                mix(color.getBlue(), 255, value), color.getAlpha());
    }

    public static UnaryOperator<Color> shade(float value) {
        return color -> new Color(mix(color.getRed(), 0, value), mix(color.getGreen(), 0, value),
                mix(color.getBlue(), 0, value), color.getAlpha());
    }

    private static int mix(int channel, int target, float keep) {
        return Math.max(0, Math.min(255, Math.round(channel * keep + target * (1 - keep))));
    }

    /**
     * Scales (components 0 hue, 1 saturation, 2 luminance) or offsets (3, 4, 5) one HSL component
     * of the colour.
     */
    private static Color hsl(Color color, int component, float factor) {
        float r = color.getRed() / 255f;
        float g = color.getGreen() / 255f;
        float b = color.getBlue() / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float lum = (max + min) / 2;
        float sat = max == min ? 0 : (lum < 0.5f ? (max - min) / (max + min) : (max - min) / (2 - max - min));
        float hue = 0;
        if (max != min) {
            if (max == r) {
                hue = ((g - b) / (max - min)) % 6;
            } else if (max == g) {
                hue = (b - r) / (max - min) + 2;
            } else {
                hue = (r - g) / (max - min) + 4;
            }
            hue = (hue * 60 + 360) % 360;
        }
        if (component == 0) {
            hue = (hue * factor) % 360;
        } else if (component == 1) {
            sat = clamp(sat * factor);
        } else if (component == 2) {
            lum = clamp(lum * factor);
        } else if (component == 3) {
            hue = ((hue + factor) % 360 + 360) % 360;
        } else if (component == 4) {
            sat = clamp(sat + factor);
        } else {
            lum = clamp(lum + factor);
        }
        float c = (1 - Math.abs(2 * lum - 1)) * sat;
        float x = c * (1 - Math.abs((hue / 60) % 2 - 1));
        float m = lum - c / 2;
        float[] rgb;
        if (hue < 60) {
            rgb = new float[] {c, x, 0};
        } else if (hue < 120) {
            rgb = new float[] {x, c, 0};
        } else if (hue < 180) {
            rgb = new float[] {0, c, x};
        } else if (hue < 240) {
            rgb = new float[] {0, x, c};
        } else if (hue < 300) {
            rgb = new float[] {x, 0, c};
        } else {
            rgb = new float[] {c, 0, x};
        }
        return new Color(clamp(rgb[0] + m), clamp(rgb[1] + m), clamp(rgb[2] + m), color.getAlpha() / 255f);
    }

    private static float clamp(float value) {
        return Math.max(0, Math.min(1, value));
    }
}
