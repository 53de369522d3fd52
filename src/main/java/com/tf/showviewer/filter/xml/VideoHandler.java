/*
 * Supplies MediaShapeHandler with the video package URI for resolving linked media and the Video
 * type, which selects a VideoLink there.
 */
package com.tf.showviewer.filter.xml;

import java.net.URI;

class VideoHandler extends MediaShapeHandler {
    VideoHandler(FilterContext context) {
        super(context);
    }

    @Override
    URI getMediaUri() {
        return PackageConstants.videoUri;
    }

    @Override
    com.tf.showviewer.mediasupport.MediaType getMediaType() {
        return com.tf.showviewer.mediasupport.MediaType.Video;
    }
}
