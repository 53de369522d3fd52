// Stand-in for the outside drawing library: the shape model that readers fill and views paint.
package com.tf.drawing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A shape: its properties (bounds, formats, text box, picture, rotation and flips, ...) are kept
 * in a map keyed by PropertyKey, and every change is sent to the listeners (the shape's views).
 * Geometry is in model units (1/1440 inch); getShapeType gives the preset geometry as a
 * drawing shape type code (1 rectangle, 2 rounded rectangle, 3 ellipse, 4 diamond, 5 triangle,
 * 6 right triangle, 20 line, 75 picture frame, 202 text box).
 */
public class Shape2 implements IShape, Cloneable {
    public static final PropertyKey MULTI_CHANGE = new PropertyKey("Shape", "MultiChange", false);
    public static final PropertyKey SIZE_CHANGE = new PropertyKey("Shape", "SizeChange", false);
    public static final PropertyKey BOUNDS_CHANGE = new PropertyKey("Shape", "BoundsChange", false);
    public static final PropertyKey TRACKER_CHANGE = new PropertyKey("Shape", "TrackerChange", false);
    public static final PropertyKey GEOMETRY_CHANGE = new PropertyKey("Shape", "GeometryChange", false);
    /** Key of the shape's text box (a ShapeTextSource). */
    public static final PropertyKey TEXT_KEY = new PropertyKey("Shape", "Text", true);

    public static final int POSITION_DEFAULT = 0;
    public static final int FLAG_FILL = 1;
    public static final int FLAG_LINE = 2;
    public static final int FLAG_EFFECT = 4;

    /** A shape with no properties, used as the model of a shape that follows nothing. */
    public static final Shape2 EMPTY = new Shape2();

    private static final PropertyKey FILL_KEY = new PropertyKey("Shape", "Fill", true);
    private static final PropertyKey LINE_KEY = new PropertyKey("Shape", "Line", true);
    private static final PropertyKey TEXT_FORMAT_KEY = new PropertyKey("Shape", "TextFormat", true);
    private static final PropertyKey BLIP_KEY = new PropertyKey("Shape", "Blip", true);
    private static final PropertyKey PROPERTIES_KEY = new PropertyKey("Shape", "Properties", true);
    private static final PropertyKey TYPE_KEY = new PropertyKey("Shape", "Type", true);
    private static final PropertyKey ROTATION_KEY = new PropertyKey("Shape", "Rotation", true);
    private static final PropertyKey FLIP_H_KEY = new PropertyKey("Shape", "FlipH", true);
    private static final PropertyKey FLIP_V_KEY = new PropertyKey("Shape", "FlipV", true);
    private static final PropertyKey THEME_INDEX_KEY = new PropertyKey("Shape", "ThemeIndex", true);

    protected PropertyKey boundsKey = BOUNDS;
    protected ChangeSupport changeSupport = new ChangeSupport();

    private Map<PropertyKey, Object> properties = new HashMap<PropertyKey, Object>();
    private ShapeContainer container;
    private Shape2 linkedShape;
    private boolean selected;
    private boolean userDrawn = true;
    private boolean rotateOK = true;
    private int flags;
    private int position = POSITION_DEFAULT;
    private long shapeId;

    /**
     * Sends change events to the views of a shape.
     */
    public static class ChangeSupport {
        private final List<Consumer<ChangeEvent>> listeners = new ArrayList<Consumer<ChangeEvent>>();

        public void addListener(Consumer<ChangeEvent> listener) {
            listeners.add(listener);
        }

        public void removeListener(Consumer<ChangeEvent> listener) {
            listeners.remove(listener);
        }

        public void fireChange(ChangeEvent event) {
            for (Consumer<ChangeEvent> listener : new ArrayList<Consumer<ChangeEvent>>(listeners)) {
                listener.accept(event);
            }
        }
    }

    public void addChangeListener(Consumer<ChangeEvent> listener) {
        changeSupport.addListener(listener);
    }

    public void removeChangeListener(Consumer<ChangeEvent> listener) {
        changeSupport.removeListener(listener);
    }

    public void fireModelChange(ModelChangeEvent event) {
        changeSupport.fireChange(event);
    }

    public boolean hasProperty(PropertyKey key) {
        return properties.get(key) != null;
    }

    public Object getProperty(PropertyKey key) {
        return properties.get(key);
    }

    public void setProperty(PropertyKey key, Object value) {
        properties.put(key, value);
        fireModelChange(new ModelChangeEvent(this, key, value));
    }

    public Object removeProperty(PropertyKey key) {
        return properties.remove(key);
    }

    public ShapeContainer getContainer() {
        return container;
    }

    public void setContainer(ShapeContainer container) {
        this.container = container;
    }

    /** The sheet this shape is on, through the groups it is in; null when it is on none. */
    public Sheet getSheet() {
        ShapeContainer c = container;
        while (c instanceof Shape2) {
            c = ((Shape2) c).getContainer();
        }
        return c instanceof Sheet ? (Sheet) c : null;
    }

    /** The bounds, always a RectHolder once set. */
    public BoundsHolder getBounds() {
        return (BoundsHolder) getProperty(boundsKey);
    }

    public void setBounds(BoundsHolder bounds) {
        if (bounds instanceof RectangularBounds && !(bounds instanceof RectHolder)) {
            bounds = new RectHolder(((RectangularBounds) bounds).getRectangle());
        }
        properties.put(boundsKey, bounds);
        fireModelChange(new ModelChangeEvent(this, BOUNDS_CHANGE, bounds));
    }

    /** The anchor: the bounds, in the container's coordinate space. */
    public ShapeAnchor getAnchor() {
        return (ShapeAnchor) getBounds();
    }

    public ShapeTextSource getClientTextbox() {
        return (ShapeTextSource) getProperty(TEXT_KEY);
    }

    public void setClientTextbox(ShapeTextSource textbox) {
        setProperty(TEXT_KEY, textbox);
    }

    /** The fill; a new unfilled format until one is set. */
    public FillFormat getFillFormat() {
        FillFormat fill = (FillFormat) getProperty(FILL_KEY);
        if (fill == null) {
            fill = new FillFormat();
            fill.setFilled(false);
            properties.put(FILL_KEY, fill);
        }
        return fill;
    }

    public void setFillFormat(FillFormat fillFormat) {
        setProperty(FILL_KEY, fillFormat);
    }

    /** The outline; a new invisible format until one is set. */
    public LineFormat getLineFormat() {
        LineFormat line = (LineFormat) getProperty(LINE_KEY);
        if (line == null) {
            line = new LineFormat();
            line.setVisible(false);
            properties.put(LINE_KEY, line);
        }
        return line;
    }

    public void setLineFormat(LineFormat lineFormat) {
        setProperty(LINE_KEY, lineFormat);
    }

    public TextFormat getTextFormat() {
        TextFormat format = (TextFormat) getProperty(TEXT_FORMAT_KEY);
        if (format == null) {
            format = new TextFormat();
            properties.put(TEXT_FORMAT_KEY, format);
        }
        return format;
    }

    /** The picture of a picture shape; its image id is -1 until one is set. */
    public ImageFormat getBlipFormat() {
        ImageFormat blip = (ImageFormat) getProperty(BLIP_KEY);
        if (blip == null) {
            blip = new ImageFormat();
            properties.put(BLIP_KEY, blip);
        }
        return blip;
    }

    public void setBlipFormat(ImageFormat blipFormat) {
        setProperty(BLIP_KEY, blipFormat);
    }

    public ShapeProperties getShapeProperties() {
        return (ShapeProperties) getProperty(PROPERTIES_KEY);
    }

    public void setShapeProperties(ShapeProperties shapeProperties) {
        setProperty(PROPERTIES_KEY, shapeProperties);
    }

    /** The drawing shape type code of the geometry; 1 (rectangle) until one is set. */
    public int getShapeType() {
        Integer type = (Integer) getProperty(TYPE_KEY);
        return type == null ? 1 : type.intValue();
    }

    public void setShapeType(int type) {
        setProperty(TYPE_KEY, Integer.valueOf(type));
        fireModelChange(new ModelChangeEvent(this, GEOMETRY_CHANGE, Integer.valueOf(type)));
    }

    public double getRotation() {
        Double rotation = (Double) getProperty(ROTATION_KEY);
        return rotation == null ? 0 : rotation.doubleValue();
    }

    public void setRotation(double degrees) {
        setProperty(ROTATION_KEY, Double.valueOf(degrees));
    }

    public boolean isFlipH() {
        return Boolean.TRUE.equals(getProperty(FLIP_H_KEY));
    }

    public void setFlipH(boolean flip) {
        setProperty(FLIP_H_KEY, Boolean.valueOf(flip));
    }

    public boolean isFlipV() {
        return Boolean.TRUE.equals(getProperty(FLIP_V_KEY));
    }

    public void setFlipV(boolean flip) {
        setProperty(FLIP_V_KEY, Boolean.valueOf(flip));
    }

    /** Mirrored along one axis only (a line then runs from bottom left to top right). */
    public boolean isFlipped() {
        return isFlipH() != isFlipV();
    }

    /** The index of the theme style the shape uses; -1 for none. */
    public int getThemeIndex() {
        Integer index = (Integer) getProperty(THEME_INDEX_KEY);
        return index == null ? -1 : index.intValue();
    }

    public void setThemeIndex(int index) {
        setProperty(THEME_INDEX_KEY, Integer.valueOf(index));
    }

    /** The shape this one follows (a layout placeholder), or null. */
    public Shape2 getLinkedShape() {
        return linkedShape;
    }

    public void setLinkedShape(Shape2 linkedShape) {
        this.linkedShape = linkedShape;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUserDrawn(boolean userDrawn) {
        this.userDrawn = userDrawn;
    }

    public boolean isRotateOK() {
        return rotateOK;
    }

    public void setRotateOK(boolean rotateOK) {
        this.rotateOK = rotateOK;
    }

    public void toggleFlag(int flag) {
        flags ^= flag;
    }

    public boolean isFlagSet(int flag) {
        return (flags & flag) != 0;
    }

    public boolean isPositionFixed() {
        return position != POSITION_DEFAULT;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getShapeId() {
        return shapeId;
    }

    public void setShapeId(long shapeId) {
        this.shapeId = shapeId;
    }

    /**
     * A copy with its own property map and no views listening; it is not selected.
     */
    public Shape2 copy() {
        try {
            Shape2 copy = (Shape2) super.clone();
            copy.properties = new HashMap<PropertyKey, Object>(properties);
            copy.changeSupport = new ChangeSupport();
            copy.selected = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
