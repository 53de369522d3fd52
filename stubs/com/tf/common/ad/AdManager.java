// Stand-in for the outside framework: the ad service, which is not available here, so no ad is shown.
package com.tf.common.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the ad service. This stand-in has no ad service: {@link #getInstance()} answers
 * {@code null}, which callers read as "show no ad".
 */
public final class AdManager {

    private final List<AdHost> hosts = new ArrayList<>();

    private AdManager() {
    }

    /**
     * @return the ad manager, or {@code null} when no ad service is available (always here)
     */
    public static AdManager getInstance() {
        return null;
    }

    /** Creates a banner showing ads of the given kind. */
    public AdBanner createBanner(int kind) {
        return new AdBanner();
    }

    public void addHost(AdHost host) {
        hosts.add(host);
    }

    public void removeHost(AdHost host) {
        hosts.remove(host);
    }
}
