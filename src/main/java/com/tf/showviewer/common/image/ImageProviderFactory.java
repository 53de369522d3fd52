package com.tf.showviewer.common.image;

import com.tf.showviewer.ui.ShowViewContext;

/**
 * Creates the slide image provider of a main pane.
 */
public final class ImageProviderFactory {

    private ImageProviderFactory() {
    }

    /**
     * @return a new image cache for the slides, masters and layouts of the pane's document
     */
    public static ImageProvider create(ShowViewContext pane) {
        return new SlideImageCache2(pane);
    }
}
