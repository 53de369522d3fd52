// Stand-in for the outside drawing library: reads the properties of a text run (a:rPr, a:defRPr, a:endParaRPr).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.EffectItem;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.FillProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.HyperlinkProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.RunProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextFont;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ValueHolder;
import com.tf.drawing.openxml.drawingml.im.TagHandler;
import com.tf.drawing.openxml.drawingml.simpletypes.FontSizeValue;
import com.tf.drawing.openxml.drawingml.simpletypes.LanguageTag;
import com.tf.drawing.openxml.drawingml.simpletypes.UnderlineType;

import org.xml.sax.Attributes;

/**
 * Reads run properties into {@link RunProperties}, for ShowStyleConverter.applyRunProperties.
 */
public class RunPropertiesTagHandler extends TagHandler {
    private final RunProperties properties = new RunProperties();
    private FillTagHandler fill;
    private HyperlinkTagHandler click;
    private int depth;

    public RunPropertiesTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    public Object getModel() {
        return properties;
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        switch (localName) {
            case "latin": case "ea": case "cs": case "sym":
                return this;
            case "effectLst": case "effectDag":
                EffectTagHandler effects = new EffectTagHandler(holder, "effectLst".equals(localName));
                properties.setEffect(new EffectItem(effects.getModel()));
                return effects;
            case "hlinkClick":
                click = new HyperlinkTagHandler(holder);
                return click;
            default:
                if (FillTagHandler.isFill(localName)) {
                    fill = new FillTagHandler(holder);
                    return fill;
                }
                return null;
        }
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        depth++;
        switch (localName) {
            case "latin":
                properties.setLatinFont(new TextFont(value(attributes, "typeface")));
                break;
            case "ea":
                properties.setEastAsianFont(new TextFont(value(attributes, "typeface")));
                break;
            case "cs":
                properties.setComplexScriptFont(new TextFont(value(attributes, "typeface")));
                break;
            case "sym":
                properties.setSymbolFont(new TextFont(value(attributes, "typeface")));
                break;
            default:
                properties.setBold(booleanValue(attributes, "b"));
                properties.setItalic(booleanValue(attributes, "i"));
                properties.setUnderline(UnderlineType.fromValue(value(attributes, "u")));
                String strike = value(attributes, "strike");
                properties.setStrike(strike == null ? null : Boolean.valueOf(!"noStrike".equals(strike)));
                Integer size = intValue(attributes, "sz");
                properties.setSize(size == null ? null : new FontSizeValue(size));
                String language = value(attributes, "lang");
                properties.setLanguage(language == null ? null : new LanguageTag(language));
                Integer spacing = intValue(attributes, "spc");
                properties.setSpacing(spacing == null ? null : new ValueHolder<>(spacing));
        }
    }

    @Override
    public void endElement(String localName) {
        if (--depth == 0) {
            if (fill != null) {
                properties.setFill(new FillProperties(fill.getFill().getFillModel()));
            }
            properties.setHyperlinkClick(click == null ? null : (HyperlinkProperties) click.getModel());
        }
    }
}
