package download;

import android.app.ProgressDialog;

import com.melretix.ninjagoskinmodminecraft.ui.old.DetailBehaviorActivity;

/**
 * The add-on's second .mcpack: downloaded into activity.resourcePacksFolder and charged like the
 * zip, then the install-success dialog (Open launches Minecraft, Close dismisses), like
 * app.download.AddonInstallTask does for the new screen.
 */
public final class DownloadSecondMcpackRunnable extends DownloadZipRunnable {

    public DownloadSecondMcpackRunnable(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        super(activity, activity.resourcePacksFolder, url, fileName, progressDialog);
    }

    @Override
    void showDone() {
        DownloadHelper.showInstalled(activity);
    }
}
