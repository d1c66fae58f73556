/*
 * Dialog button listener that, on click, finishes the DetailAddonsActivityNew passed at
 * construction. It ignores which dialog invoked it.
 */
package app.download;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailAddonsActivityNew;

public final class AddonFinishListener implements dialogs.MessageDialogBuilder.DialogButtonListener {
    private final DetailAddonsActivityNew activity;

    public AddonFinishListener(DetailAddonsActivityNew activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(dialogs.MessageDialogBuilder dialog) {
        activity.finish();
    }

}
