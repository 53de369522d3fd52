package com.tf.showviewer.filter.binary.record;

import com.tf.showviewer.text.FontNameTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A record of the binary document model. The font collection record (type 2005) lists the fonts
 * of the document; text attributes refer to them by their {@link FontNameTable} number.
 */
public class BinaryRecord {

    private final int type;

    private final List<String> fonts = new ArrayList<String>();

    public BinaryRecord(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * @return the number of the font, or -1 when it is not in this record
     */
    public int findFont(String name) {
        return fonts.contains(name) ? FontNameTable.getFontIndex(name) : -1;
    }

    /**
     * Adds the font to this record.
     *
     * @return the number of the font
     */
    public int addFont(String name) {
        fonts.add(name);
        return FontNameTable.getFontIndex(name);
    }
}
