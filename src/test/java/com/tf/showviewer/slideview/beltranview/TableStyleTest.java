package com.tf.showviewer.slideview.beltranview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.BeltranFactory;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.TableStyleID;
import com.tf.showviewer.doc.beltran.handler.TableOption;
import com.tf.showviewer.doc.beltran.handler.TableStyleApplier;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleKey;
import com.tf.showviewer.documentview.editor.EditorComponent;
import com.tf.showviewer.filter.DefaultFilter;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.text.AttributeSet;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.text.TextStyleUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The table style of a table read from a file: the style part each cell takes by its place and
 * the table's options (first row, banded rows), with its fill and its text font.
 */
public class TableStyleTest {

    private final CellPainter painter = new CellPainter();

    /**
     * The sample's table uses Medium Style 2 - Accent 1 with a first row and banded rows: once
     * from the built-in template of its key, once from the definition in the file's table styles
     * part (what a style without a template of its own uses).
     */
    @Test
    public void cellsTakeTheStylePartOfTheirPlace() throws Exception {
        for (boolean fromFile : new boolean[] {false, true}) {
            ShowDocument doc = new DefaultFilter(ViewerFixture.SAMPLE).readDocument();
            Beltran table = (Beltran) doc.getSlide(3).getShapeList().getShape(1);
            if (fromFile) {
                TableStyleID id = table.getTableProperties().getTableStyleId();
                id.setTableStyleID((TableStyleKey) null);
                id.setTemporaryTableStyleID("{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}");
                TableStyleApplier.applyTableStyle(table, false);
            }
            Color whole = TableStyleApplier.getTableStyle(table).getStyleContext(CellStyleType.Whole_Table)
                    .resolveColor(table);
            Color band = fill(table, 1);
            assertNotNull(whole);
            assertEquals(new Color(0x4F81BD), fill(table, 0));
            assertTrue(band.getRed() < whole.getRed() && band.getRed() > 0x4F);
            assertEquals(whole, fill(table, 2));
            assertEquals(band, fill(table, 3));
            assertFont(table, 0, true, Color.WHITE);
            assertFont(table, 1, false, Color.BLACK);

            TableStyleApplier.toggleOption(table, TableOption.First_Row);
            assertEquals(band, fill(table, 0));
            assertEquals(whole, fill(table, 1));
            assertFont(table, 0, false, Color.BLACK);

            TableStyleApplier.toggleOption(table, TableOption.Row_Banding);
            for (int row = 0; row < 4; row++) {
                assertEquals(whole, fill(table, row));
            }
        }
    }

    /** The style preview of the table paints its cells in the table's style: the first row in its accent. */
    @Test
    public void previewPaintsTheTableStyle() throws Exception {
        ShowViewer viewer = ViewerFixture.start(ViewerFixture.SAMPLE);
        try {
            int accent = ViewerFixture.onEdt(() -> {
                EditorComponent editor = ViewerFixture.find(viewer.getKongWindow(), EditorComponent.class).get(0);
                Slide slide = viewer.getShowDocument().getSlide(3);
                BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                BeltranFactory.drawShadowBeltran(g, (Beltran) slide.getShapeList().getShape(1), slide,
                        new SlideView(slide, editor, null));
                g.dispose();
                int count = 0;
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        count += (image.getRGB(x, y) & 0xFFFFFF) == 0x4F81BD ? 1 : 0;
                    }
                }
                return count;
            });
            assertTrue(accent > 0);
        } finally {
            ViewerFixture.close(viewer);
        }
    }

    /** The fill of the cell's style part; a part without a fill shows the whole table's (as CellPainter paints). */
    private Color fill(Beltran table, int row) {
        Color color = painter.resolveCellStyle(table, row, 1).resolveColor(table);
        return color != null ? color
                : TableStyleApplier.getTableStyle(table).getStyleContext(CellStyleType.Whole_Table).resolveColor(table);
    }

    private static void assertFont(Beltran table, int row, boolean bold, Color color) {
        TableCell cell = (TableCell) ((TableRow) table.getTableRowList().get(row)).getTableCellList().get(1);
        StyledTextDocument text = cell.getTextBody().getDefaultStyledDocument();
        AttributeSet run = TextStyleUtils.inherit(text.getElement(0).getAttributes(),
                text.getParagraphElement(0).getAttributes());
        assertEquals(bold, TextStyleConstants.isBold(run));
        assertEquals(color, TextStyleConstants.getColor(run).toColor(table));
    }
}
