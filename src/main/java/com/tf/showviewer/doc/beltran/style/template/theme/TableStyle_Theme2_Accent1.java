package com.tf.showviewer.doc.beltran.style.template.theme;

import com.tf.drawing.SchemeColor;
import com.tf.showviewer.doc.TextStyler;

/**
 * Themed Style 2 in the theme's accent colour 1.
 */
public class TableStyle_Theme2_Accent1 extends ThemedTableStyle {

    public TableStyle_Theme2_Accent1(TextStyler styler) {
        super(styler, true, SchemeColor.accent1);
    }
}
