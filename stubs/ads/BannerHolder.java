/*
 * Stand-in for the AlienAds mediation layer's banner holder (the library is not served). It only
 * keeps the medium-rectangle views the old home screen creates, one per network.
 */
package ads;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Mrec;

/**
 * The medium banner views of the old home screen.
 */
public final class BannerHolder {
    public static AdManagerAdView adManagerView;
    public static IronSourceBannerLayout ironBanner;
    public static AdView admobView;
    public static AppLovinAdView appLovinView;
    public static MaxAdView maxAdView;
    public static com.facebook.ads.AdView facebookView;
    public static Mrec startAppMrec;
}
