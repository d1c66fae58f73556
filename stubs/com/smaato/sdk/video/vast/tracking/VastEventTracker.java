// Stand-in for the Smaato SDK class (not served): the tracker of VAST events.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * d holds the events already tracked.
 */
public final class VastEventTracker {
    public final Set<VastEvent> d = new HashSet<>();
}
