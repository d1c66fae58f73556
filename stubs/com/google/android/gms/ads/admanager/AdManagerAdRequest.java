// Stand-in for the Google Mobile Ads SDK class (not served): an Ad Manager ad request.
package com.google.android.gms.ads.admanager;

/**
 * The request an Ad Manager view loads with; the stand-in carries nothing.
 */
public final class AdManagerAdRequest {

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
