/*
 * Dismisses the dialog on click; it is Close in the coin-gated failed-install dialog.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.DialogInterface;

public final class InstallCloseListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
