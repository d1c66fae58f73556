/*
 * Shows one map from MapAdapter.visibleItems, chosen by a position, and lets the user download or
 * install it. onCreate resolves the position, prepares folders, loads a banner and wires two
 * buttons that check the coin balance in AdConfig before acting. Download hands off to
 * DownloadRunnable on a plain thread. Install, below Android 11, runs DownloadTask to fetch the
 * archive to zipPath; its success calls unzip(), whose UnzipTask extracts into installPath, then
 * charges coins and reports. Both tasks share the progressDialog field, each showing a fresh
 * dialog and dismissing it when it finishes.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import app.telemetry.AdConfig;
import app.telemetry.ZipPostProcessor;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.adapter.MapAdapter;

import com.melretix.ninjagoskinmodminecraft.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ads.AdLoader2;
import ads.BackupAdLoader;

import app.actions.CloseDialogListener;
import app.actions.DownloadRunnable;
import app.actions.OpenMapListener;

public class DetailMapsActivity extends AppCompatActivity {

    /**
     * Initial value of position before onCreate runs; onCreate's own last fallback is 1, not this
     * constant.
     */
    public static final int DEFAULT_POSITION = 0;

    public WebView webView;
    /**
     * Index into the shared static MapAdapter.visibleItems list; every lookup in onCreate and the
     * click handlers uses it, so a value outside that list makes get throw.
     */
    public int position = DEFAULT_POSITION;
    /**
     * Shared by DownloadTask and UnzipTask: each replaces it with its own dialog, and the later
     * task's dialog is created only after the earlier one is dismissed.
     */
    public ProgressDialog progressDialog;
    /**
     * mapUrl feeds the install path's DownloadTask; zipPath is the single file every download
     * overwrites and UnzipTask reads; installPath is the extraction folder named after the map.
     */
    public String mapUrl, installPath, zipPath;
    /**
     * Both are created in onCreate if missing; on Android 11 and later they point to the same
     * Documents folder.
     */
    public File appDir, targetDir;


    /**
     * Shows a spinner, then runs DownloadRunnable on a new thread with the activity, URL, file
     * name and that dialog. Callers pass a name of the form "/" + map name + ".zip".
     */
    public static void startDownload(DetailMapsActivity activity, String url, String fileName) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading...");
        pd.show();
        new Thread(new DownloadRunnable(activity , url,fileName,pd)).start();
    }

    /**
     * Builds a cancelable dialog whose positive button opens the map through OpenMapListener,
     * given this activity, and whose negative button uses CloseDialogListener.
     */
    public static void showInstallSuccess(DetailMapsActivity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
        builder.setTitle("Install Success!!");
        builder.setMessage("Please open or restart your MCPE");
        builder.setInverseBackgroundForced(false);
        builder.setPositiveButton("Open", new OpenMapListener(activity));
        builder.setNegativeButton("Close", new CloseDialogListener());
        builder.create().show();
    }

    /**
     * Must run on the UI thread because it creates and shows the dialog that
     * UnzipTask.onPostExecute dismisses. The dialog is not cancelable, so the user waits until
     * extraction finishes.
     */
    public final void unzip() throws IOException {
        progressDialog = new ProgressDialog(DetailMapsActivity.this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        DetailMapsActivity.UnzipTask unzipTask = new DetailMapsActivity.UnzipTask();
        // The archive path comes first and the destination second, matching the order
        // UnzipTask.doInBackground reads from params.
        unzipTask.execute(zipPath, installPath);
    }

    /**
     * Takes a View so it can serve as a click handler; it only finishes the activity.
     */
    public void keluar (View view) {
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map);
        // Intent extras win over saved state, so a restored activity whose intent still carries
        // extras keeps the intent's position. A missing "position" key in the extras yields 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        // R is API 30; there both folders are the public Documents directory plus the app name,
        // while older versions target the worlds folder under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            targetDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        if (!appDir.exists()) {
            appDir.mkdirs();
        }


        RelativeLayout layAds = (RelativeLayout) findViewById(R.id.layAds);

        // Load the banner of the configured ad network
        switch (AdConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds,
                        AdConfig.adsId, AdConfig.primaryAppId, AdConfig.primaryUnitId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds,
                        AdConfig.adsId, AdConfig.primaryAppId, AdConfig.primaryUnitId);
                break;
            case "APPLOVIN-D":
                AdLoader2.loadAppLovinDiscovery(this, layAds,
                        AdConfig.adsId, AdConfig.primaryAppId, AdConfig.primaryUnitId);
                break;
            case "APPLOVIN-M":
                // loaderMode "1" selects AdLoader2 with the primary ids; any other value selects
                // BackupAdLoader with the backup ids. The same rule applies to the other cases
                // that branch on it, and an adNetwork matching no case loads no banner.
                if (AdConfig.loaderMode.equals("1"))
                    AdLoader2.loadAppLovinMax(this, layAds,
                            AdConfig.adsId, AdConfig.primaryAppId, AdConfig.primaryUnitId);
                else
                    BackupAdLoader.loadAppLovinMax(this, layAds,
                            AdConfig.adsId, AdConfig.backupAppId, AdConfig.backupUnitId);
                break;
            case "ALIEN-M":
                if (AdConfig.loaderMode.equals("1"))
                    AdLoader2.loadAlienMediation(this, layAds,
                            AdConfig.adsId, AdConfig.primaryUnitId);
                else
                    BackupAdLoader.loadAlienMediation(this, layAds,
                            AdConfig.adsId, AdConfig.backupAppId, AdConfig.backupUnitId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienVideo(this, layAds,
                        AdConfig.adsId, AdConfig.primaryAppId, AdConfig.primaryUnitId);
                break;
            case "FACEBOOK":
                if (AdConfig.loaderMode.equals("1"))
                    AdLoader2.loadFacebook(this, layAds,
                            AdConfig.adsId, AdConfig.primaryAppId, AdConfig.primaryUnitId);
                else
                    BackupAdLoader.loadFacebook(this, layAds,
                            AdConfig.adsId, AdConfig.backupAppId, AdConfig.backupUnitId);
                break;
            case "ADMOB":
                if (AdConfig.loaderMode.equals("1"))
                    AdLoader2.loadAdmob(this, layAds,
                            AdConfig.adsId, AdConfig.primaryAppId, AdConfig.primaryUnitId, AdConfig.admobExtraOne, AdConfig.admobExtraTwo, AdConfig.admobExtraThree, AdConfig.admobExtraFour, AdConfig.admobExtraFive);
                else
                    BackupAdLoader.loadAdmob(this, layAds,
                            AdConfig.adsId, AdConfig.backupAppId, AdConfig.backupUnitId, AdConfig.admobExtraOne, AdConfig.admobExtraTwo, AdConfig.admobExtraThree, AdConfig.admobExtraFour, AdConfig.admobExtraFive);
                break;
            case "STARTAPP":
                if (AdConfig.loaderMode.equals("1"))
                    AdLoader2.loadStartApp(this, layAds,
                            AdConfig.adsId, AdConfig.primaryUnitId);
                else
                    BackupAdLoader.loadStartApp(this, layAds,
                            AdConfig.adsId, AdConfig.backupUnitId);
                break;
        }

        Button tb_download = (Button) findViewById(R.id.tb_download);
        tb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The gate only applies when coinsEnabled is "1". The check is inclusive, so a
                // balance of 30 against a cost of 30 proceeds. This handler itself changes no
                // balance.
                if (AdConfig.coinsEnabled.equals("1")) {
                    if (AdConfig.coins >= AdConfig.useCoinsForMaps) {
                        startDownload(DetailMapsActivity.this, MapAdapter.visibleItems.get(position).downloadUrl, "/" + MapAdapter.visibleItems.get(position).name + ".zip");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                        builder.setTitle("No coins");
                        builder.setMessage(getString(R.string.enough_coins));
                        builder.setInverseBackgroundForced(false);
                        builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Finishes both the list screen, held in a static field, and this
                                // one.
                                ListMapActivity.mapActivity.finish();
                                DetailMapsActivity.this.finish();
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                } else {
                    startDownload(DetailMapsActivity.this, MapAdapter.visibleItems.get(position).downloadUrl, "/" + MapAdapter.visibleItems.get(position).name + ".zip");
                }
            }
        });

        // Read once here, so the install handler always downloads the map chosen when the activity
        // was created.
        mapUrl = MapAdapter.visibleItems.get(position).downloadUrl;
        Objects.toString(Environment.getExternalStorageDirectory());
        String mapName = MapAdapter.visibleItems.get(position).name;
        zipPath = Environment.getExternalStorageDirectory() + "/DownloadedZip";
        // Built from the worlds folder on every version, but it is only used by the install path
        // below Android 11, since newer versions are offered a download instead.
        installPath = Environment.getExternalStorageDirectory()+"/games/com.mojang/minecraftWorlds/"+ MapAdapter.visibleItems.get(position).name+"/";
        // An AsyncTask instance can run only once, so each tap on the install button starts a new one.
        Button tb_install = (Button) findViewById(R.id.tb_install);
        tb_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AdConfig.coinsEnabled.equals("1")) {
                    if (AdConfig.coins >= AdConfig.useCoinsForMaps) {

                        // Android 11+ cannot write into the MCPE worlds folder, so offer a download instead
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                            builder.setCancelable(true);
                            builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                            builder.setTitle("Failed Install");
                            builder.setMessage("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download");
                            builder.setInverseBackgroundForced(false);
                            builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            startDownload(DetailMapsActivity.this, MapAdapter.visibleItems.get(position).downloadUrl, "/" + MapAdapter.visibleItems.get(position).name + ".zip");

                                        }
                                    });
                            builder.setNegativeButton("Close",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();

                                                }
                                            });
                            builder.create().show();

                        } else {
                            // Below Android 11 this downloads to zipPath and, on success, extracts
                            // and charges coins through UnzipTask.
                            new DownloadTask().execute(mapUrl);
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                        builder.setTitle("No coins");
                        builder.setMessage(getString(R.string.enough_coins));
                        builder.setInverseBackgroundForced(false);
                        builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ListMapActivity.mapActivity.finish();
                                DetailMapsActivity.this.finish();
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                } else {
                    // Same version split as the coin branch above, without the balance check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                        builder.setTitle("Failed Install");
                        builder.setMessage("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download");
                        builder.setInverseBackgroundForced(false);
                        builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        startDownload(DetailMapsActivity.this, MapAdapter.visibleItems.get(position).downloadUrl, "/" + MapAdapter.visibleItems.get(position).name + ".zip");

                                    }
                                });
                        builder.setNegativeButton("Close",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();

                                            }
                                        });
                        builder.create().show();

                    } else {
                        new DownloadTask().execute(mapUrl);
                    }
                }
            }
        });

        TextView textView = (TextView) this.findViewById(R.id.txt_judul);
        textView.setText(MapAdapter.visibleItems.get(position).name);

        webView = findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The item's description is loaded as a URL into the WebView.
        webView.loadUrl(MapAdapter.visibleItems.get(position).description);

    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets a recreated activity recover the map, but onCreate reads it only when the intent
        // has no extras.
        outState.putInt("position", position);
    }


    /**
     * Runs off the UI thread to fetch the archive, and records the outcome in status rather than
     * in the result, which is always null.
     */
    public final class DownloadTask extends AsyncTask<String, String, String> {
        /**
         * Set to "true" only if the whole copy and both closes finish; any exception sets "false".
         */
        public String status = "";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(DetailMapsActivity.this);
            progressDialog.setMessage("Downloading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final String doInBackground(String... url) {

            int count;
            try {
                URL url1 = new URL(url[0]);
                URLConnection conexion = url1.openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();
                InputStream input = new BufferedInputStream(url1.openStream());
                // Opening this stream creates or truncates the file at zipPath, so a new download
                // replaces the previous archive.
                OutputStream output = new FileOutputStream(zipPath);
                byte data[] = new byte[1024];
                // A long total keeps total * 100 from overflowing for large files before the
                // division.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Progress is a whole percent: with a 512000-byte file, after 256000 bytes it
                    // is (256000 * 100) / 512000 = 50.
                    total += count;

                    // Publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    output.write(data, 0, count);
                }

                output.close();
                input.close();
                status = "true";
            } catch (Exception e) {
                status = "false";
            }
            return null;
        }


        @Override
        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Runs on the UI thread, so it can update the horizontal dialog shown in onPreExecute.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public final void onPostExecute(String unused) {
            // On failure the dialog is only dismissed and nothing else is shown.
            progressDialog.dismiss();
            if (status.equalsIgnoreCase("true")) {
                try {
                    // The success dialog and the charge follow in UnzipTask.onPostExecute, once
                    // extraction has succeeded.
                    unzip();
                } catch (IOException e) {
                    // The exception is only logged, and the dialog created by unzip() is the one
                    // left for UnzipTask to dismiss.
                    e.printStackTrace();
                }


            }

        }
    }

    /**
     * Extracts the archive in the background and reports a Boolean that onPostExecute turns into
     * either the success dialog with the coin charge or a failure dialog.
     */
    public final class UnzipTask extends AsyncTask<String, Void, Boolean> {
        @Override
        public final Boolean doInBackground(String... params) {
            String filePath = params[0];
            String destinationPath = params[1];

            // params[0] is the archive and params[1] the destination, as passed by unzip().
            File archive = new File(filePath);
            try {
                ZipFile zipfile = new ZipFile(archive);
                for (Enumeration e = zipfile.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    // Entries are handled in archive order; the first exception, such as an entry
                    // resolving outside the destination, stops the loop and makes the task return
                    // false.
                    unzipEntry(zipfile, entry, destinationPath);
                }
                zipfile.close();
                // Runs only after every entry has been handled, using the outer zipPath and
                // installPath rather than params; if it throws, the task also returns false.
                new ZipPostProcessor(zipPath, installPath, 1).process();

            } catch (Exception e) {

                return false;
            }
            return true;
        }

        @Override
        public final void onPostExecute(Boolean extracted) {

            progressDialog.dismiss();
            // The charge happens only here, after the whole download and extraction chain has
            // succeeded.
            if (extracted) {
                showInstallSuccess(DetailMapsActivity.this);

                // Coins are deducted after a successful install when coinsEnabled is "1". The new
                // balance is saved under key "id" in the "Settings" prefs.
                if (AdConfig.coinsEnabled.equals("1")) {
                    // With 100 coins and a cost of 30, the balance becomes 70.
                    AdConfig.coins = AdConfig.coins - AdConfig.useCoinsForMaps;
                }
                // The current balance is written even when coinsEnabled is not "1", in which case
                // it is stored unchanged.
                SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("id", AdConfig.coins);
                editor.apply();

                Toast.makeText(DetailMapsActivity.this, "Save Success to Folder" + getString(R.string.app_name), Toast.LENGTH_LONG).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                builder.setTitle(getString(R.string.failed_install));
                builder.setMessage(getString(R.string.failed_install_description));
                builder.setNegativeButton("Close", new CloseDialogListener());
                builder.create().show();
            }

        }

        /**
         * Directory entries only create their folder. For files, the missing parent folders are
         * created first, because FileOutputStream cannot create them and would throw.
         */
        public static void unzipEntry(ZipFile zipfile, ZipEntry entry, String outputDir) throws IOException {

            if (entry.isDirectory()) {
                createDir(resolveEntry(outputDir, entry.getName()));
                return;
            }

            // Every path goes through resolveEntry, so an entry that escapes outputDir throws
            // before any file is opened.
            File outputFile = resolveEntry(outputDir, entry.getName());
            if (!outputFile.getParentFile().exists()) {
                createDir(outputFile.getParentFile());
            }

            BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));

            outputStream.flush();
            outputStream.close();
            inputStream.close();
        }

        /**
         * Compares canonical paths, so "..", "." and symbolic links are resolved first. With
         * outputDir "/sdcard/w/Map" and name "../x", the target becomes "/sdcard/w/x", which lacks
         * the prefix "/sdcard/w/Map/" and throws.
         */
        private static File resolveEntry(String outputDir, String name) throws IOException {
            File base = new File(outputDir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            String basePath = base.getPath();
            // The trailing separator stops a sibling such as "/sdcard/w/Map2" from passing as
            // inside "/sdcard/w/Map".
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            // A name resolving to the base folder itself, such as "./", is accepted.
            if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
                throw new IOException("Entry is outside of the target dir: " + name);
            }
            return target;
        }

        /**
         * An existing directory is a no-op. A failed mkdirs throws RuntimeException, which the
         * catch in doInBackground turns into a false result.
         */
        public static void createDir(File dir) {
            if (dir.exists()) {
                return;
            }
            if (!dir.mkdirs()) {
                throw new RuntimeException("Can not create dir " + dir);
            }
        }
    }

}
