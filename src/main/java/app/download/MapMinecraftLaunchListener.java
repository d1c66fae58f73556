/*
 * Handles the map dialog's primary button. It dismisses the dialog and checks whether the target
 * package is installed and enabled. If so, it starts the package's launch intent; otherwise it
 * shows a short toast naming the failed check. The activity is finished on every path.
 */
package app.download;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailMapsActivityNew;

public final class MapMinecraftLaunchListener implements dialogs.MessageDialogBuilder.DialogButtonListener {
	private final DetailMapsActivityNew activity;

	public MapMinecraftLaunchListener(DetailMapsActivityNew activity) {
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
            // A NameNotFoundException here means the package is not installed. Only the presence
            // of the package matters, not the returned info.
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            try {
                // If this lookup fails, enabled keeps its default of false and the user sees the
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
        // This runs on all three outcomes, so the detail activity always closes after the click.
        activity.finish();
    }

}
