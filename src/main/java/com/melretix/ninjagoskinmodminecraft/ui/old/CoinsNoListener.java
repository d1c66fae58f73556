/*
 * Dismisses the dialog on click; it is the No button of the download no-coins dialog.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.content.DialogInterface;

public final class CoinsNoListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
