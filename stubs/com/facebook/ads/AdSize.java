// Stand-in for the Facebook Audience Network SDK class (not served): the size of a banner view.
package com.facebook.ads;

/**
 * Banner sizes; -1 width fills the parent.
 */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(300, 250);

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
