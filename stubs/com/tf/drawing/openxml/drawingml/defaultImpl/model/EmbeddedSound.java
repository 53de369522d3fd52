// Stand-in for the outside drawing library: a sound played by a hyperlink (a:snd).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.taghandlers.base.EmbedIdAttribute;

/**
 * An embedded WAV sound: its name, whether it is a built-in sound, and the relationship id of its
 * part.
 */
public class EmbeddedSound {
    private final String name;
    private final Boolean builtIn;
    private final EmbedIdAttribute embedId;

    public EmbeddedSound(String name, Boolean builtIn, String embedId) {
        this.name = name;
        this.builtIn = builtIn;
        this.embedId = embedId == null ? null : new EmbedIdAttribute(embedId);
    }

    public String getName() {
        return name;
    }

    /** The builtIn attribute, null when absent. */
    public Boolean getBuiltIn() {
        return builtIn;
    }

    /** The r:embed attribute, null when absent. */
    public EmbedIdAttribute getEmbedId() {
        return embedId;
    }
}
