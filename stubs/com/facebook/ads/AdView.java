// Stand-in for the Facebook Audience Network SDK class (not served): the banner view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner view: loads show nothing and call no listener.
 */
public final class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd() {
    }

    public void loadAd(AdViewLoadConfig config) {
    }

    public void destroy() {
    }

    /**
     * The options of one load.
     */
    public static final class AdViewLoadConfig {
    }

    public static final class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig();
        }
    }
}
