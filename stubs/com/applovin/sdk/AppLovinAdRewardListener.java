// Stand-in for the AppLovin SDK type (not served): told how the reward of a rewarded ad was validated.
package com.applovin.sdk;

import java.util.Map;

/**
 * Reward validation results of a rewarded ad.
 */
public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int responseCode);
}
