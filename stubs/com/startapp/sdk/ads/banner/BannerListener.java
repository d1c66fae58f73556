// Stand-in for the Start.io (StartApp) SDK type (not served): told whether a banner load worked.
package com.startapp.sdk.ads.banner;

import android.view.View;

/**
 * Events of a banner; the stand-in banners load nothing, so none is called.
 */
public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
