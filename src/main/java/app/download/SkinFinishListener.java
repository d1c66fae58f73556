package app.download;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailSkinActivityNew;

/**
 * Finishes the skin activity whenever invoked. The argument is ignored.
 */
public final class SkinFinishListener implements m2.g.a_2 {
    private final DetailSkinActivityNew activity;

    public SkinFinishListener(DetailSkinActivityNew activity) {
		this.activity = activity;
	}

	@Override
    public void a(m2.g p1) {
        activity.finish();
    }

}
