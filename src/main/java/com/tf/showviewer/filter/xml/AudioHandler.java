/*
 * Supplies MediaShapeHandler with the audio package URI for resolving linked media and the Audio
 * type, which selects an AudioLink there.
 */
package com.tf.showviewer.filter.xml;

import java.net.URI;

class AudioHandler extends MediaShapeHandler {
    AudioHandler(FilterContext context) {
        super(context);
    }

    @Override
    URI getMediaUri() {
        return PackageConstants.audioUri;
    }

    @Override
    com.tf.showviewer.mediasupport.MediaType getMediaType() {
        return com.tf.showviewer.mediasupport.MediaType.Audio;
    }
}
