/*
 * Drives the print dialog end to end against a fake printer built from dynamic proxies, whose job
 * renders each page of the submitted Pageable into a white image and then records the job's
 * attribute set. The static `pages` and `jobs` lists link the two sides: `print` clears `pages`,
 * notes how many jobs exist, fills the dialog and clicks OK on the EDT, then waits until a new job
 * appears, so the checks see only that job's pages. `blue` tests a page centre for slide 2's
 * background and `ink` measures the non-white share of a fractional region. One viewer serves
 * every test, so a selection made in one test stays for later prints.
 */
package com.tf.showviewer.ui.dlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.print.HandoutPrintable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * File > Print's dialog prints the chosen range as slides, notes pages, handouts or outline
 * through the print task to a printer; here a printer whose pages are images.
 */
public class PrintTest {

    /**
     * Started before the first test and closed after the last; the current slide it holds carries
     * over between prints.
     */
    private static ShowViewer viewer;

    /** the pages printed, and the attributes of each job */
    private static final List<BufferedImage> pages = Collections.synchronizedList(new ArrayList<>());
    /**
     * Synchronized because the print job may add from another thread while the test thread reads;
     * `pages` is cleared per print, `jobs` only grows, so its size counts finished jobs.
     */
    private static final List<PrintRequestAttributeSet> jobs = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void start() throws Exception {
        viewer = ViewerFixture.start(ViewerFixture.SAMPLE);
    }

    @AfterClass
    public static void close() throws Exception {
        ViewerFixture.close(viewer);
    }

    @Test
    public void printsTheChosenSlidesAsSlidesNotesHandoutsAndOutline() throws Exception {
        // Slides 2, 3 and 5 with two copies give three pages, not six: copies reach the printer
        // only as the Copies attribute checked below.
        print(0, "2-3, 5", 2, 0);
        assertEquals(3, pages.size());
        assertTrue("slides print on landscape pages", pages.get(0).getWidth() > pages.get(0).getHeight());
        assertTrue("the first page is slide 2 (blue background)", blue(pages.get(0)));
        // Slide 3 is not blue yet more than a tenth of its page has ink, so a blank page fails
        // here.
        assertTrue("the second is slide 3", !blue(pages.get(1)) && ink(pages.get(1), 0, 0, 1, 1) > 0.1);
        assertEquals(2, ((Copies) jobs.get(0).get(Copies.class)).getValue());
        assertEquals("sample.pptx", ((JobName) jobs.get(0).get(JobName.class)).getValue());

        // Selection is changed on the EDT; slide index 1 (slide 2) becomes the current slide that
        // the null list below prints.
        ViewerFixture.onEdt(() -> {
            viewer.getIBasePane().getEventHandler().setSelection(viewer.getShowDocument().getSlide(1));
            return null;
        });
        print(2, null, 1, 0);
        BufferedImage notes = pages.get(0);
        assertEquals(1, pages.size());
        assertTrue("notes pages are portrait", notes.getHeight() > notes.getWidth());
        assertTrue("the current slide above", blue(notes.getSubimage(0, 0, notes.getWidth(), notes.getHeight() / 2)));
        // The band from half to six tenths of the page height must hold the notes text.
        assertTrue("its notes below", ink(notes, 0, 0.5, 1, 0.6) > 0);

        // An empty list touches neither range button, so the dialog's default range applies; all
        // five slides at four a page need two pages (5 / 4 rounded up).
        print(1, "", 1, 4);
        assertEquals("5 slides at 4 a page", 2, pages.size());
        BufferedImage last = pages.get(1);
        assertTrue("slide 5 in the first cell", ink(last, 0, 0, 0.5, 0.5) > 0.01);
        // Top-right quarter plus the whole lower half must be pure white, with no tolerance.
        assertEquals("the other cells stay empty", 0, ink(last, 0.5, 0, 1, 1) + ink(last, 0, 0.5, 1, 1), 0);

        print(3, "4", 1, 0);
        assertEquals(1, pages.size());
        assertTrue("the title of slide 4", ink(pages.get(0), 0, 0, 1, 0.1) > 0);
        // Everything below the top tenth must stay white; a layout left over from the previous
        // handout job would shrink the outline into one cell.
        assertEquals("only slide 4's outline, at the size of the page (not of the last handout cell)", 0,
                ink(pages.get(0), 0, 0.1, 1, 1), 0);
    }

    @Test
    public void rangeListsOfSlides() throws Exception {
        // Built with no printer and no services, only to parse the range text, and disposed at the
        // end.
        PrintDialog dialog = ViewerFixture.onEdt(() -> new PrintDialog(viewer, new HashPrintRequestAttributeSet(),
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, null, new PrintService[0]));
        JTextField range = ViewerFixture.find(dialog.getDialog().getContentPane(), JTextField.class).get(0);
        // Pairs by position: valid lists give zero-based indices in typed order ("3,1" gives {2,
        // 0}) with blanks trimmed; 0 or 6 (outside five slides), a reversed or chained range, a
        // non-number, empty text or an empty item give null.
        String[] lists = { "2-3, 5", " 4 ", "1-5", "3,1", "0", "4-2", "1-6", "2-3-4", "x", "", "1,,2" };
        int[][] indices = { { 1, 2, 4 }, { 3 }, { 0, 1, 2, 3, 4 }, { 2, 0 }, null, null, null, null, null, null, null };
        for (int i = 0; i < lists.length; i++) {
            String list = lists[i];
            assertArrayEquals(list, indices[i], ViewerFixture.onEdt(() -> {
                range.setText(list);
                // True makes the dialog read the text field rather than take every slide.
                return dialog.getSlideIndices(true);
            }));
        }
        assertArrayEquals("not from the list: all", new int[] { 0, 1, 2, 3, 4 },
                ViewerFixture.onEdt(() -> dialog.getSlideIndices(false)));
        ViewerFixture.onEdt(() -> {
            dialog.getDialog().dispose();
            return null;
        });
    }

    @Test
    public void handoutGridPerPage() {
        // A new PageFormat is portrait.
        PageFormat portrait = new PageFormat();
        PageFormat landscape = new PageFormat();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        // Each row is {slides a page, columns, rows} for portrait; landscape swaps the two, so 6
        // gives 2 by 3 upright and 3 by 2 sideways.
        int[][] grids = { { 6, 2, 3 } };
        for (int[] grid : grids) {
            assertArrayEquals("columns and rows of " + grid[0], new int[] { grid[1], grid[2] },
                    HandoutPrintable.getLayout(portrait, grid[0]));
            assertArrayEquals("landscape " + grid[0], new int[] { grid[2], grid[1] },
                    HandoutPrintable.getLayout(landscape, grid[0]));
        }
    }

    /**
     * Prints through the dialog: what (0 slides, 1 handouts, 2 notes, 3 outline), the slide list
     * (null: the current slide), the copies and the slides a handout page holds; waits for the job.
     */
    private static void print(int what, String list, int copies, int perPage) throws Exception {
        pages.clear();
        // Waiting for this count to grow is how the call knows the job ended; the job adds its
        // pages before recording itself, so all pages are in place by then.
        int printed = jobs.size();
        ViewerFixture.onEdt(() -> {
            // A new printer for each call, given as both the preselected and the only service.
            PrintService printer = imagePrinter();
            PrintDialog dialog = new PrintDialog(viewer, new HashPrintRequestAttributeSet(),
                    DocFlavor.SERVICE_FORMATTED.PAGEABLE, printer, new PrintService[] { printer });
            java.awt.Container content = dialog.getDialog().getContentPane();
            List<JComboBox> boxes = ViewerFixture.find(content, JComboBox.class);
            boxes.get(1).setSelectedIndex(what);
            if (perPage > 0) {
                // Selects by value, so the Integer must equal one of the box's items.
                boxes.get(2).setSelectedItem(perPage);
            }
            List<JRadioButton> range = ViewerFixture.find(content, JRadioButton.class);
            if (list == null) {
                // Index 1 is the current-slide button and 2 the slide-list button, per the doc
                // comment's mapping.
                range.get(1).setSelected(true);
            } else if (list.length() > 0) {
                range.get(2).setSelected(true);
                ViewerFixture.find(content, JTextField.class).get(0).setText(list);
            }
            ViewerFixture.find(content, JSpinner.class).get(0).setValue(copies);
            for (JButton button : ViewerFixture.find(content, JButton.class)) {
                // OK is found by the look and feel's own label, so this holds in any locale.
                if (button.getText().equals(UIManager.getString("OptionPane.okButtonText"))) {
                    button.doClick();
                }
            }
            return null;
        });
        ViewerFixture.waitFor(() -> jobs.size() > printed);
    }

    /** A printer that prints each page of a job into an image, white as paper. */
    private static PrintService imagePrinter() {
        ClassLoader loader = PrintTest.class.getClassLoader();
        // Only `print` does work; every other job method answers null.
        DocPrintJob job = (DocPrintJob) Proxy.newProxyInstance(loader, new Class<?>[] { DocPrintJob.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("print")) {
                        // The document's print data is read as a Pageable, matching the PAGEABLE
                        // flavour the dialog was created with.
                        Pageable book = (Pageable) ((Doc) args[0]).getPrintData();
                        for (int i = 0; i < book.getNumberOfPages(); i++) {
                            PageFormat format = book.getPageFormat(i);
                            // One pixel per 1/72 inch unit of the page format.
                            BufferedImage page = new BufferedImage((int) format.getWidth(), (int) format.getHeight(),
                                    BufferedImage.TYPE_INT_RGB);
                            Graphics2D g = page.createGraphics();
                            // White fill makes everything the printable leaves untouched count as
                            // paper in `ink`.
                            g.setColor(Color.white);
                            g.fillRect(0, 0, page.getWidth(), page.getHeight());
                            book.getPrintable(i).print(g, format, i);
                            g.dispose();
                            pages.add(page);
                        }
                        // Recorded after the page loop so a grown `jobs` means the pages are
                        // complete.
                        jobs.add((PrintRequestAttributeSet) args[1]);
                    }
                    return null;
                });
        return (PrintService) Proxy.newProxyInstance(loader, new Class<?>[] { PrintService.class },
                (proxy, method, args) -> {
                    // Identity equality and a constant hash let the proxy be compared and stored
                    // like a real service; other methods answer null.
                    switch (method.getName()) {
                        case "createPrintJob":
                            return job;
                        case "getName":
                            return "Images";
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return 0;
                        default:
                            return null;
                    }
                });
    }

    /** @return whether the middle of the image is the light blue of slide 2's background */
    private static boolean blue(BufferedImage image) {
        Color c = new Color(image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
        // Blue above 200 and more than 15 above red: (200, 220, 250) passes, white (255, 255, 255)
        // fails since 255 is not above 270.
        return c.getBlue() > c.getRed() + 15 && c.getBlue() > 200;
    }

    /** @return the share of pixels that are not white in a part of the image (fractions of its size) */
    private static double ink(BufferedImage image, double x0, double y0, double x1, double y1) {
        int count = 0;
        int all = 0;
        // Fractions are truncated to pixels and ranges are half-open, so on a 612-wide page x from
        // 0.5 starts at 306 and adjoining regions never share pixels.
        for (int y = (int) (y0 * image.getHeight()); y < (int) (y1 * image.getHeight()); y++) {
            for (int x = (int) (x0 * image.getWidth()); x < (int) (x1 * image.getWidth()); x++) {
                all++;
                // Alpha bits are masked off; only pure white counts as no ink.
                if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) {
                    count++;
                }
            }
        }
        // An empty region yields 0 rather than dividing by zero.
        return all == 0 ? 0 : (double) count / all;
    }
}
