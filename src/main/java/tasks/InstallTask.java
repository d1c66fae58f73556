package tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.actions.CloseDialogListener;
import app.actions.OpenMapListener;
import app.telemetry.AdConfig;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.old.DetailSkinActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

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
            URLConnection connection = new URL(url).openConnection();
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            InputStream inputStream = new BufferedInputStream(connection.getInputStream(), 5120);
            final File file = new File(activity.minecraftFolder + "/custom.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] data = new byte[5120];
            int b;
            while ((b = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, b);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            // Reached only once the file is complete, so a failed install charges nothing.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdConfig.coins -= AdConfig.useCoinsForSkin;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", AdConfig.coins);
                    editor.apply();

                    progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.install_succes));
                    builder.setMessage(activity.getString(R.string.install_succes_description));
                    builder.setPositiveButton(activity.getString(R.string.openapp), new OpenMapListener(activity));
                    builder.setNegativeButton(activity.getString(R.string.close), new CloseDialogListener());
                    builder.create().show();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            });
        } catch (Exception ex) {
        }
    }
}
