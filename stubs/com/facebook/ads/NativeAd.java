// Stand-in for the Facebook Audience Network SDK class (not served): a native ad.
package com.facebook.ads;

import android.content.Context;

/**
 * A native ad; loads fetch nothing and call no listener.
 */
public final class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public NativeLoadAdConfigBuilder buildLoadAdConfig() {
        return new NativeLoadAdConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
    }

    /**
     * The options of one load.
     */
    public static final class NativeLoadAdConfig {
    }

    public static final class NativeLoadAdConfigBuilder {
        public NativeLoadAdConfigBuilder withAdListener(NativeAdListener listener) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig();
        }
    }
}
