/*
 * Dialog click handler that closes the splash screen and opens MainActivityOld. finish() is called
 * first; it only marks the activity to close, so the startActivity call on that same activity
 * still runs.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.melretix.ninjagoskinmodminecraft.ui.SplashActivity;
import com.melretix.ninjagoskinmodminecraft.ui.old.MainActivityOld;

public final class OpenOldMainAfterFinish implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public OpenOldMainAfterFinish(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
        Intent intent = new Intent(activity.getBaseContext(), MainActivityOld.class);
        activity.startActivity(intent);
    }
}
