// Stand-in for the outside drawing library: the model a shape style (p:style) is read into.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.StyleRefType;
import com.tf.drawing.StyleReference;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleRefModel;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The style references of a shape (lnRef, fillRef, effectRef, fontRef): complete once the style
 * element has ended.
 */
public class ShapeStyleModel {
    private final Map<StyleRefType, StyleRefModel> models = new LinkedHashMap<>();

    /** The parsed reference of each type, in document order. */
    public Map<StyleRefType, StyleRefModel> getStyleRefModels() {
        return models;
    }

    /**
     * The references for the drawing model, by type: index, colour (scheme colours resolved when
     * painted) and opacity.
     */
    public Map<StyleRefType, StyleReference> getStyleReferences() {
        Map<StyleRefType, StyleReference> references = new EnumMap<>(StyleRefType.class);
        for (Map.Entry<StyleRefType, StyleRefModel> entry : models.entrySet()) {
            StyleRefModel model = entry.getValue();
            StyleReference reference = new StyleReference();
            reference.setIndex(model.getIndex().getValue().intValue());
            if (model.getColor().isSet()) {
                reference.setColor(model.getColor().toDrawingColor());
                reference.setAlpha(model.getColor().getAlphaValue());
            }
            references.put(entry.getKey(), reference);
        }
        return references;
    }
}
