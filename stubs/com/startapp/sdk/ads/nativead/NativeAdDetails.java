// Stand-in for the Start.io (StartApp) SDK type (not served): one native ad of a load.
package com.startapp.sdk.ads.nativead;

import android.view.View;

/**
 * The texts and images of a native ad, and the view its clicks come from.
 */
public interface NativeAdDetails {
    String getTitle();

    String getDescription();

    String getImageUrl();

    String getSecondaryImageUrl();

    boolean isApp();

    void registerViewForInteraction(View view);
}
