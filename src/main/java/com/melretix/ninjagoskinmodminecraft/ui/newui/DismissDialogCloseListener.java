/*
 * Confirm-button listener for MessageDialogBuilder that only dismisses the dialog; used for the
 * install-failure notice.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import dialogs.MessageDialogBuilder;

public final class DismissDialogCloseListener implements MessageDialogBuilder.DialogButtonListener {
    @Override
    public void onClick(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }
}
