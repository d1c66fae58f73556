// Stand-in for the Smaato SDK class (not served): checks that the app's manifest declares what the SDK needs.
package com.smaato.sdk.core.configcheck;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the manifest reader c, which tells whether an activity class is declared.
 */
public final class AppConfigChecker {
    public final ManifestReader c;

    public AppConfigChecker(Context context) {
        this.c = new ManifestReader(context);
    }

    /**
     * Reads the app's declared activities through the package manager.
     */
    public static final class ManifestReader {
        private final Context context;

        public ManifestReader(Context context) {
            this.context = context;
        }

        public boolean isActivityRegistered(Class activityClass) {
            try {
                context.getPackageManager().getActivityInfo(new ComponentName(context, activityClass), 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
