package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * The old home's ALIEN-M medium ad settings: BackupAdLoader keeps it as its mediumListener next to
 * the medium ad it loads into the container, with the backup network and unit.
 */
public class AlienMediumListener {

    public final Activity activity;
    public final RelativeLayout container;
    public final String backupNetwork, backupUnit;

    public AlienMediumListener(Activity activity, RelativeLayout container, String backupNetwork, String backupUnit) {
        this.activity = activity;
        this.container = container;
        this.backupNetwork = backupNetwork;
        this.backupUnit = backupUnit;
    }
}
