package com.tf.showviewer.doc.anim;

/**
 * An embedded sound played by a hyperlink (a:snd): its name, whether it is a built-in sound,
 * the relationship id of its part and the index it is registered under in the document.
 */
public class CTEmbeddedWAVAudioFile extends DocElement {

    private String soundName;
    private Boolean builtIn;
    private STRelationshipId embedId;
    private Integer mediaIndex;

    public CTEmbeddedWAVAudioFile(final String name) {
        super(name);
    }

    public String getName() {
        return soundName;
    }

    public void setName(String soundName) {
        this.soundName = soundName;
    }

    public void setBuiltIn(Boolean builtIn) {
        this.builtIn = builtIn;
    }

    public STRelationshipId getEmbedId() {
        return embedId;
    }

    public void setEmbedId(STRelationshipId embedId) {
        this.embedId = embedId;
    }

    public void setMediaIndex(Integer mediaIndex) {
        this.mediaIndex = mediaIndex;
    }
}
