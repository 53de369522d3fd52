package com.tf.showviewer.doc.beltran.style.template.theme;

import com.tf.drawing.SchemeColor;
import com.tf.showviewer.doc.TextStyler;

/**
 * Themed Style 1 in the theme's accent colour 6.
 */
public class TableStyle_Theme1_Accent6 extends ThemedTableStyle {

    public TableStyle_Theme1_Accent6(TextStyler styler) {
        super(styler, false, SchemeColor.accent6);
    }
}
