package app.download;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailAddonsActivityNew;

/**
 * Finishes the activity whenever invoked. The passed argument is ignored.
 */
public final class AddonFinishListener implements m2.g.a_2 {
    private final DetailAddonsActivityNew activity;

    public AddonFinishListener(DetailAddonsActivityNew activity) {
		this.activity = activity;
	}

	@Override
    public void a(m2.g p1) {
        activity.finish();
    }

}
