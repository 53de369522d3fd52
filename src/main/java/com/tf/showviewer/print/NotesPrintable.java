/*
 * Prints one notes page: ShowPrintable's paintSlide draws the slide in colour into the upper half
 * of the imageable area, then the notes text is split at newlines and each paragraph is wrapped to
 * the page width below it. Drawing stops once the running y reaches the bottom of the imageable
 * area, so notes that do not fit are cut off; any page index gets PAGE_EXISTS.
 */
package com.tf.showviewer.print;

import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.ShowDocumentView;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.text.AttributedString;

/**
 * A printed notes page: the slide in the upper half, its notes text below.
 */
public class NotesPrintable extends ShowPrintable {

    private static final Font NOTES_FONT = new Font(Font.SERIF, Font.PLAIN, 12);

    private final Slide slide;

    public NotesPrintable(Slide slide, ShowDocumentView view) {
        super(view);
        this.slide = slide;
    }

    public int print(Graphics g, PageFormat format, int pageIndex) {
        Graphics2D g2 = (Graphics2D) g;
        double x = format.getImageableX();
        double width = format.getImageableWidth();
        double half = format.getImageableHeight() / 2;
        paintSlide(g2, slide, new Rectangle2D.Double(x, format.getImageableY(), width, half), false);

        g2.setColor(Color.black);
        // Starting 12 points (the font size) below the slide area leaves a gap; each line then
        // adds its ascent first, so y is its baseline when drawn.
        float y = (float) (format.getImageableY() + half + NOTES_FONT.getSize());
        float bottom = (float) (format.getImageableY() + format.getImageableHeight());
        String[] paragraphs = slide.getNotes().getText().split("\n");
        for (int i = 0; i < paragraphs.length && y < bottom; i++) {
            // A blank paragraph, from two newlines in a row, only moves y down one font size.
            if (paragraphs[i].length() == 0) {
                y += NOTES_FONT.getSize();
                continue;
            }
            AttributedString text = new AttributedString(paragraphs[i]);
            text.addAttribute(TextAttribute.FONT, NOTES_FONT);
            LineBreakMeasurer measurer = new LineBreakMeasurer(text.getIterator(), g2.getFontRenderContext());
            // Each nextLayout takes as many characters as fit in the width and advances the
            // measurer's position past them.
            while (measurer.getPosition() < paragraphs[i].length() && y < bottom) {
                TextLayout line = measurer.nextLayout((float) width);
                y += line.getAscent();
                line.draw(g2, (float) x, y);
                y += line.getDescent() + line.getLeading();
            }
        }
        return PAGE_EXISTS;
    }
}
