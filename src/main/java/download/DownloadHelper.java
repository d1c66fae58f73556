package download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.actions.CloseDialogListener;
import app.actions.OpenMapListener;
import app.telemetry.AdConfig;

import com.melretix.ninjagoskinmodminecraft.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The steps the old detail screens' download runnables (tasks.*, app.actions.DownloadRunnable,
 * download.*) share: saving a URL into a file, charging a cost, the success dialogs. The new
 * screens' download tasks (app.download, DetailMapsActivityNew) charge and report a failed
 * download through it too.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    /**
     * Downloads url into folder + name. A name that leaves folder throws once the connection is
     * open, before anything is written.
     */
    public static File download(String url, File folder, String name) throws IOException {
        InputStream inputStream = open(url);
        return save(inputStream, fileInside(folder, name));
    }

    /**
     * Downloads url into file.
     */
    public static File download(String url, File file) throws IOException {
        return save(open(url), file);
    }

    private static InputStream open(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setReadTimeout(15000);
        connection.setConnectTimeout(30000);
        return new BufferedInputStream(connection.getInputStream(), 5120);
    }

    private static File save(InputStream inputStream, File file) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] data = new byte[5120];
        int b;
        while ((b = inputStream.read(data)) != -1) {
            outputStream.write(data, 0, b);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
        return file;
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

    /**
     * On the UI thread: dismisses the progress dialog and says that the download failed.
     */
    public static void fail(final Activity activity, final ProgressDialog progressDialog) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(activity, R.string.failed_download, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Takes cost from AdConfig.coins when coins are on, and saves the balance in "Settings"/"id".
     */
    public static void charge(Context context, int cost) {
        if (AdConfig.coinsEnabled.equals("1")) {
            AdConfig.coins -= cost;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        editor.putInt("id", AdConfig.coins);
        editor.apply();
    }

    /**
     * The download-success dialog, whose Close finishes the screen.
     */
    public static void showDownloaded(final Activity activity) {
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
    }

    /**
     * The install-success dialog (Open launches Minecraft, Close dismisses).
     */
    public static void showInstalled(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.install_succes));
        builder.setMessage(activity.getString(R.string.install_succes_description));
        builder.setPositiveButton(activity.getString(R.string.openapp), new OpenMapListener(activity));
        builder.setNegativeButton(activity.getString(R.string.close), new CloseDialogListener());
        builder.create().show();
    }
}
