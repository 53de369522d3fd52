/*
 * Registers under the name r:id and overrides no BaseTagHandler behaviour.
 */
package com.tf.showviewer.filter.xml;

class RelIdHandler extends BaseTagHandler {

    RelIdHandler(FilterContext context) {
        super(context, new String[] { "r:id" });
    }
}
