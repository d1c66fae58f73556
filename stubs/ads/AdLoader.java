/*
 * Stand-in for the AlienAds mediation layer's banner loader of the old list screens (the library
 * is not served). Each method would load one network's banner into the given layout; here it puts
 * nothing there and the code goes on.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Loads the banner of one network into a layout, with the backup network and its ids.
 */
public final class AdLoader {

    public static void loadAdmobAds(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId,
            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void loadGoogleAds(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadStartappAds(Activity activity, ViewGroup layout, String backupNetwork, String backupBannerId) {
    }

    public static void loadFacebookAds(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadIronAds(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadApplovinMAds(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadApplovinDAds(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadAlienMAds(Activity activity, ViewGroup layout, String backupNetwork, String backupBannerId) {
    }

    public static void loadAlienVAds(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }
}
