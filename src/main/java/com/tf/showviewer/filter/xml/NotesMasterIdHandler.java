/*
 * Passes notesMasterIdLst to BaseTagHandler and adds no behavior of its own.
 */
package com.tf.showviewer.filter.xml;

class NotesMasterIdHandler extends BaseTagHandler {

    NotesMasterIdHandler(FilterContext context) {
        super(context, new String[]{"notesMasterIdLst"});
    }

}
