// Stand-in for the outside framework: the settings of image handling.
package com.tf.xcom.image;

/**
 * Settings of image handling.
 */
public final class ImageSettings {

    private ImageSettings() {
    }

    /** @return whether images are converted when cached; not here, as there is no converter */
    public static boolean isConversionEnabled() {
        return false;
    }
}
