package app.actions;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import app.telemetry.AdConfig;

import com.melretix.ninjagoskinmodminecraft.ui.old.DetailMapsActivity;

import download.DownloadHelper;

import java.io.File;

/**
 * Downloads the map zip into activity.appDir under fileName, then (on the UI thread) charges
 * useCoinsForMaps, saves the balance and shows the download-success dialog, whose Close finishes
 * the screen, like the new map screen's download.
 */
public final class DownloadRunnable implements Runnable {
    private final DetailMapsActivity activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog progressDialog;

    public DownloadRunnable(DetailMapsActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // A fileName that leaves appDir throws once connected, before anything is written.
            final File file = DownloadHelper.download(url, activity.appDir, fileName);
            // Reached only once the file is complete, so a failed download charges nothing.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadHelper.charge(activity, AdConfig.useCoinsForMaps);

                    progressDialog.dismiss();
                    DownloadHelper.showDownloaded(activity);
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            });
        } catch (Exception ex) {
            DownloadHelper.fail(activity, progressDialog);
        }
    }
}
