// Stand-in for the Facebook Audience Network SDK type (not served): the events of a native ad.
package com.facebook.ads;

/**
 * The ad events plus the media download of a native ad.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
