package com.tf.showviewer.doc;

/**
 * The range of slides a slide show runs over (p:showPr's p:sldRg).
 */
public class ShowProperties {

    private ShowRangeType rangeType = ShowRangeType.ALL_SLIDES;
    private Integer startSlide;
    private Integer endSlide;

    public void setRangeType(ShowRangeType rangeType) {
        this.rangeType = rangeType;
    }

    public void setStartSlide(Integer startSlide) {
        this.startSlide = startSlide;
    }

    public void setEndSlide(Integer endSlide) {
        this.endSlide = endSlide;
    }
}
