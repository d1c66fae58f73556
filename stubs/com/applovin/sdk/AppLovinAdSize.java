// Stand-in for the AppLovin SDK class (not served): the size of a banner view.
package com.applovin.sdk;

/**
 * Banner sizes in dp.
 */
public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
    public static final AppLovinAdSize LEADER = new AppLovinAdSize();
    public static final AppLovinAdSize MREC = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
