package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile;
import com.tf.showviewer.doc.sound.EmbeddedSound;

import java.io.IOException;
import java.io.InputStream;

/**
 * Puts the sounds that hyperlinks play into the sound table of the document.
 */
final class MediaRegistry {

    private MediaRegistry() {
    }

    /**
     * Reads the embedded sound of the part being read into the sound table.
     *
     * @return the sequence of the sound in the sound table
     */
    static Integer registerMedia(FilterContext context, CTEmbeddedWAVAudioFile wavFile) {
        EmbeddedSound sound = new EmbeddedSound();
        sound.name = wavFile.getName();
        sound.setLoaded(true);
        try {
            PresentationParser parser = context.getParser();
            try (InputStream in = parser.getPackageReader().openPartStream(parser.getCurrentRelationships(),
                    wavFile.getEmbedId().getValue(), PackageConstants.audioUri, null)) {
                sound.save(in.readAllBytes());
            }
        } catch (IOException e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }
        Integer sequence = context.getShowDocument().getSounds().add(sound);
        sound.sequence = sequence;
        return sequence;
    }
}
