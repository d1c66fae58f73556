package download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import app.telemetry.AdConfig;

import com.melretix.ninjagoskinmodminecraft.ui.old.DetailBehaviorActivity;

import java.io.File;

/**
 * Downloads the add-on zip into activity.rootFolder under fileName, then (on the UI thread)
 * charges useCoinsForAddon, saves the balance and shows the download-success dialog, whose Close
 * finishes the screen, like app.download.AddonDownloadTask does for the new screen. The two pack
 * runnables reuse it with another folder and another ending.
 */
public class DownloadZipRunnable implements Runnable {
    final DetailBehaviorActivity activity;
    private final File folder;
    private final String url;
    private final String fileName;
    private final ProgressDialog progressDialog;

    public DownloadZipRunnable(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        this(activity, activity.rootFolder, url, fileName, progressDialog);
    }

    DownloadZipRunnable(DetailBehaviorActivity activity, File folder, String url, String fileName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.folder = folder;
        this.url = url;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        try {
            // A fileName that leaves the folder throws once connected, before anything is written.
            final File file = DownloadHelper.download(url, folder, fileName);
            // Reached only once the file is complete, so a failed download charges nothing.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadHelper.charge(activity, AdConfig.useCoinsForAddon);

                    progressDialog.dismiss();
                    showDone();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            });
        } catch (Exception ex) {
            DownloadHelper.fail(activity, progressDialog);
        }
    }

    /**
     * What the screen shows once the file is saved.
     */
    void showDone() {
        DownloadHelper.showDownloaded(activity);
    }
}
