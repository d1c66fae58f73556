/*
 * Runs the main menu screen of the app: it shows a coin balance, sets up one ad provider chosen by
 * the AdConfig.selectAds string, and opens the list screens, share and rate actions. onCreate does
 * the setup in a fixed order: storage permission, coin load, redirect, connectivity dialog, piracy
 * check, ad setup, notification channel, review request, update check and buttons. The coin
 * balance lives in three places that must agree: AdConfig.coins, the "Settings" preferences under
 * key "id", and the coinsText view. AdRewardState.rewarded is a shared flag that CoinsEvent and
 * onResume clear before crediting a reward. Ad views go into the static BannerHolder and
 * NativeAdHolder objects.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old

import ads.BackupAdLoader
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.aliendroid.alienads.config.AppLovinCustomEventBanner
import com.applovin.adview.AppLovinAdView
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.ads.NativeAd
import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.enums.Display
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.melretix.ninjagoskinmodminecraft.R
import com.melretix.ninjagoskinmodminecraft.ui.ListMoreActivity
import com.startapp.sdk.ads.banner.Mrec
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import ads.AdDisplay
import ads.AdLauncher
import ads.AdRewardState
import ads.AdmobMediumListener
import ads.AdmobNativeListener
import ads.AdmobNativeLoadedListener
import ads.AdsInitializer
import ads.AlienMediumListener
import ads.AlienNativeListener
import ads.ApplovinMediumListener
import ads.BannerHolder
import ads.FacebookMediumListener
import ads.FacebookNativeListener
import ads.GoogleAdsMediumListener
import ads.IronMediumListener
import ads.MaxMediumListener
import ads.MaxNativeListener
import ads.NativeAdHolder
import ads.StartAppMediumListener
import ads.StartAppNativeListener
import callbacks.ReviewFailureListener
import callbacks.ReviewListener
import callbacks.UpdateInfoListener
import app.telemetry.AdConfig
import storage.StorageHelper

/**
 * Its fields are filled in onCreate and read later by onResume, CoinsEvent, onDestroy and the
 * update snackbar, so onCreate must run before those.
 */
class MainActivityOld : AppCompatActivity() {
    var activity = this
    var reviewInfo: ReviewInfo? = null
    /**
     * Created in onCreate, which starts the review flow with it.
     */
    var reviewManager: ReviewManager? = null
    /**
     * Set in onCreate from R.id.txtCoins. onResume and CoinsEvent use it with !! before they look
     * it up again, so they depend on onCreate having set it first.
     */
    var coinsText: TextView? = null
    /**
     * Created in onCreate before installStateListener is registered. The snackbar's RESTART action
     * reads it with !!, which works because the listener can only fire after this is set.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * The same instance is passed to registerListener in onCreate and to unregisterListener in
     * onDestroy, so unregistering finds the listener that was added.
     */
    var installStateListener: InstallStateUpdatedListener = InstallListener()

    /**
     * Declared inner so that it can reach the enclosing activity through this@MainActivityOld and
     * pass it to the snackbar.
     */
    inner class InstallListener : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            // Only a downloaded update brings up the restart snackbar. All other install states are
            // ignored.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("InstallDownloded", "InstallStatus sucsses")
                showUpdateSnackbar(this@MainActivityOld)
            }
        }
    }

    /**
     * Only results for request code 17326 are handled, and only RESULT_OK has an effect. The
     * returned data URI gets a persistable permission so that access survives a restart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 17326) {
            if (resultCode == Activity.RESULT_OK) {
                if (resultCode != Activity.RESULT_OK) {
                    val toastOK = Toast.makeText(this, "RESULT_OK$resultCode", Toast.LENGTH_LONG)
                    Log.d("RESULT_OK  :", resultCode.toString() + "")
                    toastOK.show()
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (resultCode != Activity.RESULT_CANCELED) {
                    val toastNot = Toast.makeText(this, "RESULT_CANCELED$resultCode", Toast.LENGTH_LONG)
                    Log.d("RESULT_CANCELED  :", resultCode.toString() + "")
                    toastNot.show()
                }
            } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                if (resultCode != ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    val toast1 = Toast.makeText(
                        this,
                        "RESULT_IN_APP_UPDATE_FAILED$resultCode", Toast.LENGTH_LONG
                    )
                    Log.d("RESULT_IN_APP_FAILED:", resultCode.toString() + "")
                    toast1.show()
                }
            }
            if (resultCode == Activity.RESULT_OK) {
                // Both data and its URI are read with !!, so a RESULT_OK with no intent or no data
                // URI throws NullPointerException.
                val uri = data!!.data
                // Only the read and write grant bits of the returned intent are kept. For example,
                // if the flags hold just FLAG_GRANT_READ_URI_PERMISSION, takeFlags is that single
                // bit, and only read access is made persistent.
                val takeFlags = data.flags and
                        (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                Log.i("TAG", "takePersistableUriPermission: $uri")
                contentResolver
                    .takePersistableUriPermission(uri!!, takeFlags)
            }
        }
    }

    /**
     * Back does not close the screen directly because super is not called. Only "Yes" calls
     * finish(). "No", tapping outside or pressing back again leaves the activity open.
     */
    override fun onBackPressed() {
        val adb = AlertDialog.Builder(this)
        adb.setCancelable(true)
        adb.setIcon(R.mipmap.ic_launcher)
        adb.setTitle("Exit App")
        adb.setMessage("Are you sure you want to leave the application?")
        adb.setPositiveButton("Yes") { dialog, which -> finish() }
        adb.setNegativeButton("No") { dialog, which -> }
        adb.create().show()
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity. It closes the
     * dialog and does nothing else. OPENREWARD uses it for the "Close" button.
     */
    class DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Builds the coin reward dialog. Its positive button picks the reward call by the
     * AdConfig.selectAds string, and an unknown value does nothing. The view argument is not read.
     */
    fun OPENREWARD(view: View?) {
        val adb = AlertDialog.Builder(this)
        adb.setCancelable(true)
        adb.setIcon(R.drawable.ic_baseline_local_activity_24)
        adb.setTitle("Gets Coins")
        adb.setMessage(getString(R.string.get_coins))
        // The button label shows the reward amount, for example "Video (20)" when rewardCoinsForVideoAds is
        // 20. Each branch calls CoinsEvent after starting its ad.
        adb.setPositiveButton("Video (" + AdConfig.rewardCoinsForVideoAds + ")") { dialog, which ->
            when (AdConfig.selectAds) {
                "GOOGLE-ADS" -> {
                    AdRewardState.showGoogleAds(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }

                "ALIEN-M" -> {
                    AdRewardState.showAlienMediation(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }

                "ALIEN-V" -> {
                    AdRewardState.showAlienV(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }

                "IRON" -> {
                    // For "IRON" the backup reward unit is used as the key. Because the exception
                    // is caught and only printed, a failure when showing the video still reaches
                    // CoinsEvent.
                    val aTag = AdConfig.selectBackupAds
                    val aAppKey = AdConfig.backupRewardUnit
                    try {
                        IronSource.showRewardedVideo(aAppKey)
                        AdRewardState.showIron(this, aTag, aAppKey)
                    } catch (Ex: Exception) {
                        Ex.printStackTrace()
                    }
                    CoinsEvent()
                }
                "ADMOB" -> {
                    AdRewardState.showAdmob(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }
                "UNITY" -> {
                    // For "UNITY" no ad is shown, and only the coin check runs.
                    CoinsEvent()
                }

                "APPLOVIN-D" -> {
                    AdRewardState.showApplovinDiscovery(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }

                "APPLOVIN-D-NB" -> {
                    // The "-NB" variants use the same reward call as their base providers.
                    AdRewardState.showApplovinDiscovery(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }

                "APPLOVIN-M" -> {
                    AdRewardState.showApplovinM(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }

                "APPLOVIN-M-NB" -> {
                    AdRewardState.showApplovinM(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }

                "STARTAPP" -> {
                    // StartApp takes only the backup reward unit, with no main unit.
                    AdRewardState.showStartApp(this, AdConfig.selectBackupAds, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }
                "FACEBOOK"-> {
                    AdRewardState.showApplovinM(this, AdConfig.selectBackupAds, AdConfig.mainRewardUnit, AdConfig.backupRewardUnit)
                    CoinsEvent()
                }
                else -> {}
            }
        }
        // "Close" only dismisses the dialog. No ad is started and no coins are added.
        adb.setNegativeButton("Close", DismissListener())
        adb.create().show()
    }

    /**
     * Does anything only when selectBackupAds is exactly "ALIEN-V". For any other backup value the
     * call is a no-op, and a pending reward is credited later in onResume. When the flag is set it
     * is cleared first and then coins are added and stored. Example: stored 50 with a reward of 20
     * gives 70.
     */
    fun CoinsEvent() {

        if (AdConfig.selectBackupAds.equals("ALIEN-V")) {

            // The flag is cleared before the coins are added, so a later onResume does not add the
            // same reward a second time.
            if (AdRewardState.rewarded) {
                AdRewardState.rewarded = false
                AdConfig.coins += AdConfig.rewardCoinsForVideoAds
                val settings = getSharedPreferences("Settings", Context.MODE_PRIVATE)
                val editor = settings.edit()
                editor.putInt("id", AdConfig.coins)
                editor.apply()
                coinsText!!.text = "" + AdConfig.coins
            }

            // The value is read back from preferences even when no reward was added, so the view
            // always shows the stored balance.
            val settings = getSharedPreferences("Settings", Context.MODE_PRIVATE)
            // If the "id" key is missing, getInt returns the current in-memory AdConfig.coins, so
            // the default is whatever value is already held.
            AdConfig.coins = settings.getInt("id", AdConfig.coins)
            coinsText = findViewById(R.id.txtCoins)
            coinsText!!.text = "" + AdConfig.coins
        }
    }

    /**
     * ObsoleteSdkInt silences lint about the SDK_INT checks below that compare against old API
     * levels.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_old)
        // Asks for write storage access with request code 112. StorageHelper.prepare runs here
        // only when access is already granted and storageMode is "2". A grant given later through
        // the dialog does not call it, because onRequestPermissionsResult does not.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                112
            )
        } else {
            if (AdConfig.storageMode.equals("2")) {
                StorageHelper.prepare(this, AdConfig.storageTarget)
            }
        }

        // The balance must be loaded and coinsText set here, because onResume runs after onCreate
        // and uses coinsText with !!.
        val settings = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        AdConfig.coins = settings.getInt("id", AdConfig.coins)
        coinsText = findViewById(R.id.txtCoins)
        coinsText!!.text = "" + AdConfig.coins

        // IF REDIRECT IS ACTIVE, OPEN THE LINK AND CLOSE
        if (AdConfig.redirectApp.equals("1")) {
            // finish() only asks for the activity to close. onCreate carries on, so the ad, review
            // and update setup below still runs for a redirect.
            val uri = Uri.parse(AdConfig.redirectUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            finish()
        }
        val imageView = findViewById<ImageView>(R.id.imageView8)
        // Glide loads the animated image from the app's assets through the android_asset file
        // path.
        Glide.with(this).load("file:///android_asset/image/euro.gif").into(imageView)


        // IF NOT HAVE INTERNET ACTIVATE
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The dialog appears when there is no active network, or when the network is not connected
        // or not available. "Reload" calls recreate(), which runs onCreate again and so checks the
        // network again. "Close" leaves the screen usable without a network.
        val netInfo = cm.activeNetworkInfo
        if (!(netInfo != null && netInfo.isConnected && netInfo.isAvailable)) {
            val adb = AlertDialog.Builder(this)
            adb.setCancelable(true)
            adb.setIcon(R.drawable.ic_baseline_network_check_24)
            adb.setTitle("Bad Connection")
            adb.setMessage("No internet access, please activate the internet to use the app!")
            adb.setPositiveButton("Close") { dialog, which -> }
            adb.setNegativeButton("Reload") { dialog, which -> recreate() }
            adb.create().show()
        }
        val layRewards = findViewById<CardView>(R.id.layRewards)
        // Only the exact string "1" shows the rewards card. Any other value, including an empty
        // one, hides it with GONE.
        if (AdConfig.showRewards.equals("1")) {
            layRewards.visibility = View.VISIBLE
        } else {
            layRewards.visibility = View.GONE
        }


        // PERMISSION STORAGE
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // This second check uses request code 12345 and runs only on API levels above M.
            // onRequestPermissionsResult takes no action for this code.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    12345
                )
            }
        }

        // ANTI-LOOT
        if (AdConfig.antiPiracy) {
            // Sets up Google Play licensing with the configured key, a check for unauthorized
            // apps, and the allowed installers (Google Play, Amazon Appstore, Galaxy Apps).
            // Results go to a dialog and are also saved in "my_app_preferences" under
            // "valid_license". start() runs the checks.
            val anti = PiracyChecker(this)
            anti.enableGooglePlayLicensing(AdConfig.licenseKey)
            anti.enableUnauthorizedAppsCheck()
            anti.display(Display.DIALOG)
            anti.enableInstallerId(InstallerID.GOOGLE_PLAY)
            anti.enableInstallerId(InstallerID.AMAZON_APP_STORE)
            anti.enableInstallerId(InstallerID.GALAXY_APPS)
            anti.saveResultToSharedPreferences("my_app_preferences", "valid_license")
            anti.start()
        }

        // INITIALIZE ADS
        AdsInitializer.initialize(this, AdConfig.selectAds, AdConfig.initializeId)


        // Runs after AdsInitializer.initialize. It starts the launch ad for the selected provider.
        // IRON and STARTAPP also take launcherExtraUnit. An unknown provider string starts
        // nothing.
        when (AdConfig.selectAds) {
            "GOOGLE-ADS" -> AdLauncher.launchGoogleAds(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            "ALIEN-M" -> AdLauncher.launchAlienMain(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            "ALIEN-V" -> AdLauncher.launchAlienVideo(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            "IRON" -> AdLauncher.launchIronSource(this, AdConfig.selectBackupAds, AdConfig.launcherExtraUnit, AdConfig.launcherUnit)
            "ADMOB" -> AdLauncher.launchAdmob(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            "APPLOVIN-D" -> AdLauncher.launchAppLovinDiscovery(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            "APPLOVIN-M" -> AdLauncher.launchAppLovinMax(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            "APPLOVIN-D-NB" -> AdLauncher.launchAppLovinDiscovery(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            "APPLOVIN-M-NB" -> AdLauncher.launchAppLovinMax(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            "STARTAPP" -> AdLauncher.launchStartApp(this, AdConfig.selectBackupAds, AdConfig.launcherExtraUnit, AdConfig.launcherUnit)
            "FACEBOOK" -> AdLauncher.launchFacebook(this, AdConfig.selectBackupAds, AdConfig.launcherUnit)
            else -> {}
        }

        // LOAD MEDIUM BANNER OR NATIVE AD INTO THE AD HOLDER
        val layoutAD = findViewById<RelativeLayout>(R.id.layAds)

        // Each branch places a medium banner or a native ad in layoutAD and gives its listener the
        // same container and the backup unit. The branch then loads the provider's display ad. The
        // "-NB" variants skip the banner.
        when (AdConfig.selectAds) {
            "GOOGLE-ADS" -> {
                val request = AdManagerAdRequest.Builder().build()
                // Kept in the static BannerHolder so that code outside this activity can reach the
                // same view.
                BannerHolder.adManagerView = AdManagerAdView(this)
                BannerHolder.adManagerView.setAdUnitId(AdConfig.mainMediumUnit)
                layoutAD.addView(BannerHolder.adManagerView)
                BannerHolder.adManagerView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                BannerHolder.adManagerView.loadAd(request)
                BannerHolder.adManagerView.setAdListener(
                    GoogleAdsMediumListener(this, layoutAD, AdConfig.selectBackupAds, AdConfig.backupMediumUnit)
                )
                AdDisplay.loadGoogleAds(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)
            }
            "ALIEN-M" -> {

                // MEDIUM BANNER OR NATIVE
                if (AdConfig.mediumStyle.equals("1")) {

                    BackupAdLoader.loadMedium(
                        this,
                        layoutAD,
                        AdConfig.mainMediumUnit
                    )

                    // The listener gets the backup medium unit and the container, and is stored on
                    // BackupAdLoader next to the load call above.
                    BackupAdLoader.mediumListener = AlienMediumListener(
                        this,
                        layoutAD,
                        AdConfig.selectBackupAds,
                        AdConfig.backupMediumUnit
                    )

                } else {

                    BackupAdLoader.loadNative(
                        this,
                        layoutAD,
                        AdConfig.mainNativeUnit
                    )

                    // The native variant stores its listener in a separate field of
                    // BackupAdLoader, with the backup native unit.
                    BackupAdLoader.nativeListener = AlienNativeListener(
                        this,
                        layoutAD,
                        AdConfig.selectBackupAds,
                        AdConfig.backupNativeUnit
                    )

                }

                AdDisplay.loadAlienMediation(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)

            }
            "ALIEN-V" -> AdDisplay.loadAlienVideo(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)
            "IRON" -> {
                BannerHolder.ironBanner = IronSource.createBanner(this, ISBannerSize.RECTANGLE)
                // Index 0 puts the banner before any existing children of the container.
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                layoutAD.addView(BannerHolder.ironBanner, 0, layoutParams)
                val ironListener = IronMediumListener(this, layoutAD, AdConfig.selectBackupAds, AdConfig.backupMediumUnit)
                BannerHolder.ironBanner.setBannerListener(ironListener)
                // The banner is added to the container and given its listener before the load is
                // requested.
                IronSource.loadBanner(BannerHolder.ironBanner, AdConfig.mainMediumUnit)
                AdDisplay.loadIron(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)
            }
            "ADMOB" -> {

                // MEDIUM BANNER OR NATIVE
                if (AdConfig.mediumStyle.equals("1")) {
                    // The five configured keywords are added to the request. The same five are
                    // passed to the listener below, and then to AdDisplay.loadAdmob.
                    val request = AdRequest.Builder()
                        .addKeyword(AdConfig.keyword1)
                        .addKeyword(AdConfig.keyword2)
                        .addKeyword(AdConfig.keyword3)
                        .addKeyword(AdConfig.keyword4)
                        .addKeyword(AdConfig.keyword5)
                        .build()
                    BannerHolder.admobView = AdView(this)
                    BannerHolder.admobView.setAdUnitId(AdConfig.mainMediumUnit)
                    layoutAD.addView(BannerHolder.admobView)
                    BannerHolder.admobView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                    BannerHolder.admobView.loadAd(request)
                    BannerHolder.admobView.setAdListener(
                        AdmobMediumListener(
                            this,
                            layoutAD,
                            AdConfig.selectBackupAds,
                            AdConfig.backupMediumUnit,
                            AdConfig.keyword1,
                            AdConfig.keyword2,
                            AdConfig.keyword3,
                            AdConfig.keyword4,
                            AdConfig.keyword5
                        )
                    )
                } else {
                    // The native ad uses the main native unit. AdmobNativeLoadedListener receives
                    // the loaded ad, and AdmobNativeListener, given the backup native unit, is
                    // attached as the AdListener before the loader is built.
                    val builder = AdLoader.Builder(this, AdConfig.mainNativeUnit)
                    builder.forNativeAd(AdmobNativeLoadedListener(this, layoutAD, AdConfig.selectBackupAds))
                    val videoOptions = VideoOptions.Builder().build()
                    // The native ad options carry default VideoOptions built with no settings.
                    builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                    val request = AdRequest.Builder()
                        .addKeyword(AdConfig.keyword1)
                        .addKeyword(AdConfig.keyword2)
                        .addKeyword(AdConfig.keyword3)
                        .addKeyword(AdConfig.keyword4)
                        .addKeyword(AdConfig.keyword5)
                        .build()
                    builder.withAdListener(
                        AdmobNativeListener(
                            this,
                            layoutAD,
                            AdConfig.selectBackupAds,
                            AdConfig.backupNativeUnit,
                            AdConfig.keyword1,
                            AdConfig.keyword2,
                            AdConfig.keyword3,
                            AdConfig.keyword4,
                            AdConfig.keyword5
                        )
                    ).build().loadAd(request)
                }

                AdDisplay.loadAdmob(
                    this,
                    AdConfig.selectBackupAds,
                    AdConfig.mainDisplayUnit,
                    AdConfig.backupDisplayUnit,
                    AdConfig.keyword1,
                    AdConfig.keyword2,
                    AdConfig.keyword3,
                    AdConfig.keyword4,
                    AdConfig.keyword5
                )

            }
            "APPLOVIN-D" -> {
                val requestBuilder = AdRequest.Builder()
                val extras = Bundle()
                extras.putString("zone_id", AdConfig.mainMediumUnit)
                requestBuilder.addCustomEventExtrasBundle(AppLovinCustomEventBanner::class.java, extras)
                // The MREC view uses mainMediumUnit as its zone. The load listener is set and the
                // view is added to the container before loadNextAd starts the request.
                BannerHolder.appLovinView = AppLovinAdView(AppLovinAdSize.MREC, AdConfig.mainMediumUnit, this)
                BannerHolder.appLovinView.setAdLoadListener(
                    ApplovinMediumListener(this, layoutAD, AdConfig.selectBackupAds, AdConfig.backupMediumUnit)
                )
                layoutAD.addView(BannerHolder.appLovinView)
                BannerHolder.appLovinView.loadNextAd()
                AdDisplay.loadApplovinDiscovery(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)
            }
            "APPLOVIN-M"  -> {
                if (AdConfig.mediumStyle.equals("1")) {
                    // The MAX MREC view is stored in BannerHolder and has auto refresh turned off.
                    BannerHolder.maxAdView = MaxAdView(AdConfig.mainMediumUnit, MaxAdFormat.MREC, this)
                    BannerHolder.maxAdView.stopAutoRefresh()
                    val maxListener = MaxMediumListener(this, layoutAD, AdConfig.selectBackupAds, AdConfig.backupMediumUnit)
                    BannerHolder.maxAdView.setListener(maxListener)
                    BannerHolder.maxAdView.stopAutoRefresh()
                    // The standard 300 by 250 dp MREC size is turned into pixels for this screen.
                    // At a density of 2.0, for example, this gives 600 by 500 px.
                    val width = AppLovinSdkUtils.dpToPx(this, 300)
                    val height = AppLovinSdkUtils.dpToPx(this, 250)
                    BannerHolder.maxAdView.layoutParams = ConstraintLayout.LayoutParams(width, height)
                    layoutAD.addView(BannerHolder.maxAdView)
                    BannerHolder.maxAdView.loadAd()
                } else {
                    // Maps the views in R.layout.max_big_native to the native ad's title, body,
                    // advertiser, icon, media, options and call to action fields.
                    val binder = MaxNativeAdViewBinder.Builder(R.layout.max_big_native)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build()
                    NativeAdHolder.maxNativeView = MaxNativeAdView(binder, this)
                    NativeAdHolder.maxNativeLoader = MaxNativeAdLoader(AdConfig.mainNativeUnit, this)
                    // A new AdConfig instance is passed as the revenue listener for the native
                    // loader.
                    NativeAdHolder.maxNativeLoader.setRevenueListener(AdConfig())
                    NativeAdHolder.maxNativeLoader.setNativeAdListener(
                        MaxNativeListener(this, layoutAD, AdConfig.selectBackupAds, AdConfig.backupNativeUnit)
                    )
                    // The loader fills the prebuilt MaxNativeAdView, and MaxNativeListener, given
                    // the container and backup unit, handles the result.
                    NativeAdHolder.maxNativeLoader.loadAd(NativeAdHolder.maxNativeView)
                }
                AdDisplay.loadApplovinMax(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)

            }

            "APPLOVIN-D-NB" -> AdDisplay.loadApplovinDiscovery(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)
            "APPLOVIN-M-NB" -> AdDisplay.loadApplovinMax(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)
            "FACEBOOK" -> {

                // MEDIUM BANNER OR NATIVE
                if (AdConfig.mediumStyle.equals("1")) {
                    // Facebook's 250-pixel-high rectangle is the size used for the medium banner.
                    BannerHolder.facebookView = com.facebook.ads.AdView(
                        this,
                        AdConfig.mainMediumUnit,
                        com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250
                    )
                    layoutAD.addView(BannerHolder.facebookView)
                    val facebookListener = FacebookMediumListener(this, layoutAD, AdConfig.selectBackupAds, AdConfig.backupMediumUnit)
                    val facebookView = BannerHolder.facebookView
                    // The listener is attached through the load config built for this same view.
                    facebookView.loadAd(facebookView.buildLoadAdConfig().withAdListener(facebookListener).build())

                } else{
                    val nativeAd = NativeAd(this, AdConfig.mainNativeUnit)
                    // The native ad is kept in the shared NativeAdHolder before loading, and its
                    // listener gets the backup native unit and the container.
                    NativeAdHolder.facebookNative = nativeAd
                    val nativeListener = FacebookNativeListener(this, layoutAD, AdConfig.selectBackupAds, AdConfig.backupNativeUnit)
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).build())
                }

                AdDisplay.loadFacebook(this, AdConfig.selectBackupAds, AdConfig.mainDisplayUnit, AdConfig.backupDisplayUnit)

            }
            "STARTAPP" ->  {

                // MEDIUM BANNER OR NATIVE
                if (AdConfig.mediumStyle.equals("1")) {
                    val mrecListener = StartAppMediumListener(this, layoutAD, AdConfig.selectBackupAds, AdConfig.backupMediumUnit)
                    // The StartApp Mrec takes its listener at construction. The layout params
                    // centre it horizontally when it is added.
                    BannerHolder.startAppMrec = Mrec(this, mrecListener)
                    // The MREC is centred horizontally in the container.
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutAD.addView(BannerHolder.startAppMrec, params)
                } else {
                    NativeAdHolder.startAppNative = StartAppNativeAd(this)
                    // The view is inflated with no parent and added to the container at once,
                    // before the native load finishes. The listener gets both the view and the
                    // container.
                    val nativeView = layoutInflater.inflate(R.layout.startapp_medium_native, null)
                    val nativeListener = StartAppNativeListener(nativeView, this, AdConfig.selectBackupAds, AdConfig.backupNativeUnit, layoutAD)
                    NativeAdHolder.startAppNative.loadAd(nativeListener)
                    layoutAD.addView(nativeView)
                }

                // StartApp's display ad takes only the backup display unit.
                AdDisplay.loadStartApp(this, AdConfig.selectBackupAds, AdConfig.backupDisplayUnit)

            }
            else -> {}
        }
        // NOTIFICATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26 (O). Calling createNotificationChannel
            // again with the same id, as happens on recreate(), does not create a second channel.
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW
                )
            )
        }

        if (intent.extras != null) {
            for (key in intent.extras!!.keySet()) {
                val value = intent.extras!![key]
            }
        }

        // Falls back to the activity itself if applicationContext is null.
        val context: Context = applicationContext ?: this

        // Creates instance of the manager.
        reviewManager = ReviewManagerFactory.create(context)

        // Request a review.
        val flow = reviewManager!!.requestReviewFlow()
        // Both review callbacks get this activity. The flow result is handled only in those
        // listener classes.
        flow.addOnCompleteListener(ReviewListener(this))
        flow.addOnFailureListener(ReviewFailureListener(this))

        // CHECKING FOR UPDATE
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Registered here and removed in onDestroy. When a download finishes, the listener shows
        // the restart snackbar.
        appUpdateManager!!.registerListener(installStateListener)
        // Only a successful update info request reaches UpdateInfoListener. No failure listener is
        // added.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener(UpdateInfoListener(this))

        val btn_moreApps = findViewById<CardView>(R.id.cd_more)
        // Each navigation card starts its list activity with baseContext. The main screen stays on
        // the back stack.
        btn_moreApps.setOnClickListener {
            val myintent = Intent(
                baseContext,
                ListMoreActivity::class.java
            )
            startActivity(myintent)
        }
        val btnSkins = findViewById<CardView>(R.id.cd_skin)
        btnSkins.setOnClickListener {
            val myintent = Intent(
                baseContext,
                ListSkinsActivity::class.java
            )
            startActivity(myintent)
        }
        val btnAddons = findViewById<CardView>(R.id.cd_adds)
        btnAddons.setOnClickListener {
            val myintent = Intent(
                baseContext,
                ListAddonsActivity::class.java
            )
            startActivity(myintent)
        }
        val btnMaps = findViewById<CardView>(R.id.cd_map)
        btnMaps.setOnClickListener {
            val myintent = Intent(
                baseContext,
                ListMapActivity::class.java
            )
            startActivity(myintent)
        }

        // The skins card is always shown. The addons and maps cards appear only when their
        // AdConfig flag is exactly "1".
        btnSkins.visibility = View.VISIBLE
        if (AdConfig.showAddons.equals("1")) {
            btnAddons.visibility = View.VISIBLE
        } else {
            btnAddons.visibility = View.GONE
        }
        if (AdConfig.showMaps.equals("1")) {
            btnMaps.visibility = View.VISIBLE
        } else {
            btnMaps.visibility = View.GONE
        }
        val btnShare = findViewById<CardView>(R.id.cd_share)
        // Sends a plain text share intent made of the shareit string and the store page link.
        btnShare.setOnClickListener {
            val s = Intent()
            s.action = Intent.ACTION_SEND
            s.putExtra(
                Intent.EXTRA_TEXT,
                resources.getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=com.melretix.ninjagoskinmodminecraft"
            )
            s.type = "text/plain"
            startActivity(s)
        }
        val btnRate = findViewById<CardView>(R.id.cd_rate)
        // Opens the store page and then calls finish(), so returning from the store does not come
        // back to this screen.
        btnRate.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.melretix.ninjagoskinmodminecraft"
                    )
                )
            )
            finish()
        }
    }

    /**
     * Only request code 112 is handled. An empty result, which happens when the request is
     * cancelled, or a denial shows a toast. A grant does nothing here. Code 12345 from onCreate
     * passes through with no action.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            112 -> if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    this,
                    "The app was not allowed to write in your storage",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onResume() {
        // A reward is credited here as well as in CoinsEvent, because the reward flag may still be
        // false when the ad call returns and only turn true after the ad closes and this activity
        // resumes. Clearing the flag before adding makes each reward count once. For example, 100
        // coins plus rewardCoinsForVideoAds of 20 gives 120, which is stored under the "id" key.
        if (AdRewardState.rewarded) {
            AdRewardState.rewarded = false
            AdConfig.coins += AdConfig.rewardCoinsForVideoAds
            val settings = getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putInt("id", AdConfig.coins)
            editor.apply()
            coinsText!!.text = "" + AdConfig.coins
        }

        // The balance is reloaded and shown on every resume, even when no reward is pending, so a
        // value saved elsewhere appears. super.onResume() is called only after this.
        val settings = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        AdConfig.coins = settings.getInt("id", AdConfig.coins)
        coinsText = findViewById(R.id.txtCoins)
        coinsText!!.text = "" + AdConfig.coins
        super.onResume()
    }

    override fun onDestroy() {
        // The listener registered in onCreate holds this activity.
        appUpdateManager?.unregisterListener(installStateListener)
        super.onDestroy()
    }

    companion object {
        /**
         * LENGTH_INDEFINITE keeps the snackbar on screen until the user acts on it or it is
         * dismissed. RESTART installs the downloaded update and recreates this activity.
         */
        fun showUpdateSnackbar(activity: MainActivityOld) {
            // Throws IllegalArgumentException when no suitable parent is found for the container
            val showSnackBar = Snackbar.make(
                activity.findViewById(R.id.frame_container),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            showSnackBar.setAction("RESTART") { v: View? ->
                activity.appUpdateManager!!.completeUpdate()
                activity.recreate()
            }
            // The action text takes colorPrimary from the activity's resources.
            val color = activity.resources.getColor(R.color.colorPrimary)
            showSnackBar.setActionTextColor(color)
            showSnackBar.show()
        }
    }
}
