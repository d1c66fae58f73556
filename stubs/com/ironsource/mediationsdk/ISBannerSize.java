// Stand-in for the IronSource SDK class (not served): the size of a banner.
package com.ironsource.mediationsdk;

/**
 * Banner sizes in dp.
 */
public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(300, 250);

    public final int width;
    public final int height;

    private ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
