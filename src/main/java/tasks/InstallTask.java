package tasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import app.telemetry.AdConfig;

import com.melretix.ninjagoskinmodminecraft.ui.old.DetailSkinActivity;

import download.DownloadHelper;

import java.io.File;

/**
 * Downloads the skin to activity.minecraftFolder + "/custom.png" (the name is fixed, so each
 * install replaces the last), then charges useCoinsForSkin and shows the install-success dialog,
 * like app.download.SkinImageDownloadTask does for the new screen.
 */
public final class InstallTask implements Runnable {
    private final DetailSkinActivity activity;
    private final String url;
    private final ProgressDialog progressDialog;

    public InstallTask(DetailSkinActivity activity, String url, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            final File file = DownloadHelper.download(url, new File(activity.minecraftFolder + "/custom.png"));
            // Reached only once the file is complete, so a failed install charges nothing.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadHelper.charge(activity, AdConfig.useCoinsForSkin);

                    progressDialog.dismiss();
                    DownloadHelper.showInstalled(activity);
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            });
        } catch (Exception ex) {
            DownloadHelper.fail(activity, progressDialog);
        }
    }
}
