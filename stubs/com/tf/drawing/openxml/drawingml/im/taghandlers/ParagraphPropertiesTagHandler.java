// Stand-in for the outside drawing library: reads the properties of a paragraph or list level (a:pPr, a:defPPr, a:lvl1pPr .. a:lvl9pPr).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.AutoNumberBullet;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletCharacter;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletColorFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletFontFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletNone;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletPicture;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizeFollowText;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizePercent;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.BulletSizePoints;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ParagraphProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.RunProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SpacingPercent;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.SpacingPoints;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TabStopItem;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextFont;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.TextSpacing;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ValueHolder;
import com.tf.drawing.openxml.drawingml.im.TagHandler;
import com.tf.drawing.openxml.drawingml.simpletypes.AutoNumberScheme;
import com.tf.drawing.openxml.drawingml.simpletypes.TabAlignType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextAlignType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextCoordinate;
import com.tf.drawing.openxml.drawingml.simpletypes.TextIndentLevel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Reads paragraph properties into {@link ParagraphProperties}, for
 * ShowStyleConverter.applyParagraphProperties. The level's run properties (a:defRPr) are read
 * too.
 */
public class ParagraphPropertiesTagHandler extends TagHandler {
    private static final List<String> PARTS = Arrays.asList("lnSpc", "spcBef", "spcAft", "spcPct", "spcPts",
            "buClrTx", "buSzTx", "buSzPct", "buSzPts", "buFontTx", "buFont", "buNone", "buAutoNum", "buChar",
            "buBlip", "blip", "tabLst", "tab");

    private final ParagraphProperties properties = new ParagraphProperties();
    private final Deque<String> path = new ArrayDeque<>();

    public ParagraphPropertiesTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    public Object getModel() {
        return properties;
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        if ("buClr".equals(localName)) {
            BulletColor color = new BulletColor();
            properties.setBulletColor(new ValueHolder<>(color));
            return new ColorTagHandler(holder, color.getColor());
        } else if ("defRPr".equals(localName)) {
            RunPropertiesTagHandler handler = new RunPropertiesTagHandler(holder);
            properties.setDefaultRunProperties((RunProperties) handler.getModel());
            return handler;
        }
        return PARTS.contains(localName) ? this : null;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        String parent = path.peek();
        path.push(localName);
        switch (localName) {
            case "spcPct":
                setSpacing(parent, new TextSpacing(new SpacingPercent(intValue(attributes, "val", 0))));
                break;
            case "spcPts":
                setSpacing(parent, new TextSpacing(new SpacingPoints(intValue(attributes, "val", 0))));
                break;
            case "buClrTx":
                properties.setBulletColor(new ValueHolder<>(new BulletColorFollowText()));
                break;
            case "buSzTx":
                properties.setBulletSize(new ValueHolder<>(new BulletSizeFollowText()));
                break;
            case "buSzPct":
                properties.setBulletSize(new ValueHolder<>(new BulletSizePercent(intValue(attributes, "val", 100000))));
                break;
            case "buSzPts":
                properties.setBulletSize(new ValueHolder<>(new BulletSizePoints()));
                break;
            case "buFontTx":
                properties.setBulletFont(new ValueHolder<>(new BulletFontFollowText()));
                break;
            case "buFont":
                properties.setBulletFont(new ValueHolder<>(new TextFont(value(attributes, "typeface"))));
                break;
            case "buNone":
                properties.setBullet(new ValueHolder<>(new BulletNone()));
                break;
            case "buAutoNum":
                properties.setBullet(new ValueHolder<>(new AutoNumberBullet(
                        AutoNumberScheme.fromValue(value(attributes, "type")), intValue(attributes, "startAt"))));
                break;
            case "buChar":
                properties.setBullet(new ValueHolder<>(new BulletCharacter(value(attributes, "char"))));
                break;
            case "buBlip":
                properties.setBullet(new ValueHolder<>(new BulletPicture()));
                break;
            case "blip":
                String embedId = value(attributes, "embed");
                BulletPicture picture = (BulletPicture) properties.getBullet().getValue();
                picture.getBlip().setEmbedId(embedId);
                if (holder instanceof PictureElementHolder) {
                    picture.getBlip().setImageId(((PictureElementHolder) holder).loadImage(embedId));
                }
                break;
            case "tabLst":
                properties.setTabStopList(new ArrayList<>());
                break;
            case "tab":
                properties.getTabStopList().add(new TabStopItem(intValue(attributes, "pos", 0),
                        TabAlignType.fromValue(value(attributes, "algn"))));
                break;
            case "lnSpc": case "spcBef": case "spcAft":
                break;
            default:
                readAttributes(attributes);
        }
    }

    private void setSpacing(String parent, TextSpacing spacing) {
        if ("lnSpc".equals(parent)) {
            properties.setLineSpacing(spacing);
        } else if ("spcBef".equals(parent)) {
            properties.setSpaceBefore(spacing);
        } else {
            properties.setSpaceAfter(spacing);
        }
    }

    /** Reads the attributes of the paragraph properties element itself. */
    private void readAttributes(Attributes attributes) {
        properties.setAlignment(TextAlignType.fromValue(value(attributes, "algn")));
        Integer tabSize = intValue(attributes, "defTabSz");
        properties.setDefaultTabSize(tabSize == null ? null : new TextCoordinate(tabSize));
        Integer margin = intValue(attributes, "marL");
        properties.setLeftMargin(margin == null ? null : new ValueHolder<>(new TextCoordinate(margin)));
        Integer indent = intValue(attributes, "indent");
        properties.setIndent(indent == null ? null : new ValueHolder<>(new TextCoordinate(indent)));
        Integer level = intValue(attributes, "lvl");
        properties.setLevel(level == null ? null : new TextIndentLevel(level));
        properties.setRightToLeft(booleanValue(attributes, "rtl"));
    }

    @Override
    public void endElement(String localName) {
        path.poll();
    }
}
