package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.DialogInterface;

/**
 * Menutup dialog "No coins" ketika pengguna memilih "No" pada tombol download.
 */
public final class DownloadNoCoinsDismissListener implements DialogInterface.OnClickListener {
    public DownloadNoCoinsDismissListener() {
    }

    /**
     * Only dismisses; the detail screen stays open and nothing is downloaded.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
