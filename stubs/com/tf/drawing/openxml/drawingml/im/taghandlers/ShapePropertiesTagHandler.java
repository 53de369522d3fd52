// Stand-in for the outside drawing library: reads shape properties (a:spPr, p:spPr, a:grpSpPr, p:grpSpPr, p:bgPr).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapePropertiesContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapePropertiesModel;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Reads shape properties into a {@link ShapePropertiesModel}: the transform (a:xfrm), the preset
 * geometry with its adjust values, the fill and the line.
 */
public class ShapePropertiesTagHandler extends TagHandler {
    private static final List<String> PARTS = Arrays.asList("xfrm", "off", "ext", "chOff", "chExt", "prstGeom",
            "avLst", "gd");

    private final ShapePropertiesModel model = new ShapePropertiesModel();
    private final List<Integer> values = new ArrayList<>();
    private final long[] transform = new long[8];
    private boolean inTransform;
    private boolean childSpace;

    public ShapePropertiesTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    public Object getModel() {
        return model;
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        ShapePropertiesContext context = model.getContext();
        if (FillTagHandler.isFill(localName)) {
            FillTagHandler handler = new FillTagHandler(holder);
            context.setFill(handler.getFill());
            return handler;
        } else if ("ln".equals(localName)) {
            LineTagHandler handler = new LineTagHandler(holder);
            context.setLineContext((LineStyleContext) handler.getModel());
            return handler;
        }
        return PARTS.contains(localName) ? this : null;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        ShapePropertiesContext context = model.getContext();
        switch (localName) {
            case "xfrm":
                inTransform = true;
                context.setTransform(intValue(attributes, "rot", 0) / 60000.0,
                        Boolean.TRUE.equals(booleanValue(attributes, "flipH")),
                        Boolean.TRUE.equals(booleanValue(attributes, "flipV")));
                break;
            case "off":
            case "chOff":
                readPair(localName.startsWith("ch") ? 4 : 0, attributes, "x", "y");
                break;
            case "ext":
            case "chExt":
                readPair(localName.startsWith("ch") ? 6 : 2, attributes, "cx", "cy");
                break;
            case "prstGeom":
                context.setGeometry(value(attributes, "prst"));
                break;
            case "gd":
                String formula = value(attributes, "fmla");
                if (formula != null && formula.startsWith("val ")) {
                    values.add(Integer.valueOf(formula.substring(4).trim()));
                }
                break;
            default:
        }
    }

    /** Keeps a coordinate pair of a:xfrm (off at 0, ext at 2, chOff at 4, chExt at 6). */
    private void readPair(int slot, Attributes attributes, String first, String second) {
        if (inTransform) {
            transform[slot] = Long.parseLong(value(attributes, first));
            transform[slot + 1] = Long.parseLong(value(attributes, second));
            childSpace |= slot >= 4;
        }
    }

    @Override
    public void endElement(String localName) {
        ShapePropertiesContext context = model.getContext();
        if ("xfrm".equals(localName)) {
            inTransform = false;
            context.setBounds(new Rectangle2D.Double(transform[0], transform[1], transform[2], transform[3]));
            if (childSpace) {
                context.setChildBounds(new Rectangle2D.Double(transform[4], transform[5], transform[6], transform[7]));
            }
        } else if ("prstGeom".equals(localName) && !values.isEmpty()) {
            context.setValues(values.stream().mapToInt(Integer::intValue).toArray());
        }
    }
}
