package com.tf.showviewer.doc.beltran.style.template.theme;

import com.tf.drawing.SchemeColor;
import com.tf.showviewer.doc.TextStyler;

/**
 * Themed Style 2 in the theme's accent colour 3.
 */
public class TableStyle_Theme2_Accent3 extends ThemedTableStyle {

    public TableStyle_Theme2_Accent3(TextStyler styler) {
        super(styler, true, SchemeColor.accent3);
    }
}
