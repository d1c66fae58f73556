package com.melretix.ninjagoskinmodminecraft.ui.newui;

import dialog.MessageDialogBuilder;

/**
 * Dialog button listener that closes the activity holding the given download task.
 */
public final class FinishCallback implements MessageDialogBuilder.DialogButtonListener {
    public final DetailMapsActivityNew.DownloadMapTask owner;

    public FinishCallback(DetailMapsActivityNew.DownloadMapTask task) {
        this.owner = task;
    }

    @Override
    public void onResult(MessageDialogBuilder dialog) {
        this.owner.activity.finish();
    }
}
