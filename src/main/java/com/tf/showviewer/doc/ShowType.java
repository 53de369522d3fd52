package com.tf.showviewer.doc;

/**
 * How a slide show is run: by a presenter (full screen), browsed in a window, at a kiosk
 * (looping, restarting after a pause), over all slides or over a custom show.
 */
public enum ShowType {
    PRESENTER,
    BROWSE,
    KIOSK,
    ALL_SLIDES,
    CUSTOM_SHOW
}
