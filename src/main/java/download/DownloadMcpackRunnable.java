package download;

import android.app.ProgressDialog;

import com.melretix.ninjagoskinmodminecraft.ui.old.DetailBehaviorActivity;

/**
 * The add-on's main .mcpack: downloaded into activity.behaviorPacksFolder and charged like the
 * zip, with no dialog of its own (the second pack's runnable shows the install result), like
 * app.download.AddonFileDownloader does for the new screen.
 */
public final class DownloadMcpackRunnable extends DownloadZipRunnable {

    public DownloadMcpackRunnable(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        super(activity, activity.behaviorPacksFolder, url, fileName, progressDialog);
    }

    @Override
    void showDone() {
    }
}
