package com.tf.showviewer.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tf.drawing.RectHolder;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeGroup;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.filter.DefaultFilter;
import com.tf.showviewer.text.AttributeSet;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.text.TextStyleUtils;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The model rules the reading and the views rest on, on the sample as read: slide order and
 * lookup, and what a slide takes from its layout, master and theme.
 */
public class SlideRulesTest {

    private static ShowDocument doc;

    @BeforeClass
    public static void read() throws Exception {
        doc = new DefaultFilter(ViewerFixture.SAMPLE).readDocument();
    }

    @Test
    public void slidesAreFoundInOrderWithTheirLayoutAndMaster() {
        for (int i = 0; i < doc.getSlideCount(); i++) {
            assertEquals(i, doc.indexOf(doc.getSlide(i)));
            assertEquals(i + 1, doc.getSlide(i).getSlideNumber());
        }
        assertNull(doc.getSlide(-1));
        assertNull(doc.getSlide(doc.getSlideCount()));

        Master master = doc.getSlideMaster();
        SlideRef titleOnly = doc.getSlideRef(doc.getSlide(2));
        assertEquals(Arrays.asList(2, 3, 4), doc.getSlideIndices(titleOnly));
        assertEquals(-1, doc.indexOf(titleOnly));
        assertSame(titleOnly, doc.getSlideRef(titleOnly));
        assertSame(master, doc.getMaster(doc.getSlide(4)));
        assertSame(master, doc.getMaster(titleOnly));
        assertSame(master, doc.getMaster(master));
        assertEquals(Arrays.asList(0, 1, 2), doc.getLayoutIndices(master));
    }

    @Test
    public void slidesTakeWhatTheyLackFromLayoutMasterAndTheme() throws Exception {
        Slide first = doc.getSlide(0);
        Shape2 title = first.getShapeList().getShape(0);
        Shape2 subtitle = first.getShapeList().getShape(1);
        // placeholders without a position take the layout's: 685800, 2130425 EMU ...
        assertEquals(new Rectangle(1080, 3355, 12240, 2315), ((RectHolder) title.getBounds()).getRectangle());
        // the master's title style; the layout's list style centres the subtitle over the master's body style
        assertEquals(44, TextStyleConstants.getFontSize(run(title, 0)));
        assertEquals(32, TextStyleConstants.getFontSize(run(subtitle, 0)));
        assertEquals(TextStyleConstants.ALIGN_CENTER, TextStyleConstants.getAlignment(run(subtitle, 0)));
        Shape2 body = doc.getSlide(1).getShapeList().getShape(1);
        StyledTextDocument text = TextStyleUtils.getStyledDocument(body);
        int detail = text.getText(0, text.getLength()).indexOf("A detail");
        assertEquals(28, TextStyleConstants.getFontSize(run(body, detail)));

        // the master's background (bgRef bg1) unless the slide has its own
        Shape2 inherited = first.getBackgroundShape();
        assertEquals(Color.WHITE, inherited.getFillFormat().getForeColor().toColor(inherited));
        Shape2 own = doc.getSlide(1).getBackgroundShape();
        assertEquals(new Color(0xDCE6F2), own.getFillFormat().getForeColor().toColor(own));

        // a shape with only theme style references: fill accent3, a 2 pt outline of it shaded, white text
        Shape2 rectangle = ((ShapeGroup) doc.getSlide(4).getShapeList().getShape(1)).getShape(0);
        assertTrue(rectangle.getFillFormat().isFilled());
        assertEquals(new Color(0x9BBB59), rectangle.getFillFormat().getForeColor().toColor(rectangle));
        assertTrue(rectangle.getLineFormat().isVisible());
        assertEquals(2.0, rectangle.getLineFormat().getWidth(), 0.01);
        Color line = rectangle.getLineFormat().getColor().toColor(rectangle);
        assertEquals(0x9B / 2, line.getRed(), 3);
        assertEquals(0xBB / 2, line.getGreen(), 3);
        assertEquals(Color.WHITE, TextStyleConstants.getColor(run(rectangle, 0)).toColor(rectangle));
        // a connector: its line only from lnRef, no fill (fillRef 0)
        Shape2 connector = doc.getSlide(4).getShapeList().getShape(2);
        assertEquals(new Color(0x4F81BD), connector.getLineFormat().getColor().toColor(connector));
        assertTrue(connector.getLineFormat().isVisible() && !connector.getFillFormat().isFilled());
    }

    /** The attributes a run at the offset is painted with. */
    private static AttributeSet run(Shape2 shape, int offset) {
        StyledTextDocument text = TextStyleUtils.getStyledDocument(shape);
        return TextStyleUtils.inherit(text.getElement(offset).getAttributes(),
                text.getParagraphElement(offset).getAttributes());
    }
}
