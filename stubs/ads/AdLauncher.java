/*
 * Stand-in for the AlienAds mediation layer's SDK launcher (the library is not served). Each
 * method would start one ad network's SDK; here it starts nothing and the code goes on.
 */
package ads;

import android.app.Activity;

/**
 * Starts the SDK of the main ad network, with the backup network's id.
 */
public final class AdLauncher {

    public static void launchAdmob(Activity activity, String backupNetwork, String backupId) {
    }

    public static void launchGoogleAds(Activity activity, String backupNetwork, String backupId) {
    }

    public static void launchStartApp(Activity activity, String backupNetwork, String sdkId, String backupId) {
    }

    public static void launchIronSource(Activity activity, String backupNetwork, String sdkId, String backupId) {
    }

    public static void launchAppLovinDiscovery(Activity activity, String backupNetwork, String backupId) {
    }

    public static void launchAppLovinMax(Activity activity, String backupNetwork, String backupId) {
    }

    public static void launchFacebook(Activity activity, String backupNetwork, String backupId) {
    }

    public static void launchAlienMain(Activity activity, String backupNetwork, String backupId) {
    }

    public static void launchAlienVideo(Activity activity, String backupNetwork, String backupId) {
    }
}
