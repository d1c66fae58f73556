// Stand-in for an AppLovin SDK internal (ExoPlayer copy, obfuscated path; not served): the binary-search seeker.
package com.applovin.exoplayer2.e;

/**
 * Holds the converter from a seek time to the target time searched for.
 */
public final class a_2 {

    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
