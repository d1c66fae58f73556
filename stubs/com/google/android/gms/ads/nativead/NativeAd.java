// Stand-in for the Google Mobile Ads SDK class (not served): a loaded native ad.
package com.google.android.gms.ads.nativead;

/**
 * A native ad; the stand-in loaders never produce one.
 */
public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
