/*
 * Parses the splash screen's remote configuration into static AdConfig fields, then starts an ad
 * network and moves the splash on. The "Setting" object fills the coin, visibility, viewer and
 * protection fields. Each element of the "Ads" array fills the ad fields and calls an AdLauncher
 * method chosen by select_main_ads. It then either starts delayed navigation or hands a
 * SplashAdCloseHandler to AlienOpenAds, so navigation comes later. Chained assignments give
 * several AdConfig fields the same value. A JSON error at any point still starts navigation.
 */
package app.ui.callbacks;

import app.telemetry.AdConfig;

import com.aliendroid.alienads.AlienOpenAds;
import com.melretix.ninjagoskinmodminecraft.ui.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import ads.AdLauncher;

public final class SplashConfigHandler implements Response.Listener {

    public final SplashActivity activity;

    public SplashConfigHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The listener is raw, so the response arrives as Object and is cast to String. The catch
        // below handles only JSONException.
        String serverResponse = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(serverResponse);
            // getJSONObject and the getters below throw JSONException when a key is missing or has
            // the wrong type. That jumps to the catch and skips every later assignment, while
            // fields already set keep their new values.
            JSONObject settingObject = jsonObject.getJSONObject("Setting");
            AdConfig.childDirectGdpr = settingObject.getBoolean("CHILD_DIRECT_GDPR");
            // Chained assignment evaluates right to left: getString runs once and its result goes
            // into every listed field. For example, a value "1" lands in onOffModeReward,
            // coinsEnabled and showRewards alike.
            AdConfig.onOffModeReward = AdConfig.coinsEnabled = AdConfig.showRewards = settingObject.getString("ON_OFF_MODE_REWARD");
            // getInt also accepts a numeric string, so "50" becomes 50; a non-numeric value
            // throws.
            AdConfig.coins = settingObject.getInt("COINS");
            AdConfig.rewardCoinsForVideoAds = settingObject.getInt("REWARD_COINS_FOR_VIDEO_ADS");
            AdConfig.useCoinsForSkin = settingObject.getInt("USE_COINS_FOR_SKIN");
            AdConfig.useCoinsForMaps = settingObject.getInt("USE_COINS_FOR_MAPS");
            AdConfig.useCoinsForAddon = settingObject.getInt("USE_COINS_FOR_ADDON");
            AdConfig.useCoinsForAddon = settingObject.getInt("USE_COINS_FOR_ADDON");
            AdConfig.visibleGoneAddon = AdConfig.showAddons = settingObject.getString("VISIBLE_GONE_ADDON");
            AdConfig.visibleGoneMaps = AdConfig.showMaps = settingObject.getString("VISIBLE_GONE_MAPS");
            AdConfig.mode3dSkinView = AdConfig.skinViewerMode = AdConfig.viewerMode = settingObject.getString("MODE_3D_SKIN_VIEW");
            AdConfig.urlSkinTool = AdConfig.skinViewerUrl = AdConfig.viewerBaseUrl = settingObject.getString("URL_SKIN_TOOL");
            // getBoolean accepts true or false, or the strings "true" and "false" in any letter
            // case; any other value throws.
            AdConfig.protectApp = AdConfig.antiPiracy = settingObject.getBoolean("PROTECT_APP");
            AdConfig.base64LicenseKey = AdConfig.licenseKey = settingObject.getString("BASE_64_LICENSE_KEY");
            // Every element writes the same AdConfig fields, so after the loop they hold the last
            // element's values. The launcher and navigation steps run once per element, and an
            // empty array runs neither.
            JSONArray jsonArray = jsonObject.getJSONArray("Ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject incomeObject = jsonArray.getJSONObject(i);
                AdConfig.statusApp = AdConfig.redirectApp = incomeObject.getString("status_app");
                AdConfig.linkRedirect = AdConfig.redirectUrl = incomeObject.getString("link_redirect");
                AdConfig.selectMainAds = AdConfig.adNetwork = AdConfig.mainAds = AdConfig.selectAds = incomeObject.getString("select_main_ads");
                // select_backup_ads serves two roles. It is the backup network name passed to each
                // launcher, and it is also the value of several id-named aliases such as adUnitId.
                AdConfig.selectBackupAds = AdConfig.adAppId = AdConfig.secondaryAdNetwork = AdConfig.appId = AdConfig.adUnitId = AdConfig.backupAdNetwork = AdConfig.backupAds = AdConfig.adsId = AdConfig.primaryAdUnit = AdConfig.mainAdId = incomeObject.getString("select_backup_ads");
                AdConfig.mainAdsBanner = AdConfig.mainBannerId = AdConfig.adPrimaryId = AdConfig.mainFirstKey = AdConfig.bannerId = AdConfig.primaryAppId = AdConfig.secondaryAdUnit = AdConfig.primaryInterstitialId = AdConfig.mainMediumUnit = incomeObject.getString("main_ads_banner");
                AdConfig.mainAdsInterstitial = AdConfig.interstitialUnitId = AdConfig.interstitialId = AdConfig.mainDisplayUnit = incomeObject.getString("main_ads_intertitial");
                AdConfig.mainAdsRewards = AdConfig.rewardId = AdConfig.mainRewardId = AdConfig.mainRewardUnit = incomeObject.getString("main_ads_rewards");
                AdConfig.mainAdsNatives = AdConfig.backupAppId = AdConfig.altBannerId = AdConfig.backupPrimaryId = AdConfig.backupFirstKey = AdConfig.mainAltBannerId = AdConfig.backupSecondaryAdUnit = AdConfig.mainNativeUnit = incomeObject.getString("main_ads_natives");
                AdConfig.backupAdsBanner = AdConfig.adUnitIdAlt = AdConfig.backupBannerId = AdConfig.adFallbackId = AdConfig.mainSecondKey = AdConfig.primaryUnitId = AdConfig.tertiaryAdUnit = AdConfig.primaryBannerId = AdConfig.backupMediumUnit = incomeObject.getString("backup_ads_banner");
                AdConfig.backupAdsInterstitial = AdConfig.adPlacement = AdConfig.secondaryInterstitialUnitId = AdConfig.backupInterstitialId = AdConfig.backupDisplayUnit = incomeObject.getString("backup_ads_intertitial");
                AdConfig.backupAdsNatives = AdConfig.backupUnitId = AdConfig.altBackupBannerId = AdConfig.backupFallbackId = AdConfig.backupSecondKey = AdConfig.backupAltBannerId = AdConfig.backupTertiaryAdUnit = AdConfig.backupNativeUnit = incomeObject.getString("backup_ads_natives");
                AdConfig.backupAdsRewards = AdConfig.backupRewardId = AdConfig.backupRewardUnit = incomeObject.getString("backup_ads_rewards");
                AdConfig.openAdsAdmob = incomeObject.getString("open_ads_admob");
                AdConfig.openAdsAlien = incomeObject.getString("open_ads_alien");
                AdConfig.switchOpenAds = incomeObject.getString("switch_open_ads");
                AdConfig.switchBannerNativesAds = AdConfig.adLoaderEnabled = AdConfig.useLoaderFlag = AdConfig.usePrimaryLoader = AdConfig.mainAdsFlag = AdConfig.bannerMode = AdConfig.bannerType = AdConfig.loaderMode = AdConfig.adStatus = AdConfig.usePrimaryAds = AdConfig.mediumStyle = incomeObject.getString("switch_banner_natives_ads");
                AdConfig.initializeSdk = AdConfig.launchKey = AdConfig.launcherExtraUnit = AdConfig.initKey = AdConfig.initializeId = incomeObject.getString("initialize_sdk");
                AdConfig.initializeSdkBackupAds = AdConfig.launchId = AdConfig.launcherUnit = incomeObject.getString("initialize_sdk_backup_ads");
                // The interval is read once as an int and stored in intervalInterstitial. Its
                // decimal text goes to adExtra and interstitialInterval, so 30 gives "30".
                AdConfig.adExtra = AdConfig.interstitialInterval = String.valueOf(AdConfig.intervalInterstitial = incomeObject.getInt("interval_intertitial"));
                AdConfig.highPayingKeyword1 = AdConfig.adBannerId = AdConfig.firstAdmobExtra = AdConfig.admobBannerId = AdConfig.adExtra1 = AdConfig.admobKey1 = AdConfig.admobFirstExtra = AdConfig.admobFirstOption = AdConfig.admobExtraOne = AdConfig.admobFirstUnit = AdConfig.keyword1 = incomeObject.getString("high_paying_keyword_1");
                AdConfig.highPayingKeyword2 = AdConfig.adInterstitialId = AdConfig.secondAdmobExtra = AdConfig.admobInterstitialId = AdConfig.adExtra2 = AdConfig.admobKey2 = AdConfig.admobSecondExtra = AdConfig.admobSecondOption = AdConfig.admobExtraTwo = AdConfig.admobSecondUnit = AdConfig.keyword2 = incomeObject.getString("high_paying_keyword_2");
                AdConfig.highPayingKeyword3 = AdConfig.adRewardedId = AdConfig.thirdAdmobExtra = AdConfig.admobRewardedId = AdConfig.admobNativeId = AdConfig.admobKey3 = AdConfig.adExtra3 = AdConfig.admobThirdExtra = AdConfig.admobThirdOption = AdConfig.admobExtraThree = AdConfig.admobThirdUnit = AdConfig.keyword3 = incomeObject.getString("high_paying_keyword_3");
                AdConfig.highPayingKeyword4 = AdConfig.adNativeId = AdConfig.fourthAdmobExtra = AdConfig.admobRewardId = AdConfig.admobKey4 = AdConfig.adExtra4 = AdConfig.admobFourthExtra = AdConfig.admobFourthOption = AdConfig.admobExtraFour = AdConfig.admobFourthUnit = AdConfig.keyword4 = incomeObject.getString("high_paying_keyword_4");
                AdConfig.highPayingKeyword5 = AdConfig.adAdmobExtra = AdConfig.fifthAdmobExtra = AdConfig.admobAppOpenId = AdConfig.admobOpenId = AdConfig.admobKey5 = AdConfig.adExtra5 = AdConfig.admobFifthExtra = AdConfig.admobFifthOption = AdConfig.admobExtraFive = AdConfig.admobFifthUnit = AdConfig.keyword5 = incomeObject.getString("high_paying_keyword_5");
                // select_main_ads picks the launcher. Each launcher receives the backup network
                // name and the backup SDK init value; STARTAPP and IRON also get the main init
                // value.
                switch (AdConfig.selectMainAds) {
                    // A String switch compares with equals, so matching is case-sensitive: "admob"
                    // matches no case.
                    case "ADMOB":
                        AdLauncher.launchAdmob(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    case "GOOGLE-ADS":
                        AdLauncher.launchGoogleAds(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    case "STARTAPP":
                        AdLauncher.launchStartApp(activity, AdConfig.selectBackupAds, AdConfig.initializeSdk, AdConfig.initializeSdkBackupAds);
                        break;
                    case "APPLOVIN-D":
                        AdLauncher.launchAppLovinDiscovery(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    // The -NB variants call the same launcher as their plain names, APPLOVIN-D
                    // here and APPLOVIN-M below.
                    case "APPLOVIN-D-NB":
                        AdLauncher.launchAppLovinDiscovery(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    case "APPLOVIN-M":
                        AdLauncher.launchAppLovinMax(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    case "APPLOVIN-M-NB":
                        AdLauncher.launchAppLovinMax(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    case "IRON":
                        AdLauncher.launchIronSource(activity, AdConfig.selectBackupAds, AdConfig.initializeSdk, AdConfig.initializeSdkBackupAds);
                        break;
                    case "FACEBOOK":
                        AdLauncher.launchFacebook(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    case "ALIEN-M":
                        AdLauncher.launchAlienMain(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    case "ALIEN-V":
                        AdLauncher.launchAlienVideo(activity, AdConfig.selectBackupAds, AdConfig.initializeSdkBackupAds);
                        break;
                    // MOPUB, UNITY and any unmatched name start no ad network, but the open-ad and
                    // navigation step below still runs.
                    case "MOPUB":
                        break;
                    case "UNITY":
                        break;
                }
                // Only the exact string "1" takes the open-ad path. Any other value, such as "0"
                // or "true", starts navigation at once.
                if (!AdConfig.switchOpenAds.equals("1")) {
                    activity.startDelayedNavigation();
                } else {
                    // Show the open ad first; navigation continues once it is done
                    try {
                        // openAdsAdmob is assigned to AlienOpenAds.b before the call below. Any
                        // exception here is only printed, and the call still runs.
                        AlienOpenAds.b = AdConfig.openAdsAdmob;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // This branch does not call startDelayedNavigation itself; it moves on only
                    // through SplashAdCloseHandler.a().
                    AlienOpenAds.a_2.c(activity, new SplashAdCloseHandler(activity));
                }
            }
        } catch (JSONException e) {
            // Navigation starts even when the config is malformed, so the splash does not stall on
            // bad JSON. If an earlier Ads element already started navigation or an open ad,
            // startDelayedNavigation is called a second time.
            activity.startDelayedNavigation();
            e.printStackTrace();
        }
    }
}
