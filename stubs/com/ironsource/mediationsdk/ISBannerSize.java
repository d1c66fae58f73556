// Stand-in for the IronSource SDK class (not served): the size of a banner.
package com.ironsource.mediationsdk;

/**
 * Banner sizes in dp.
 */
public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
    public static final ISBannerSize RECTANGLE = new ISBannerSize();

    private ISBannerSize() {
    }
}
