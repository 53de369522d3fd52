package com.tf.showviewer.filter.xml;

/**
 * ConnectorShapeHandler is a element for parsing a Connector Shape.
 */
class ConnectorShapeHandler extends BaseTagHandler {

  ConnectorShapeHandler(FilterContext context) {
    // Binds this handler to cxnSp; all handling comes from BaseTagHandler.
    super(context, "cxnSp");
  }

}
