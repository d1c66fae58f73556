// Stand-in for the Google Mobile Ads SDK class (not served): the listener of an ad view or ad loader.
package com.google.android.gms.ads;

/**
 * Ad events; the stand-in ad views and loaders load nothing, so no event is sent.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
