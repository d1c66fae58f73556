// Stand-in for the Facebook Audience Network SDK class (not served): the size of a banner view.
package com.facebook.ads;

/**
 * Banner sizes.
 */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
