// Stand-in for the Facebook Audience Network SDK type (not served): the events of an ad.
package com.facebook.ads;

/**
 * Load, click and impression events of an ad.
 */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
