package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.DialogInterface;

/**
 * Menutup dialog "Failed Install" ketika pengguna memilih "Close" (sistem koin tidak aktif).
 */
public final class InstallFailedCloseFallbackListener implements DialogInterface.OnClickListener {
    public InstallFailedCloseFallbackListener() {
    }

    /**
     * Only dismisses; the user stays on the detail screen without downloading anything.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
