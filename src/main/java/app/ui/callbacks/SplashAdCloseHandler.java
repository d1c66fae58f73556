/*
 * SplashConfigHandler passes this callback to AlienOpenAds.a_2.c. When its a() is invoked, the
 * splash starts its delayed navigation.
 */
package app.ui.callbacks;

import com.aliendroid.alienads.AlienOpenAds;
import com.melretix.ninjagoskinmodminecraft.ui.SplashActivity;

public final class SplashAdCloseHandler implements AlienOpenAds.b_2 {

    public final SplashActivity activity;

    public SplashAdCloseHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.startDelayedNavigation();
    }
}
