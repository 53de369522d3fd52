package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.ElementHandler;
import com.tf.common.openxml.types.CT_Relationship;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.ShapeGroup;
import com.tf.drawing.openxml.drawingml.im.taghandlers.FillTagHandler;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.PresentationProperties;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.ShowProperties;
import com.tf.showviewer.doc.ShowSettings;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideRef;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.Table;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableLineProperties;
import com.tf.showviewer.doc.beltran.TextBody;
import com.tf.showviewer.doc.beltran.handler.TableStyleApplier;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The slide context: it calls the tag handlers for the elements of the parts being read and holds
 * the parse state they share (the document, the slide being read, the open shape and groups, the
 * table being read).
 * <p>
 * A handler is registered either for the elements it names, or for one child element whose
 * parent must be one of the names it gives (those handlers read the child's attributes). Elements
 * of a shape's drawing (properties, style, picture, text, background, theme) are read by the
 * {@link ShapeStateContext}; table elements by the {@link TableParser}.
 */
public class FilterContext implements ElementHandler {

    /** Slide states: a slide, a layout, a master. */
    private static final int SLIDE = 0, LAYOUT = 1, MASTER = 2;

    private PresentationParser parser;

    private final DocHandler docHandler;

    private final TableParser tableParser;

    private final ElementStack elementStack = new ElementStack();

    /** The number of open elements read into document elements below a handler's element. */
    private int docElements;

    /** Handlers by the element they are called for. */
    private final Map<String, List<BaseTagHandler>> handlers = new HashMap<String, List<BaseTagHandler>>();

    /** Handlers called for a child element only when its parent is one of their names. */
    private final List<BaseTagHandler> childHandlers = new ArrayList<BaseTagHandler>();

    private Slide slide;

    private int slideState;

    /** Slide ids of the presentation by relationship id. */
    private final Map<String, String> slideIds = new HashMap<String, String>();

    private final List<String> customShowRelIds = new ArrayList<String>();

    private PresentationProperties presentationProperties;

    private ShapeState shapeState;

    private Shape2 pendingShape;

    /** The open groups, innermost on top; a null entry stands for the shape tree of the slide. */
    private final Stack<ShapeState> groups = new Stack<ShapeState>();

    /** True while the innermost group is open and none of its children has started. */
    private boolean groupPropertiesOpen;

    private Beltran currentTable;

    /** The tables read, whose table styles are applied again once the table styles part is read. */
    private final List<Beltran> tables = new ArrayList<Beltran>();

    public FilterContext(PresentationParser parser) {
        this.parser = parser;
        this.docHandler = new DocHandler(this);
        this.tableParser = new TableParser(this);
        registerHandlers();
    }

    private void registerHandlers() {
        register(new SpHandler(this), "sp", "cxnSp", "pic", "graphicFrame");
        register(new GroupTreeLevelHandler(this));
        register(new FillPropertiesHandler(this));
        register(new SldMasterHandler(this));
        register(new CommonSlideDataHandler(this));
        register(new PresentationRootHandler3(this), "presentation");
        register(new SlideHandler(this), "sldLayout");
        register(new SlideShowHandler(this), "sld");

        registerChild("sldMasterId", new SlideMasterIdListHandler(this));
        registerChild("sldId", new SlideIdListHandler(this));
        registerChild("sldSz", new PresentationSizeHandler2(this));
        registerChild("showPr", new PresentationPrHandler2(this));
        registerChild("present", new ShowPrHandler(this));
        registerChild("kiosk", new ShowPrKioskHandler(this));
        registerChild("browse", new ShowPropertiesHandler2(this));
        registerChild("sldAll", new ShowPrHandler2(this));
        registerChild("sldRg", new ShowPropertiesHandler(this));
        registerChild("custShow", new CustomShowHandler2(this));
        registerChild("cSld", new NameHandler(this));
        registerChild("cNvPr", new NvShapeIdHandler(this));
        registerChild("nvPr", new NonVisualPropsHandler(this));
        registerChild("timing", new SlideTimingHandler(this));
        registerChild("transition", new SlideTransitionHandler(this));
        registerChild("audioFile", new AudioHandler(this));
        registerChild("videoFile", new VideoHandler(this));
        registerChild("wavAudioFile", new AudioEmbedHandler(this));
        registerChild("tbl", new GraphicDataHandler(this));
    }

    /**
     * Registers a handler for the given elements, or for the elements it names when none are given.
     */
    private void register(BaseTagHandler handler, String... elements) {
        for (String element : elements.length > 0 ? elements : handler.getNames()) {
            List<BaseTagHandler> list = handlers.get(element);
            if (list == null) {
                list = new ArrayList<BaseTagHandler>();
                handlers.put(element, list);
            }
            list.add(handler);
        }
    }

    /**
     * Registers a handler for a child element whose parent is one of the names of the handler.
     */
    private void registerChild(String element, BaseTagHandler handler) {
        register(handler, element);
        childHandlers.add(handler);
    }

    private List<BaseTagHandler> findHandlers(String localName, String parentName) {
        List<BaseTagHandler> found = new ArrayList<BaseTagHandler>();
        List<BaseTagHandler> list = handlers.get(localName);
        if (list != null) {
            for (BaseTagHandler handler : list) {
                if (!childHandlers.contains(handler) || contains(handler.getNames(), parentName)) {
                    found.add(handler);
                }
            }
        }
        return found;
    }

    private static boolean contains(String[] names, String name) {
        for (String each : names) {
            if (each.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param depth 0 for the innermost open element, 1 for its parent, ...
     * @return the local name of an open element of the part, or an empty string
     */
    String getOpenElement(int depth) {
        Stack<?> open = parser.getContentParser().elementStack;
        int index = open.size() - 1 - depth;
        return index >= 0 ? (String) open.get(index) : "";
    }

    public void startElement(String uri, String localName, Attributes attributes) throws SAXException {
        ShapeStateContext shapes = getShapeStateContext();
        if (shapes.isReading()) {
            shapes.readStart(localName, attributes);
            return;
        }
        if (isInTable(localName)) {
            if (tableParser.peekElement() instanceof TableCellProperties && FillTagHandler.isFill(localName)) {
                shapes.beginCellFill((TableCellProperties) tableParser.peekElement(), localName, attributes);
                return;
            }
            tableParser.startElement(localName, attributes);
            if (tableParser.peekElement() instanceof TextBody && "txBody".equals(localName)) {
                shapes.beginText(((TextBody) tableParser.peekElement()).getDefaultStyledDocument());
            } else if (tableParser.peekElement() instanceof TableLineProperties && localName.startsWith("ln")) {
                shapes.beginCellBorder((TableLineProperties) tableParser.peekElement(), localName, attributes);
            }
            return;
        }
        if (elementStack.peekElement() != null) {
            elementStack.pushElement(new DocElement(localName), attributes);
            docElements++;
            return;
        }
        for (BaseTagHandler handler : findHandlers(localName, getOpenElement(1))) {
            handler.startElement(localName, attributes);
        }
        shapes.begin(localName, attributes);
    }

    public void endElement(String uri, String localName) throws SAXException {
        ShapeStateContext shapes = getShapeStateContext();
        if (shapes.isReading() && !shapes.readEnd(localName)) {
            return;
        }
        if (isInTable(localName)) {
            tableParser.endElement(localName);
            return;
        }
        if (docElements > 0) {
            elementStack.popElement();
            docElements--;
            return;
        }
        for (BaseTagHandler handler : findHandlers(localName, getOpenElement(0))) {
            handler.endElement(localName);
        }
    }

    public void characters(String text) throws SAXException {
        ShapeStateContext shapes = getShapeStateContext();
        if (shapes.isReading()) {
            shapes.readCharacters(text);
        } else if (tableParser.hasElements()) {
            tableParser.characters(text);
        }
    }

    /**
     * True inside a table, except for the table element itself, which its registered handler reads.
     */
    private boolean isInTable(String localName) {
        return tableParser.hasElements()
                && !("tbl".equals(localName) && tableParser.peekElement() instanceof Table);
    }

    public void release() {
        parser = null;
        tables.clear();
        slide = null;
        shapeState = null;
        pendingShape = null;
        groups.clear();
        currentTable = null;
    }

    public PresentationParser getParser() {
        return parser;
    }

    public DocHandler getDocHandler() {
        return docHandler;
    }

    public ShapeStateContext getShapeStateContext() {
        return parser.getContentParser().getGroupContext();
    }

    public ShowDocument getShowDocument() {
        return parser.getDocument();
    }

    public ElementStack getElementStack() {
        return elementStack;
    }

    // ------------------------------------------------------------------ slides

    /**
     * @return the slide, layout, master or notes page being read; a new slide when none is set
     */
    public Slide getCurrentSlide() {
        if (slide == null) {
            slide = new Slide(getShowDocument());
        }
        return slide;
    }

    public void setSlide(Slide slide) {
        this.slide = slide;
    }

    /**
     * Makes the given master the slide being read.
     */
    public void setMaster(Master master) {
        setSlide(master);
        setSlideState(MASTER);
    }

    /**
     * @param state 0 while a slide is read, 1 a layout, 2 a master
     */
    public void setSlideState(int state) {
        this.slideState = state;
    }

    /**
     * Forgets the parse state of the slide being read (shapes, groups, table, document elements);
     * the slide itself stays current.
     */
    public void resetSlide() {
        resetShape();
        groups.clear();
        groupPropertiesOpen = false;
        tableParser.reset();
        while (elementStack.peekElement() != null) {
            elementStack.popElement();
        }
        docElements = 0;
    }

    /**
     * Ends the slide being read; the next {@link #getCurrentSlide()} starts a new one.
     */
    public void endSlide() {
        resetSlide();
        slide = null;
    }

    public int getSlideCount() {
        return getShowDocument().getSlideCount();
    }

    /**
     * @param layoutUri the part name of a slide layout
     * @return the index of the layout in the document, or -1
     */
    public int resolveSlideIndex(URI layoutUri) {
        List<SlideRef> layouts = getShowDocument().getSlideList();
        for (int i = 0; i < layouts.size(); i++) {
            if (layouts.get(i).getLayout().equals(layoutUri)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ends the layout being read: with its type read, it joins the layouts of the document.
     */
    public void applySlideType() {
        getShowDocument().addSlide(getCurrentSlide());
    }

    /**
     * Reads the master part of the presentation under the relationship id, then its layouts.
     */
    public void addMasterRelationshipId(String relId) {
        Master master = new Master(getShowDocument());
        master.setIndex(getShowDocument().getMasterList().size());
        getShowDocument().addSlide(master);
        setMaster(master);
        parser.parseRelationshipById(relId, PackageConstants.slideMasterUri, PackageConstants.slideMasterContentType);
        endSlide();
    }

    /**
     * Ends the master being read: reads the layouts it relates to.
     */
    public void endSlideMaster() {
        Master master = (Master) getCurrentSlide();
        CT_Relationships relationships = parser.getCurrentRelationships();
        CT_Relationship[] layouts = relationships.getByType(PackageConstants.slideLayoutUri);
        for (int i = 0; layouts != null && i < layouts.length; i++) {
            SlideRef layout = new SlideRef(getShowDocument());
            layout.setMasterIndex(master.getIndex());
            try {
                layout.setLayoutUri(layouts[i].toPartName(relationships));
            } catch (Exception e) {
                continue;
            }
            setSlide(layout);
            setSlideState(LAYOUT);
            parser.parseRelationshipById(layouts[i].getId(), PackageConstants.slideLayoutUri,
                    PackageConstants.slideLayoutContentType);
            endSlide();
        }
        setMaster(master);
    }

    /**
     * Reads the slide part of the presentation under the relationship id.
     */
    public void addSlideId(String id, String relId) {
        slideIds.put(relId, id);
        setSlide(new Slide(getShowDocument()));
        setSlideState(SLIDE);
        parser.parseRelationshipById(relId, PackageConstants.slideUri, PackageConstants.slideContentType);
        endSlide();
    }

    /**
     * @return the slide id given to the slide under the relationship id of the presentation
     */
    public String getShowIdFromRelId(String relId) {
        return slideIds.get(relId);
    }

    /**
     * Reads the theme of the presentation into the document.
     */
    public void parseThemes() {
        parser.getTheme(PackageConstants.themeUri, PackageConstants.themeContentType);
    }

    /**
     * Ends the reading of the presentation part: the tables take the table styles defined in the
     * presentation's table styles part, which is read after the slides.
     */
    public void completeDocument() {
        for (Beltran table : tables) {
            TableStyleApplier.reapplyTableStyle(table);
        }
        ShowDocument document = getShowDocument();
        document.setLoadingMaster(false);
        document.setLoadingSlide(false);
        document.setLoadingProperties(false);
    }

    /**
     * @return the name of the part the current part relates to with the type, or null
     */
    public URI resolvePartName(URI type) {
        return parser.resolveRelationshipUriByType(type, null);
    }

    // ------------------------------------------------------------------ show settings

    public ShowSettings getShowSettings() {
        return getShowDocument().getShowSettings();
    }

    /**
     * @return the show settings while a showPr element is read, else null
     */
    public ShowSettings getCurrentCustomShow() {
        return parser.getContentParser().hasAncestor("showPr") ? getShowSettings() : null;
    }

    public ShowProperties getShowProperties() {
        return getShowDocument().getShowProperties();
    }

    /**
     * @return the relationship ids of the slides of the custom show being read
     */
    public List<String> getCustomShowRelIds() {
        return customShowRelIds;
    }

    public PresentationProperties getPresentationProperties() {
        return presentationProperties;
    }

    public void setPresentationProperties(PresentationProperties properties) {
        this.presentationProperties = properties;
    }

    // ------------------------------------------------------------------ shapes

    /**
     * Starts or stops reading a shape (sp, cxnSp, pic or graphicFrame, the element being read).
     */
    public void setReadingShape(boolean reading) {
        if (!reading) {
            closeShape();
            return;
        }
        groupPropertiesOpen = false;
        shapeState = new ShapeState(this, getShapeStateContext().createShape(getOpenElement(0)));
    }

    public boolean isShapeOpen() {
        return shapeState != null;
    }

    public boolean isInPicture() {
        return isShapeOpen() && parser.getContentParser().hasAncestor("pic");
    }

    /**
     * @return true while the properties of the innermost open group are read
     */
    public boolean isInGroup() {
        return groupPropertiesOpen;
    }

    /**
     * Ends the shape being read: it waits to be added to its container.
     */
    public void endShape() {
        if (shapeState != null) {
            getShapeStateContext().inheritBounds(shapeState.getDrawingShape());
            pendingShape = shapeState.getDrawingShape();
        }
    }

    public boolean hasPendingShape() {
        return pendingShape != null;
    }

    /**
     * Adds the ended shape to the innermost open group, or to the slide.
     */
    public void flushPendingShape() {
        addToContainer(pendingShape, getParentShapeState());
        pendingShape = null;
    }

    private void addToContainer(Shape2 shape, ShapeState group) {
        if (group != null) {
            ((ShapeGroup) group.getDrawingShape()).add(shape);
            shape.setContainer((ShapeGroup) group.getDrawingShape());
        } else {
            getCurrentSlide().addShape(shape);
        }
    }

    /**
     * Closes the shape being read.
     */
    public void closeShape() {
        shapeState = null;
    }

    /**
     * Forgets what was read for the shape.
     */
    public void resetShape() {
        shapeState = null;
        pendingShape = null;
        getShapeStateContext().reset();
    }

    /**
     * Drops the shape being read.
     */
    public void clearShape() {
        shapeState = null;
    }

    /**
     * Gives the next shape read the id.
     */
    public void setShapeId(long id) {
        if (shapeState != null) {
            shapeState.setShapeId((int) id);
        }
    }

    /**
     * @return the shape being read, or null
     */
    public Shape2 getCurrentShape() {
        return shapeState != null ? shapeState.getDrawingShape() : null;
    }

    /**
     * @return the state of the shape being read, or null
     */
    public ShapeState getShapeState() {
        return shapeState;
    }

    /**
     * @return the state of the innermost open group, or null
     */
    public ShapeState getParentShapeState() {
        return groups.isEmpty() ? null : groups.peek();
    }

    /**
     * @return the container of the shape being read: the innermost group or the slide
     */
    public ShapeContainer getParentContainer() {
        ShapeState group = getParentShapeState();
        return group != null ? (ShapeContainer) group.getDrawingShape() : getCurrentSlide();
    }

    /**
     * @return true when the shapes read are drawn by the user unless they say otherwise (on slides,
     *         not on layouts and masters)
     */
    public boolean isUserDrawnDefault() {
        return slideState == SLIDE;
    }

    // ------------------------------------------------------------------ groups

    /**
     * Opens a group: the shape tree of the slide (spTree), or a group shape (grpSp).
     *
     * @param levels the number of group levels opened
     */
    public void beginGroup(int levels) {
        for (int i = 0; i < levels; i++) {
            groups.push("grpSp".equals(getOpenElement(0)) ? new ShapeState(this, new ShapeGroup()) : null);
        }
        groupPropertiesOpen = true;
    }

    /**
     * Closes the innermost group; a group shape is added to its own container.
     */
    public void endGroup() {
        exitGroupShape();
        exitGroupLevel();
    }

    /**
     * Ends the shape of the innermost group: it is added to the container around it.
     */
    public void exitGroupShape() {
        ShapeState group = getParentShapeState();
        if (group != null) {
            getShapeStateContext().finishGroup(group);
            addToContainer(group.getDrawingShape(), groups.size() > 1 ? groups.get(groups.size() - 2) : null);
        }
    }

    /**
     * Leaves the innermost group level.
     */
    public void exitGroupLevel() {
        if (!groups.isEmpty()) {
            groups.pop();
        }
        groupPropertiesOpen = false;
    }

    /**
     * Ends the shape tree once its last group level is left.
     */
    public void endGroupTree() {
        if (groups.isEmpty()) {
            resetShape();
        }
    }

    // ------------------------------------------------------------------ tables

    public TableParser getTableParser() {
        return tableParser;
    }

    /**
     * Makes the table read the shape of the graphic frame being read; it is placed in the frame's
     * container, where its table style is looked up.
     */
    public void setCurrentTable(Beltran table) {
        currentTable = table;
        tables.add(table);
        table.setContainer(getParentContainer());
        if (shapeState != null) {
            shapeState.setDrawingShape(table);
        }
    }

    /**
     * Ends the table: it takes the bounds of its graphic frame.
     */
    public void endTable() {
        if (shapeState != null && shapeState.getBounds() != null) {
            getShapeStateContext().applyBounds(shapeState, currentTable);
        }
    }

    /**
     * Ends the graphic of the frame; the frame itself ends with its shape.
     */
    public void endGraphicFrame() {
        currentTable = null;
    }

    /**
     * @return false: the built-in table styles are loaded
     */
    public boolean skipTableStyles() {
        return false;
    }

    /**
     * @return false: the theme table styles are loaded
     */
    public boolean skipThemeStyles() {
        return false;
    }
}
