/*
 * Dialog button listener that only dismisses the given dialog; the dialog takes no further action.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import dialogs.MessageDialogBuilder;

public final class InstallFailedDismissListenerOne implements MessageDialogBuilder.DialogButtonListener {
    @Override
    public void onClick(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }
}
