package rating;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.melretix.ninjagoskinmodminecraft.R;

/**
 * Asks the user to rate this app. The positive button opens the app's page in the store.
 */
public final class AppRater {

    private AppRater() {
    }

    /**
     * Shows the prompt with param as its message. Rate opens market://details?id=<package>;
     * Close only dismisses.
     */
    public static void show(final Activity activity, String param) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.rate))
                .setMessage(param)
                .setPositiveButton(activity.getString(R.string.rate), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(activity.getString(R.string.close), null)
                .show();
    }
}
