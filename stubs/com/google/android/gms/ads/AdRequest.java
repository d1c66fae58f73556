// Stand-in for the Google Mobile Ads SDK class (not served): an ad request and its builder.
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * The request an ad view or loader loads with.
 */
public class AdRequest {

    /**
     * Collects keywords and custom event extras; the stand-in request carries nothing.
     */
    public static class Builder {
        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
