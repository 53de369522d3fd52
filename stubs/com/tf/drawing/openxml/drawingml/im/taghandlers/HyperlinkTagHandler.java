// Stand-in for the outside drawing library: reads a hyperlink (a:hlinkClick, a:hlinkHover).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EmbeddedSound;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.HyperlinkProperties;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import org.xml.sax.Attributes;

/**
 * Reads a hyperlink element and its sound (a:snd) into {@link HyperlinkProperties}; the model
 * exists once the element has started.
 */
public class HyperlinkTagHandler extends TagHandler {
    private HyperlinkProperties hyperlink;

    public HyperlinkTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        return "snd".equals(localName) ? this : null;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        if ("snd".equals(localName)) {
            hyperlink.setSound(new EmbeddedSound(value(attributes, "name"), booleanValue(attributes, "builtIn"),
                    value(attributes, "embed")));
        } else {
            hyperlink = new HyperlinkProperties(value(attributes, "action"), value(attributes, "tooltip"),
                    value(attributes, "tgtFrame"), booleanValue(attributes, "history"),
                    booleanValue(attributes, "highlightClick"), booleanValue(attributes, "endSnd"),
                    value(attributes, "id"));
        }
    }

    @Override
    public Object getModel() {
        return hyperlink;
    }
}
