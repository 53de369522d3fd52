package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.ShapeProperties;

/**
 * The properties the program adds to a shape: its placeholder model and the ids (in the
 * document's table of hyperlinks) of the links followed on a click and on hovering.
 */
public class ModelProvider extends ShapeProperties {

    private ShapeModel model;
    private Integer clickHyperlinkIndex;
    private Integer hoverHyperlinkIndex;

    /**
     * Returns the placeholder model, or null for a shape that is no placeholder.
     */
    public ShapeModel getModel() {
        return model;
    }

    public void setModel(ShapeModel model) {
        this.model = model;
    }

    public void setClickHyperlinkIndex(Integer clickHyperlinkIndex) {
        this.clickHyperlinkIndex = clickHyperlinkIndex;
    }

    public void setHoverHyperlinkIndex(Integer hoverHyperlinkIndex) {
        this.hoverHyperlinkIndex = hoverHyperlinkIndex;
    }
}
