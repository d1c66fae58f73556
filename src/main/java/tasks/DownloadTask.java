package tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import app.telemetry.AdConfig;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.old.DetailSkinActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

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
            URLConnection connection = new URL(url).openConnection();
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            InputStream inputStream = new BufferedInputStream(connection.getInputStream(), 5120);
            // A fileName that leaves appFolder throws here, before anything is written.
            final File file = fileInside(activity.appFolder, fileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] data = new byte[5120];
            int b;
            while ((b = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, b);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            // Reached only once the file is complete, so a failed download charges nothing.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(activity, AdConfig.successPrefix + " " + activity.getText(R.string.success_download), Toast.LENGTH_LONG).show();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    AdConfig.coins -= AdConfig.useCoinsForSkin;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", AdConfig.coins);
                    editor.apply();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * folder + name as a path, refused when its canonical form lies outside folder (e.g. "/../x").
     */
    private static File fileInside(File folder, String name) throws IOException {
        File file = new File(folder + name);
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
