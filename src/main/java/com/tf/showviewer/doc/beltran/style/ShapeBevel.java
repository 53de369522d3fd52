/*
 * Keeps bevel width, height and preset in the inherited attribute store under the w, h and prst
 * keys. Each setter stores its argument as given, and each getter casts it back, returning null
 * when the key holds nothing.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;
import com.tf.showviewer.doc.beltran.simpletype.STBevelPresetType;

public class ShapeBevel extends TableElement {
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.ST_PositiveCoordinate")
    private static final String WIDTH = "w";    // 옆부분의 가로 폭
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.ST_PositiveCoordinate")
    private static final String HEIGHT = "h";    // 옆부분의 세로 폭
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.STBevelPresetType")
    private static final String PRESET = "prst";    // 프리셋

    public ShapeBevel(String name) {
        super(name);
    }

    public void setWidth(Long width) {
        // The width is stored as the Long given, with no range check, so getWidth returns it
        // unchanged.
        setAttribute(WIDTH, width);
    }

    public Long getWidth() {
        // A Long is expected under w; any other stored type makes this cast throw
        // ClassCastException.
        Object attr = getAttribute(WIDTH);
        if (attr != null) {
            return (Long) attr;
        }
        return null;
    }

    public void setHeight(Long height) {
        setAttribute(HEIGHT, height);
    }

    public Long getHeight() {
        Object attr = getAttribute(HEIGHT);
        if (attr != null) {
            return (Long) attr;
        }
        return null;
    }

    public void setPreset(STBevelPresetType preset) {
        setAttribute(PRESET, preset);
    }

    public STBevelPresetType getPreset() {
        Object attr = getAttribute(PRESET);
        if (attr != null) {
            return (STBevelPresetType) attr;
        }
        return null;
    }
}
