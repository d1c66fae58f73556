// Stand-in for the AppLovin SDK class (not served): the banner view.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

/**
 * An empty banner view: loadNextAd shows nothing and reports nothing.
 */
public final class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
    }

    public void loadNextAd() {
    }

    public void destroy() {
    }
}
