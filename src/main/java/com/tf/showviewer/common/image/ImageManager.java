package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.ui.ShowViewContext;

import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Brings the thumbnails of changed slides up to date in the sorter that shows them.
 */
public class ImageManager {

    private final ShowViewContext pane;

    public ImageManager(ShowViewContext pane) {
        this.pane = pane;
    }

    /**
     * Has the current sorter load the images of the slides again, on the event thread.
     */
    public void updateImages(List slides) {
        ImageProvider provider = pane.getImageHolder();
        if (provider instanceof SlideImageCache2) {
            for (int i = 0; i < slides.size(); i++) {
                SwingUtilities.invokeLater(new EvictImageTask((SlideImageCache2) provider, (Slide) slides.get(i)));
            }
        }
    }
}
