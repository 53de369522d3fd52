/*
 * Turns an embedded audio reference on the context's current media shape into a stored sound and a
 * registered media entry. startElement acts only when the current shape is a MediaShape. It marks
 * the shape as audio, reads the referenced part through readMediaBytes and saves the bytes into an
 * EmbeddedSound. It then adds that sound to the document's sound table and wraps the resulting
 * sequence in a SoundLink. The document returns an id for that hyperlink, which becomes the
 * shape's media id and the key under which the media manager holds the shape and the sound's file
 * URI.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.openxml.types.CT_Relationships;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.drawingmodel.MediaShape;
import com.tf.showviewer.doc.external.SoundLink;
import com.tf.showviewer.doc.sound.EmbeddedSound;
import com.tf.showviewer.mediasupport.MediaType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Handles an embedded audio tag.
 * The file name is written in the <code>name</code> attribute.
 * The relationship id of the part is written in the <code>r:embed</code> attribute.
 * </p>
 */
class AudioEmbedHandler extends BaseTagHandler {

    AudioEmbedHandler(FilterContext context) {
        // Registers under the nvPr element name, the same name MediaShapeHandler uses.
        super(context, new String[] { "nvPr" });
    }

    @Override
    public void startElement(String localName, Attributes attributes) throws SAXException {
        FilterContext context = getContext();

        Shape2 shape2 = context.getCurrentShape();
        if (shape2 instanceof MediaShape) {
            ShowDocument document = context.getShowDocument();
            MediaShape mediaShape = (MediaShape) shape2;
            // The type is set before the part is read, so a shape whose audio part cannot be read
            // stays marked as audio but gets no media id.
            mediaShape.setMediaType(MediaType.Audio);

            EmbeddedSound sound = new EmbeddedSound();
            sound.name = attributes.getValue("name");
            sound.setLoaded(true);

            // Null when the part lookup or read throws; nothing is saved or registered then.
            byte[] byt = readMediaBytes(attributes.getValue("r:embed"), attributes.getValue("name"));
            if (byt == null) {
                return;
            }
            try {
                sound.save(byt);
            } catch (IOException e) {
                // A failed save is only logged; the sound is still added to the table and linked
                // below.
                DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            }

            // The sound table sequence is written back to the sound and is the key for
            // SoundLink.
            Integer media_sq = document.getSounds().add(sound);
            sound.sequence = media_sq;

            SoundLink media = new SoundLink(media_sq, null);
            Integer mediaId = document.addHyperlink(media);
            // The media manager receives a file URI built from the path reported by the sound
            // after saving.
            URI mediaUri = new File(sound.getFilePath()).toURI();
            document.getMediaManager().addMedia(mediaId, mediaShape, mediaUri);
            mediaShape.setMediaId(mediaId);
        }
    }

    /**
     * Opens the part named by the relationship id in the current relationships, resolved against
     * the audio base URI, and reads it whole; any exception is logged and gives null, and the
     * stream is closed whenever it was opened.
     */
    private byte[] readMediaBytes(String mediaRef, String fileName) {
        PresentationParser globalContext = getParser();
        CT_Relationships ctRelationships = globalContext.getCurrentRelationships();
        InputStream inputStream = null;
        byte[] mediaBytes = null;
        try {
            inputStream = globalContext.getPackageReader().openPartStream(ctRelationships, mediaRef, PackageConstants.audioUri, null);
            mediaBytes = inputStream.readAllBytes();
        } catch (Exception e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            mediaBytes = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
                }
            }
        }
        return mediaBytes;
    }
}
