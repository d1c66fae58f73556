// Stand-in for the IronSource SDK class (not served): the SDK entry point.
package com.ironsource.mediationsdk;

import android.app.Activity;

import ads.AdRewardState;

/**
 * Banners load nothing. A rewarded video plays nothing and is reported watched to the end by
 * setting AdRewardState.rewarded (the project has no IronSource reward listener); it credits no
 * coins.
 */
public final class IronSource {
    private IronSource() {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void showRewardedVideo(String placementName) {
        AdRewardState.rewarded = true;
    }
}
