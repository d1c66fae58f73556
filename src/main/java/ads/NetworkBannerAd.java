/*
 * Builds, loads and later tears down one banner, choosing the ad network by an exact string match
 * on network and placing the banner in the given RelativeLayout. In most branches loadAd creates
 * the network's view, stores it in a static field of AdLoader2, adds it to the container and
 * starts loading it. destroyAd switches on the same string and releases whatever that static field
 * holds. Because the fields are shared statics, a second instance for the same network overwrites
 * the first view reference, so destroyAd reaches only the latest. A network string that matches no
 * case does nothing in either method.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import adhelpers.AdViewHelper;
import app.telemetry.LabelUtils;
import banners.BannerEventListener;
import com.aliendroid.alienads.config.AppLovinCustomEventBanner;
import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.ads.banner.Banner;
import custombanner.CustomBannerLoader;

public final class NetworkBannerAd implements BannerEventListener {

    /**
     * network must equal a case label exactly, including letter case; a null value makes both
     * switches throw NullPointerException.
     */
    public final String network, adUnitId;
    public final Activity activity;
    public final RelativeLayout container;

    public NetworkBannerAd(
            Activity activity,
            RelativeLayout container,
            String network,
            String adUnitId
    ) {
        this.network = network;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void loadAd() {
        switch (this.network) {
            case "FACEBOOK":
                AdLoader2.facebookAdView = new com.facebook.ads.AdView(
                        this.activity,
                        this.adUnitId,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                this.container.addView(AdLoader2.facebookAdView);
                AdLoader2.facebookAdView.loadAd();
                break;
            case "ADMOB":
                // The request is built first, but the view gets its unit id and size before loadAd
                // is called with that request.
                AdRequest adRequest = AdViewHelper.buildAdRequest();
                AdLoader2.adMobAdView = new AdView(this.activity);
                AdLoader2.adMobAdView.setAdUnitId(this.adUnitId);
                this.container.addView(AdLoader2.adMobAdView);
                // AdMob needs the size and the unit id set on the view before loadAd.
                AdSize adSize = AdLoader2.getAdSize(this.activity);
                AdLoader2.adMobAdView.setAdSize(adSize);
                AdLoader2.adMobAdView.loadAd(adRequest);
                break;
            case "ALIEN-V":
                // ALIEN-V hands everything to CustomBannerLoader and stores nothing in AdLoader2,
                // so destroyAd has no case for it.
                CustomBannerLoader.load(
                        this.activity,
                        this.container,
                        this.adUnitId);
                break;
            case "APPLOVIN-M":
                AdLoader2.maxAdView = new MaxAdView(
                        this.adUnitId,
                        this.activity);

                // 90 dp on tablets and 50 dp otherwise, converted to pixels.
                int height = AppLovinSdkUtils.dpToPx(
                        this.activity,
                        AppLovinSdkUtils.isTablet(this.activity) ? 90 : 50);
                // Full container width at the computed pixel height; for example, a tablet with
                // density 2.0 gets 90 dp, or 180 px.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        height);

                AdLoader2.maxAdView.setLayoutParams(params);
                this.container.addView(AdLoader2.maxAdView);
                AdLoader2.maxAdView.loadAd();
                break;
            case "STARTAPP":
                // STARTAPP only creates the banner and adds it centred horizontally at
                // wrap-content size; no load call is made here.
                AdLoader2.startAppBanner = new Banner(this.activity);
                RelativeLayout.LayoutParams layoutParams = AdViewHelper.createLayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.CENTER_HORIZONTAL);
                this.container.addView(AdLoader2.startAppBanner, layoutParams);
                break;
            case "APPLOVIN-D":
                Bundle params2 = new Bundle();
                params2.putString(
                        "zone_id",
                        this.adUnitId);
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addCustomEventExtrasBundle(AppLovinCustomEventBanner.class, params2);

                // LEADER size on tablets, BANNER elsewhere; adUnitId is used as the zone id of the
                // view.
                AppLovinAdSize size = AppLovinSdkUtils.isTablet(this.activity)
                        ? AppLovinAdSize.LEADER
                        : AppLovinAdSize.BANNER;
                AdLoader2.appLovinAdView = new AppLovinAdView(
                        size,
                        this.adUnitId,
                        this.activity);
                this.container.addView(AdLoader2.appLovinAdView);
                AdLoader2.appLovinAdView.loadNextAd();
                break;
            case "GOOGLE-ADS":
                // Same steps as ADMOB, but with an Ad Manager request built by LabelUtils and an
                // AdManagerAdView.
                AdManagerAdRequest adManagerAdRequest = LabelUtils.buildAdRequest();

                AdLoader2.adManagerAdView = new AdManagerAdView(this.activity);
                AdLoader2.adManagerAdView.setAdUnitId(adUnitId);
                this.container.addView(AdLoader2.adManagerAdView);
                AdSize adSize2 = AdLoader2.getAdSize(this.activity);

                AdLoader2.adManagerAdView.setAdSize(adSize2);
                AdLoader2.adManagerAdView.loadAd(adManagerAdRequest);
                break;
            case "IRON":
                AdLoader2.ironSourceBanner = IronSource.createBanner(this.activity, ISBannerSize.BANNER);
                FrameLayout.LayoutParams iron = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Index 0 inserts the IronSource banner as the container's first child, at full
                // width and wrapped height.
                container.addView(AdLoader2.ironSourceBanner, 0, iron);
                IronSource.loadBanner(AdLoader2.ironSourceBanner, this.adUnitId);
                break;
        }
    }

    /**
     * Each branch releases the view stored for this network, and the null checks skip views that
     * were never created.
     */
    @Override
    public void destroyAd() {
        switch (this.network) {
            case "GOOGLE-ADS":
                if (AdLoader2.adManagerAdView != null) {
                    AdLoader2.adManagerAdView.destroy();
                }
                break;

            case "IRON":
                if (AdLoader2.ironSourceBanner != null) {
                    IronSource.destroyBanner(AdLoader2.ironSourceBanner);
                }
                break;

            case "FACEBOOK":
                if (AdLoader2.facebookAdView != null) {
                    AdLoader2.facebookAdView.destroy();
                }
                break;

            case "ADMOB":
                if (AdLoader2.adMobAdView != null) {
                    AdLoader2.adMobAdView.destroy();
                }
                break;

            case "APPLOVIN-M":
                if (AdLoader2.maxAdView != null) {
                    AdLoader2.maxAdView.destroy();
                }
                break;

            case "APPLOVIN-D":
                if (AdLoader2.appLovinAdView != null) {
                    AdLoader2.appLovinAdView.destroy();
                }
                break;

            case "STARTAPP":
                // StartApp's banner is only hidden, not destroyed.
                AdLoader2.startAppBanner.hideBanner();
                break;
        }
    }

    @Override
    public void onBannerAdClicked() {
    }
}
