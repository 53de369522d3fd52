package com.tf.showviewer.doc;

/**
 * The range of slides a slide show runs over (p:showPr's p:sldRg).
 */
public class ShowProperties {

    private ShowRangeType rangeType = ShowRangeType.ALL_SLIDES;
    private Integer startSlide;
    private Integer endSlide;

    public ShowRangeType getRangeType() {
        return rangeType;
    }

    public void setRangeType(ShowRangeType rangeType) {
        this.rangeType = rangeType;
    }

    /**
     * The first slide of the range, counted from 1.
     */
    public Integer getStartSlide() {
        return startSlide;
    }

    public void setStartSlide(Integer startSlide) {
        this.startSlide = startSlide;
    }

    /**
     * The last slide of the range, counted from 1.
     */
    public Integer getEndSlide() {
        return endSlide;
    }

    public void setEndSlide(Integer endSlide) {
        this.endSlide = endSlide;
    }
}
