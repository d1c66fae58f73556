// Stand-in for the AppLovin SDK class (not served): the rewarded ad.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * A rewarded ad; preload loads nothing and reports nothing.
 */
public final class AppLovinIncentivizedInterstitial {

    public void preload(AppLovinAdLoadListener listener) {
    }
}
