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

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    /**
     * Whether a browsed show has a scroll bar.
     */
    public void setShowScrollbar(Boolean showScrollbar) {
        this.showScrollbar = showScrollbar;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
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
