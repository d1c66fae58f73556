/*
 * Displays one selected map, read from static AdConfig fields, with its title, a WebView
 * description and a banner ad picked by AdConfig.adNetwork, and offers a download button and an
 * install button, both gated on the coin balance when coinsEnabled is "1". Download runs
 * DownloadMapTask, which saves the zip into downloadDir and shows a success dialog. Install below
 * API 30 runs InstallMapTask, which saves to zipPath and then calls startInstall; that runs
 * ExtractMapTask to unpack into extractPath and then shows showInstallSuccess. On API 30 and up,
 * install only shows a failed-install dialog. The tasks share the progressDialog field and read
 * zipPath, extractPath and downloadUrl, which onCreate fills before any button can be pressed.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import app.download.MapFinishListener;
import app.download.MapMinecraftLaunchListener;
import app.telemetry.AdConfig;
import app.telemetry.ZipPostProcessor;

import ads.AdLoader2;
import ads.BackupAdLoader;

import android.app.ProgressDialog;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import download.DownloadHelper;
import dialogs.MessageDialogBuilder;

public class DetailMapsActivityNew extends AppCompatActivity {
    /**
     * Path of the single zip that InstallMapTask writes and ExtractMapTask reads. onCreate sets it
     * to the external storage root plus "/DownloadedZip", so each install overwrites the previous
     * download.
     */
    public String zipPath;
    /**
     * Extraction target, built from the minecraftWorlds folder, the selected map title and a
     * trailing slash. For example, the title "Temple" gives
     * ".../games/com.mojang/minecraftWorlds/Temple/".
     */
    public String extractPath;
    /**
     * onCreate creates this folder if it is missing; on API 30 and up it points at the public
     * Downloads folder instead of the worlds folder.
     */
    public File worldsDir;
    /**
     * Folder where DownloadMapTask saves "<title>.zip": the public Downloads folder on API 30 and
     * up, otherwise a folder named by the app_name string at the storage root.
     */
    public File downloadDir;
    /**
     * Read in onCreate from the intent extra, then from saved state, then DEFAULT_POSITION, and
     * written back in onSaveInstanceState under the same "position" key.
     */
    public int position = 0;
    private static final int DEFAULT_POSITION = 1;

    /**
     * Shows the install-success dialog. The primary button opens the app through
     * MapMinecraftLaunchListener and the secondary closes through MapFinishListener.
     */
    public static void showInstallSuccess(DetailMapsActivityNew activity) {
        MessageDialogBuilder builder = new MessageDialogBuilder(activity);
        builder.setHeading(activity.getString(R.string.install_succes));
        builder.setMessageText(activity.getString(R.string.install_succes_description));
        builder.setButtonText(activity.getString(R.string.close));
        builder.setPrimaryButton(activity.getString(R.string.openapp));

        builder.primaryListener = new MapMinecraftLaunchListener(activity);
        builder.confirmListener = new MapFinishListener(activity);
        builder.show();
    }

    /**
     * Called on the UI thread from InstallMapTask.onPostExecute once the zip is on disk. It
     * replaces progressDialog with a non-cancelable spinner that ExtractMapTask.onPostExecute
     * dismisses, then passes zipPath and extractPath as params[0] and params[1].
     */
    public final void startInstall() throws IOException {

        progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();


        new ExtractMapTask().execute(zipPath, extractPath);
    }

    /**
     * Takes a View, the signature Android expects for a layout's android:onClick handler, and
     * closes the screen.
     */
    public void keluar(View v){
        finish();
    }

    /**
     * Loads AdConfig.selectedMapDescription as a URL in onCreate.
     */
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map_new);

        // code toolbar
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so it is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // apply title
        setTitle(AdConfig.selectedMapTitle);

        // Intent extras take priority over saved state because a recreated activity keeps its
        // intent; if extras exist without a "position" key, getInt yields 0, not DEFAULT_POSITION.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = DEFAULT_POSITION;
        }


        // On API 30 (R) and up, both folders resolve to the public Downloads folder. Below that,
        // worlds go to the game's minecraftWorlds folder and downloads go to a folder named by
        // app_name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            worldsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            worldsDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        if (!worldsDir.exists()) {
            worldsDir.mkdirs();
        }

        // The result of mkdirs is ignored. If the folder still does not exist, DownloadMapTask's
        // FileOutputStream throws, and that ends as result "false".
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }



        // ads
        RelativeLayout layout = findViewById(R.id.layAds);
        // A String switch compares with equals, so a null adNetwork throws NullPointerException
        // and an unlisted value reaches default with no banner. For networks with two loaders,
        // useLoaderFlag "1" picks AdLoader2 with bannerId/backupBannerId; any other value picks
        // BackupAdLoader with the alt IDs.
        switch (AdConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layout, AdConfig.appId, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "APPLOVIN-D":
                AdLoader2.loadAppLovinDiscovery(this, layout, AdConfig.appId, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.useLoaderFlag.equals("1")) {
                    AdLoader2.loadAppLovinMax(this, layout, AdConfig.appId, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    BackupAdLoader.loadAppLovinMax(this, layout, AdConfig.appId, AdConfig.altBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "ADMOB":
                if (AdConfig.useLoaderFlag.equals("1")) {
                    AdLoader2.loadAdmob(this, layout, AdConfig.appId, AdConfig.bannerId, AdConfig.backupBannerId, AdConfig.admobBannerId, AdConfig.admobInterstitialId, AdConfig.admobKey3, AdConfig.admobKey4, AdConfig.admobKey5);
                } else {
                    BackupAdLoader.loadAdmob(this, layout, AdConfig.appId, AdConfig.altBannerId, AdConfig.altBackupBannerId, AdConfig.admobBannerId, AdConfig.admobInterstitialId, AdConfig.admobKey3, AdConfig.admobKey4, AdConfig.admobKey5);
                }
                break;
            case "ALIEN-M":
                if (AdConfig.useLoaderFlag.equals("1")) {
                    // This AdLoader2 call takes only backupBannerId, not bannerId.
                    AdLoader2.loadAlienMediation(this, layout, AdConfig.appId, AdConfig.backupBannerId);
                } else {
                    BackupAdLoader.loadAlienMediation(this, layout, AdConfig.appId, AdConfig.altBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienVideo(this, layout, AdConfig.appId, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "FACEBOOK":
                if (AdConfig.useLoaderFlag.equals("1")) {
                    AdLoader2.loadFacebook(this, layout, AdConfig.appId, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    BackupAdLoader.loadFacebook(this, layout, AdConfig.appId, AdConfig.altBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "IRON":
                AdLoader2.loadIron(this, layout, AdConfig.appId, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "STARTAPP":
                if (AdConfig.useLoaderFlag.equals("1")) {
                    // Both StartApp loaders take a single backup banner ID.
                    AdLoader2.loadStartApp(this, layout, AdConfig.appId, AdConfig.backupBannerId);
                } else {
                    BackupAdLoader.loadStartApp(this, layout, AdConfig.appId, AdConfig.altBackupBannerId);
                }
                break;
            default:
                break;
        }



        // codingan buat download
        Button tb_download = findViewById(R.id.tb_download);
        // downloadUrl is assigned further down in onCreate, before any click can
        // reach this handler.
        tb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ngecek koin dulu sebelum download
                if (AdConfig.coinsEnabled.equals("1")) {
                    // A balance equal to the cost is enough; for example, coins 10 and
                    // useCoinsForMaps 10 starts the download. Nothing is deducted here, only after
                    // a successful task.
                    if (AdConfig.coins >= AdConfig.useCoinsForMaps) {
                        // jika koin mencukupi
                        new DownloadMapTask().execute(downloadUrl);
                    } else {
                        // jika koin tidak mencukupi
                        MessageDialogBuilder builder = new MessageDialogBuilder(DetailMapsActivityNew.this);
                        builder.setHeading(getString(R.string.no_coins));
                        builder.setMessageText(getString(R.string.no_coins_description));
                        builder.setButtonText(getString(R.string.watch_ads));
                        // Dismisses the dialog, opens RewardActivityNew and finishes this screen,
                        // so going back from the reward screen does not return here.
                        builder.confirmListener = new MessageDialogBuilder.DialogButtonListener() {
                            @Override
                            public void onClick(MessageDialogBuilder dialog) {
                                dialog.dismiss();
                                Intent i = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                                startActivity(i);
                                finish();
                            }
                        };
                        builder.show();
                    }
                } else {
                    new DownloadMapTask().execute(downloadUrl);
                }
            }
        });
        // This runs after the listeners are attached; the click handlers read the field at click
        // time, not when they are created.
        downloadUrl = AdConfig.selectedMapDownloadUrl;
        // Unlike downloadDir, this uses the storage root on every API level.
        zipPath = (Environment.getExternalStorageDirectory()) + "/DownloadedZip";
        extractPath = String.valueOf(Environment.getExternalStorageDirectory()) + "/games/com.mojang/minecraftWorlds/" + AdConfig.selectedMapTitle + "/";
        // An AsyncTask runs only once, so each download and each install starts a new task.

        // tombol install
        Button tb_install = findViewById(R.id.tb_install);
        tb_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ngecek koin dulu sebelum install

                if (AdConfig.coinsEnabled.equals("1")) {
                    // Same coin rule as download. On API 30 and up no task starts and only the
                    // failed-install dialog is shown.
                    if (AdConfig.coins >= AdConfig.useCoinsForMaps) {
                        // jika koin mencukupi

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // show failed install dialog
                            MessageDialogBuilder builder = new MessageDialogBuilder(DetailMapsActivityNew.this);
                            builder.setHeading(getString(R.string.failed_install));
                            builder.setMessageText(getString(R.string.failed_install_description));
                            builder.setButtonText(getString(R.string.close));
                            // FailedInstallDismissListener and ScopedStorageDismissListener both
                            // only dismiss, so both failure branches act the same on tap.
                            builder.confirmListener = new FailedInstallDismissListener();
                            builder.show();
                        } else {
                            // downloadUrl becomes params[0] in InstallMapTask.doInBackground.
                            new InstallMapTask().execute(downloadUrl);
                        }
                    } else {
                        // jika koin tidak mencukupi
                        MessageDialogBuilder builder = new MessageDialogBuilder(DetailMapsActivityNew.this);
                        builder.setHeading(getString(R.string.no_coins));
                        builder.setMessageText(getString(R.string.no_coins_description));
                        builder.setButtonText(getString(R.string.watch_ads));
                        builder.confirmListener = new MessageDialogBuilder.DialogButtonListener() {
                            @Override
                            public void onClick(MessageDialogBuilder dialog) {
                                dialog.dismiss();
                                Intent i = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                                startActivity(i);
                                finish();
                            }
                        };
                        builder.show();
                    }
                } else { // jika koin tidak digunakan
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // show failed install dialog
                        MessageDialogBuilder builder = new MessageDialogBuilder(DetailMapsActivityNew.this);
                        builder.setHeading(getString(R.string.failed_install));
                        builder.setMessageText(getString(R.string.failed_install_description));
                        builder.setButtonText(getString(R.string.close));
                        builder.confirmListener = new ScopedStorageDismissListener();
                        builder.show();
                    } else {
                        new InstallMapTask().execute(downloadUrl);
                    }
                }
            }
        });

        TextView judul = findViewById(R.id.txt_judul);
        judul.setText(AdConfig.selectedMapTitle);

        // webview
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // loadUrl treats the description string as a URL to fetch, not as inline HTML.
        webView.loadUrl(AdConfig.selectedMapDescription);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("position", position);
    }

    /**
     * Copied once from AdConfig.selectedMapDownloadUrl in onCreate; later changes to AdConfig do
     * not reach it.
     */
    public String downloadUrl;
    /**
     * Shared by all three tasks. Each onPreExecute (and startInstall) replaces it, and each
     * onPostExecute dismisses whatever the field holds at that moment.
     */
    public ProgressDialog progressDialog;

    /**
     * Downloads params[0] to downloadDir/<title>.zip and reports progress as percentage strings;
     * success or failure goes into the result field because doInBackground always returns null.
     */
    public final class DownloadMapTask extends AsyncTask<String, String, String> {
        public final DetailMapsActivityNew activity = DetailMapsActivityNew.this;
        /**
         * Holds "true" or "false" after doInBackground; onPostExecute reads this field, not its
         * own always-null argument.
         */
        public String result = "";

        public DownloadMapTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            // Horizontal style shows the 0–100 values from onProgressUpdate, and 100 is
            // ProgressDialog's default maximum.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final String doInBackground(String... params) {

            int count;

            try {
                URL url = new URL(params[0]);
                // This connection supplies only the content length; the body comes from a separate
                // url.openStream() call.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conexion.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(downloadDir + "/" + AdConfig.selectedMapTitle + ".zip");

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Progress is total*100/length computed in long, so large files do not
                    // overflow. For a 2048-byte file, the first 1024-byte read publishes "50". An
                    // unknown length of -1 gives negative values, and a length of 0 throws
                    // ArithmeticException, which the catch turns into "false".
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.close();
                input.close();
                result = "true";
            } catch (Exception e) {
                // Any failure (bad URL, I/O, division) ends as "false"; onPostExecute then only
                // closes the progress dialog, with no message.
                result = "false";
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Runs on the UI thread and parses the string published by doInBackground back to an
            // int.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public final void onPostExecute(String unused) {
            progressDialog.dismiss();
            if (result.equalsIgnoreCase("true")) {
                MessageDialogBuilder builder = new MessageDialogBuilder(DetailMapsActivityNew.this);
                builder.setHeading(getString(R.string.download_succes));
                builder.setMessageText(getString(R.string.download_succes_description) + "" + getString(R.string.app_name));
                builder.setButtonText(getString(R.string.close));

                builder.confirmListener = new MessageDialogBuilder.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialogBuilder dialog) {
                        // The activity is finished before the dialog is dismissed.
                        finish();
                        dialog.dismiss();
                    }
                };
                builder.show();

                // Charges useCoinsForMaps on a successful download when coinsEnabled is "1". The
                // balance is stored under key "id" in "Settings", and apply writes it
                // asynchronously.
                DownloadHelper.charge(DetailMapsActivityNew.this, AdConfig.useCoinsForMaps);
            }
        }
    }

    /**
     * Uses the same download loop as DownloadMapTask but writes to zipPath, and on success chains
     * into startInstall instead of showing a dialog.
     */
    public final class InstallMapTask extends AsyncTask<String, String, String> {
        public String result = "";

        public InstallMapTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final String doInBackground(String... params) {

            int count;

            try {
                URL url = new URL(params[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conexion.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(zipPath);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.close();
                input.close();
                result = "true";
            } catch (Exception e) {
                // On failure, onPostExecute only dismisses the progress dialog; no extraction and
                // no message follow.
                result = "false";
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public final void onPostExecute(String unused) {
            progressDialog.dismiss();
            if (result.equalsIgnoreCase("true")) {
                try {
                    // startInstall only queues extraction. The success dialog and coin charge
                    // follow in ExtractMapTask.onPostExecute, once extraction has succeeded.
                    startInstall();
                } catch (IOException e) {
                    // The exception is only logged; the progress dialog is already dismissed and
                    // no dialog replaces it.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * params[0] is the zip path and params[1] the destination folder. The Boolean result reaches
     * onPostExecute, and this class never publishes progress.
     */
    public final class ExtractMapTask extends AsyncTask<String, Boolean, Boolean> {

        public ExtractMapTask() {
        }

        @Override
        public final Boolean doInBackground(String... params) {
            final String fileZip = params[0];
            final String destDir = params[1];

            File zipFile = new File(fileZip);
            try {
                ZipFile zip = new ZipFile(zipFile);
                for (Enumeration e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    // A throw from any entry skips the remaining entries and the post-processing;
                    // entries already handled stay on disk.
                    extractEntry(zip, entry, destDir);
                }
                zip.close();
                // Runs after the zip is closed, using the zipPath and extractPath fields rather
                // than the params; an exception here also yields false.
                new ZipPostProcessor(zipPath, extractPath, 1).process();
            } catch (Exception e) {
                // Also catches the RuntimeException from ensureDirectory and the IOException from
                // entryFile.
                return false;
            }
            return true;
        }

        @Override
        public final void onPostExecute(Boolean extracted) {
            progressDialog.dismiss();
            // doInBackground returns only true or false, so unboxing never meets null.
            if (extracted) {
                showInstallSuccess(DetailMapsActivityNew.this);
                DownloadHelper.charge(DetailMapsActivityNew.this, AdConfig.useCoinsForMaps);
            } else {
                MessageDialogBuilder builder = new MessageDialogBuilder(DetailMapsActivityNew.this);
                builder.setHeading(getString(R.string.failed_install));
                builder.setMessageText(getString(R.string.failed_install_description));
                builder.setButtonText(getString(R.string.close));
                builder.confirmListener = new FailedInstallDismissListener();
                builder.show();
            }
        }

        /**
         * A directory entry only creates its folder. A file entry first ensures its parent folder,
         * then opens the entry stream, creates the target file at the checked path, and flushes
         * and closes both streams.
         */
        public void extractEntry(ZipFile zip, ZipEntry e, String destDir) throws IOException {
            if (e.isDirectory()) {
                ensureDirectory(entryFile(destDir, e));
                return;
            }
            File file = entryFile(destDir, e);
            // getParentFile is not null because entryFile only returns paths under destDir.
            if (!file.getParentFile().exists()) {
                ensureDirectory(file.getParentFile());
            }
            BufferedInputStream bis = new BufferedInputStream(zip.getInputStream(e));
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.flush();
            bos.close();
            bis.close();
        }

        /**
         * Rejects entries whose canonical path leaves destDir. With base /x/Temple, "../Other/a"
         * resolves to /x/Other/a and throws, aborting extraction. Appending File.separator stops
         * "/x/Temple2/a" from passing as a prefix match of "/x/Temple". The returned File is the
         * non-canonical one.
         */
        private File entryFile(String destDir, ZipEntry e) throws IOException {
            File base = new File(destDir).getCanonicalFile();
            File file = new File(destDir, e.getName());
            String target = file.getCanonicalPath();
            if (!target.equals(base.getPath()) && !target.startsWith(base.getPath() + File.separator)) {
                throw new IOException("Entry is outside of the target dir: " + e.getName());
            }
            return file;
        }

        /**
         * An existing path passes without a check that it is a directory. If mkdirs fails, the
         * RuntimeException makes doInBackground return false.
         */
        public void ensureDirectory(File d) {
            if (!d.exists())
                if (!d.mkdirs())
                    throw new RuntimeException("Can not create dir " + d);
        }
    }
}
