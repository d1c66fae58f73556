/*
 * Stand-in for the AlienAds mediation layer's rewarded ads (the library is not served). The load*
 * methods load nothing. A show* method plays nothing and reports the ad watched to the end: for
 * AppLovin through the project's own reward listeners, for the other networks by setting
 * rewarded. It credits no coins itself; the screens do that when they see the flag.
 */
package ads;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;

import java.util.Collections;

/**
 * Rewarded ads of each network and the flag that a reward was earned.
 */
public final class AdRewardState {
    /**
     * Set once a rewarded ad was watched to the end; the screens credit the coins and clear it.
     */
    public static boolean rewarded;

    /**
     * The AppLovin rewarded ad, reloaded after it is hidden.
     */
    public static AppLovinIncentivizedInterstitial incentivizedAd;

    public static void loadAdmob(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void loadGoogleAds(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void loadStartApp(Activity activity, String backupNetwork, String backupRewardId) {
    }

    public static void loadIron(Activity activity, String backupNetwork, String backupRewardId) {
    }

    public static void loadApplovinM(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void loadApplovinD(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void loadAlien(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void loadAlienV(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
    }

    public static void showAdmob(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
        rewarded = true;
    }

    public static void showGoogleAds(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
        rewarded = true;
    }

    public static void showStartApp(Activity activity, String backupNetwork, String backupRewardId) {
        rewarded = true;
    }

    public static void showIron(Activity activity, String backupNetwork, String backupRewardId) {
        rewarded = true;
    }

    public static void showApplovinM(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
        new MaxRewardListener().onRewardedVideoCompleted(null);
    }

    public static void showApplovinDiscovery(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
        new RewardVerificationListener().userRewardVerified(null, Collections.<String, String>emptyMap());
    }

    public static void showAlienMediation(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
        rewarded = true;
    }

    public static void showAlienV(Activity activity, String backupNetwork, String rewardId, String backupRewardId) {
        rewarded = true;
    }
}
