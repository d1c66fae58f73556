/*
 * Shows an AdMob native ad once it loads: it replaces the ad kept in BackupAdLoader, inflates the
 * big native layout, fills it through BackupAdLoader.populateNativeAdView and puts it in the
 * holder's container.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melretix.ninjagoskinmodminecraft.R;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdHolder holder;

    public NativeAdLoadedListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The previous ad is destroyed before the static field is overwritten, so at most one
        // AdMob native ad is kept there.
        NativeAd oldNative = BackupAdLoader.adMobNativeAd;
        if (oldNative != null) {
            oldNative.destroy();
        }
        BackupAdLoader.adMobNativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) this.holder.activity
                .getLayoutInflater()
                .inflate(R.layout.admob_big_native, null);
        BackupAdLoader.populateNativeAdView(nativeAd, adView);
        // Clearing the container first leaves the new ad view as its only child.
        this.holder.container.removeAllViews();
        this.holder.container.addView(adView);
    }
}
