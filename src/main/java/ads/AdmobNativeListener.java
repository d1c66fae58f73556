package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Listener of the old home's AdMob native ad (its load listener): on a failed load it does what
 * AdmobMediumListener does, emptying the container and loading a banner of the backup network.
 */
public final class AdmobNativeListener extends AdmobMediumListener {

    public AdmobNativeListener(Activity activity, RelativeLayout container, String backupNetwork, String backupUnit,
            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        super(activity, container, backupNetwork, backupUnit, keyword1, keyword2, keyword3, keyword4, keyword5);
    }
}
