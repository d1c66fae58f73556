// Stand-in for the Google Mobile Ads SDK class (not served): the size of a banner, in dp.
package com.google.android.gms.ads;

/**
 * Width and height of a banner in dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
