package callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.melretix.ninjagoskinmodminecraft.ui.old.MainActivityOld;

/**
 * Update info for MainActivityOld. When an update is available and may be flexible, the flexible
 * update flow starts with request code 17326 (the code the activity's onActivityResult handles);
 * its download progress reaches the install listener the activity registered before asking.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivityOld activity;

    public UpdateInfoListener(MainActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.getAppUpdateManager().startUpdateFlowForResult(
                        info, AppUpdateType.FLEXIBLE, activity, 17326);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
