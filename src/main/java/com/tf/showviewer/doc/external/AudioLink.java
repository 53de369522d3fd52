package com.tf.showviewer.doc.external;

import java.net.URI;

/**
 * A link to an audio file outside the document.
 */
public class AudioLink extends HyperlinkBase {

    private final URI uri;

    public AudioLink(URI uri) {
        this.uri = uri;
    }

    public URI getUri() {
        return uri;
    }
}
