/*
 * Dialog button listener that only dismisses the dialog; DetailMapsActivityNew attaches it to
 * failed-install dialogs.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import dialogs.MessageDialogBuilder;

public final class FailedInstallDismissListener implements MessageDialogBuilder.DialogButtonListener {
    @Override
    public final void onClick(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }
}
