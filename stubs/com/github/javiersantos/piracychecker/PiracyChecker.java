// Stand-in for the PiracyChecker library class (not served): the licence check.
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;

/**
 * A licence check that always refuses: start() saves false under the chosen preference key and,
 * with Display.DIALOG, shows a dialog saying the app is not licensed, whose button closes the
 * activity. The enable* settings are kept by the real check; the stand-in refuses either way.
 */
public final class PiracyChecker {
    private final Context context;
    private Display display;
    private String preferencesName;
    private String preferenceKey;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    public PiracyChecker enableGooglePlayLicensing(String licenseKey) {
        return this;
    }

    public PiracyChecker enableUnauthorizedAppsCheck() {
        return this;
    }

    public PiracyChecker enableInstallerId(InstallerID... installerIds) {
        return this;
    }

    public PiracyChecker display(Display display) {
        this.display = display;
        return this;
    }

    public PiracyChecker saveResultToSharedPreferences(String preferencesName, String key) {
        this.preferencesName = preferencesName;
        this.preferenceKey = key;
        return this;
    }

    public void start() {
        if (preferencesName != null) {
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit()
                    .putBoolean(preferenceKey, false)
                    .apply();
        }
        if (display == Display.DIALOG) {
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("Unlicensed app")
                    .setMessage("This copy of the app is not licensed.")
                    .setPositiveButton("Close", (dialog, which) -> {
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    })
                    .show();
        }
    }
}
