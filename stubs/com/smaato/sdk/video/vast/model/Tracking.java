// Stand-in for the Smaato SDK class (not served): a VAST tracking entry.
package com.smaato.sdk.video.vast.model;

/**
 * A tracking entry and the event it belongs to.
 */
public final class Tracking {
    public final VastEvent vastEvent;

    public Tracking(VastEvent vastEvent) {
        this.vastEvent = vastEvent;
    }
}
