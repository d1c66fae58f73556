/*
 * Stand-in for the AlienAds mediation layer's backup banner and native loader (the library is not
 * served). Each load method would load one network's banner, medium banner or native ad into the
 * given layout; here it puts nothing there and the code goes on. The static native ads are the
 * ones the project's native listeners read.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * Loads the banner of one network into a layout with the alternate ids, and the Alien medium and
 * native ads of the old home screen.
 */
public final class BackupAdLoader {
    public static NativeAd adMobNativeAd;
    public static com.facebook.ads.NativeAd facebookNativeAd;
    public static StartAppNativeAd startAppNativeAd;
    public static AlienMediumListener mediumListener;
    public static AlienNativeListener nativeListener;

    public static void loadAdmob(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId,
            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void loadStartApp(Activity activity, ViewGroup layout, String backupNetwork, String backupBannerId) {
    }

    public static void loadFacebook(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadAppLovinMax(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadAlienMediation(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadMedium(Activity activity, ViewGroup layout, String mediumId) {
    }

    public static void loadNative(Activity activity, ViewGroup layout, String nativeId) {
    }

    /**
     * Fills the native ad view from the ad; the stand-in leaves it empty.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }

    /**
     * Shows the Facebook native ad in the container; the stand-in shows nothing.
     */
    public static void showFacebookNativeAd(com.facebook.ads.NativeAd nativeAd, Activity activity, ViewGroup container) {
    }
}
