/*
 * Shows one behavior pack from BehaviorAdapter.visibleItems, chosen by position, with its
 * description in a WebView and two buttons. onCreate works out the position, creates the storage
 * folders, loads a banner and wires up the buttons. Download fetches the pack's zip. Install
 * fetches two mcpack files below Android 11, and on 11 or later offers the zip download instead.
 * When AdConfig.coinsEnabled is "1", both buttons first need AdConfig.coins to reach
 * useCoinsForAddon, or else a dialog offers to go and get coins. Each transfer runs on its own
 * thread behind a progress dialog through the static helpers.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import app.adapter.BehaviorAdapter;
import app.telemetry.AdConfig;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melretix.ninjagoskinmodminecraft.R;

import java.io.File;

import ads.AdLoader2;
import ads.BackupAdLoader;
import download.DownloadMcpackRunnable;
import download.DownloadSecondMcpackRunnable;
import download.DownloadZipRunnable;

public class DetailBehaviorActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * On API 30 and later, this and the two folders below all point to the same
     * Documents/<app_name> directory; below 30 this is the game's behavior_packs folder.
     */
    public File behaviorPacksFolder;
    /**
     * Below API 30 this is the game's resource_packs folder, next to behavior_packs.
     */
    public File resourcePacksFolder;
    /**
     * Below API 30 this is <app_name> directly under external storage, not under Documents.
     */
    public File rootFolder;
    /**
     * Index into the static BehaviorAdapter.visibleItems. It is read again on every button press,
     * so the list must still hold that index at that time or get() throws
     * IndexOutOfBoundsException.
     */
    public int position = 0;
    /**
     * Shows the pack's description page; set in onCreate.
     */
    public WebView webView;

    /**
     * Shows a "Loading..." ProgressDialog on the calling (UI) thread, then starts a new thread
     * that runs DownloadZipRunnable with the activity, URL, path and that dialog. The path is "/"
     * plus a file name, for example "/Ninja.zip".
     */
    public static void downloadZip(DetailBehaviorActivity activity, String fileUrl, String path) {
        ProgressDialog download = new ProgressDialog(activity);
        download.setMessage("Loading...");
        download.show();

        new Thread(new DownloadZipRunnable(activity, fileUrl, path, download)).start();
    }

    /**
     * Same pattern as downloadZip, using DownloadSecondMcpackRunnable. The install button calls it
     * right after downloadMcpack, so two dialogs and two threads are active at once.
     */
    public static void downloadSecondaryMcpack(DetailBehaviorActivity activity, String fileUrl, String path) {
        ProgressDialog download = new ProgressDialog(activity);
        download.setMessage("Loading...");
        download.show();

        new Thread(new DownloadSecondMcpackRunnable(activity, fileUrl, path, download)).start();
    }

    /**
     * Same pattern as downloadZip, using DownloadMcpackRunnable with the pack's first mcpack URL.
     */
    public static void downloadMcpack(DetailBehaviorActivity activity, String fileUrl, String path) {
        ProgressDialog download = new ProgressDialog(activity);
        download.setMessage("Loading...");
        download.show();

        new Thread(new DownloadMcpackRunnable(activity, fileUrl, path, download)).start();
    }

    /**
     * Takes a View, as Android requires for a method bound through a layout onClick attribute, and
     * just closes the screen.
     */
    public void keluar(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map);
        // Intent extras are checked first, then saved state, else the index is 1. Bundle.getInt
        // returns 0 for a missing key, so extras without "position" select the first item.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            this.position = savedInstanceState.getInt("position");
        } else {
            this.position = 1;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        File file;
        // API level 30 is Build.VERSION_CODES.R (Android 11), the same threshold the install
        // button checks.
        if (sdkVersion >= 30) {
            this.behaviorPacksFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            // Before API 30 the pack is placed in games/com.mojang/behavior_packs under the
            // external storage root.
            file = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");
            this.behaviorPacksFolder = file;
        }
        // The return value of mkdirs is ignored, so if creation fails the folder stays missing and
        // nothing reports it.
        if (!this.behaviorPacksFolder.exists()) {
            this.behaviorPacksFolder.mkdirs();
        }
        if (sdkVersion >= 30) {
            this.resourcePacksFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            file = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
            this.resourcePacksFolder = file;
        }
        // When API 30 or later made this the same folder as behaviorPacksFolder, exists() is
        // already true here and no second directory is made.
        if (!this.resourcePacksFolder.exists()) {
            this.resourcePacksFolder.mkdirs();
        }
        if (sdkVersion >= 30) {
            this.rootFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            File file2 = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
            this.rootFolder = file2;
        }
        if (!this.rootFolder.exists()) {
            this.rootFolder.mkdirs();
        }
        RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.layAds);
        // Same banner choice as the reward screen: bannerType "1" uses AdLoader2 with the main and
        // backup IDs, otherwise BackupAdLoader with the alternative IDs. The -NB variants, UNITY
        // and unknown values load no banner.
        switch (AdConfig.mainAds) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, adsLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "ALIEN-M":
                if (AdConfig.bannerType.equals("1")) {
                    // With bannerType "1", ALIEN-M passes only backupBannerId.
                    AdLoader2.loadAlienMediation(this, adsLayout, AdConfig.backupAds, AdConfig.backupBannerId);
                    break;
                }
                BackupAdLoader.loadAlienMediation(this, adsLayout, AdConfig.backupAds, AdConfig.mainAltBannerId, AdConfig.backupAltBannerId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienVideo(this, adsLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, adsLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AdConfig.bannerType.equals("1")) {
                    AdLoader2.loadAdmob(this, adsLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId, AdConfig.admobFirstOption, AdConfig.admobSecondOption, AdConfig.admobThirdOption, AdConfig.admobFourthOption, AdConfig.admobFifthOption);
                    break;
                }
                BackupAdLoader.loadAdmob(this, adsLayout, AdConfig.backupAds, AdConfig.mainAltBannerId, AdConfig.backupAltBannerId, AdConfig.admobFirstOption, AdConfig.admobSecondOption, AdConfig.admobThirdOption, AdConfig.admobFourthOption, AdConfig.admobFifthOption);
                break;
            case "APPLOVIN-D":
                AdLoader2.loadAppLovinDiscovery(this, adsLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.bannerType.equals("1")) {
                    AdLoader2.loadAppLovinMax(this, adsLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                    break;
                }
                BackupAdLoader.loadAppLovinMax(this, adsLayout, AdConfig.backupAds, AdConfig.mainAltBannerId, AdConfig.backupAltBannerId);
                break;
            case "FACEBOOK":
                if (AdConfig.bannerType.equals("1")) {
                    AdLoader2.loadFacebook(this, adsLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                    break;
                }
                BackupAdLoader.loadFacebook(this, adsLayout, AdConfig.backupAds, AdConfig.mainAltBannerId, AdConfig.backupAltBannerId);
                break;
            case "STARTAPP":
                if (AdConfig.bannerType.equals("1")) {
                    AdLoader2.loadStartApp(this, adsLayout, AdConfig.backupAds, AdConfig.backupBannerId);
                    break;
                }
                BackupAdLoader.loadStartApp(this, adsLayout, AdConfig.backupAds, AdConfig.backupAltBannerId);
                break;
            default:
                break;
        }
        // Download button: when coins are on, the balance is only compared with the price here and
        // is not reduced by this code.
        Button myButton = (Button) findViewById(R.id.tb_download);
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloading is only free when the coin system is off or enough coins are available
                if (AdConfig.coinsEnabled.equals("1")) {
                    // A balance equal to the price counts as enough, e.g. 20 coins against a
                    // useCoinsForAddon of 20.
                    if (AdConfig.coins >= AdConfig.useCoinsForAddon) {
                        DetailBehaviorActivity activity = DetailBehaviorActivity.this;
                        // The zip is saved as "/" + item name + ".zip"; for example, the name
                        // "Ninja" gives "/Ninja.zip".
                        downloadZip(activity, BehaviorAdapter.visibleItems.get(activity.position).zipUrl,
                                new StringBuilder("/").append(BehaviorAdapter.visibleItems.get(DetailBehaviorActivity.this.position).name).append(".zip")
                                .toString());
                    } else {
                        // Cancelable dialog whose positive button closes both screens and whose
                        // negative button only dismisses it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                        builder.setTitle("No coins");
                        String string = DetailBehaviorActivity.this.getString(R.string.enough_coins);
                        builder.setMessage(string);
                        builder.setInverseBackgroundForced(false);
                        builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Requires ListAddonsActivity.addonsActivity to be set. Both the list
                                // and this detail screen are closed together.
                                ListAddonsActivity.addonsActivity.finish();
                                DetailBehaviorActivity.this.finish();
                            }
                        });
                        // "No" only dismisses the dialog and keeps this screen open.
                        builder.setNegativeButton("No", new DownloadNoCoinsDismissListener());
                        builder.create().show();
                    }
                } else {
                    DetailBehaviorActivity activity = DetailBehaviorActivity.this;
                    downloadZip(activity, BehaviorAdapter.visibleItems.get(activity.position).zipUrl,
                            new StringBuilder("/").append(BehaviorAdapter.visibleItems.get(DetailBehaviorActivity.this.position).name).append(".zip").toString());
                }
            }
        });

        // The same local variable is reused for the install button.
        myButton = (Button) findViewById(R.id.tb_install);
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On Android 11 or higher the packs cannot be written to the MCPE folders, only downloaded
                if (AdConfig.coinsEnabled.equals("1")) {
                    // A balance equal to the price passes, as on the download button.
                    if (AdConfig.coins >= AdConfig.useCoinsForAddon) {
                        // On Android 11 or later, install falls back to offering the zip download
                        // in a dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                            builder.setCancelable(true);
                            builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                            builder.setTitle("Failed Install");
                            builder.setMessage("Cant Install Addons to folder MCPE for Android 11 or higher, please select Download");
                            builder.setInverseBackgroundForced(false);
                            builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DetailBehaviorActivity activity = DetailBehaviorActivity.this;
                                    // The zip is saved under the same path the download button
                                    // uses, for example "/Ninja.zip".
                                    downloadZip(activity, BehaviorAdapter.visibleItems.get(activity.position).zipUrl,
                                            new StringBuilder("/").append(BehaviorAdapter.visibleItems.get(DetailBehaviorActivity.this.position).name)
                                            .append(".zip").toString());
                                }
                            });
                            // "Close" only dismisses the dialog, with no download.
                            builder.setNegativeButton("Close", new InstallFailedCloseListener());
                            builder.create().show();
                        } else {
                            // Below Android 11 two downloads start one after the other, without
                            // waiting: mcpackUrl to "/<name>.mcpack", then secondMcpackUrl to
                            // "/<name>..mcpack". For "Ninja" these are "/Ninja.mcpack" and
                            // "/Ninja..mcpack", two different names.
                            DetailBehaviorActivity activity = DetailBehaviorActivity.this;
                            downloadMcpack(activity, BehaviorAdapter.visibleItems.get(activity.position).mcpackUrl,
                                    new StringBuilder("/").append(BehaviorAdapter.visibleItems.get(DetailBehaviorActivity.this.position).name).append(".mcpack")
                                    .toString());
                            DetailBehaviorActivity activity1 = DetailBehaviorActivity.this;
                            downloadSecondaryMcpack(activity1, BehaviorAdapter.visibleItems.get(activity1.position).secondMcpackUrl,
                                    new StringBuilder("/").append(BehaviorAdapter.visibleItems.get(DetailBehaviorActivity.this.position).name).append("..mcpack")
                                    .toString());
                        }
                    } else {
                        // The same "No coins" dialog as on the download button, with a separate
                        // listener class for "No".
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                        builder.setTitle("No coins");
                        String string = DetailBehaviorActivity.this.getString(R.string.enough_coins);
                        builder.setMessage(string);
                        builder.setInverseBackgroundForced(false);
                        builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same as on the download button: needs
                                // ListAddonsActivity.addonsActivity set and closes both screens.
                                ListAddonsActivity.addonsActivity.finish();
                                DetailBehaviorActivity.this.finish();
                            }
                        });
                        // "No" only dismisses the dialog.
                        builder.setNegativeButton("No", new InstallNoCoinsDismissListener());
                        builder.create().show();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                    builder.setTitle("Failed Install");
                    builder.setMessage("Cant Install Addons to folder MCPE for Android 11 or higher, please select Download");
                    builder.setInverseBackgroundForced(false);
                    builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DetailBehaviorActivity activity = DetailBehaviorActivity.this;
                            downloadZip(activity, BehaviorAdapter.visibleItems.get(activity.position).zipUrl,
                                    new StringBuilder("/").append(BehaviorAdapter.visibleItems.get(DetailBehaviorActivity.this.position).name).append(".zip")
                                    .toString());
                        }
                    });
                    // A separate listener class from the coins-on branch; both classes only
                    // dismiss the dialog.
                    builder.setNegativeButton("Close", new InstallFailedCloseFallbackListener());
                    builder.create().show();
                } else {
                    // Same pair of mcpack downloads as the coins-on branch, with the same paths.
                    DetailBehaviorActivity activity = DetailBehaviorActivity.this;
                    downloadMcpack(activity, BehaviorAdapter.visibleItems.get(activity.position).mcpackUrl,
                            new StringBuilder("/").append(BehaviorAdapter.visibleItems.get(DetailBehaviorActivity.this.position).name).append(".mcpack")
                            .toString());
                    DetailBehaviorActivity activity1 = DetailBehaviorActivity.this;
                    downloadSecondaryMcpack(activity1, BehaviorAdapter.visibleItems.get(activity1.position).secondMcpackUrl,
                            new StringBuilder("/").append(BehaviorAdapter.visibleItems.get(DetailBehaviorActivity.this.position).name).append("..mcpack")
                            .toString());
                }
            }
        });
        ((TextView) findViewById(R.id.txt_judul)).setText(BehaviorAdapter.visibleItems.get(this.position).name);
        // The description field is passed to loadUrl, so it is treated as a URL to load, not as
        // text to display.
        this.webView = (WebView) findViewById(R.id.webview);
        // Pinch zoom is on, while the on-screen zoom buttons stay hidden.
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.loadUrl(BehaviorAdapter.visibleItems.get(this.position).description);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the index so that a recreated screen whose intent has no extras can restore the
        // same pack.
        super.onSaveInstanceState(outState);
        outState.putInt("position", this.position);
    }
}
