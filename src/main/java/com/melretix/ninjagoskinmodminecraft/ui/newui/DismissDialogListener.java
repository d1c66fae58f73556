/*
 * Confirm-button listener that only dismisses the MessageDialogBuilder dialog; used for the
 * failed-install notice when coins are enough.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import dialogs.MessageDialogBuilder;

public final class DismissDialogListener implements MessageDialogBuilder.DialogButtonListener {
    @Override
    public void onClick(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }
}
