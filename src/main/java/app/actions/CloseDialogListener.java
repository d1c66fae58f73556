package app.actions;

import android.content.DialogInterface;

/**
 * The "Close" button of the old detail screens' install-success dialog: only dismisses it.
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
