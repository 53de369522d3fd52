// Stand-in for the outside drawing library: reads a DrawingML colour element and its modifiers.
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Reads the colour inside an element that holds one (solidFill, fgClr, buClr, a theme colour,
 * a shadow, ...) into a {@link ColorChoice}: the colour element, then its modifiers. It answers
 * itself for all children, so it can be used for the holding element or the colour element.
 */
public class ColorTagHandler extends TagHandler {
    private static final List<String> COLORS = Arrays.asList("srgbClr", "schemeClr", "sysClr", "prstClr",
            "scrgbClr", "hslClr");

    private final ColorChoice color;

    public ColorTagHandler(ElementHolder holder, ColorChoice color) {
        super(holder);
        this.color = color;
    }

    /** Whether the element name is one of the DrawingML colour elements. */
    public static boolean isColor(String localName) {
        return COLORS.contains(localName);
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        return this;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        if (isColor(localName)) {
            color.read(localName, attributes);
        } else if (color.isSet()) {
            color.modify(localName, attributes);
        }
    }

    @Override
    public Object getModel() {
        return color;
    }
}
