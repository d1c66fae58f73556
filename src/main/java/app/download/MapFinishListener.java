/*
 * Dialog button listener that, on click, finishes the DetailMapsActivityNew passed at
 * construction. It ignores which dialog invoked it.
 */
package app.download;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailMapsActivityNew;

public final class MapFinishListener implements dialogs.MessageDialogBuilder.DialogButtonListener {
    private final DetailMapsActivityNew activity;

    public MapFinishListener(DetailMapsActivityNew activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(dialogs.MessageDialogBuilder dialog) {
        activity.finish();
    }

}
