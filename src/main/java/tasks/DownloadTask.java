package tasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.telemetry.AdConfig;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.old.DetailSkinActivity;

import download.DownloadHelper;

import java.io.File;

/**
 * Downloads the skin into activity.appFolder under fileName, then (on the UI thread) charges
 * useCoinsForSkin, saves the balance and reports success with a long toast, like
 * app.download.SkinDownloadToastTask does for the new screen.
 */
public final class DownloadTask implements Runnable {
    private final DetailSkinActivity activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog progressDialog;

    public DownloadTask(DetailSkinActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // A fileName that leaves appFolder throws once connected, before anything is written.
            final File file = DownloadHelper.download(url, activity.appFolder, fileName);
            // Reached only once the file is complete, so a failed download charges nothing.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(activity, AdConfig.successPrefix + " " + activity.getText(R.string.success_download), Toast.LENGTH_LONG).show();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    DownloadHelper.charge(activity, AdConfig.useCoinsForSkin);
                }
            });
        } catch (Exception ex) {
            DownloadHelper.fail(activity, progressDialog);
        }
    }
}
