// Stand-in for the AppLovin SDK type (not served): told whether an ad load worked.
package com.applovin.sdk;

/**
 * Load results; the stand-in loads nothing, so neither method is called.
 */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
