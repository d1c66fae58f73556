/*
 * Runs an action on a VAST video player view chosen by which; case 0 null-checks the view through
 * getClass() and then passes null and an IndexedConsumer built with 21 to Objects.onNotNull.
 */
package video.vast;

import consumers.IndexedConsumer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

public final class VastPlayerRunnable
        implements Runnable {

    /**
     * Only 0 has its own case; every other value takes the default branch.
     */
    public final int which;
    public final VastVideoPlayerView videoPlayerView;

    public VastPlayerRunnable(VastVideoPlayerView vastVideoPlayerView, int which) {
        this.which = which;
        this.videoPlayerView = vastVideoPlayerView;
    }

    @Override
    public final void run() {
        switch (this.which) {
            default: {
                VastVideoPlayerView vastVideoPlayerView = this.videoPlayerView;
                vastVideoPlayerView.getClass();
                throw null;
            }
            case 0: 
        }
        VastVideoPlayerView vastVideoPlayerView = this.videoPlayerView;
        vastVideoPlayerView.getClass();
        Objects.onNotNull(null, new IndexedConsumer(21));
    }
}
