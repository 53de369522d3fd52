/*
 * Holds a hyperlink element's attributes as typed fields, which a reader fills through the
 * setters; only the action, relationship id and sound are read back here. These fields sit beside
 * the attribute map of DocElement rather than in it, so DocElement's equals and hashCode do not
 * look at them.
 */
package com.tf.showviewer.doc.anim;

import java.net.URI;

/**
 * A hyperlink of a shape or a text run (a:hlinkClick, a:hlinkHover, a:hlinkMouseOver): its
 * action, target and the sound it plays.
 */
public class CTHyperlink extends DocElement {

    private String action;
    private String tooltip;
    private String description;
    private String targetFrame;
    /**
     * Boolean rather than boolean, so an attribute the element lacks stays null and is told apart
     * from false.
     */
    private Boolean history;
    private Boolean highlightClick;
    private Boolean stopPrevious;
    /**
     * Names the link's target part by relationship id; the target URI is set separately.
     */
    private STRelationshipId relationshipId;
    private URI targetUri;
    /**
     * The sound child element, null when the link plays none.
     */
    private CTEmbeddedWAVAudioFile sound;

    /**
     * The name is the element's tag, kept by the base node and the only input of DocElement's
     * hashCode.
     */
    public CTHyperlink(final String name) {
        super(name);
    }

    /**
     * Returns the action, for example "ppaction://hlinkshowjump?jump=nextslide", or null for a
     * plain link.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTargetFrame(String targetFrame) {
        this.targetFrame = targetFrame;
    }

    public void setHistory(Boolean history) {
        this.history = history;
    }

    public void setHighlightClick(Boolean highlightClick) {
        this.highlightClick = highlightClick;
    }

    public void setStopPrevious(Boolean stopPrevious) {
        this.stopPrevious = stopPrevious;
    }

    public STRelationshipId getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(STRelationshipId relationshipId) {
        this.relationshipId = relationshipId;
    }

    public void setTargetUri(URI targetUri) {
        this.targetUri = targetUri;
    }

    public CTEmbeddedWAVAudioFile getSound() {
        return sound;
    }

    public void setSound(CTEmbeddedWAVAudioFile sound) {
        this.sound = sound;
    }
}
