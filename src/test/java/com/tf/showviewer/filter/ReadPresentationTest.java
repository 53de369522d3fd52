/*
 * Reads presentation files through DefaultFilter.readDocument and checks the resulting
 * ShowDocument: slide count and size, document properties, shape text, a picture from the image
 * cache, a table and its style, a group, masters with their backgrounds, and speaker notes. Two
 * tests first copy the sample zip entry by entry into a temporary file, changing one part on the
 * way, and then read that copy. The static helpers turn a shape list or a table cell into plain
 * strings so that whole slides can be compared with one assertEquals. Each test reads its own
 * document, so the tests share no state.
 */
package com.tf.showviewer.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeGroup;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleKey;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextStyleUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/**
 * A presentation is read through the filter the program opens files with (OpenTask's
 * {@code new DefaultFilter(path).readDocument()}).
 */
public class ReadPresentationTest {

    /** A presentation written by LibreOffice Impress from a flat ODP. */
    static final String IMPRESS = "samples/impress.pptx";

    @Test
    public void readsSlidesShapesTextPictureTableNotesAndProperties() throws Exception {
        ShowDocument doc = new DefaultFilter(ViewerFixture.SAMPLE).readDocument();

        // The slide count is checked twice, once on the document and once in its properties; the
        // properties hand back a boxed Integer, and the (int) cast unboxes it so the primitive
        // overload of assertEquals is chosen.
        assertEquals(5, doc.getSlideCount());
        assertEquals(new Dimension(14400, 10800), doc.getSlide(0).getSize());
        assertEquals("Sample presentation", doc.getDocumentProperties().getTitle());
        assertEquals("Show viewer", doc.getDocumentProperties().getAuthor());
        assertEquals(5, (int) doc.getDocumentProperties().getSlideCount());

        // texts joins the text shapes of a slide with "|", and the paragraphs within one shape are
        // separated by "\n". Slide 1 therefore has two text shapes, and the second holds four
        // paragraphs.
        assertEquals("Sample presentation|A file for the viewer", texts(doc.getSlide(0).getShapeList()));
        assertEquals("Agenda|First point\nSecond point\nA detail\nThird point", texts(doc.getSlide(1).getShapeList()));

        // Shape 1 of the third slide is the picture. Its blip id looks up the image in the
        // document's image cache, and a width of 64 shows that the image bytes were decoded.
        Shape2 picture = doc.getSlide(2).getShapeList().getShape(1);
        Image image = doc.getImageCache().getImage(picture.getBlipFormat().getImageId()).getImage();
        assertEquals(64, image.getWidth(null));

        Beltran table = (Beltran) doc.getSlide(3).getShapeList().getShape(1);
        // Row and column counts come back boxed and are unboxed for the same reason as above. The
        // cells are addressed zero-based, so (3, 1) is the fourth row and second column.
        assertEquals(4, (int) table.getRowSize());
        assertEquals(3, (int) table.getColumnSize());
        assertEquals("Fruit", cellText(table, 0, 0));
        assertEquals("Purple", cellText(table, 3, 1));
        // The style id read from the file must resolve to the built-in key Medium_9.
        assertEquals(TableStyleKey.Medium_9, table.getTableProperties().getTableStyleId().getTableStyleID());

        ShapeGroup group = (ShapeGroup) doc.getSlide(4).getShapeList().getShape(1);
        // A ShapeGroup is passed where an IShapeList is expected, so texts walks the group's
        // children exactly as it walks a slide.
        assertEquals("Left|Right", texts(group));

        assertEquals("Notes of the first slide", doc.getSlide(0).getNotes().getText());
        assertEquals("Speak about the agenda", doc.getSlide(1).getNotes().getText());
        // The third slide has notes but no note text, and getTextOrNull reports that as null
        // rather than as an empty string.
        assertNull(doc.getSlide(2).getNotes().getTextOrNull());
    }

    /**
     * What Impress writes: two masters with their backgrounds (bgPr), a group whose child offset
     * is not zero, theme style references with index 0, cells with own fills and borders, and
     * notes that begin with an empty paragraph.
     */
    @Test
    public void readsFileAsImpressWritesIt() throws Exception {
        ShowDocument doc = new DefaultFilter(IMPRESS).readDocument();

        assertEquals(4, doc.getSlideCount());
        assertEquals("Converted sample", doc.getDocumentProperties().getTitle());
        assertEquals(2, doc.getMasterCount());
        // Slide index 3 must use the second master and every other slide the first. The background
        // colour is resolved against the background shape itself.
        for (Slide slide : doc.getSlides()) {
            Shape2 background = slide.getBackgroundShape();
            boolean second = doc.indexOf(slide) == 3;
            assertSame(doc.getMasterList().get(second ? 1 : 0), doc.getMaster(slide));
            assertEquals(new Color(second ? 0xE2F0D9 : 0xFFF2CC),
                    background.getFillFormat().getForeColor().toColor(background));
        }
        assertEquals("Converted sample|Made with Impress", texts(doc.getSlide(0).getShapeList()));
        assertEquals("Points|First point\nA detail\nSecond point", texts(doc.getSlide(1).getShapeList()));

        IShapeList shapes = doc.getSlide(2).getShapeList();
        // A non-negative image id shows that the picture was registered in the image cache.
        assertTrue(shapes.getShape(1).getBlipFormat().getImageId() >= 0);
        Shape2 box = ((ShapeGroup) shapes.getShape(2)).getShape(0);
        // String.split takes a regex, so the "|" separator is escaped. Element 0 is the text of
        // the group's first text shape.
        assertEquals("Box", texts((ShapeGroup) shapes.getShape(2)).split("\\|")[0]);
        assertEquals(new Color(0x70AD47), box.getFillFormat().getForeColor().toColor(box));

        Beltran table = (Beltran) doc.getSlide(3).getShapeList().getShape(1);
        assertEquals("Portugal", cellText(table, 2, 1));
        TableCell header = cell(table, 0, 0);
        assertEquals(new Color(0x4472C4),
                header.getTableCellProperties().getFillContext().getForeground().toColor(table));
        assertEquals(new Color(0xC00000),
                header.getTableCellProperties().getBottomBorderLineProperties().getLineContext().resolveColor(table));
        // Only the bottom border was given a line; the left border has no line context at all,
        // rather than an empty one.
        assertNull(header.getTableCellProperties().getLeftBorderLineProperties().getLineContext());

        // Impress writes an empty first paragraph, so the note text begins with "\n".
        assertEquals("\nSpeak about the table", doc.getSlide(3).getNotes().getText());
    }

    /** A placeholder index is an unsigned int, and PowerPoint writes 4294967295 for some. */
    @Test
    public void readsPlaceholderIndexAboveIntRange() throws Exception {
        File copy = File.createTempFile("read", ".pptx");
        try {
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(copy));
                    java.util.zip.ZipFile in = new java.util.zip.ZipFile(ViewerFixture.SAMPLE)) {
                for (ZipEntry entry : java.util.Collections.list(in.entries())) {
                    // ISO-8859-1 maps every byte to one char and back. Binary entries such as
                    // images therefore pass through unchanged, and only text that contains the
                    // literal placeholder tag is altered.
                    String data = new String(in.getInputStream(entry).readAllBytes(), "ISO-8859-1");
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    // 4294967295 is larger than Integer.MAX_VALUE (2147483647), so reading the
                    // index as a signed int would overflow.
                    out.write(data.replace("<p:ph idx=\"1\"/>", "<p:ph idx=\"4294967295\"/>").getBytes("ISO-8859-1"));
                }
            }
            ShowDocument doc = new DefaultFilter(copy.getPath()).readDocument();
            // The same text as in the unchanged sample shows that the oversized index does not
            // disturb reading.
            assertEquals("Agenda|First point\nSecond point\nA detail\nThird point", texts(doc.getSlide(1).getShapeList()));
        } finally {
            copy.delete();
        }
    }

    /** What the callers (OpenTask) catch and show as a message. */
    @Test
    public void fileThatIsNoPresentationEndsInFilterException() throws Exception {
        // Three bad inputs are built: plain text under a .pptx name, a zip holding nothing but a
        // one-byte readme, and the sample with ppt/presentation.xml truncated.
        File text = File.createTempFile("read", ".pptx");
        File zip = File.createTempFile("read", ".pptx");
        File broken = File.createTempFile("read", ".pptx");
        try {
            Files.write(text.toPath(), "not a presentation".getBytes("UTF-8"));
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("readme.txt"));
                out.write(1);
            }
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(broken));
                    java.util.zip.ZipFile in = new java.util.zip.ZipFile(ViewerFixture.SAMPLE)) {
                for (ZipEntry entry : java.util.Collections.list(in.entries())) {
                    byte[] data = in.getInputStream(entry).readAllBytes();
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    // Only the first 200 bytes of presentation.xml are written, which leaves that
                    // XML unterminated; every other entry is copied in full.
                    out.write(data, 0, entry.getName().equals("ppt/presentation.xml") ? 200 : data.length);
                }
            }
            // The fourth case is a path that does not exist, made by appending ".missing" to a
            // temporary file's name.
            for (File file : new File[] {text, zip, broken, new File(text.getPath() + ".missing")}) {
                try {
                    new DefaultFilter(file.getPath()).readDocument();
                    // fail throws an AssertionError, which is not a FilterException, so a file
                    // that reads without error escapes the catch and fails the test.
                    fail("read " + file);
                } catch (FilterException expected) {
                    // the error the open path reports
                }
            }
        } finally {
            text.delete();
            zip.delete();
            broken.delete();
        }
    }

    /** The text of each shape of the list that has text, joined by "|". */
    static String texts(IShapeList shapes) throws Exception {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < shapes.getShapeCount(); i++) {
            StyledTextDocument text = TextStyleUtils.getStyledDocument(shapes.getShape(i));
            // Shapes without a styled document, or with an empty one, are skipped, so pictures and
            // tables add no empty entries between the separators.
            if (text != null && text.getLength() > 0) {
                all.append(all.length() > 0 ? "|" : "").append(text.getText(0, text.getLength()));
            }
        }
        return all.toString();
    }

    static TableCell cell(Beltran table, int row, int column) {
        // The row and cell lists are cast element by element; both row and column are zero-based.
        return (TableCell) ((TableRow) table.getTableRowList().get(row)).getTableCellList().get(column);
    }

    static String cellText(Beltran table, int row, int column) throws Exception {
        // A cell's text comes from the default styled document of its text body.
        StyledTextDocument text = cell(table, row, column).getTextBody().getDefaultStyledDocument();
        return text.getText(0, text.getLength());
    }
}
