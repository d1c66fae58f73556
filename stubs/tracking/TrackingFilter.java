// Stand-in for an SDK-internal VAST tracking filter (obfuscated SDK code; not served).
package tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.Collection;

/**
 * Holds the trackings already taken.
 */
public final class TrackingFilter {
    public final Collection<Tracking> trackings;

    public TrackingFilter(Collection<Tracking> trackings) {
        this.trackings = trackings;
    }
}
