/*
 * Registers for the nvSpPr element and overrides no BaseTagHandler behaviour.
 */
package com.tf.showviewer.filter.xml;

class NvSpPrHandler extends BaseTagHandler {
    NvSpPrHandler(FilterContext context) {
        super(context, new String[] { "nvSpPr" });
    }
}
