/*
 * Registers one handler for cSld, nvPr and presentation, overriding no BaseTagHandler behaviour.
 */
package com.tf.showviewer.filter.xml;

class CSldNvPrHandler extends BaseTagHandler {

    CSldNvPrHandler(FilterContext context) {
        super(context, new String[] { "cSld", "nvPr", "presentation" });
    }

}
