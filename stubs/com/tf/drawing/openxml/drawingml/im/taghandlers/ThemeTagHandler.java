// Stand-in for the outside drawing library: reads a theme part (a:theme) or a theme override (a:themeOverride).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.SchemeColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FontGroup;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineStyleContext;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Reads a theme into a {@link Theme}: the colour scheme, the major and minor fonts and the fill,
 * line and background fill styles of the format scheme.
 */
public class ThemeTagHandler extends TagHandler {
    private static final List<String> PARTS = Arrays.asList("themeElements", "clrScheme", "fontScheme",
            "majorFont", "minorFont", "latin", "ea", "cs", "fmtScheme", "fillStyleLst", "lnStyleLst",
            "bgFillStyleLst");

    private final Theme theme = new Theme();
    private final Deque<String> path = new ArrayDeque<>();

    public ThemeTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    public Object getModel() {
        return theme;
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        String parent = path.peek();
        if ("clrScheme".equals(parent) && SchemeColor.fromValue(localName) != null) {
            ColorChoice color = new ColorChoice();
            return new ColorTagHandler(holder, color) {
                @Override
                public void endElement(String name) {
                    if (name.equals(localName)) {
                        theme.getColorScheme().setColor(SchemeColor.fromValue(name), color.toDrawingColor());
                    }
                }
            };
        } else if (("fillStyleLst".equals(parent) || "bgFillStyleLst".equals(parent))
                && FillTagHandler.isFill(localName)) {
            FillTagHandler handler = new FillTagHandler(holder);
            ("fillStyleLst".equals(parent) ? theme.getFillStyles() : theme.getBackgroundFillStyles())
                    .add(handler.getFill());
            return handler;
        } else if ("lnStyleLst".equals(parent) && "ln".equals(localName)) {
            LineTagHandler handler = new LineTagHandler(holder);
            theme.getLineStyles().add((LineStyleContext) handler.getModel());
            return handler;
        }
        return PARTS.contains(localName) ? this : null;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        String parent = path.peek();
        path.push(localName);
        if ("majorFont".equals(parent) || "minorFont".equals(parent)) {
            int script = Arrays.asList("latin", "ea", "cs").indexOf(localName);
            theme.setFont(FontGroup.values()[("majorFont".equals(parent) ? 0 : 3) + script],
                    value(attributes, "typeface"));
        }
    }

    @Override
    public void endElement(String localName) {
        path.poll();
    }
}
