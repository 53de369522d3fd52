/*
 * Slide view that can hide parts of a slide while drawing it. With showTextboxes off, shapes for
 * which ShapeUtils.isAssigned holds get no text view. With showAllShapes off, paintShapes skips
 * shapes for which ShapeUtils.isTwoCategory holds. Both flags start true, so the two-argument and
 * ViewMetrics constructors behave like a plain SlideView.
 */
package com.tf.showviewer.slideview;

import com.tf.drawing.IShapeList;
import com.tf.drawing.DrawingContext;
import com.tf.drawing.ShapeTextSource;
import com.tf.drawing.ShapeView;
import com.tf.drawing.Shape2;
import com.tf.drawing.BasicShape;
import com.tf.showviewer.doc.drawingmodel.DrawingModelTextbox;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.view.ShapeViewBase;
import com.tf.showviewer.util.ShapeUtils;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.documentview.ViewMetrics;

import java.awt.Graphics;
import java.awt.Shape;

public class FilteredSlideView extends SlideView {

    private boolean showTextboxes = true;
    private boolean showAllShapes = true;

    public FilteredSlideView(Slide doc, ShowDocumentView view) {
        this(doc, view, null);
    }

    /**
     * The flags are assigned after the base constructor, which only resets the view cache and
     * builds no views, so every text view created later already sees them.
     */
    public FilteredSlideView(Slide doc, ShowDocumentView view, boolean showTextboxes, boolean showAllShapes) {
        this(doc, view, null);
        this.showTextboxes = showTextboxes;
        this.showAllShapes = showAllShapes;
    }

    public FilteredSlideView(Slide doc, ShowDocumentView view, ViewMetrics s) {
        super(doc, view, s);
    }

    @Override
    public void createTextboxView(BasicShape shape, ShapeView shapeView) {
        // Shapes that fail isAssigned always get a text view; the flag only matters for the
        // others.
        if (ShapeUtils.isAssigned(shape)) {
            if (!showTextboxes) return;
        }
        ShapeTextSource textbox = shape.getClientTextbox();

        if (textbox == null) {
            return;
        }

        StyledTextDocument doc = ((DrawingModelTextbox)textbox).getStyledDocument();

        if (doc == null) {
            return;
        }

        doc.setShape(shape);

        ShapeViewBase textView = new ShapeViewBase(getView(), shapeView, doc);
        shapeView.setTextView(textView);
    }

    /**
     * Paints shapes.
     * @param canvas - graphics
     */
    @Override
    public void paintShapes(Graphics canvas) {
        Shape clip = canvas.getClip();
        IShapeList shapeList = document.getShapeList();
        int cnt = shapeList.getShapeCount();
        for (int i = 0; i < cnt; i++) {
            Shape2 shape = shapeList.getShape(i);
        	// Filtered shapes are skipped before getOrCreateShapeView, so no view is built or
        	// cached for them here.
        	if(showAllShapes || !ShapeUtils.isTwoCategory(shape)) {
        	    
                DrawingContext shapeView = getOrCreateShapeView(shape);
                if (clip == null || clip.intersects(shapeView.getOutline().getBounds2D())) {
                    shapeView.paint(canvas);
                }
        	}
        }
    }
}
