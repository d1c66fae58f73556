// Stand-in for the AppLovin SDK type (not served): told when an ad is shown and hidden.
package com.applovin.sdk;

/**
 * Display events of an ad.
 */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
