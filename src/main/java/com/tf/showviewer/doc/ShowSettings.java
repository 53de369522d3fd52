package com.tf.showviewer.doc;

/**
 * The slide show settings of a presentation (p:showPr).
 */
public class ShowSettings {

    private ShowType showType = ShowType.PRESENTER;
    private Boolean showScrollbar = Boolean.TRUE;
    private Integer showId;
    private Long restartTime;
    private boolean defaultBordersEnabled;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    /**
     * Whether a browsed show has a scroll bar.
     */
    public void setShowScrollbar(Boolean showScrollbar) {
        this.showScrollbar = showScrollbar;
    }

    /**
     * The id of the custom show that the show runs over.
     */
    public Integer getShowId() {
        return showId;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    /**
     * The pause in milliseconds after which a kiosk show starts again.
     */
    public Long getRestartTime() {
        return restartTime;
    }

    public void setRestartTime(Long restartTime) {
        this.restartTime = restartTime;
    }

    /**
     * Whether table cells without borders show light grid lines while the table is edited.
     */
    public boolean isDefaultBordersEnabled() {
        return defaultBordersEnabled;
    }
}
