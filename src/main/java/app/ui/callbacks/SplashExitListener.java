/*
 * Dialog click handler that only finishes the splash activity, leaving the splash without starting
 * another screen.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.melretix.ninjagoskinmodminecraft.ui.SplashActivity;

public final class SplashExitListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
