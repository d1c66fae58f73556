package app.download;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailMapsActivityNew;

/**
 * Finishes the maps activity when invoked. The argument is not used.
 */
public final class MapFinishListener implements m2.g.a_2 {
    private final DetailMapsActivityNew activity;

    public MapFinishListener(DetailMapsActivityNew activity) {
		this.activity = activity;
	}

	@Override
    public void a(m2.g p1) {
        activity.finish();
    }

}
