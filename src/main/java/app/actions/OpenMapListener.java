package app.actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * The "Open" button of the old detail screens' install-success dialog: launches Minecraft when it
 * is installed and enabled (else a toast says why not), then finishes the screen, like
 * app.download.MapMinecraftLaunchListener does for the new screen.
 */
public final class OpenMapListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public OpenMapListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String targetPackage = "com.mojang.minecraftpe";
        PackageManager packageManager = activity.getPackageManager();
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(targetPackage, 0);
            if (ai.enabled) {
                activity.startActivity(packageManager.getLaunchIntentForPackage(targetPackage));
            } else {
                Toast.makeText(activity, "Minecraft app is not enabled.", Toast.LENGTH_SHORT).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "Minecraft app is not installed.", Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }
}
