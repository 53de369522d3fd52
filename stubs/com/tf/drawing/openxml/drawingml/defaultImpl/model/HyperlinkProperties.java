// Stand-in for the outside drawing library: a hyperlink of a shape or text run (a:hlinkClick, a:hlinkHover).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.taghandlers.base.RelationshipIdAttribute;

/**
 * The attributes of a hyperlink element and its sound. Absent attributes read as null.
 */
public class HyperlinkProperties {
    private final String action;
    private final String tooltip;
    private final String targetFrame;
    private final Boolean history;
    private final Boolean highlightClick;
    private final Boolean stopPrevious;
    private final RelationshipIdAttribute relationshipId;
    private EmbeddedSound sound;

    /**
     * @param action the action URL (e.g. ppaction://hlinkshowjump?jump=nextslide)
     * @param tooltip the tool tip text
     * @param targetFrame the target frame (tgtFrame)
     * @param history whether the link is added to the visited list
     * @param highlightClick whether the link is highlighted when clicked
     * @param stopPrevious whether a playing sound stops (endSnd)
     * @param relationshipId the r:id of the target, or null
     */
    public HyperlinkProperties(String action, String tooltip, String targetFrame, Boolean history,
            Boolean highlightClick, Boolean stopPrevious, String relationshipId) {
        this.action = action;
        this.tooltip = tooltip;
        this.targetFrame = targetFrame;
        this.history = history;
        this.highlightClick = highlightClick;
        this.stopPrevious = stopPrevious;
        this.relationshipId = relationshipId == null || relationshipId.isEmpty() ? null
                : new RelationshipIdAttribute(relationshipId);
    }

    public String getAction() {
        return action;
    }

    public String getTooltip() {
        return tooltip;
    }

    /** A hyperlink element carries no description; always null. */
    public String getDescription() {
        return null;
    }

    public String getTargetFrame() {
        return targetFrame;
    }

    public Boolean getHistory() {
        return history;
    }

    public Boolean getHighlightClick() {
        return highlightClick;
    }

    public Boolean getStopPrevious() {
        return stopPrevious;
    }

    public RelationshipIdAttribute getRelationshipId() {
        return relationshipId;
    }

    /** The sound played on the link, or null. */
    public EmbeddedSound getSound() {
        return sound;
    }

    public void setSound(EmbeddedSound sound) {
        this.sound = sound;
    }
}
