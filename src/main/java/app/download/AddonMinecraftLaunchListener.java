/*
 * Handles the dialog's primary button. It dismisses the dialog, then checks that the target
 * package exists and is enabled. If both hold, it starts the package's launch intent; otherwise it
 * shows a short toast saying which check failed. The activity is finished on every path.
 */
package app.download;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailAddonsActivityNew;

public final class AddonMinecraftLaunchListener implements dialogs.MessageDialogBuilder.DialogButtonListener {
    private final DetailAddonsActivityNew activity;

    public AddonMinecraftLaunchListener(DetailAddonsActivityNew activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(dialogs.MessageDialogBuilder message) {
        message.dismiss();
        final String targetPackage = "com.mojang.minecraftpe";
        final PackageManager packageManager = activity.getPackageManager();
        boolean installed;
        boolean enabled = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. That
            // exception is the install test, and the returned info is not used.
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            try {
                // enabled stays false if this lookup throws or returns null, which leads to the
                // "not enabled" toast.
                ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(targetPackage, 0);
                if (ai != null) {
                    enabled = ai.enabled;
                }
            } catch (final PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
            if (enabled) {
                activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(targetPackage));

            } else {
                Toast.makeText(activity, "Minecraft app is not enabled.", Toast.LENGTH_SHORT).show();
            }
        } else{
            Toast.makeText(activity, "Minecraft app is not installed.", Toast.LENGTH_SHORT).show();
        }
        // This line runs after every branch, so the activity closes whether the launch happened or
        // a toast was shown.
        activity.finish();
    }

}
