// Stand-in for the outside framework: a window part that hosts an ad banner.
package com.tf.common.ad;

/**
 * A window part that hosts an ad banner; the ad service hides and shows it.
 */
public interface AdHost {

    /** Hides the ad area. */
    void hideToolBar();

    /** Shows the ad area again. */
    void showToolBar();

    /** @return the kind of view hosting the banner */
    int getViewType();
}
