package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Listener of the old home's Facebook native ad. When the ad held in NativeAdHolder.facebookNative
 * loads, it is shown in the container; on an error the container is emptied and a banner of the
 * backup network is loaded into it.
 */
public final class FacebookNativeListener implements NativeAdListener {

    public final Activity activity;
    public final RelativeLayout container;
    public final String backupNetwork, backupUnit;

    public FacebookNativeListener(Activity activity, RelativeLayout container, String backupNetwork, String backupUnit) {
        this.activity = activity;
        this.container = container;
        this.backupNetwork = backupNetwork;
        this.backupUnit = backupUnit;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        this.container.removeAllViews();
        new NetworkBannerAd(this.activity, this.container, this.backupNetwork, this.backupUnit).loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = NativeAdHolder.facebookNative;
        // Callbacks from an ad that is no longer the held one are ignored.
        if (nativeAd != null && nativeAd == ad) {
            BackupAdLoader.showFacebookNativeAd(nativeAd, this.activity, this.container);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
