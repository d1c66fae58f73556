/*
 * Dialog button listener that, on click, finishes the DetailSkinActivityNew passed at
 * construction. It ignores which dialog invoked it.
 */
package app.download;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailSkinActivityNew;

public final class SkinFinishListener implements dialogs.MessageDialogBuilder.DialogButtonListener {
    private final DetailSkinActivityNew activity;

    public SkinFinishListener(DetailSkinActivityNew activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(dialogs.MessageDialogBuilder dialog) {
        activity.finish();
    }

}
