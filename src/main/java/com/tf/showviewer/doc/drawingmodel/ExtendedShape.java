package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.BasicShape;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.Shape2;
import com.tf.drawing.StyleRefType;
import com.tf.drawing.StyleReference;

import java.util.EnumMap;
import java.util.Map;

/**
 * The program's own shape: a drawing shape that also carries the references to the theme's
 * styles, and temporarily the hyperlink and sound of a media shape.
 */
public class ExtendedShape extends BasicShape {

    /** Key of the hyperlink a media shape plays, while it is being saved or restored. */
    public static final PropertyKey HYPERLINK_KEY = new PropertyKey("ExtendedShape", "Hyperlink", false);

    /** Key of the embedded sound a media shape plays, while it is being saved or restored. */
    public static final PropertyKey SOUND_KEY = new PropertyKey("ExtendedShape", "Sound", false);

    private Map<StyleRefType, StyleReference> styleReferences = new EnumMap<StyleRefType, StyleReference>(StyleRefType.class);

    /**
     * Sets the reference to the theme style of the given kind (line, fill, effect, font or
     * background), replacing an earlier one.
     */
    public void setStyleReference(StyleRefType type, StyleReference reference) {
        styleReferences.put(type, reference);
    }

    /**
     * The copy has its own style references.
     */
    @Override
    public Shape2 copy() {
        ExtendedShape copy = (ExtendedShape) super.copy();
        copy.styleReferences = new EnumMap<StyleRefType, StyleReference>(styleReferences);
        return copy;
    }

    /**
     * Whether the user edits the shape in place; the viewer shows every shape read-only.
     */
    public boolean isEditable() {
        return false;
    }
}
