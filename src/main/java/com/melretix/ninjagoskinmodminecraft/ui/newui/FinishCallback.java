/*
 * Dialog button listener that closes the activity held by the given DownloadMapTask once the user
 * presses that button.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import dialogs.MessageDialogBuilder;

public final class FinishCallback implements MessageDialogBuilder.DialogButtonListener {
    public final DetailMapsActivityNew.DownloadMapTask owner;

    public FinishCallback(DetailMapsActivityNew.DownloadMapTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(MessageDialogBuilder dialog) {
        this.owner.activity.finish();
    }
}
