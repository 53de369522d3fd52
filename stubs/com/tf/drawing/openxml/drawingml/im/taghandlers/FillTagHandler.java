// Stand-in for the outside drawing library: reads a DrawingML fill (noFill, solidFill, gradFill, blipFill, pattFill, grpFill).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.GradientStop;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Reads any fill element into a {@link PictureContext}. A picture is loaded through the holder
 * when it is a PictureElementHolder with an image loader.
 */
public class FillTagHandler extends TagHandler {
    /** Fill elements and the children this handler reads itself. */
    private static final List<String> FILLS = Arrays.asList("noFill", "solidFill", "gradFill", "blipFill",
            "pattFill", "grpFill");
    private static final List<String> PARTS = Arrays.asList("gsLst", "gs", "lin", "path", "fgClr", "bgClr",
            "blip", "alphaModFix", "tile", "stretch");

    protected final PictureContext fill = new PictureContext();
    private final Deque<String> path = new ArrayDeque<>();

    public FillTagHandler(ElementHolder holder) {
        super(holder);
    }

    /** Whether the element name is one of the DrawingML fill elements. */
    public static boolean isFill(String localName) {
        return FILLS.contains(localName);
    }

    /** The fill, complete once its element has ended. */
    public PictureContext getFill() {
        return fill;
    }

    @Override
    public Object getModel() {
        return fill;
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        String parent = path.peek();
        if (ColorTagHandler.isColor(localName) && ("solidFill".equals(parent) || "gs".equals(parent)
                || "fgClr".equals(parent) || "bgClr".equals(parent))) {
            ColorChoice target = "gs".equals(parent)
                    ? fill.getGradient().getStopList().get(fill.getGradient().getStopList().size() - 1).getColor()
                    : "bgClr".equals(parent) ? fill.getBackColor() : fill.getColor();
            return new ColorTagHandler(holder, target);
        }
        return PARTS.contains(localName) ? this : null;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        path.push(localName);
        switch (localName) {
            case "solidFill":
                fill.setFillType(PictureContext.SOLID);
                break;
            case "gradFill":
                fill.setFillType(PictureContext.GRADIENT);
                break;
            case "blipFill":
                fill.setFillType(PictureContext.PICTURE);
                break;
            case "pattFill":
                fill.setFillType(PictureContext.PATTERN);
                break;
            case "grpFill":
                fill.setFillType(PictureContext.GROUP);
                break;
            case "gs":
                fill.getGradient().getStopList().add(new GradientStop(intValue(attributes, "pos", 0)));
                break;
            case "lin":
                fill.getGradient().setAngle(intValue(attributes, "ang", 0));
                break;
            case "path":
                fill.getGradient().setPath(value(attributes, "path"));
                break;
            case "blip":
                String embedId = value(attributes, "embed");
                fill.setEmbedId(embedId);
                if (holder instanceof PictureElementHolder) {
                    fill.setImageId(((PictureElementHolder) holder).loadImage(embedId));
                }
                break;
            case "alphaModFix":
                fill.setPictureAlpha(intValue(attributes, "amt", 100000) / 100000f);
                break;
            case "tile":
                fill.setTiled(true);
                break;
            default:
        }
    }

    @Override
    public void endElement(String localName) {
        path.poll();
    }
}
