// Stand-in for the AppLovin SDK class (not served): the MAX banner/MREC view.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * An empty ad view: loadAd shows nothing and reports nothing.
 */
public final class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
    }

    public void stopAutoRefresh() {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
