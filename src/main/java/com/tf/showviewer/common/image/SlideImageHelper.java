package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.sorter.SlideSorter;

/**
 * Work around the slide images of a cache.
 */
public class SlideImageHelper {

    private final SlideImageCache2 cache;

    SlideImageHelper(SlideImageCache2 cache) {
        this.cache = cache;
    }

    /**
     * @return the sorter that shows the helper's images, or null
     */
    static SlideSorter getImageCache(SlideImageHelper helper) {
        return SlideImageCache2.sorterOf(helper.cache);
    }

    /**
     * Called after a slide was rendered into an image: frees the decoded pictures the slide
     * uses, which the document keeps and decodes again when needed.
     *
     * @param slideData the slide's data; the pictures are found through the slide
     */
    public static void afterRender(ShowDocument document, Slide slide, Object slideData) {
        SlideImageCache2.preloadSlide(document, slide, -1);
    }
}
