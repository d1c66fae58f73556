// Stand-in for the AppLovin SDK class (not served): the MAX native ad loader.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Loads a native ad into a view; the stand-in loads nothing and calls no listener.
 */
public final class MaxNativeAdLoader {
    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    public void loadAd(MaxNativeAdView view) {
    }
}
