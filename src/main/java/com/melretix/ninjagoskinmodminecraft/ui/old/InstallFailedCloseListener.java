package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.DialogInterface;

/**
 * Menutup dialog "Failed Install" ketika pengguna memilih "Close" (koin mencukupi).
 * Dismisses the Android 11+ install dialog when coins are disabled.
 */
public final class InstallFailedCloseListener implements DialogInterface.OnClickListener {
    public InstallFailedCloseListener() {
    }

    /**
     * Only dismisses; neither the zip download nor any install is started.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
