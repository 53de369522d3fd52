/*
 * Registers for the cSld element and overrides no BaseTagHandler behaviour.
 */
package com.tf.showviewer.filter.xml;

class CSldHandler extends BaseTagHandler {

    CSldHandler(FilterContext context) {
        super(context, new String[] { "cSld" });
    }

}
