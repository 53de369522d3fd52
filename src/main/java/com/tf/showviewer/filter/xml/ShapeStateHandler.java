package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShapeModelSource;

/**
 * ShapeStateHandler holds the shape model and the layout model of the shape being parsed.
 */
public class ShapeStateHandler extends BaseTagHandler {
  /**
   * Model of the parsed shape.
   */
  private ShapeModel shapeModel;
  /**
   * Model with the shape information of the layout slide.
   */
  private ShapeModelSource layoutModel;

  /**
   * Constructor ...
   *
   */
  ShapeStateHandler(FilterContext context) {
    super(context);
  }

  /**
   * Cleans the objects.
   */
  void reset() {
    // Both models become null, and the getters return null until they are set again. This stops
    // one shape's models from leaking into the next.
    shapeModel = null;
    layoutModel = null;
  }

  /**
   * Getter of shapeModel.
   * @return ShapeModel
   */
  ShapeModel getShapeModel() {
    return shapeModel;
  }
  /**
   * Setter of shapeModel.
   * @param shapeModel ShapeModel
   */
  void setShapeModel(ShapeModel shapeModel) {
    this.shapeModel = shapeModel;
  }


  /**
   * Getter of layoutModel.
   * @return LayoutModel
   */
  ShapeModelSource getLayoutModel() {
    return layoutModel;
  }

  /**
   * Setter of layoutModel.
   * @param layoutModel LayoutModel
   */
  void setLayoutModel(ShapeModelSource layoutModel) {
    this.layoutModel = layoutModel;
  }
}
