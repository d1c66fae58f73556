/*
 * Listens for Facebook native ad events; only a successful load has an effect, showing the ad
 * through BackupAdLoader in the holder's activity and container.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class FacebookAdListener implements NativeAdListener {

    public final NativeAdHolder holder;

    public FacebookAdListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = BackupAdLoader.facebookNativeAd;

        // The identity check skips load callbacks for any ad other than the one currently stored
        // in BackupAdLoader.facebookNativeAd.
        if (nativeAd != null && nativeAd == ad) {
            BackupAdLoader.showFacebookNativeAd(
                    nativeAd,
                    this.holder.activity,
                    this.holder.container);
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
