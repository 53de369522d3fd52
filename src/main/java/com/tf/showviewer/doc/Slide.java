package com.tf.showviewer.doc;

import com.tf.drawing.ColorScheme;
import com.tf.drawing.DrawingComponent;
import com.tf.drawing.DrawingPage;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeGroup;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;
import com.tf.showviewer.doc.drawingmodel.ShapeModelSource;
import com.tf.showviewer.filter.xml.type.FilterType;
import com.tf.showviewer.util.ShapeUtils;

import java.awt.Dimension;
import java.net.URI;

/**
 * One slide of a presentation, and the base of the slide masters and layouts. A slide holds its
 * shapes in paint order, its background, notes, transition and timing. It finds its layout
 * through the layout's part name and the master through the layout; what a slide does not define
 * itself (background, colour map) comes from there.
 */
public class Slide implements DrawingPage, ShapeModelSource {

    private static int clock;

    private final ShowDocument document;

    private final ShapeGroup shapes = new ShapeGroup();

    private ExtendedShape backgroundShape;

    private URI layoutUri;

    private int masterIndex;

    private boolean showMasterShapes = true;

    private boolean followMaster = true;

    private boolean visible = true;

    private String name;

    private FilterType type;

    private com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme colorMap;

    private NoteDocument notes;

    private SlideTimingInfo timingInfo;

    private SlideTransitionInfo transitionInfo;

    private int timestamp = ++clock;

    private Dimension dimension;

    public Slide(ShowDocument document) {
        this.document = document;
    }

    /**
     * Returns the presentation this slide belongs to.
     */
    public ShowDocument getDocument() {
        return document;
    }

    public boolean isMaster() {
        return false;
    }

    /**
     * True for a slide layout ({@link SlideRef}).
     */
    public boolean isLayout() {
        return false;
    }

    /**
     * True for the notes page of a slide: a slide that the document files neither among its
     * slides nor among its layouts or masters.
     */
    public boolean isNotes() {
        return document.indexOf(this) < 0 && !document.getSlideList().contains(this)
                && !document.getMasterList().contains(this);
    }

    /**
     * On a master or a layout, placeholders show their prompt text even when empty.
     */
    public boolean isPlaceholderTypeA() {
        return isMaster();
    }

    public boolean isPlaceholderTypeB() {
        return isLayout();
    }

    /**
     * Returns the number of this slide in the presentation, counted from 1, or 0 when the slide is
     * not one of the presentation's slides.
     */
    public int getSlideNumber() {
        return document.indexOf(this) + 1;
    }

    public boolean hasName() {
        return name != null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(FilterType type) {
        this.type = type;
    }

    /**
     * A hidden slide is skipped by the slide show.
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // ------------------------------------------------------------------ layout and master

    /**
     * Returns the part name of this slide's layout; for a layout, its own part name.
     */
    public URI getLayout() {
        return layoutUri;
    }

    public void setLayoutUri(URI layoutUri) {
        this.layoutUri = layoutUri;
    }

    /**
     * Returns the index of the master this slide (a layout) belongs to.
     */
    public int getMasterIndex() {
        return masterIndex;
    }

    public void setMasterIndex(int masterIndex) {
        this.masterIndex = masterIndex;
    }

    /**
     * Whether the shapes of the layout and master are drawn under this slide's shapes.
     */
    public boolean showsMasterShapes() {
        return showMasterShapes;
    }

    public void setShowMasterShapes(boolean showMasterShapes) {
        this.showMasterShapes = showMasterShapes;
    }

    /**
     * Whether the slide takes its background from its layout and master; false once it has a
     * background of its own.
     */
    public boolean usesMasterBackground() {
        return followMaster && getParent() != null;
    }

    public void setFollowMaster(boolean followMaster) {
        this.followMaster = followMaster;
    }

    /**
     * Returns the slide this one inherits from: the layout of a slide, the master of a layout,
     * null for a master or when there is none.
     */
    protected Slide getParent() {
        return document.getSlideRef(this);
    }

    /**
     * Returns the shape whose fill is the background of this slide: its own, or the one it
     * inherits. A reader sets the fill of its own background after setFollowMaster(false).
     */
    public Shape2 getBackgroundShape() {
        if (usesMasterBackground()) {
            return getParent().getBackgroundShape();
        }
        if (backgroundShape == null) {
            backgroundShape = new ExtendedShape();
            backgroundShape.setContainer(this);
        }
        return backgroundShape;
    }

    // ------------------------------------------------------------------ shapes

    /**
     * Returns the top-level shapes in paint order.
     */
    public ShapeGroup getShapeList() {
        return shapes;
    }

    public void addShape(Shape2 shape) {
        shapes.add(shape);
        shape.setContainer(this);
    }

    public void removeChild(Shape2 shape) {
        shapes.removeShape(shape);
    }

    /**
     * Returns the placeholder shape of the given order (1 or 2), or null.
     */
    public Shape2 getShape(int order) {
        for (int i = 0; i < shapes.getShapeCount(); i++) {
            Shape2 shape = shapes.getShape(i);
            if (ShapeUtils.getModelOrder(shape) == order) {
                return shape;
            }
        }
        return null;
    }

    /**
     * The placeholder models this slide offers to the slides that use it: its own shapes.
     */
    public ShapeModelSource getShapeModelSource() {
        return this;
    }

    // ------------------------------------------------------------------ geometry and colours

    /**
     * Returns the slide size in 1/1440 inch, from the presentation's page setup.
     */
    public Dimension getSize() {
        return new Dimension(document.getPageSetup().getPaperSize());
    }

    /**
     * Reads the slide size again from the page setup; {@link #getDimension()} gives it.
     */
    public void refreshDimension() {
        dimension = getSize();
    }

    /**
     * Returns the slide size (1/1440 inch) read by the last {@link #refreshDimension()}, or the
     * current size when it was not read yet.
     */
    public Dimension getDimension() {
        return dimension != null ? new Dimension(dimension) : getSize();
    }

    /**
     * The theme colours: those of the master's theme, or the default colours while there is none.
     */
    public ColorScheme getColorScheme() {
        Master master = document.getMaster(this);
        ColorScheme scheme = master == null ? null : master.getThemeColors();
        return scheme == null ? new ColorScheme() : scheme;
    }

    /**
     * Returns the mapping of the colour names used by shapes (bg1, tx1, ...) to the theme's
     * colours: this slide's own override, else the one it inherits, else one that maps each name
     * to itself.
     */
    public com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme getColorMap() {
        if (colorMap != null) {
            return colorMap;
        }
        Slide parent = getParent();
        return parent == null ? new com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme() : parent.getColorMap();
    }

    public void setColorMap(com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme colorMap) {
        this.colorMap = colorMap;
    }

    public DrawingComponent getDrawingComponent() {
        return document.getImageCache();
    }

    // ------------------------------------------------------------------ notes, timing

    /**
     * Returns the notes of this slide; empty notes until the reader sets their text.
     */
    public NoteDocument getNotes() {
        if (notes == null) {
            notes = new NoteDocument();
        }
        return notes;
    }

    public void setTimingInfo(SlideTimingInfo timingInfo) {
        this.timingInfo = timingInfo;
    }

    public void setTransitionInfo(SlideTransitionInfo transitionInfo) {
        this.transitionInfo = transitionInfo;
    }

    /**
     * Returns a number that grows each time the slide is finished or changed, so caches can tell
     * which slides were used least recently.
     */
    public int getTimestamp() {
        return timestamp;
    }

    /**
     * Called by the reader when the slide and all its shapes are read.
     */
    public void finishParsing() {
        timestamp = ++clock;
    }
}
