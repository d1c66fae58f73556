package app.actions;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.telemetry.AdConfig;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.old.DetailMapsActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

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
            URLConnection connection = new URL(url).openConnection();
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            InputStream inputStream = new BufferedInputStream(connection.getInputStream(), 5120);
            // A fileName that leaves appDir throws here, before anything is written.
            final File file = fileInside(activity.appDir, fileName);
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
                    AdConfig.coins -= AdConfig.useCoinsForMaps;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", AdConfig.coins);
                    editor.apply();

                    progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.download_succes));
                    builder.setMessage(activity.getString(R.string.download_succes_description) + activity.getString(R.string.app_name));
                    builder.setNegativeButton(activity.getString(R.string.close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    });
                    builder.create().show();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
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
