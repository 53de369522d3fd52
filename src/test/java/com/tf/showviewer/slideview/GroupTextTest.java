package com.tf.showviewer.slideview;

import static org.junit.Assert.assertEquals;

import com.tf.drawing.ShapeGroup;
import com.tf.drawing.ShapeView;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.editor.EditorComponent;

import org.junit.Test;

/** The shapes inside a group are painted with their text, like the shapes of the slide. */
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
}
