package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.DialogInterface;

/**
 * Menutup dialog "No coins" ketika pengguna memilih "No" pada tombol install.
 */
public final class InstallNoCoinsDismissListener implements DialogInterface.OnClickListener {
    public InstallNoCoinsDismissListener() {
    }

    /**
     * Only dismisses; the detail screen stays open and no install runs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
