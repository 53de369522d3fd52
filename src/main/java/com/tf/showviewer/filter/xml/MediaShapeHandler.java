/*
 * Links an external audio or video file to the context's current media shape when nvPr starts and
 * that shape is a MediaShape. The subclass's getMediaType sets the shape's type and chooses the
 * hyperlink class. The r:link relationship id is resolved against the subclass's getMediaUri into
 * an absolute URI. The id the document returns for the hyperlink becomes the shape's media id and
 * the media manager's key for the shape and URI. Because startElement is final, subclasses differ
 * only in those two values.
 */
package com.tf.showviewer.filter.xml;

import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.external.HyperlinkBase;

abstract class MediaShapeHandler extends BaseTagHandler {

    MediaShapeHandler(FilterContext context) {
        super(context, new String[] { "nvPr" });
    }

    @Override
    public final void startElement(String uri, Attributes attributes) throws SAXException {
        FilterContext context = getContext();

        Shape2 shape2 = context.getCurrentShape();
        if (shape2 instanceof com.tf.showviewer.doc.drawingmodel.MediaShape) {
            com.tf.showviewer.doc.drawingmodel.MediaShape mediaShape = (com.tf.showviewer.doc.drawingmodel.MediaShape) shape2;
            com.tf.showviewer.mediasupport.MediaType mediaType = getMediaType();
            mediaShape.setMediaType(mediaType);

            com.tf.showviewer.doc.ShowDocument document = context.getShowDocument();
            com.tf.showviewer.mediasupport.MediaManager mediaDoc = document.getMediaManager();
            String relId_linkedMedia = attributes.getValue("r:link");
            HyperlinkBase hyperlink = null;

            URI uri_linkedMedia = getMediaUri();
            URI absUri = context.getParser().resolveRelationshipUriById(relId_linkedMedia, uri_linkedMedia, null);

            switch (mediaType) {
            case Audio:
                hyperlink = new com.tf.showviewer.doc.external.AudioLink(absUri);
                break;
            case Video:
                hyperlink = new com.tf.showviewer.doc.external.VideoLink(absUri);
                break;
            // Any other media type leaves the hyperlink null, and that null is still passed to
            // addHyperlink.
            default:
                break;
            }

            Integer mediaId = document.addHyperlink(hyperlink);
            mediaDoc.addMedia(mediaId, mediaShape, absUri);
            mediaShape.setMediaId(mediaId);
        }
    }

    abstract URI getMediaUri();

    /**
     * A media type of media shape which uses <code>MediaShapeHandler</code> implementation.
     */
    abstract com.tf.showviewer.mediasupport.MediaType getMediaType();
}
