package com.tf.showviewer.action.file;

import com.tf.common.imageutil.util.ImageTypeDetector;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.AbstractShowTask;
import com.tf.showviewer.common.SlideImageRenderer;

import java.awt.Image;

/**
 * Writes slides as image files into a folder, named after a base name and the slide number. The
 * task runner runs it at once on the calling thread. Its result is Boolean.TRUE when every image
 * was written.
 */
public class PublishTask extends AbstractShowTask {

    private final IShowApplication application;

    private final String folder;

    private final String baseName;

    private final int imageType;

    private final int[] slideIndices;

    /**
     * @param application the window whose document is written
     * @param folder the folder, ending with a separator
     * @param baseName the start of each file name, followed by the slide number
     * @param imageType ImageTypeDetector.PNG or ImageTypeDetector.JPEG
     * @param slideIndices the indices of the slides to write
     */
    public PublishTask(IShowApplication application, String folder, String baseName, int imageType,
            int[] slideIndices) {
        this.application = application;
        this.folder = folder;
        this.baseName = baseName;
        this.imageType = imageType;
        this.slideIndices = slideIndices;
    }

    public Type getType() {
        return Type.LIGHT;
    }

    public String getName() {
        return baseName;
    }

    /**
     * @param slideIndex the index of a slide
     * @return the file name its image is written under
     */
    public String getFileName(int slideIndex) {
        return baseName + (slideIndex + 1) + (imageType == ImageTypeDetector.JPEG ? ".jpg" : ".png");
    }

    protected Object computeResult() {
        SlideImageRenderer renderer = application.getDocumentController().getImageRenderer();
        for (int i = 0; i < slideIndices.length; i++) {
            Image image = renderer.getSlideImage(slideIndices[i], 100);
            if (image == null || !renderer.saveImage(image, imageType, folder, getFileName(slideIndices[i]))) {
                return Boolean.FALSE;
            }
            setProgress((i + 1f) / slideIndices.length);
        }
        return Boolean.TRUE;
    }
}
