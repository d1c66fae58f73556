// Stand-in for the AppLovin SDK type (not served): the events of a MAX rewarded ad.
package com.applovin.mediation;

/**
 * The ad events plus the reward and video events.
 */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
