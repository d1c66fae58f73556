/*
 * Detail screen for one addon. The addon's title, download URLs and description URL are read from
 * static AdConfig fields set before this screen opens. onCreate works out position, prepares three
 * storage folders by Android version, loads an ad, wires the Download and Install buttons and
 * loads the description into a WebView. Both buttons check the coin setting first. Download runs
 * AddonDownloadTask. Install shows a failure notice on Android 11 and later; before that it starts
 * AddonFileDownloader and AddonInstallTask at the same time. Each download gets its own
 * non-cancelable progress dialog and thread.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import app.telemetry.AdConfig;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melretix.ninjagoskinmodminecraft.R;

import java.io.File;

import dialogs.MessageDialogBuilder;

import ads.AdLoader2;
import ads.BackupAdLoader;

import app.download.AddonDownloadTask;
import app.download.AddonFileDownloader;
import app.download.AddonInstallTask;

public class DetailAddonsActivityNew extends AppCompatActivity {

    /**
     * Only the starting value of position; onCreate always overwrites it.
     */
    public static final int initialValue = 0;
    public int position = initialValue;
    /**
     * Public Downloads on Android 11 and later, otherwise the game's behavior_packs folder under
     * external storage.
     */
    public File behaviorPacksDir;
    /**
     * Public Downloads on Android 11 and later, otherwise the game's resource_packs folder under
     * external storage.
     */
    public File resourcePacksDir;
    /**
     * Public Downloads on Android 11 and later, otherwise a folder named by the app_name string at
     * the external storage root.
     */
    public File appDownloadDir;
    public WebView webView;



    /**
     * Closes this screen. The View parameter is not read.
     */
    public void keluar(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // setSupportActionBar was called just before, so getSupportActionBar returns this
        // toolbar's bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.setTitle(AdConfig.selectedAddonTitle);

        // Intent extras take precedence, then saved state, and only then the default of 1. If
        // extras exist but have no "position" key, getInt gives 0, not 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        // Create directory if not exist
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            behaviorPacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            behaviorPacksDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");
        }
        if (!behaviorPacksDir.exists()) {
            behaviorPacksDir.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resourcePacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            resourcePacksDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
        }
        if (!resourcePacksDir.exists()) {
            resourcePacksDir.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appDownloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            appDownloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        if (!appDownloadDir.exists()) {
            appDownloadDir.mkdirs();
        }


        RelativeLayout layAds = findViewById(R.id.layAds);

        // The ad choice matches the list screen: "1" in adLoaderEnabled picks AdLoader2 with the
        // main ids, any other value picks BackupAdLoader, and an unmatched network loads nothing.
        switch (AdConfig.adNetwork) {
            case "ALIEN-M":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadAlienMediation(this, layAds,
                            AdConfig.adAppId, AdConfig.adUnitIdAlt);
                } else {
                    BackupAdLoader.loadAlienMediation(this, layAds,
                            AdConfig.adAppId, AdConfig.backupAppId, AdConfig.backupUnitId);
                }
                break;

            case "ALIEN-V":
                AdLoader2.loadAlienVideo(this, layAds,
                        AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                break;

            case "APPLOVIN-M":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadAppLovinMax(this, layAds,
                            AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                } else {
                    BackupAdLoader.loadAppLovinMax(this, layAds,
                            AdConfig.adAppId, AdConfig.backupAppId, AdConfig.backupUnitId);
                }
                break;

            case "APPLOVIN-D":
                AdLoader2.loadAppLovinDiscovery(this, layAds,
                        AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                break;

            case "IRON":
                AdLoader2.loadIron(this, layAds,
                        AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                break;

            case "FACEBOOK":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadFacebook(this, layAds,
                            AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                } else {
                    BackupAdLoader.loadFacebook(this, layAds,
                            AdConfig.adAppId, AdConfig.backupAppId, AdConfig.backupUnitId);
                }
                break;

            case "ADMOB":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadAdmob(this, layAds,
                            AdConfig.adAppId,
                            AdConfig.mainBannerId,
                            AdConfig.adUnitIdAlt,
                            AdConfig.admobBannerId,
                            AdConfig.admobInterstitialId,
                            AdConfig.admobRewardedId,
                            AdConfig.admobKey4,
                            AdConfig.admobAppOpenId);
                } else {
                    BackupAdLoader.loadAdmob(this, layAds,
                            AdConfig.adAppId,
                            AdConfig.backupAppId,
                            AdConfig.backupUnitId,
                            AdConfig.admobBannerId,
                            AdConfig.admobInterstitialId,
                            AdConfig.admobRewardedId,
                            AdConfig.admobKey4,
                            AdConfig.admobAppOpenId
                    );
                }
                break;

            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds,
                        AdConfig.adAppId,
                        AdConfig.mainBannerId,
                        AdConfig.adUnitIdAlt);
                break;

            case "STARTAPP":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadStartApp(this, layAds,
                            AdConfig.adAppId, AdConfig.adUnitIdAlt);
                } else {
                    BackupAdLoader.loadStartApp(this, layAds,
                            AdConfig.adAppId, AdConfig.backupUnitId);
                }
                break;

        }


        Button tbDownload = findViewById(R.id.tb_download);
        tbDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the string "1" enables the coin check. The handler compares AdConfig.coins
                // with useCoinsForAddon but does not change the coin count.
                if(AdConfig.coinsEnabled.equals("1")) {
                    if (AdConfig.coins >= AdConfig.useCoinsForAddon) {
                        // The file name is "/" plus the title plus ".zip", so the title "Castle"
                        // gives "/Castle.zip".
                        startAddonDownload(
                                DetailAddonsActivityNew.this,
                                AdConfig.selectedAddonDownloadUrl,
                                new StringBuilder("/").append(AdConfig.selectedAddonTitle).append(".zip").toString()
                        );
                    } else {
                        MessageDialogBuilder noCoinsDialog = new MessageDialogBuilder(DetailAddonsActivityNew.this);
                        noCoinsDialog.setHeading(getString(R.string.no_coins));
                        noCoinsDialog.setMessageText(getString(R.string.no_coins_description));
                        noCoinsDialog.setButtonText(getString(R.string.watch_ads));
                        // Confirming opens RewardActivityNew and finishes this screen, so back
                        // from the reward screen doesn't return here.
                        noCoinsDialog.confirmListener = new MessageDialogBuilder.DialogButtonListener() {
                            @Override
                            public void onClick(MessageDialogBuilder dialog) {
                                dialog.dismiss();
                                Intent addsReward = new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class);
                                startActivity(addsReward);
                                DetailAddonsActivityNew.this.finish();
                            }
                        };
                        noCoinsDialog.show();
                    }
                } else {
                    startAddonDownload(
                            DetailAddonsActivityNew.this,
                            AdConfig.selectedAddonDownloadUrl,
                            new StringBuilder("/").append(AdConfig.selectedAddonTitle).append(".zip").toString()
                    );
                }
            }

        });


        Button tbInstall = findViewById(R.id.tb_install);
        tbInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AdConfig.coinsEnabled.equals("1")) {
                    if (AdConfig.coins >= AdConfig.useCoinsForAddon) {
                        // On API 30 and later, Install shows only the failure notice, even when
                        // the user has enough coins.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            MessageDialogBuilder failedDialog = new MessageDialogBuilder(DetailAddonsActivityNew.this);
                            failedDialog.setHeading(getString(R.string.failed_install));
                            failedDialog.setMessageText(getString(R.string.failed_install_description));
                            failedDialog.setButtonText(getString(R.string.close));
                            failedDialog.confirmListener = new DismissDialogListener();
                            failedDialog.show();
                        } else {
                            // Before Android 11, two downloads start at once, each with its own
                            // dialog and thread. For "Ninja" they are selectedAddonMcpackUrl saved
                            // as "/Ninja.mcpack" and selectedAddonDownloadUrl saved as "/Ninja..mcpack".
                            downloadAddonPack(
                                    DetailAddonsActivityNew.this,
                                    AdConfig.selectedAddonMcpackUrl,
                                    new StringBuilder("/").append(AdConfig.selectedAddonTitle).append(".mcpack").toString()
                            );
                            downloadBackupPack(
                                    DetailAddonsActivityNew.this,
                                    AdConfig.selectedAddonDownloadUrl,
                                    new StringBuilder("/").append(AdConfig.selectedAddonTitle).append("..mcpack").toString()
                            );
                        }
                    } else {
                        MessageDialogBuilder noCoinsDialog = new MessageDialogBuilder(DetailAddonsActivityNew.this);
                        noCoinsDialog.setHeading(getString(R.string.no_coins));
                        noCoinsDialog.setMessageText(getString(R.string.no_coins_description));
                        noCoinsDialog.setButtonText(getString(R.string.watch_ads));
                        noCoinsDialog.confirmListener = new MessageDialogBuilder.DialogButtonListener() {
                            @Override
                            public void onClick(MessageDialogBuilder dialog) {
                                dialog.dismiss();
                                Intent addsReward = new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class);
                                startActivity(addsReward);
                                DetailAddonsActivityNew.this.finish();
                            }
                        };
                        noCoinsDialog.show();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MessageDialogBuilder failedDialog = new MessageDialogBuilder(DetailAddonsActivityNew.this);
                    failedDialog.setHeading(getString(R.string.failed_install));
                    failedDialog.setMessageText(getString(R.string.failed_install_description));
                    failedDialog.setButtonText(getString(R.string.close));
                    failedDialog.confirmListener = new DismissDialogCloseListener();
                    failedDialog.show();
                } else {
                    downloadAddonPack(
                            DetailAddonsActivityNew.this,
                            AdConfig.selectedAddonMcpackUrl,
                            new StringBuilder("/").append(AdConfig.selectedAddonTitle).append(".mcpack").toString()
                    );
                    downloadBackupPack(
                            DetailAddonsActivityNew.this,
                            AdConfig.selectedAddonDownloadUrl,
                            new StringBuilder("/").append(AdConfig.selectedAddonTitle).append("..mcpack").toString()
                    );
                }
            }
        });


        TextView tv = (TextView) findViewById(R.id.txt_judul);
        // The header shows the same AdConfig title that is used for the window title and the file
        // names.
        tv.setText(AdConfig.selectedAddonTitle);


        //LOAD WEBVIEW////////////////////////////////////////////////////////////
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom stays on, while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // The description field is loaded as a URL, not as HTML text.
        webView.loadUrl(AdConfig.selectedAddonDescription);
        //END LOAD WEBVIEW////////////////////////////////////////////////////////////


    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores position so that a recreated activity without intent extras can read it back in
        // onCreate.
        savedInstanceState.putInt("position", position);
    }

    /**
     * Static helper that takes the activity as its context. setCancelable(false) keeps back
     * presses from closing the dialog. Nothing here dismisses it; the dialog is handed to the
     * task, which runs on a new thread.
     */
    public static void startAddonDownload(DetailAddonsActivityNew context, String url, String filename) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.loading_download));
        mProgressDialog.show();
        mProgressDialog.setCancelable(false);
        new Thread(new AddonDownloadTask(context, url, filename, mProgressDialog)).start();
    }

    /**
     * Same steps as startAddonDownload, but the work runs in AddonFileDownloader.
     */
    public static void downloadAddonPack(DetailAddonsActivityNew context, String url, String filename) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.loading_download));
        mProgressDialog.show();
        mProgressDialog.setCancelable(false);
        new Thread(new AddonFileDownloader(context, url, filename, mProgressDialog)).start();
    }

    /**
     * Same steps again, with AddonInstallTask. Install starts this together with
     * downloadAddonPack, so two dialogs are open at once.
     */
    public static void downloadBackupPack(DetailAddonsActivityNew context, String url, String filename) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.loading_download));
        mProgressDialog.show();
        mProgressDialog.setCancelable(false);
        new Thread(new AddonInstallTask(context, url, filename, mProgressDialog)).start();
    }
}
