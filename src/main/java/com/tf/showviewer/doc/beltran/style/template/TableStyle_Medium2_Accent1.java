package com.tf.showviewer.doc.beltran.style.template;

import com.tf.drawing.SchemeColor;
import com.tf.showviewer.doc.TextStyler;
import com.tf.showviewer.doc.beltran.style.context.BorderType;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;

/**
 * Medium Style 2 in the theme's accent colour 1, the style new tables get: cells in a light tint of
 * the accent with light lines between them, stronger tinted bands, and a header row, last row and
 * first and last columns in the full accent with bold light text.
 */
public class TableStyle_Medium2_Accent1 extends DefaultTableStyle {

    public TableStyle_Medium2_Accent1(TextStyler styler) {
        super(styler);
        SchemeColor accent = SchemeColor.accent1;

        StyleContext whole = fill(accent, 0.2f);
        setBorders(whole, line(SchemeColor.bg1, THIN_LINE), BorderType.values());
        whole.setTableModel(createFontStyle(SchemeColor.tx1, false));
        setStyleContext(CellStyleType.Whole_Table, whole);

        setStyleContext(CellStyleType.Band_1_Horizontal, fill(accent, 0.4f));
        setStyleContext(CellStyleType.Band_1_Vertical, fill(accent, 0.4f));

        StyleContext firstRow = strongPart(accent);
        setBorders(firstRow, line(SchemeColor.bg1, 3 * THIN_LINE), BorderType.BottomBorder);
        setStyleContext(CellStyleType.First_Row, firstRow);

        StyleContext lastRow = strongPart(accent);
        setBorders(lastRow, line(SchemeColor.bg1, 3 * THIN_LINE), BorderType.TopBorder);
        setStyleContext(CellStyleType.Last_Row, lastRow);

        setStyleContext(CellStyleType.First_Colume, strongPart(accent));
        setStyleContext(CellStyleType.Last_Colume, strongPart(accent));
    }

    private StyleContext strongPart(SchemeColor accent) {
        StyleContext part = fill(accent, 0);
        part.setTableModel(createFontStyle(SchemeColor.bg1, true));
        return part;
    }
}
