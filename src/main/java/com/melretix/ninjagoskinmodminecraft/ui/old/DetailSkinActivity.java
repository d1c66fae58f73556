/*
 * Shows one skin from SkinAdapter.visibleItems, picked by a saved index, inside a WebView. The
 * page is either a remote viewer URL or an inline CSS page built around the skin image. The
 * download and install buttons check the coin settings and the Android version, then start a
 * DownloadTask or InstallTask on a new thread behind a progress dialog. onCreate also creates two
 * storage folders, sets the title and loads a banner chosen by AdConfig. Every lookup reads
 * selectedPosition, so onCreate resolves it first, and onSaveInstanceState writes it back under
 * the same "position" key.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import app.telemetry.AdConfig;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melretix.ninjagoskinmodminecraft.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ads.AdLoader2;
import ads.BackupAdLoader;

import app.adapter.SkinAdapter;

import tasks.InstallTask;
import tasks.DownloadTask;

public class DetailSkinActivity extends AppCompatActivity {
    /**
     * Index into SkinAdapter.visibleItems shared by the viewer, the title and both buttons;
     * onCreate overwrites it before any of them reads it.
     */
    public int selectedPosition = DEFAULT_VALUE;
    /**
     * Base for the fallback index: with no extras and no saved state, onCreate uses DEFAULT_VALUE
     * + 1, so 0 + 1 = 1, the second item.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Keeps navigation inside this WebView; on a load error it shows a toast and swaps in a blank
     * page so the error page is not left on screen.
     */
    public final class ErrorAwareWebViewClient extends WebViewClient {
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(DetailSkinActivity.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Root folder chosen by Android version in onCreate; on API 30 and above it is the same path
     * as appFolder.
     */
    public File minecraftFolder;
    public File appFolder;

    /**
     * Its View parameter matches the click-handler signature; it only finishes this activity.
     */
    public void keluar(View view)
    {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_skin);
        // Index sources in order: intent extras, then saved state, then 1. Bundle.getInt returns 0
        // for a missing key, so extras without "position" select item 0.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            selectedPosition = extras.getInt("position");
        } else if(savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("position");
        } else {
            selectedPosition = DEFAULT_VALUE + 1;
        }

        // On API 30 (R) and above, both folders are Documents/<app_name> under public storage.
        // Below that, minecraftFolder is <external root>/games/com.mojang/minecraftpe/ and
        // appFolder is <external root>/<app_name>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            minecraftFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    + "/" + getString(R.string.app_name));

            appFolder =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    + "/" + getString(R.string.app_name));
        } else {
            minecraftFolder = new File(Environment.getExternalStorageDirectory()
                    +"/games/com.mojang/minecraftpe/");

            appFolder = new File(Environment.getExternalStorageDirectory()
                    +"/" + getString(R.string.app_name));

        }
        // mkdirs also creates any missing parent folders; the existence checks skip the call when
        // the folder is already there.
        if(!minecraftFolder.exists()) {
            minecraftFolder.mkdirs();
        }

        if(!appFolder.exists()) {
            appFolder.mkdirs();
        }


        // Both clients must be attached before any load below, so errors, link clicks and
        // fullscreen video are handled from the first page.
        WebView webView = (WebView) findViewById(R.id.imgSkin);
        webView.setWebViewClient(new ErrorAwareWebViewClient());
        webView.setWebChromeClient(new VideoChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A transparent background lets the layout show behind the skin. Pinch zoom stays enabled
        // while the on-screen zoom buttons are hidden.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Enable Javascript
        webSettings.setJavaScriptEnabled(true);

        // Enable File Access
        webSettings.setAllowFileAccess(true);
        // Mode "1" appends the raw skin URL to AdConfig.skinViewerUrl; base B and skin URL S load
        // B+S with no encoding. Mode "0" builds the inline page. Any other value loads nothing, so
        // the WebView stays empty.
        if (AdConfig.skinViewerMode.equals("1")){
            webView.loadUrl(AdConfig.skinViewerUrl + SkinAdapter.visibleItems.get(selectedPosition).url);
        }
        else if (AdConfig.skinViewerMode.equals("0"))
        {

            // The skin URL goes into a style rule that sets it as the background image of every
            // element under #skin-viewer. The nested divs form a head, a body, two arms and two
            // legs. Each part has six faces plus an accessory layer with its own six faces, and
            // the spin class sits on the outer viewer.
            String html = "<!doctype html><html>" +
                    "<head>" +
                    "<meta charset=\"utf-8\">" +
                    "<title>Minecraft 3D and 2D Skin Viewer in pure CSS</title>" +
                    "<meta name=\"author\" content=\"Sam Sample\">" +
                    "<meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
                    "<link rel=\"stylesheet\" href=\"https://skins.example/uploads/demo/skinmincraft/view.css\">" +
                    "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\">" +
                    "<script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script>" +
                    "<script>hljs.initHighlightingOnLoad();</script>" +
                    "<style>body { max-width: ;margin: 0 auto;}</style>" +
                    "</head>" +
                    "<body>" +
                    "<br><br>" +
                    "<style>#skin-viewer *{ background-image: url('"+SkinAdapter.visibleItems.get(selectedPosition).url+"'); }</style>" +
                    "<div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\">" +
                    "<div class=\"player\">" +
                    "<div class=\"head\" >" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"body\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"left-arm\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"right-arm\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"left-leg\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"right-leg\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "</div>" +
                    "</div></body>" +
                    "</html>";
            try {
                // The whole page is percent-encoded for loadData. URLEncoder writes spaces as "+",
                // which the WebView would show literally, so each "+" becomes %20. For example,
                // "<!doctype html>" turns into "%3C%21doctype%20html%3E".
                webView.loadData(URLEncoder.encode(html, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");

            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the error is only logged and no page is loaded.
                Log.e("webview", "", e);
            }

        }

        // With coinsEnabled "1", a download needs AdConfig.coins >= useCoinsForSkin; otherwise the
        // no-coins dialog opens. With coins off, the download starts at once. This handler only
        // compares the values and leaves AdConfig.coins unchanged. The target path is "/" + name +
        // ".png", so a skin named Kai gives "/Kai.png".
        Button dw = (Button)findViewById(R.id.tb_download);
        dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.coinsEnabled.equals("1")){
                    if (AdConfig.coins >= AdConfig.useCoinsForSkin)
                    {
                        startDownload(DetailSkinActivity.this, SkinAdapter.visibleItems.get(selectedPosition).url, "/" + SkinAdapter.visibleItems.get(selectedPosition).name + ".png");
                    }
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailSkinActivity.this);
                        builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                        builder.setTitle("No coins");
                        builder.setMessage(getString(R.string.enough_coins));
                        builder.setCancelable(true);

                        builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Closes the list screen through its static reference, then this
                                // one. ListSkinsActivity.skinsActivity must be non-null here, and
                                // the user lands on whatever activity lies beneath in the back
                                // stack.
                                ListSkinsActivity.skinsActivity.finish();
                                finish();
                            }
                        });

                        builder.setNegativeButton("No", new CoinsNoListener());

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                    }
                    else {
                        startDownload(DetailSkinActivity.this, SkinAdapter.visibleItems.get(selectedPosition).url, "/" + SkinAdapter.visibleItems.get(selectedPosition).name + ".png");
                    }
            }
            });

        // The install button uses the same coin gate as download. On API 30 and above it never
        // installs; it opens a dialog whose Download button calls startDownload instead. Below API
        // 30, startInstall gets only the skin URL, with no file name.
        Button inst = (Button)findViewById(R.id.tb_install);
        inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.coinsEnabled.equals("1")){
                    if (AdConfig.coins >= AdConfig.useCoinsForSkin)
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                            AlertDialog.Builder builder = new AlertDialog.Builder(DetailSkinActivity.this);
                            builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                            builder.setTitle("Failed Install");
                            builder.setMessage("Cant Install Skin to folder MCPE for Android 11 or higher, please select Download");
                            builder.setCancelable(true);

                            builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startDownload(DetailSkinActivity.this, SkinAdapter.visibleItems.get(selectedPosition).url, "/" + SkinAdapter.visibleItems.get(selectedPosition).name + ".png");
                                }
                            });

                            // Close only dismisses the dialog, leaving the user on this screen.
                            builder.setNegativeButton("Close", new InstallCloseListener());

                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                        else {
                            startInstall(DetailSkinActivity.this, SkinAdapter.visibleItems.get(selectedPosition).url);

                        }
                    }
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailSkinActivity.this);
                        builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                        builder.setTitle("No coins");
                        builder.setMessage(getString(R.string.enough_coins));
                        builder.setCancelable(true);

                        builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ListSkinsActivity.skinsActivity.finish();
                                finish();
                            }
                        });

                        // Same Get Coins and No behaviour as the download dialog, with a separate
                        // listener class that also just dismisses.
                        builder.setNegativeButton("No", new InstallNoCoinsListener());

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                }
                else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailSkinActivity.this);
                        builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                        builder.setTitle("Failed Install");
                        builder.setMessage("Cant Install Skin to folder MCPE for Android 11 or higher, please select Download");
                        builder.setCancelable(true);

                        builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startDownload(DetailSkinActivity.this, SkinAdapter.visibleItems.get(selectedPosition).url, "/" + SkinAdapter.visibleItems.get(selectedPosition).name + ".png");
                            }
                        });

                        // This is the coins-disabled branch; Close only dismisses, as in the
                        // coin-gated branch.
                        builder.setNegativeButton("Close", new InstallFailedCloseListener());

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    else {
                        startInstall(DetailSkinActivity.this, SkinAdapter.visibleItems.get(selectedPosition).url);

                    }
                }
            }
        });

        // The title shows the name of the same item whose URL feeds the viewer and the buttons.
        TextView titl = (TextView)findViewById(R.id.txt_judul);
        titl.setText(SkinAdapter.visibleItems.get(selectedPosition).name);
        RelativeLayout layAds = findViewById(R.id.layAds);
        // Picks a loader by AdConfig.adNetwork and places the banner in layAds. Where adStatus is
        // checked, "1" selects AdLoader2 with the secondary and tertiary units and anything else
        // selects BackupAdLoader with the backup units. Four cases ignore adStatus and always use
        // AdLoader2. A network value matching no case loads no ad.
        switch (AdConfig.adNetwork){
            case "ADMOB":
                if (AdConfig.adStatus.equals("1")){
                    AdLoader2.loadAdmob(this, layAds,AdConfig.primaryAdUnit, AdConfig.secondaryAdUnit, AdConfig.tertiaryAdUnit, AdConfig.admobFirstUnit, AdConfig.admobSecondUnit, AdConfig.admobThirdUnit, AdConfig.admobFourthUnit, AdConfig.admobFifthUnit);
                }
                else {
                    BackupAdLoader.loadAdmob(this, layAds,AdConfig.primaryAdUnit, AdConfig.backupSecondaryAdUnit, AdConfig.backupTertiaryAdUnit, AdConfig.admobFirstUnit, AdConfig.admobSecondUnit, AdConfig.admobThirdUnit, AdConfig.admobFourthUnit, AdConfig.admobFifthUnit);
                }
                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds,AdConfig.primaryAdUnit, AdConfig.secondaryAdUnit, AdConfig.tertiaryAdUnit);
                break;
            case "STARTAPP":
                if (AdConfig.adStatus.equals("1")){
                    // This case passes only the primary and tertiary units, and its backup call
                    // drops the secondary unit as well.
                    AdLoader2.loadStartApp(this, layAds,AdConfig.primaryAdUnit, AdConfig.tertiaryAdUnit);
                }
                else{
                    BackupAdLoader.loadStartApp(this, layAds,AdConfig.primaryAdUnit, AdConfig.backupTertiaryAdUnit);
                }
                break;
            case "FACEBOOK":
                if (AdConfig.adStatus.equals("1")){
                    AdLoader2.loadFacebook(this, layAds,AdConfig.primaryAdUnit, AdConfig.secondaryAdUnit, AdConfig.tertiaryAdUnit);
                }
                else{
                    BackupAdLoader.loadFacebook(this, layAds,AdConfig.primaryAdUnit, AdConfig.backupSecondaryAdUnit, AdConfig.backupTertiaryAdUnit);
                }
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds,AdConfig.primaryAdUnit, AdConfig.secondaryAdUnit, AdConfig.tertiaryAdUnit);
                break;
            case "ALIEN-M":
                if (AdConfig.adStatus.equals("1")){
                    AdLoader2.loadAlienMediation(this, layAds,AdConfig.primaryAdUnit, AdConfig.tertiaryAdUnit);
                }
                else{
                    BackupAdLoader.loadAlienMediation(this, layAds,AdConfig.primaryAdUnit, AdConfig.backupSecondaryAdUnit, AdConfig.backupTertiaryAdUnit);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienVideo(this, layAds,AdConfig.primaryAdUnit, AdConfig.secondaryAdUnit, AdConfig.tertiaryAdUnit);
                break;
            case "APPLOVIN-M":
                if (AdConfig.adStatus.equals("1")){
                    AdLoader2.loadAppLovinMax(this, layAds,AdConfig.primaryAdUnit, AdConfig.secondaryAdUnit, AdConfig.tertiaryAdUnit);
                }
                else{
                    BackupAdLoader.loadAppLovinMax(this, layAds,AdConfig.primaryAdUnit, AdConfig.backupSecondaryAdUnit, AdConfig.backupTertiaryAdUnit);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadAppLovinDiscovery(this, layAds,AdConfig.primaryAdUnit, AdConfig.secondaryAdUnit, AdConfig.tertiaryAdUnit);
                break;
        }

    }
    /**
     * Shows a "Loading..." dialog, then passes the activity, URL, path and that dialog to a
     * DownloadTask on a new thread and returns at once. Because it shows a dialog, it has to run
     * on the UI thread; this method never dismisses the dialog itself.
     */
    public static void startDownload(DetailSkinActivity activity, String url, String path) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Thread thread = new Thread(new DownloadTask(activity, url, path, progressDialog));
        thread.start();
    }
    /**
     * Works like startDownload but runs an InstallTask, which gets no file path.
     */
    public static void startInstall(DetailSkinActivity activity, String url) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Thread thread = new Thread(new InstallTask(activity, url, progressDialog));
        thread.start();
    }
    /**
     * Handles fullscreen video from the page. It lays the provided view over the window's decor
     * view and saves the system UI flags and orientation, then restores them when the page leaves
     * fullscreen.
     */
    public final class VideoChromeClient extends WebChromeClient {

        /**
         * Non-null only while a fullscreen view is shown; both the poster lookup and the re-entry
         * check test it.
         */
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * Captured in onShowCustomView before the window is changed, so onHideCustomView can put
         * the orientation and UI flags back.
         */
        public int savedOrientation;
        public int savedUiVisibility;

        @Override
        public final Bitmap getDefaultVideoPoster() {
            // With no fullscreen view this returns null; otherwise it decodes the video_poster
            // drawable each time it is called.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        @Override
        public final void onHideCustomView() {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
            setRequestedOrientation(savedOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public final void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one view is up hides the current view and returns; the
            // new view is never shown.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Both values are read before the view is added and the flags change, so they hold the
            // state to return to.
            savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            savedOrientation = getRequestedOrientation();
            this.customViewCallback = callback;

            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            // Immersive fullscreen while the custom view is shown
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key onCreate reads, which keeps the item across recreation when the intent carried
        // no extras.
        outState.putInt("position", selectedPosition);
    }


}
