/*
 * Stand-in for the AlienAds mediation layer's native ad holder (the library is not served). It
 * keeps the native ads the old home screen loads, and, per instance, the activity and container a
 * native listener fills.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.NativeAd;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * Native ads of the old home screen, and the place a loaded native ad goes.
 */
public final class NativeAdHolder {
    public static MaxNativeAdView maxNativeView;
    public static MaxNativeAdLoader maxNativeLoader;
    public static NativeAd facebookNative;
    public static StartAppNativeAd startAppNative;

    public Activity activity;
    public ViewGroup container;
}
