package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * The old home's ALIEN-M native ad settings: BackupAdLoader keeps it as its nativeListener next to
 * the native ad it loads into the container, with the backup network and unit, as AlienMediumListener.
 */
public final class AlienNativeListener extends AlienMediumListener {

    public AlienNativeListener(Activity activity, RelativeLayout container, String backupNetwork, String backupUnit) {
        super(activity, container, backupNetwork, backupUnit);
    }
}
