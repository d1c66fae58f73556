// Stand-in for the Smaato SDK class (not served): the VAST video player view.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty frame.
 */
public final class VastVideoPlayerView extends FrameLayout {
    public VastVideoPlayerView(Context context) {
        super(context);
    }
}
