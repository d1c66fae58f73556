/*
 * Stand-in for the AlienAds mediation layer's interstitials (the library is not served). The
 * load* methods prepare nothing and the show*Ad methods show nothing; the code goes on.
 */
package ads;

import android.app.Activity;

/**
 * Loads (on the home screens) and shows (on a list item click) the interstitial of one network,
 * with the backup network and its id.
 */
public final class AdDisplay {

    public static void loadAdmob(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId,
            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void loadGoogleAds(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void loadStartApp(Activity activity, String backupNetwork, String backupInterstitialId) {
    }

    public static void loadIron(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void loadApplovinMax(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void loadApplovinDiscovery(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void loadFacebook(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void loadAlienMediation(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void loadAlienVideo(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
    }

    public static void showAdmobAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId,
            String interval, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void showGoogleAdsAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, String interval) {
    }

    public static void showStartappAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, String interval) {
    }

    public static void showIronAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, String interval) {
    }

    public static void showApplovinMAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, String interval) {
    }

    public static void showApplovinDAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, String interval) {
    }

    public static void showFacebookAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, String interval) {
    }

    public static void showAlienMAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, String interval) {
    }

    public static void showAlienVAd(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, String interval) {
    }
}
