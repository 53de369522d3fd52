/*
 * On each showPr or htmlPubPr start, sets the filter context's current custom show settings to
 * ALL_SLIDES, and does nothing when there are none. CustomShowHandler2 also passes these names to
 * BaseTagHandler and, with settings present, sets CUSTOM_SHOW with an id instead.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.ShowSettings;
import com.tf.showviewer.doc.ShowType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class ShowPrHandler2 extends BaseTagHandler {

    ShowPrHandler2(FilterContext context) {
        super(context, new String[]{"showPr", "htmlPubPr"});
    }

    @Override
    public void onStartElement(String qName, Attributes attributes)
                    throws SAXException {
        ShowSettings settings = getContext().getCurrentCustomShow();

        if (settings != null) {
            settings.setShowType(ShowType.ALL_SLIDES);
        }
    }

}
