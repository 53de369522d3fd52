package com.tf.showviewer.doc.external;

/**
 * A link to a sound embedded in the document, by its id in the document's sound table.
 */
public class SoundLink extends HyperlinkBase {

    private final Integer soundId;

    /** Size of the sound data in bytes, or null when it is not known. */
    private final Integer fileSize;

    public SoundLink(Integer soundId, Integer fileSize) {
        this.soundId = soundId;
        this.fileSize = fileSize;
    }

    public Integer getSoundId() {
        return soundId;
    }
}
