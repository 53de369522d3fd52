/*
 * Holds a FontStyleSet in a plain field, and bold and italic flags as STOnOffStyleType values
 * under the b and i keys of the inherited attribute store. Unlike getFontStyles, getBold and
 * getItalic fall back to STOnOffStyleType.Default instead of returning null.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;
import com.tf.showviewer.doc.beltran.simpletype.STOnOffStyleType;
import com.tf.showviewer.text.FontStyleSet;

public class TableTextStyle extends TableElement {

    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.EG_ThemeableFontStyles")
    private static final String FONT_STYLES = "FontStyles";    // 폰트
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.EG_ColorChoice")
    private static final String COLOR_CHOICE = "ColorChoice";    // 색상
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.ST_OnOffStyleType")
    private static final String BOLD = "b";    // 굵게
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.ST_OnOffStyleType")
    private static final String ITALIC = "i";    // 기울어짐

    /**
     * Null until setFontStyles runs; the value is held in this field, not under the FontStyles
     * attribute key.
     */
    private FontStyleSet fontStyles;

    public TableTextStyle(String name) {
        super(name);

    }

    public FontStyleSet getFontStyles() {
        return this.fontStyles;
    }

    public void setFontStyles(FontStyleSet fontSet) {
        this.fontStyles = fontSet;
    }

    public STOnOffStyleType getBold() {
        // Returns either the stored value or STOnOffStyleType.Default, so getBold never returns
        // null. A stored value of another type makes the cast throw ClassCastException.
        Object attr = getAttribute(BOLD);
        if (attr != null) {
            return (STOnOffStyleType) attr;
        } else {
            return STOnOffStyleType.Default;
        }
    }

    public void setBold(STOnOffStyleType bold) {
        setAttribute(BOLD, bold);
    }

    public STOnOffStyleType getItalic() {
        // Same fallback as getBold, under the i key.
        Object attr = getAttribute(ITALIC);
        if (attr != null) {
            return (STOnOffStyleType) attr;
        } else {
            return STOnOffStyleType.Default;
        }
    }

    public void setItalic(STOnOffStyleType ital) {
        setAttribute(ITALIC, ital);
    }
}
