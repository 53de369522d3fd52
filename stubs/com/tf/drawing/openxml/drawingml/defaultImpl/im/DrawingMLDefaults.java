// Stand-in for the outside drawing library: default values of drawing properties that a document leaves out.
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import java.awt.geom.Dimension2D;

/**
 * Supplies the default values of drawing properties, by tag name or by element id.
 */
public interface DrawingMLDefaults {
    int getIntValue(String tag);

    String getDefaultString(int elementID);

    int getDefaultInt(int elementID);

    int getDefaultFlag(int elementID);

    Dimension2D getDefaultSize(int elementID);
}
