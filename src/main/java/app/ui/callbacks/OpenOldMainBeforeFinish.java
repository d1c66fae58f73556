/*
 * Dialog click handler that opens MainActivityOld from the splash screen and only then finishes
 * the splash, so the splash does not remain behind the new screen. The order is the reverse of
 * OpenOldMainAfterFinish.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.melretix.ninjagoskinmodminecraft.ui.SplashActivity;
import com.melretix.ninjagoskinmodminecraft.ui.old.MainActivityOld;

public final class OpenOldMainBeforeFinish implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public OpenOldMainBeforeFinish(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivityOld.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
