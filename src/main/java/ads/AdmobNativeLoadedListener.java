package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.melretix.ninjagoskinmodminecraft.R;

/**
 * Shows the old home's AdMob native ad once it is loaded: the previous one is destroyed, the
 * admob_big_native view is filled and replaces everything the container held.
 */
public final class AdmobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final RelativeLayout container;
    public final String backupNetwork;

    public AdmobNativeLoadedListener(Activity activity, RelativeLayout container, String backupNetwork) {
        this.activity = activity;
        this.container = container;
        this.backupNetwork = backupNetwork;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd oldNative = BackupAdLoader.adMobNativeAd;
        if (oldNative != null) {
            oldNative.destroy();
        }
        BackupAdLoader.adMobNativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) this.activity
                .getLayoutInflater()
                .inflate(R.layout.admob_big_native, null);
        BackupAdLoader.populateNativeAdView(nativeAd, adView);
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
