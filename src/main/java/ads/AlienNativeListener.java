package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * The old home's ALIEN-M native ad settings: BackupAdLoader keeps it as its nativeListener next to
 * the native ad it loads into the container, with the backup network and unit.
 */
public final class AlienNativeListener {

    public final Activity activity;
    public final RelativeLayout container;
    public final String backupNetwork, backupUnit;

    public AlienNativeListener(Activity activity, RelativeLayout container, String backupNetwork, String backupUnit) {
        this.activity = activity;
        this.container = container;
        this.backupNetwork = backupNetwork;
        this.backupUnit = backupUnit;
    }
}
