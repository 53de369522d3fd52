package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.imageutil.CachedImage;
import com.tf.common.imageutil.util.ImageTypeDetector;
import com.tf.common.openxml.ElementHandler;
import com.tf.drawing.GraphicShape;
import com.tf.drawing.ImageFormat;
import com.tf.drawing.LineFormat;
import com.tf.drawing.RectHolder;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeGroup;
import com.tf.drawing.StyleRefType;
import com.tf.drawing.StyleReference;
import com.tf.drawing.TextFormat;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ColorResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ModelWrapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PictureElementModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapePropertiesContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapePropertiesModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapeStyleModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.HyperlinkProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ParagraphProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.RunProperties;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleRefModel;
import com.tf.drawing.openxml.drawingml.im.TagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.BgRefTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.FillTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.HyperlinkTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.LineTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ParagraphPropertiesTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.RunPropertiesTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ShapePropertiesTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.StyleTagHandler;
import com.tf.drawing.openxml.drawingml.im.taghandlers.ThemeTagHandler;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideRef;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableLineProperties;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.handler.BeltranTableUtils;
import com.tf.showviewer.doc.drawingmodel.DrawingModelTextbox;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;
import com.tf.showviewer.doc.drawingmodel.ModelProvider;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.filter.binary.record.BinaryRecord;
import com.tf.showviewer.text.TextAttributeSet;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.TextStyle;
import com.tf.showviewer.text.TextStyleCategory;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.util.ShapeUtils;
import com.tf.showviewer.util.UnitConverter;
import com.thinkfree.io.ByteSource;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The shape state context: reads the drawing of the shapes into the model. With the DrawingML tag
 * handlers it reads the shape properties (geometry, position, fill, line), the shape style, the
 * picture, the background and the theme; it reads the text bodies into styled text documents and
 * the text styles of the masters. The {@link FilterContext} gives it every element while such a
 * subtree is open; the elements it gets from the content parser go through the FilterContext.
 */
public class ShapeStateContext implements ElementHandler {

    private final FilterContext context;

    /** The DrawingML handlers of the open elements of the subtree, innermost on top. */
    private final Stack<TagHandler> handlers = new Stack<TagHandler>();

    /** The local name of the root of the subtree being read, or null. */
    private String root;

    /** The number of open elements of the subtree. */
    private int depth;

    /** The text being read, or null. */
    private StyledTextDocument text;

    /** The number of paragraphs read into the text. */
    private int paragraphs;

    private int paragraphStart;

    private TextAttributeSet paragraphAttributes;

    private TextAttributeSet runAttributes;

    private final StringBuilder runText = new StringBuilder();

    /** The properties of the table cell whose fill is read, or null. */
    private TableCellProperties cellProperties;

    /** The border line of the table cell that is read, or null. */
    private TableLineProperties borderProperties;

    /** The list level (lvl1pPr .. lvl9pPr) of the text's list style being read, or null. */
    private String listLevel;

    /** The level styles of the list styles of the shapes read, by shape. */
    private final Map<Shape2, TextStyle[]> listStyles = new HashMap<Shape2, TextStyle[]>();

    /** The text colours (RGB) of the shapes whose style gives one (fontRef), by shape. */
    private final Map<Shape2, Integer> fontColors = new HashMap<Shape2, Integer>();

    /** The shape properties (spPr) last read, and their shape: its style is read after them. */
    private ShapePropertiesContext ownProperties;

    private Shape2 ownPropertiesShape;

    /** The frame position read from a graphic frame's xfrm, in EMU. */
    private final Rectangle2D.Double frame = new Rectangle2D.Double();

    public ShapeStateContext(FilterContext context) {
        this.context = context;
    }

    public void startElement(String uri, String localName, Attributes attributes) throws SAXException {
        context.startElement(uri, localName, attributes);
    }

    public void endElement(String uri, String localName) throws SAXException {
        context.endElement(uri, localName);
    }

    public void characters(String characters) throws SAXException {
        context.characters(characters);
    }

    /**
     * @return true while a subtree is read
     */
    boolean isReading() {
        return root != null;
    }

    /**
     * Forgets the subtree being read.
     */
    void reset() {
        handlers.clear();
        cellProperties = null;
        borderProperties = null;
        root = null;
        depth = 0;
        text = null;
    }

    /**
     * Makes the model shape for a shape element.
     *
     * @param element sp, cxnSp, pic or graphicFrame
     */
    Shape2 createShape(String element) {
        return "graphicFrame".equals(element) ? new GraphicShape() : new ExtendedShape();
    }

    /**
     * Reads the element when it stands alone, or begins to read the subtree it starts.
     */
    void begin(String localName, Attributes attributes) {
        Shape2 shape = context.getCurrentShape();
        TagHandler handler = null;
        if ("ph".equals(localName)) {
            readPlaceholder(shape, attributes);
        } else if ("sldMaster".equals(localName) || "sldLayout".equals(localName)
                || "sld".equals(localName) && !context.getParser().getContentParser().hasAncestor("custShowLst")) {
            beginPart();
        } else if ("clrMap".equals(localName) || "overrideClrMapping".equals(localName)) {
            context.getCurrentSlide().setColorMap(ShowStyleConverter.readColorScheme(attributes));
            installColors();
        } else if ("spPr".equals(localName) || "grpSpPr".equals(localName) || "bgPr".equals(localName)) {
            handler = new ShapePropertiesTagHandler(holder());
        } else if ("style".equals(localName) && shape != null) {
            handler = new StyleTagHandler(holder());
        } else if ("blipFill".equals(localName) && shape != null) {
            handler = new FillTagHandler(holder());
        } else if ("bgRef".equals(localName)) {
            handler = new BgRefTagHandler(holder());
        } else if (("hlinkClick".equals(localName) || "hlinkHover".equals(localName))
                && shape instanceof ExtendedShape) {
            handler = new HyperlinkTagHandler(holder());
        } else if ("theme".equals(localName)) {
            handler = new ThemeTagHandler(holder());
        } else if ("titleStyle".equals(localName) || "bodyStyle".equals(localName) || "otherStyle".equals(localName)) {
            begin(localName);
        } else if ("txBody".equals(localName) && shape != null) {
            beginText(new StyledTextDocument());
            text.setShape(shape);
        } else if ("xfrm".equals(localName) && shape != null) {
            frame.setRect(0, 0, 0, 0);
            begin(localName);
        }
        if (handler != null) {
            begin(localName);
            handler.startElement(localName, attributes);
            handlers.push(handler);
        }
    }

    private void begin(String localName) {
        root = localName;
        depth = 1;
    }

    /**
     * Begins to read the fill of a table cell (a fill element of tcPr) into its properties.
     */
    void beginCellFill(TableCellProperties properties, String localName, Attributes attributes) {
        cellProperties = properties;
        begin(localName);
        push(new FillTagHandler(holder()), localName, attributes);
    }

    /**
     * Begins to read a border line of a table cell (lnL, lnR, lnT, lnB, ...) into its properties.
     */
    void beginCellBorder(TableLineProperties properties, String localName, Attributes attributes) {
        borderProperties = properties;
        begin(localName);
        push(new LineTagHandler(holder()), localName, attributes);
    }

    /**
     * Begins to read a text body into the given document.
     */
    void beginText(StyledTextDocument document) {
        text = document;
        paragraphs = 0;
        begin("txBody");
    }

    /**
     * Reads a start tag inside the subtree.
     */
    void readStart(String localName, Attributes attributes) {
        depth++;
        if (!handlers.isEmpty()) {
            TagHandler handler = handlers.peek().getChildHandler(localName);
            handler.startElement(localName, attributes);
            handlers.push(handler);
        } else if (text != null) {
            startText(localName, attributes);
        } else if ("xfrm".equals(root) && "off".equals(localName)) {
            frame.x = Double.parseDouble(attributes.getValue("x"));
            frame.y = Double.parseDouble(attributes.getValue("y"));
        } else if ("xfrm".equals(root) && "ext".equals(localName)) {
            frame.width = Double.parseDouble(attributes.getValue("cx"));
            frame.height = Double.parseDouble(attributes.getValue("cy"));
        } else if (depth == 2 && localName.startsWith("lvl") && localName.endsWith("pPr")) {
            push(new ParagraphPropertiesTagHandler(holder()), localName, attributes);
        }
    }

    /**
     * Reads an end tag inside the subtree.
     *
     * @return true when it ends the subtree
     */
    boolean readEnd(String localName) {
        depth--;
        if (!handlers.isEmpty()) {
            TagHandler handler = handlers.peek();
            Object model = handler.getModel();
            handler.endElement(localName);
            handlers.pop();
            if (handlers.isEmpty()) {
                finish(localName, model);
            }
        } else if (text != null) {
            endText(localName);
        } else if (depth == 0 && "xfrm".equals(root)) {
            ShapeState state = context.getShapeState();
            state.setBounds((Rectangle2D.Double) frame.clone());
            applyBounds(state, state.getDrawingShape());
        }
        if (depth == 0) {
            root = null;
            text = null;
            return true;
        }
        return false;
    }

    /**
     * Reads the text of the open element.
     */
    void readCharacters(String characters) {
        if (text != null && handlers.isEmpty() && "t".equals(context.getOpenElement(0))) {
            runText.append(characters);
        }
    }

    private PictureElementHolder holder() {
        return new PictureElementHolder(new PictureElementModel(), this::loadImage);
    }

    private void push(TagHandler handler, String localName, Attributes attributes) {
        handler.startElement(localName, attributes);
        handlers.push(handler);
    }

    // ------------------------------------------------------------------ subtrees

    /**
     * Gives the model of a finished DrawingML element to the model of the document.
     */
    private void finish(String localName, Object model) {
        Shape2 shape = context.getCurrentShape();
        Slide slide = context.getCurrentSlide();
        if (text != null) {
            endTextProperties(model);
        } else if (borderProperties != null) {
            LineFormat format = new LineFormat();
            ((LineStyleContext) model).applyTo(format);
            TableLineContext line = BeltranTableUtils.toContextLine(format);
            if (line != null) {
                line.setWidth(format.getWidth());
            }
            borderProperties.setLineContext(line);
            borderProperties = null;
        } else if (cellProperties != null) {
            cellProperties.setFillContext(BeltranTableUtils.fromFillFormat(((PictureContext) model).toFillFormat()));
            cellProperties = null;
        } else if (depth > 0) {
            setLevelStyle(localName, (ParagraphProperties) model);
        } else if ("spPr".equals(root) && shape != null) {
            ShapePropertiesContext properties = ((ShapePropertiesModel) model).getContext();
            properties.applyTo(shape);
            applyPosition(context.getShapeState(), properties);
            ownProperties = properties;
            ownPropertiesShape = shape;
        } else if ("grpSpPr".equals(root) && context.getParentShapeState() != null) {
            ShapeState group = context.getParentShapeState();
            ShapePropertiesContext properties = ((ShapePropertiesModel) model).getContext();
            properties.applyTo(group.getDrawingShape());
            applyPosition(group, properties);
            if (properties.getChildBounds() != null) {
                ((ShapeGroup) group.getDrawingShape()).setChildBounds(toModel(properties.getChildBounds()));
            }
        } else if ("bgPr".equals(root)) {
            PictureContext fill = ((ShapePropertiesModel) model).getContext().getFill();
            if (fill != null) {
                setBackground(slide, fill);
            }
        } else if ("bgRef".equals(root)) {
            StyleRefModel reference = (StyleRefModel) ((ModelWrapper) model).getModel();
            Theme theme = getMaster(slide) != null ? getMaster(slide).getTheme() : null;
            if (theme != null && theme.getFillStyle(reference.getIndex().getValue()) != null) {
                setBackground(slide, theme.getFillStyle(reference.getIndex().getValue())
                        .withPlaceholder(reference.getColor()));
            }
        } else if ("style".equals(root) && shape instanceof ExtendedShape) {
            Map<StyleRefType, StyleReference> references = ((ShapeStyleModel) model).getStyleReferences();
            for (Map.Entry<StyleRefType, StyleReference> reference : references.entrySet()) {
                ((ExtendedShape) shape).setStyleReference(reference.getKey(), reference.getValue());
            }
            applyThemeStyle(shape, slide, ((ShapeStyleModel) model).getStyleRefModels());
        } else if (root.startsWith("hlink")) {
            HyperlinkHelper.applyHyperlinkToShape(context, (HyperlinkProperties) model, "hlinkHover".equals(root));
            HyperlinkHelper.handleAction(context, ((HyperlinkProperties) model).getAction());
        } else if ("blipFill".equals(root) && shape != null) {
            ImageFormat picture = new ImageFormat();
            picture.setImageId(((PictureContext) model).getImageId());
            shape.setBlipFormat(picture);
        } else if ("theme".equals(root)) {
            URI part = (URI) context.getParser().getUriStack().peek();
            context.getShowDocument().putTheme(part, (Theme) model);
        }
    }

    /**
     * Gives a shape the fill and outline its style references (fillRef, lnRef) take from the
     * theme's format scheme: the fill where the shape has none of its own, the outline under the
     * values of its own a:ln; the colour of the fontRef is the colour of its text.
     */
    private void applyThemeStyle(Shape2 shape, Slide slide, Map<StyleRefType, StyleRefModel> references) {
        Theme theme = getMaster(slide) != null ? getMaster(slide).getTheme() : null;
        ShapePropertiesContext own = ownPropertiesShape == shape ? ownProperties : null;
        StyleRefModel fill = references.get(StyleRefType.fillRef);
        if (theme != null && fill != null && (own == null || own.getFill() == null)
                && theme.getFillStyle(fill.getIndex().getValue()) != null) {
            shape.setFillFormat(theme.getFillStyle(fill.getIndex().getValue())
                    .withPlaceholder(fill.getColor()).toFillFormat());
        }
        StyleRefModel font = references.get(StyleRefType.fontRef);
        if (font != null && font.getColor().isSet()) {
            fontColors.put(shape, Integer.valueOf(ColorResolver.resolve(font.getColor()).getRgb()));
        }
        StyleRefModel line = references.get(StyleRefType.lnRef);
        if (theme != null && line != null && theme.getLineStyle(line.getIndex().getValue()) != null) {
            LineFormat format = new LineFormat();
            theme.getLineStyle(line.getIndex().getValue()).withPlaceholder(line.getColor()).applyTo(format);
            if (own != null && own.getLineContext() != null) {
                own.getLineContext().applyTo(format);
            }
            shape.setLineFormat(format);
        }
    }

    private void setBackground(Slide slide, PictureContext fill) {
        slide.setFollowMaster(false);
        slide.getBackgroundShape().setFillFormat(fill.toFillFormat());
    }

    /**
     * Gives the shape of the state the position of the shape properties, in model units.
     */
    private void applyPosition(ShapeState state, ShapePropertiesContext properties) {
        if (properties.getBounds() != null) {
            state.setBounds(properties.getBounds());
            applyBounds(state, state.getDrawingShape());
        }
    }

    /**
     * Gives the shape the bounds read for the state (EMU), in model units.
     */
    void applyBounds(ShapeState state, Shape2 shape) {
        Rectangle bounds = toModel(state.getBounds());
        state.setOffsetX(bounds.x);
        state.setOffsetY(bounds.y);
        state.setExtentX(bounds.width);
        state.setExtentY(bounds.height);
        shape.setBounds(new RectHolder(bounds));
    }

    private static Rectangle toModel(Rectangle2D.Double emu) {
        return new Rectangle(toModel(emu.x), toModel(emu.y), toModel(emu.width), toModel(emu.height));
    }

    private static int toModel(double emu) {
        return UnitConverter.convertUnits((int) emu, 3, 2);
    }

    /**
     * Ends a group: it takes the position read for it.
     */
    void finishGroup(ShapeState group) {
        if (group.getBounds() != null) {
            applyBounds(group, group.getDrawingShape());
        }
    }

    /**
     * Gives a placeholder that has no position of its own the position of the placeholder it
     * stands for on the layout, or else on the master.
     */
    void inheritBounds(Shape2 shape) {
        if (shape.getBounds() != null || !ShapeUtils.hasShapeModel(shape)) {
            return;
        }
        Slide parent = getParent(context.getCurrentSlide());
        while (parent != null) {
            Shape2 like = ShapeUtils.findShapeLike(parent, shape);
            if (like != null && like.getBounds() != null) {
                shape.setBounds(new RectHolder(((RectHolder) like.getBounds()).getRectangle()));
                return;
            }
            parent = getParent(parent);
        }
    }

    /**
     * @return the layout of a slide, the master of a layout, else null
     */
    private Slide getParent(Slide slide) {
        if (slide instanceof Master) {
            return null;
        }
        return slide instanceof SlideRef ? context.getShowDocument().getMaster(slide)
                : context.getShowDocument().getSlideRef(slide);
    }

    /**
     * Sets the placeholder kind (from the type), order (the idx) and size of the shape from a ph
     * element.
     */
    private void readPlaceholder(Shape2 shape, Attributes attributes) {
        if (!(shape instanceof ExtendedShape)) {
            return;
        }
        ShapeModel model = new ShapeModel();
        model.setKind(ShowStyleConverter.getPlaceholderTypeIndex(attributes.getValue("type")));
        String index = attributes.getValue("idx");
        model.setOrder(index != null ? (int) Long.parseLong(index) : 0);
        model.setLevel(ShowStyleConverter.getSizeTypeIndex(attributes.getValue("sz")));
        ModelProvider provider = new ModelProvider();
        provider.setModel(model);
        ((ExtendedShape) shape).setShapeProperties(provider);
    }

    /**
     * Loads the picture of a relationship of the part being read into the document's image store.
     *
     * @return its id in the store, or -1
     */
    private Integer loadImage(String relId) {
        PresentationParser parser = context.getParser();
        try {
            InputStream in = parser.getPackageReader().openPartStream(parser.getCurrentRelationships(), relId,
                    PackageConstants.imageUri, null);
            if (in == null) {
                return -1;
            }
            ByteSource data;
            try {
                data = ByteSource.fromBytes(in.readAllBytes());
            } finally {
                in.close();
            }
            return context.getShowDocument().getImageCache()
                    .findOrAddImage(new CachedImage(data, ImageTypeDetector.detectType(data)));
        } catch (IOException e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            return -1;
        }
    }

    // ------------------------------------------------------------------ masters and colours

    /**
     * At the start of a master, layout or slide part: a master reads its theme; the colours of the
     * part's master are installed for the text colours read.
     */
    private void beginPart() {
        Slide slide = context.getCurrentSlide();
        if (slide instanceof Master) {
            URI uri = context.resolvePartName(PackageConstants.themeUri);
            ((Master) slide).setThemeUri(uri);
            if (uri != null && context.getShowDocument().getTheme(uri) == null) {
                context.getDocHandler().parsePart(PackageConstants.themeUri, PackageConstants.themeContentType);
            }
        }
        installColors();
    }

    private void installColors() {
        Slide slide = context.getCurrentSlide();
        Master master = getMaster(slide);
        if (master != null && master.getColorScheme() != null) {
            ColorResolver.setColorScheme(master.getColorScheme(), slide.getColorMap());
        }
    }

    private Master getMaster(Slide slide) {
        return slide instanceof Master ? (Master) slide : context.getShowDocument().getMaster(slide);
    }

    /**
     * Sets a level style (lvl1pPr .. lvl9pPr) of the master's title, body or other text.
     */
    private void setLevelStyle(String localName, ParagraphProperties properties) {
        Slide slide = context.getCurrentSlide();
        if (!(slide instanceof Master)) {
            return;
        }
        TextStyleCategory category = "titleStyle".equals(root) ? TextStyleCategory.TITLE
                : "bodyStyle".equals(root) ? TextStyleCategory.BODY : TextStyleCategory.OTHER;
        TextAttributeSet attributes = new TextAttributeSet();
        BinaryRecord fonts = context.getShowDocument().getFontRecord();
        ShowStyleConverter.applyParagraphProperties(attributes, properties, fonts, context.getParser(), false);
        ShowStyleConverter.applyRunProperties(attributes, properties.getDefaultRunProperties(), fonts, false);
        int level = Integer.parseInt(localName.substring(3, 4)) - 1;
        ((Master) slide).setTextStyle(category, level, attributes);
    }

    // ------------------------------------------------------------------ text

    private void startText(String localName, Attributes attributes) {
        if ("p".equals(localName)) {
            if (paragraphs++ > 0) {
                insert("\n", runAttributes);
            }
            paragraphStart = text.getLength();
            paragraphAttributes = new TextAttributeSet();
            runAttributes = new TextAttributeSet();
        } else if ("r".equals(localName) || "fld".equals(localName) || "br".equals(localName)) {
            runAttributes = new TextAttributeSet();
            runText.setLength(0);
        } else if ("pPr".equals(localName)) {
            push(new ParagraphPropertiesTagHandler(holder()), localName, attributes);
        } else if ("lstStyle".equals(context.getOpenElement(1)) && localName.matches("lvl\\dpPr")) {
            listLevel = localName;
            push(new ParagraphPropertiesTagHandler(holder()), localName, attributes);
        } else if ("bodyPr".equals(localName) && text.getShape() != null) {
            readBodyProperties(text.getShape().getTextFormat(), attributes);
        } else if ("rPr".equals(localName)) {
            push(new RunPropertiesTagHandler(holder()), localName, attributes);
        }
    }

    private void endTextProperties(Object model) {
        BinaryRecord fonts = context.getShowDocument().getFontRecord();
        if (listLevel != null) {
            setListStyle(Integer.parseInt(listLevel.substring(3, 4)) - 1, (ParagraphProperties) model);
            listLevel = null;
        } else if (model instanceof RunProperties) {
            RunProperties properties = (RunProperties) model;
            ShowStyleConverter.applyRunProperties(runAttributes, properties, fonts, false);
            if (properties.getHyperlinkClick() != null) {
                HyperlinkHelper.applyTextHyperlink(context, runAttributes, properties.getHyperlinkClick(), false);
            }
        } else if (model instanceof ParagraphProperties) {
            ShowStyleConverter.applyParagraphProperties(paragraphAttributes, (ParagraphProperties) model, fonts,
                    context.getParser(), false);
        }
    }

    private void endText(String localName) {
        if ("r".equals(localName) || "fld".equals(localName)) {
            insert(runText.toString(), runAttributes);
        } else if ("br".equals(localName)) {
            insert("\u000b", runAttributes);
        } else if ("p".equals(localName)) {
            text.setParagraphAttributes(paragraphStart, text.getLength() - paragraphStart, paragraphAttributes, true);
            setLogicalStyle();
        } else if (depth == 0) {
            Shape2 shape = context.getCurrentShape();
            if (shape instanceof ExtendedShape && text.getShape() == shape) {
                shape.setClientTextbox(new DrawingModelTextbox(text));
            }
        }
    }

    /**
     * Makes the paragraph read take the text style of its level: that of the shape's list style,
     * else that of the placeholder it stands for on the layout or master, else the master's text
     * style (title style for title placeholders, body style for the other placeholders, else the
     * style of other text).
     */
    private void setLogicalStyle() {
        Shape2 shape = text.getShape();
        TextStyle style = shape == null ? null
                : getLevelStyle(shape, context.getCurrentSlide(), TextStyleConstants.getLevel(paragraphAttributes));
        if (style == null) {
            return;
        }
        TextStyleCategory category = getCategory(shape);
        text.setTextType(category == TextStyleCategory.TITLE ? 0 : category == TextStyleCategory.OTHER ? 4
                : ShapeUtils.getModelLevel(shape) == 1 ? 7 : 1);
        text.setLogicalStyle(paragraphStart, style);
    }

    private static TextStyleCategory getCategory(Shape2 shape) {
        int kind = ShapeUtils.getModelKind(shape);
        return kind == 1 || kind == 7 ? TextStyleCategory.TITLE
                : kind != 0 ? TextStyleCategory.BODY : TextStyleCategory.OTHER;
    }

    /**
     * @return the text style of a level of the shape's text, or null when no master is at hand
     */
    private TextStyle getLevelStyle(Shape2 shape, Slide slide, int level) {
        TextStyle[] own = listStyles.get(shape);
        return own != null && own[level] != null ? own[level] : getInheritedStyle(shape, slide, level);
    }

    /**
     * @return the text style a level of the shape's text takes without a list style of its own
     */
    private TextStyle getInheritedStyle(Shape2 shape, Slide slide, int level) {
        Slide parent = getParent(slide);
        Shape2 like = parent != null && ShapeUtils.hasShapeModel(shape) ? ShapeUtils.findShapeLike(parent, shape) : null;
        Master master = getMaster(slide);
        TextStyle style = like != null ? getLevelStyle(like, parent, level)
                : master == null ? null : master.getTextStyle(getCategory(shape), level);
        Integer color = fontColors.get(shape);
        if (style == null || color == null) {
            return style;
        }
        TextStyle withColor = new TextStyle("fontRef" + level, style);
        TextStyleConstants.setForeground(withColor, color.intValue());
        return withColor;
    }

    /**
     * Sets a level of the list style of the shape whose text is read.
     */
    private void setListStyle(int level, ParagraphProperties properties) {
        Shape2 shape = text.getShape();
        if (shape == null) {
            return;
        }
        TextStyle style = new TextStyle("list" + level, getInheritedStyle(shape, context.getCurrentSlide(), level));
        BinaryRecord fonts = context.getShowDocument().getFontRecord();
        TextAttributeSet attributes = new TextAttributeSet();
        ShowStyleConverter.applyParagraphProperties(attributes, properties, fonts, context.getParser(), false);
        ShowStyleConverter.applyRunProperties(attributes, properties.getDefaultRunProperties(), fonts, false);
        style.addAttributes(attributes);
        if (!listStyles.containsKey(shape)) {
            listStyles.put(shape, new TextStyle[9]);
        }
        listStyles.get(shape)[level] = style;
    }

    /**
     * Reads the anchoring and the insets of the text of a shape (bodyPr); insets are in EMU.
     */
    private static void readBodyProperties(TextFormat format, Attributes attributes) {
        int anchor = Arrays.asList("t", "ctr", "b").indexOf(attributes.getValue("anchor"));
        if (anchor >= 0) {
            format.setAnchor(anchor + ("1".equals(attributes.getValue("anchorCtr")) ? 3 : 0));
        }
        Insets insets = format.getInsets();
        insets.left = readInset(attributes, "lIns", insets.left);
        insets.top = readInset(attributes, "tIns", insets.top);
        insets.right = readInset(attributes, "rIns", insets.right);
        insets.bottom = readInset(attributes, "bIns", insets.bottom);
    }

    private static int readInset(Attributes attributes, String name, int standard) {
        String value = attributes.getValue(name);
        return value == null ? standard : toModel(Double.parseDouble(value));
    }

    private void insert(String string, TextAttributeSet attributes) {
        try {
            text.insertString(text.getLength(), string, attributes);
        } catch (TextException e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }
    }
}
