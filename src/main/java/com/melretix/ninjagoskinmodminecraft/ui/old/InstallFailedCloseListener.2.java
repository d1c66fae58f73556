package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.DialogInterface;

/**
 * Dismisses the Android 11+ install dialog when coins are disabled.
 */
public final class InstallFailedCloseListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
