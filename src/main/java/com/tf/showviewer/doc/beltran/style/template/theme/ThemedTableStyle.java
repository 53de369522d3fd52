package com.tf.showviewer.doc.beltran.style.template.theme;

import com.tf.drawing.SchemeColor;
import com.tf.showviewer.doc.TextStyler;
import com.tf.showviewer.doc.beltran.style.context.BorderType;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;

/**
 * The two themed table styles of the gallery's document group, in one accent colour.
 * <ul>
 * <li>Themed Style 1: text in the text colour, thin accent lines around and between all cells, no
 * fill; light accent bands; an accent header row with bold light text; bold first and last
 * columns; a bold last row under a strong accent line.</li>
 * <li>Themed Style 2: light text on an accent fill, light accent lines around the table; lighter
 * bands; bold header row, last row and first and last columns, set off by light lines.</li>
 * </ul>
 */
class ThemedTableStyle extends DefaultTableStyle {

    ThemedTableStyle(TextStyler styler, boolean second, SchemeColor accent) {
        super(styler);
        if (second) {
            buildSecond(accent);
        } else {
            buildFirst(accent);
        }
    }

    private void buildFirst(SchemeColor accent) {
        StyleContext whole = new StyleContext();
        setBorders(whole, line(accent, THIN_LINE), BorderType.values());
        whole.setTableModel(createFontStyle(SchemeColor.tx1, false));
        setStyleContext(CellStyleType.Whole_Table, whole);

        setStyleContext(CellStyleType.Band_1_Horizontal, fill(accent, 0.4f));
        setStyleContext(CellStyleType.Band_1_Vertical, fill(accent, 0.4f));

        StyleContext firstRow = fill(accent, 0);
        setBorders(firstRow, line(accent, THIN_LINE), BorderType.values());
        firstRow.setTableModel(createFontStyle(SchemeColor.bg1, true));
        setStyleContext(CellStyleType.First_Row, firstRow);

        StyleContext lastRow = new StyleContext();
        setBorders(lastRow, line(accent, 2 * THIN_LINE), BorderType.TopBorder);
        lastRow.setTableModel(createFontStyle(SchemeColor.tx1, true));
        setStyleContext(CellStyleType.Last_Row, lastRow);

        setStyleContext(CellStyleType.First_Colume, boldText(SchemeColor.tx1));
        setStyleContext(CellStyleType.Last_Colume, boldText(SchemeColor.tx1));
    }

    private void buildSecond(SchemeColor accent) {
        StyleContext whole = fill(accent, 0);
        setBorders(whole, line(accent, THIN_LINE), BorderType.TopBorder, BorderType.BottomBorder,
                BorderType.LeftBorder, BorderType.RightBorder);
        whole.setTableModel(createFontStyle(SchemeColor.bg1, false));
        setStyleContext(CellStyleType.Whole_Table, whole);

        setStyleContext(CellStyleType.Band_1_Horizontal, fill(accent, 0.8f));
        setStyleContext(CellStyleType.Band_1_Vertical, fill(accent, 0.8f));

        StyleContext firstRow = boldText(SchemeColor.bg1);
        setBorders(firstRow, line(SchemeColor.bg1, 2 * THIN_LINE), BorderType.BottomBorder);
        setStyleContext(CellStyleType.First_Row, firstRow);

        StyleContext lastRow = boldText(SchemeColor.bg1);
        setBorders(lastRow, line(SchemeColor.bg1, 2 * THIN_LINE), BorderType.TopBorder);
        setStyleContext(CellStyleType.Last_Row, lastRow);

        StyleContext firstColumn = boldText(SchemeColor.bg1);
        setBorders(firstColumn, line(SchemeColor.bg1, THIN_LINE), BorderType.RightBorder);
        setStyleContext(CellStyleType.First_Colume, firstColumn);

        StyleContext lastColumn = boldText(SchemeColor.bg1);
        setBorders(lastColumn, line(SchemeColor.bg1, THIN_LINE), BorderType.LeftBorder);
        setStyleContext(CellStyleType.Last_Colume, lastColumn);
    }

    private StyleContext boldText(SchemeColor color) {
        StyleContext context = new StyleContext();
        context.setTableModel(createFontStyle(color, true));
        return context;
    }
}
