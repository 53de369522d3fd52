/*
 * Builds CustomShow entries for the show document from custShowLst, showPr and htmlPubPr elements,
 * switching on whether the filter context has a current custom show. Without one, a start element
 * records its id and name. The matching end element then turns the r:id values, which
 * SlideShowHandler gathered into the context's custom show rel id list, into show ids and adds a
 * CustomShow under the recorded id. With one, a start element marks those settings as CUSTOM_SHOW
 * with the element's id, and the end element does nothing.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.CustomShow;
import com.tf.showviewer.doc.ShowSettings;
import com.tf.showviewer.doc.ShowType;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class CustomShowHandler2 extends BaseTagHandler {

    private Integer showId;
    private String showName;

    CustomShowHandler2(FilterContext context) {
        super(context, new String[]{"custShowLst", "showPr", "htmlPubPr"});
    }

    @Override
    public void onStartElement(String qName, Attributes attributes)
                    throws SAXException {
        if (isInCustomShow()) {
            readShowId(qName, attributes);
        } else {
            readShowAttributes(qName, attributes);
        }
    }

    @Override
    public void onEndElement(String qName) throws SAXException {
        if (isInCustomShow()) {
            finishNoop(qName);
        } else {
            finishCustomShow(qName);
        }
    }

    private void readShowAttributes(String qName, Attributes attributes)
                    throws SAXException {
        // Clears values left from an earlier element, including the shared rel id list, before new
        // ones are read.
        resetState();

        String attr = attributes.getValue("id");
        if (attr != null) {
            try {
                showId = Integer.parseInt(attr);
            } catch (NumberFormatException e) {
                DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            }

            // Only ids of zero or more keep a name. For example id="-1" leaves showName null and
            // no CustomShow is added, and a missing name attribute has the same effect.
            if (showId != null && showId >= 0) {
                showName = attributes.getValue("name");
            }
        }
    }

    private void readShowId(String qName, Attributes attributes)
                    throws SAXException {
        ShowSettings settings = getContext().getCurrentCustomShow();

        settings.setShowType(ShowType.CUSTOM_SHOW);
        // Integer.valueOf throws NumberFormatException when id is absent or not numeric.
        settings.setShowId(Integer.valueOf(attributes.getValue("id")));
    }

    private void finishCustomShow(String qname) throws SAXException {
        try {
            if (showId == null || showName == null) {
                return;
            }

            // merge relIds
            List<String> relIds = context.getCustomShowRelIds();

            // An empty list adds nothing, even with a valid id and name.
            if (!relIds.isEmpty()) {
                int length = relIds.size();
                Integer[] slideIds = new Integer[length];
                for (int i = 0; i < length; ++i) {
                    // Each rel id is mapped to a show id string and parsed, keeping list order,
                    // e.g. [rId2, rId5] gives a two-element array. A failure on any entry drops
                    // the whole show through the catch below.
                    slideIds[i] = Integer.parseInt(context
                                    .getShowIdFromRelId(relIds.get(i)));
                }

                CustomShow customShow = new CustomShow(showName, slideIds);

                context.getShowDocument()
                                .addCustomShow(showId, customShow);
            }
        } catch (Exception e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
        } finally {
            // Runs after the early return and after any exception as well, so no id, name or rel
            // id carries into the next element.
            resetState();
        }
    }

    private void finishNoop(String qName) throws SAXException {
    }

    private void resetState() {
        showId = null;
        showName = null;

        context.getCustomShowRelIds().clear();
    }

    private boolean isInCustomShow() {
        return context.getCurrentCustomShow() != null;
    }

}
