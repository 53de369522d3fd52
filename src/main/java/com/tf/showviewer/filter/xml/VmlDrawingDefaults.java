/*
 * Adapts a VmlDefaults object to the DrawingMLDefaults interface: getIntValue forwards a tag
 * lookup to it, while the element-id getters return null or 0 whatever the id.
 */
package com.tf.showviewer.filter.xml;

import java.awt.geom.Dimension2D;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.DrawingMLDefaults;
import com.tf.drawing.openxml.vml.im.VmlDefaults;

/**
 * Drawing defaults backed by the VML defaults.
 */
public class VmlDrawingDefaults implements DrawingMLDefaults {
    /** Default values for vml drawing. */
    private VmlDefaults vmlDefaults = null;

    /**
     * Construct this object.
     * 
     * @param vmlDefaults
     *            default value
     */
    public VmlDrawingDefaults(VmlDefaults vmlDefaults) {
        super();
        this.vmlDefaults = vmlDefaults;
    }

    /**
     * Returns 0 when no VmlDefaults was given, and also when the lookup throws anything, Errors
     * included, after logging the failure under the SHOW debug category; a returned 0 therefore
     * cannot be told apart from a stored 0.
     */
    public int getIntValue(String tag) {
        if (this.vmlDefaults == null) {
            return 0;
        }
        try {
            return this.vmlDefaults.getIntValue(tag);
        } catch (Throwable e) {
            // any failure falls back to 0
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
        }
        return 0;
    }

    public String getDefaultString(int elementID) {
        return null;
    }

    public int getDefaultInt(int elementID) {
        return 0;
    }

    public int getDefaultFlag(int elementID) {
        return 0;
    }

    public Dimension2D getDefaultSize(int elementID) {
        return null;
    }

}
