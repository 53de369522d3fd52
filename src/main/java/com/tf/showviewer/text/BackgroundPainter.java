/*
 * Paints a background behind a range of text in one of two ways. fillRange maps the start and end
 * offsets through the component's UI to caret rectangles and fills them in the current paint mode.
 * paintLayer asks a text view for the bounds of the offset range, stretches them to the full
 * allocated height and XOR-fills them, widening the box when the range reaches the document's last
 * offset. A null color falls back to the component's selection color in fillRange and to black in
 * paintLayer.
 */
package com.tf.showviewer.text;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.text.view.TextShapeView;

public class BackgroundPainter extends LayerPainter
{
    private java.awt.Color color;

    public BackgroundPainter(java.awt.Color c) {
        this.color = c;
    }

    public java.awt.Color getColor() {
        return this.color;
    }


    /**
     * The fill is built from two caret rectangles. For example, with alloc x=0 and width=200, p0
     * at (40,10) and height 12, and p1 at (20,34), the first band is x 40..200 at y 10, the middle
     * band is the full width from y 22 with height 12, and the last band is x 0..20 at y 34.
     */
    public void fillRange(Graphics graphics, int startOffset, int endOffset, Shape s, TextComponent component) {
        Rectangle alloc = s.getBounds();

        try {
            TextUI mapper = component.getUI();

            Rectangle p0 =  mapper.modelToView(component, startOffset);
            Rectangle p1 =  mapper.modelToView(component, endOffset);

            // determine the background color
            java.awt.Color bg = getColor();
            if (bg == null) {
                graphics.setColor(component.getSelectionColor());
            } else {
                graphics.setColor(bg);
            }

            // Equal y values mean both offsets sit on one line, so the union of the two caret
            // rectangles spans the whole range.
            if (p0.y == p1.y) {
                // same line, render a rectangle
                Rectangle r = p0.union(p1);
                graphics.fillRect(r.x, r.y, r.width, r.height);
            } else {
                // different lines
                int p0ToMarginWidth = alloc.x + alloc.width - p0.x;
                graphics.fillRect(p0.x, p0.y, p0ToMarginWidth, p0.height);
                // The middle band is drawn only when at least one full line lies between the first
                // line and the last.
                if ((p0.y + p0.height) != p1.y) {
                    graphics.fillRect(alloc.x, p0.y + p0.height, alloc.width,
                                       (p1.y)
                                       - (p0.y + p0.height));
                }
                graphics.fillRect(alloc.x, p1.y, (p1.x - alloc.x),
                                   p1.height);
            }
        } catch (TextException te) {
            // If a mapping fails, nothing is filled; only the paint mode is reset.
            graphics.setPaintMode();
        }
    }


    @Override
    public Shape paintLayer(Graphics g, int offset, int endOffset,
      Shape bounds, TextComponent c, TextShapeView view) {

        // determine the background color
        java.awt.Color bg = getColor();
        if (bg == null) {
            g.setColor(java.awt.Color.BLACK);
        } else {
            g.setColor(bg);
        }

        Rectangle highlight = null;
        // The allocation is used in device units, and its y and height define the vertical extent
        // of the highlight.
        Rectangle alloc = (bounds instanceof Rectangle) ? (Rectangle)bounds : bounds.getBounds();

        try {
            int docTextLength = view.getLastOffset();

            // In a reverse view, a range ending at the last offset is widened by half the
            // allocation height, so a height of 20 adds 10.
            if (view.isReverse()) {
                Shape charsBounds = view.getShape(offset, Direction.FORWARD,
                                                   endOffset, Direction.BACKWARD, alloc);
                highlight = (charsBounds instanceof Rectangle) ? (Rectangle)charsBounds : charsBounds.getBounds();
                highlight.y = alloc.y;
                highlight.height = alloc.height;

                if (endOffset == docTextLength) {
                    highlight.width += (highlight.height/2);
                }
            } else {
                Shape charsBounds;
                Rectangle t = new Rectangle(alloc);

                // getShape is called with the allocation converted to logical units. Only x and
                // width are converted back to device units, while y and height come straight from
                // the device-unit allocation.
                DocumentView dv = view.getDocumentView();
                if (dv != null) {
                    t.x = dv.deviceToLogUnit(alloc.x);
                    t.y = dv.deviceToLogUnit(alloc.y);
                    t.width = dv.deviceToLogUnit(alloc.width);
                    t.height = dv.deviceToLogUnit(alloc.height);
                    charsBounds = view.getShape(offset, Direction.FORWARD,
                                                       endOffset, Direction.BACKWARD, t);
                    highlight = (charsBounds instanceof Rectangle) ? (Rectangle)charsBounds : charsBounds.getBounds();

                    highlight.x = dv.logToDeviceUnit(highlight.x);
                    highlight.y = alloc.y;
                    highlight.width = dv.logToDeviceUnit(highlight.width);
                    highlight.height = alloc.height;
                } else {
                    charsBounds = view.getShape(offset, Direction.FORWARD,
                                                       endOffset, Direction.BACKWARD, t);
                    highlight = (charsBounds instanceof Rectangle) ? (Rectangle)charsBounds : charsBounds.getBounds();
                    highlight.y = alloc.y;
                    highlight.height = alloc.height;
                }

                // At a line end that is also the document end, the box grows by a third of the
                // font height, so a height of 18 adds 6. This is skipped in bidi documents whose
                // last character is a newline.
                if (view.isAtLineEnd() && endOffset == docTextLength) {
                    boolean applyAdditionalSelection = true;

                    boolean bidi = ((StyledTextDocument)view.getDocument()).isBidi();
                    if (bidi) {
                        String lastChar = TextStyleUtils.getText(view.getDocument(), docTextLength-1, 1);
                        if (lastChar.charAt(0) == '\n') {
                            applyAdditionalSelection = false;
                        }
                    }

                    if (applyAdditionalSelection) {
                        int height = view.getFontMetrics().getHeight();
                        highlight.width += (height/3);
                    }
                }
            }

        } catch (TextException e) {
        }

        // XOR against white means painting the same box twice restores the pixels underneath.
        g.setXORMode(Color.WHITE);
        if (highlight != null) {
            ((java.awt.Graphics2D)g).fill(highlight);
        }
        g.setPaintMode();

        // The result is null when getShape threw, and then nothing was painted.
        return highlight;
    }

}
