package com.tf.showviewer.slideview;

import static org.junit.Assert.assertEquals;

import com.tf.drawing.ShapeGroup;
import com.tf.drawing.ShapeView;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.editor.EditorComponent;

import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Shapes are painted as the slide shows them: the shapes inside a group with their text, like the
 * shapes of the slide, and a line of width 0 as the thinnest line.
 */
public class GroupTextTest {

    @Test
    public void shapesInGroupGetTextViews() throws Exception {
        ShowViewer viewer = ViewerFixture.start(ViewerFixture.SAMPLE);
        try {
            int withText = ViewerFixture.onEdt(() -> {
                EditorComponent editor = ViewerFixture.find(viewer.getKongWindow(), EditorComponent.class).get(0);
                Slide slide = viewer.getShowDocument().getSlide(4);
                ShapeGroup group = (ShapeGroup) slide.getShapeList().getShape(1);
                SlideView view = new SlideView(slide, editor, null);
                int count = 0;
                for (int i = 0; i < group.getShapeCount(); i++) {
                    count += ((ShapeView) view.getOrCreateShapeView(group.getShape(i))).getTextView() != null ? 1 : 0;
                }
                return count;
            });
            assertEquals(2, withText);
        } finally {
            ViewerFixture.close(viewer);
        }
    }

    /** Impress writes the outline of its shapes as {@code <a:ln w="0">}, here blue 3465A4 round a rounded box. */
    @Test
    public void lineOfWidthZeroIsDrawn() throws Exception {
        ShowViewer viewer = ViewerFixture.start("samples/impress.pptx");
        try {
            BufferedImage image = new BufferedImage(960, 720, BufferedImage.TYPE_INT_RGB);
            image.getGraphics().drawImage(viewer.getDocumentController().getImageRenderer().getSlideImage(2, 100),
                    0, 0, null);
            // the box's top edge is at 3960000 EMU (416 px at 96 dpi); a column through its middle
            int blue = 0;
            for (int y = 405; y < 425; y++) {
                blue += (image.getRGB(661, y) & 0xFFFFFF) == 0x3465A4 ? 1 : 0;
            }
            assertEquals(1, blue);
        } finally {
            ViewerFixture.close(viewer);
        }
    }
}
