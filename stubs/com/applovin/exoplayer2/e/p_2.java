// Stand-in for an AppLovin SDK internal (ExoPlayer copy, obfuscated path; not served): a seek map that maps a time to its target time.
package com.applovin.exoplayer2.e;

/**
 * a(timeUs) gives the target time for a time in microseconds.
 */
public interface p_2 {
    long a(long timeUs);
}
