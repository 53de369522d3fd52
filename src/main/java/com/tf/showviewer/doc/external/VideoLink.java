package com.tf.showviewer.doc.external;

import java.net.URI;

/**
 * A link to a video file outside the document.
 */
public class VideoLink extends HyperlinkBase {

    private final URI uri;

    public VideoLink(URI uri) {
        this.uri = uri;
    }

    public URI getUri() {
        return uri;
    }
}
