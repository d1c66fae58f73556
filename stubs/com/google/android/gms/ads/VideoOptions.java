// Stand-in for the Google Mobile Ads SDK class (not served): video options of a native ad.
package com.google.android.gms.ads;

/**
 * Video options; the stand-in holds none.
 */
public final class VideoOptions {

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
