/*
 * Shows one skin, whose name and image URL are read from static AdConfig fields set elsewhere, as
 * a preview in a WebView, and offers download and install buttons. The preview is either a remote
 * viewer page or inline HTML that uses the skin URL as a CSS background, depending on
 * AdConfig.viewerMode. onCreate must load the coin balance from preferences before the buttons can
 * be pressed, because both click handlers compare it with the skin price when coins are enabled.
 * Downloads and installs run on a new thread through task objects that receive the progress dialog
 * opened here. The nested clients handle page-load errors and fullscreen custom views.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import app.telemetry.AdConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melretix.ninjagoskinmodminecraft.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import dialogs.MessageDialogBuilder;

import ads.AdLoader2;
import ads.BackupAdLoader;

import app.download.SkinImageDownloadTask;
import app.download.SkinDownloadToastTask;

public class DetailSkinActivityNew extends AppCompatActivity {



    /**
     * Taken from the intent extra "position", else from saved state, else 1. It is written back in
     * onSaveInstanceState so it survives recreation.
     */
    public int position = 0;
    /**
     * Both directories are chosen by API level in onCreate and created there if missing. On API 30
     * and above they resolve to the same path.
     */
    public File minecraftDir;
    public File appDir;
    public static final int NO_VALUE = 0;
    /**
     * Ends the screen. The View parameter matches the signature Android expects for a handler
     * named in a layout's onClick attribute.
     */
    public void keluar(View vw) {
        this.finish();
    }



    /**
     * Runs setup in a fixed order: the content view is set before any findViewById, and the coin
     * balance is loaded before the buttons get listeners that read it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);setContentView(R.layout.activity_detail_skin_new);

        // Extras win over saved state. If extras exist but lack the key, getInt yields 0. With no
        // extras, a fresh start gives 1 and a recreated activity gives the saved value.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            position = bundle.getInt("position");
        } else {
            if (savedInstanceState == null) {
                position = 1;
            } else {
                position = savedInstanceState.getInt("position");
            }
        }
        // The balance is stored under key "id" in the "Settings" file. If the key was never
        // written, the current static AdConfig.coins value is kept as the default.
        SharedPreferences sharedPreferences = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        AdConfig.coins = sharedPreferences.getInt("id", AdConfig.coins);

        // The toolbar becomes the action bar, and its back arrow simply finishes the activity.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar2);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.setTitle(AdConfig.skinName);


        // On API 30 and above both paths point to the app's folder under public Documents. Below
        // that, minecraftDir is the game's com.mojang folder and appDir is an app-named folder at
        // the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            minecraftDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            appDir = new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name)));
        } else {//below android 11
            minecraftDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/");
            appDir = new File((Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name)));
        }
        // mkdirs also creates missing parents. Its boolean result is ignored, so a failed creation
        // goes unnoticed here.
        if (!minecraftDir.exists()){
            minecraftDir.mkdirs();
        } if (!appDir.exists()){
            appDir.mkdirs();
        }


        // JavaScript and file access are enabled for the viewer page. Zoom works by gesture only,
        // because the zoom buttons are hidden.
        WebView webView = (WebView) findViewById(R.id.imgSkin);
        webView.setWebViewClient(new ErrorWebViewClient());
        webView.setWebChromeClient(new FullscreenChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // "1" loads the remote viewer with the skin URL appended to the base URL. "0" builds the
        // page locally. Any other value leaves the WebView blank.
        if (AdConfig.viewerMode.equals("1")) {
            webView.loadUrl(AdConfig.viewerBaseUrl + AdConfig.skinUrl);
        } else if (AdConfig.viewerMode.equals("0")) {
            try {
                // URLEncoder turns spaces into '+', so each '+' is rewritten as %20 to keep
                // loadData from showing plus signs. A literal '+' in the page was already encoded
                // as %2B, so it is unaffected. The skin URL is inserted as-is into the CSS
                // url('...').
                webView.loadData(URLEncoder.encode( "<!doctype html><html><head><meta charset=\"utf-8\"><title>Minecraft 3D and 2D Skin Viewer in pure CSS</title><meta name=\"author\" content=\"Sample Author\"><meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><link rel=\"stylesheet\" href=\"https://skins.example/uploads/demo/skinmincraft/view.css\"><link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\"><script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script><style>body { max-width: ;margin: 0 auto;}</style></head><body><br><br><style>#skin-viewer *{ background-image: url('" + AdConfig.skinUrl + "'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\"><div class=\"player\"><div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div></div></div></body></html>", "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("webview", "", e);
            }
        }

        // With coins enabled, a balance at or above AdConfig.useCoinsForSkin starts the download;
        // this file only compares and never deducts. The file name is "/" + skinName + ".png", for
        // example "Kai" gives "/Kai.png".
        Button tb_download = (Button) findViewById(R.id.tb_download);
        tb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.coinsEnabled.equals("1")) {
                    if (AdConfig.coins >= AdConfig.useCoinsForSkin) {
                        startDownload(DetailSkinActivityNew.this, AdConfig.skinUrl, "/" + AdConfig.skinName + ".png");
                    } else {
                        MessageDialogBuilder dialog = new MessageDialogBuilder(DetailSkinActivityNew.this);
                        dialog.setHeading(getString(R.string.no_coins));
                        dialog.setMessageText(getString(R.string.no_coins_description));
                        dialog.setButtonText(getString(R.string.watch_ads));
                        // Confirming opens the reward screen and finishes this one, so returning
                        // from rewards does not land back here.
                        dialog.confirmListener = new MessageDialogBuilder.DialogButtonListener() {
                            @Override
                            public void onClick(MessageDialogBuilder dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent(DetailSkinActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialog.show();
                    }
                } else {
                    startDownload(DetailSkinActivityNew.this, AdConfig.skinUrl, "/" + AdConfig.skinName + ".png");

                }
            }
        });

        // Same coin gate as download. On API 30 and above the install is never attempted: a
        // failure dialog is shown instead, even when the balance is enough. Below API 30,
        // startInstall receives only the skin URL.
        Button tb_install = (Button) findViewById(R.id.tb_install);
        tb_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.coinsEnabled.equals("1")) {
                    if (AdConfig.coins >= AdConfig.useCoinsForSkin) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            MessageDialogBuilder dialog = new MessageDialogBuilder(DetailSkinActivityNew.this);
                            dialog.setHeading(getString(R.string.failed_install));
                            dialog.setMessageText(getString(R.string.failed_install_description));
                            dialog.setButtonText(getString(R.string.close));
                            // This dialog and the one in the coins-disabled branch below differ
                            // only in their listener classes, and both listeners just dismiss.
                            dialog.confirmListener = new InstallFailedDismissListenerOne();
                            dialog.show();
                        } else {
                            startInstall(DetailSkinActivityNew.this, AdConfig.skinUrl);

                        }
                    } else {
                        MessageDialogBuilder dialog = new MessageDialogBuilder(DetailSkinActivityNew.this);
                        dialog.setHeading(getString(R.string.no_coins));
                        dialog.setMessageText(getString(R.string.no_coins_description));
                        dialog.setButtonText(getString(R.string.watch_ads));
                        dialog.confirmListener = new MessageDialogBuilder.DialogButtonListener() {
                            @Override
                            public void onClick(MessageDialogBuilder dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent(DetailSkinActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialog.show();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MessageDialogBuilder dialog = new MessageDialogBuilder(DetailSkinActivityNew.this);
                        dialog.setHeading(getString(R.string.failed_install));
                        dialog.setMessageText(getString(R.string.failed_install_description));
                        dialog.setButtonText(getString(R.string.close));
                        dialog.confirmListener = new InstallFailedDismissListenerTwo();
                        dialog.show();
                    } else {
                        startInstall(DetailSkinActivityNew.this, AdConfig.skinUrl);
                    }
                }
            }
        });

        TextView txtCaption = findViewById(R.id.txt_judul);
        txtCaption.setText(AdConfig.skinName);

        // The banner container passed to whichever ad loader the switch below picks.
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.layAds);

        // An adNetwork value that matches no case loads no ad. Where usePrimaryLoader is "1", the
        // primary loader gets the primary and fallback ids; otherwise the backup loader gets the
        // backup ids. Some cases always use the primary loader, and some pass fewer ids.
        switch (AdConfig.adNetwork) {
            case "APPLOVIN-M":
                if (AdConfig.usePrimaryLoader.equals("1"))
                    AdLoader2.loadAppLovinMax (this, relativeLayout2, AdConfig.adUnitId, AdConfig.adPrimaryId, AdConfig.adFallbackId);
                else BackupAdLoader.loadAppLovinMax (this,relativeLayout2, AdConfig.adUnitId, AdConfig.backupPrimaryId, AdConfig.backupFallbackId);

                break;
            case "APPLOVIN-D":
                AdLoader2.loadAppLovinDiscovery (this,relativeLayout2, AdConfig.adUnitId, AdConfig.adPrimaryId, AdConfig.adFallbackId);
                break;
            case "IRON":
                AdLoader2.loadIron (this,relativeLayout2, AdConfig.adUnitId, AdConfig.adPrimaryId, AdConfig.adFallbackId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienVideo (this,relativeLayout2, AdConfig.adUnitId, AdConfig.adPrimaryId, AdConfig.adFallbackId);
                break;
            case "ALIEN-M":
                if (AdConfig.usePrimaryLoader.equals("1"))
                    AdLoader2.loadAlienMediation (this,relativeLayout2, AdConfig.adUnitId, AdConfig.adFallbackId);
                else BackupAdLoader.loadAlienMediation (this,relativeLayout2, AdConfig.adUnitId, AdConfig.backupPrimaryId, AdConfig.backupFallbackId);

                break;
            case "ADMOB":
                if (AdConfig.usePrimaryLoader.equals("1"))
                    AdLoader2.loadAdmob(this,relativeLayout2, AdConfig.adUnitId, AdConfig.adPrimaryId, AdConfig.adFallbackId,
                            AdConfig.adExtra1, AdConfig.adExtra2, AdConfig.adExtra3, AdConfig.adExtra4, AdConfig.adExtra5);
                else BackupAdLoader.loadAdmob (this,relativeLayout2, AdConfig.adUnitId, AdConfig.backupPrimaryId, AdConfig.backupFallbackId,
                        AdConfig.adExtra1, AdConfig.adExtra2, AdConfig.adExtra3, AdConfig.adExtra4, AdConfig.adExtra5);

                break;
            case "FACEBOOK":
                if (AdConfig.usePrimaryLoader.equals("1"))
                    AdLoader2.loadFacebook (this,relativeLayout2, AdConfig.adUnitId, AdConfig.adPrimaryId, AdConfig.adFallbackId);
                else BackupAdLoader.loadFacebook (this,relativeLayout2, AdConfig.adUnitId, AdConfig.backupPrimaryId, AdConfig.backupFallbackId);

                break;
            case "STARTAPP":
                if (AdConfig.usePrimaryLoader.equals("1"))
                    AdLoader2.loadStartApp (this,relativeLayout2, AdConfig.adUnitId, AdConfig.adFallbackId);
                else BackupAdLoader.loadStartApp (this,relativeLayout2, AdConfig.adUnitId, AdConfig.backupFallbackId);

                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds (this,relativeLayout2, AdConfig.adUnitId, AdConfig.adPrimaryId, AdConfig.adFallbackId);
                break;
        }
    }

    /**
     * The progress dialog is shown on the calling UI thread before the worker starts. Nothing here
     * dismisses it, so closing it is left to the download task, which receives it.
     */
    public static void startDownload(DetailSkinActivityNew activity, String url, String fileName) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(activity.getString(R.string.loading_download));
        progress.show();
        Thread thread = new Thread(new SkinDownloadToastTask(activity, url, fileName, progress));
        thread.start();
    }

    /**
     * Same pattern as startDownload, but the install task gets no file name, only the image URL
     * and the dialog.
     */
    public static void startInstall(DetailSkinActivityNew activity, String imageUrl) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(activity.getString(R.string.loading_install));
        progress.show();
        Thread thread = new Thread(new SkinImageDownloadTask(activity, imageUrl, progress));
        thread.start();
    }

    /**
     * Keeps position across configuration changes. onCreate reads it back only when the intent has
     * no extras.
     */
    @Override
    public final void onSaveInstanceState(Bundle save) {
        super.onSaveInstanceState(save);
        save.putInt("position", position);
    }



    //Error page WebViewClient
    public final class ErrorWebViewClient extends WebViewClient {
        /**
         * Any load error shows a connection toast and replaces the failed page with about:blank,
         * so the WebView does not show its built-in error page.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            Toast.makeText(DetailSkinActivityNew.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }

        /**
         * Every link is loaded in the same WebView, and returning true tells the WebView the
         * navigation was handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Shows WebView custom views, such as fullscreen video, over the whole window and restores the
     * window afterwards.
     */
    public final class FullscreenChromeClient extends WebChromeClient {

        /**
         * customView is non-null exactly while a custom view is attached. The saved orientation
         * and UI flags are the values to restore on hide.
         */
        public View customView;
        public CustomViewCallback customViewCallback;
        public int originalOrientation;
        public int originalUiVisibility;

        /**
         * Returns null when no custom view is showing; otherwise it decodes the bundled poster
         * drawable on each call.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Restores the window in reverse of onShowCustomView: the view is removed, the saved UI
         * flags and orientation are reapplied, then the WebView is told through the callback that
         * the view is gone. Both references are cleared so the next show starts fresh.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        /**
         * A show request while a view is already attached acts as a toggle: the current view is
         * hidden and the new one is not shown. The originals are captured before anything changes
         * so that hide can restore them.
         */
        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = paramView;
            this.originalUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Applies a fixed set of system UI visibility flags while the custom view covers the
            // window.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }



}
