// Stand-in for the Start.io (StartApp) SDK class (not served): the banner view.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner view.
 */
public final class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
