/*
 * Registers for the embeddedFont element and overrides no BaseTagHandler behaviour.
 */
package com.tf.showviewer.filter.xml;

class EmbeddedFontHandler4 extends BaseTagHandler {
    EmbeddedFontHandler4(FilterContext context) {
        super(context, new String[] { "embeddedFont" });
    }
}
