// Stand-in for the Start.io (StartApp) SDK class (not served): the medium rectangle banner view.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty medium rectangle; it loads nothing and calls no listener.
 */
public final class Mrec extends FrameLayout {
    public Mrec(Context context, BannerListener listener) {
        super(context);
    }
}
