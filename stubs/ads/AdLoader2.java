/*
 * Stand-in for the AlienAds mediation layer's banner loader (the library is not served). Each
 * load method would load one network's banner into the given layout; here it puts nothing there
 * and the code goes on. The static views are the ones NetworkBannerAd keeps.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Loads the banner of one network into a layout, with the backup network and its ids.
 */
public final class AdLoader2 {
    public static com.facebook.ads.AdView facebookAdView;
    public static AdView adMobAdView;
    public static MaxAdView maxAdView;
    public static Banner startAppBanner;
    public static AppLovinAdView appLovinAdView;
    public static AdManagerAdView adManagerAdView;
    public static IronSourceBannerLayout ironSourceBanner;

    /**
     * The size of a standard banner.
     */
    public static AdSize getAdSize(Activity activity) {
        return AdSize.BANNER;
    }

    public static void loadAdmob(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId,
            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void loadGoogleAds(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadStartApp(Activity activity, ViewGroup layout, String backupNetwork, String backupBannerId) {
    }

    public static void loadFacebook(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadIron(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadAppLovinMax(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadAppLovinDiscovery(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }

    public static void loadAlienMediation(Activity activity, ViewGroup layout, String backupNetwork, String backupBannerId) {
    }

    public static void loadAlienVideo(Activity activity, ViewGroup layout, String backupNetwork, String bannerId, String backupBannerId) {
    }
}
