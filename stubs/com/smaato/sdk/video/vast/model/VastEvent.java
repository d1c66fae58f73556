// Stand-in for the Smaato SDK class (not served): a VAST tracking event.
package com.smaato.sdk.video.vast.model;

/**
 * An event; oneTime events are tracked only once.
 */
public final class VastEvent {
    public final boolean oneTime;

    public VastEvent(boolean oneTime) {
        this.oneTime = oneTime;
    }
}
