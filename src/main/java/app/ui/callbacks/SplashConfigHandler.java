package app.ui.callbacks;

import app.telemetry.AdConfig;

import com.aliendroid.alienads.AlienOpenAds;
import com.melretix.ninjagoskinmodminecraft.ui.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ApiRequest;

import ads.AdLauncher;

/**
 * Copies the splash configuration into the static AdConfig fields and starts the SDK named by
 * select_main_ads. It then either shows an open ad or continues navigation.
 */
public final class SplashConfigHandler implements ApiRequest.ResponseCallback {

    public final SplashActivity activity;

    public SplashConfigHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String serverResponse = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(serverResponse);
            // Each getX call throws JSONException on a missing or mistyped key. That skips every
            // later field and jumps to the catch; fields already assigned keep their new values.
            JSONObject settingObject = jsonObject.getJSONObject("Setting");
            AdConfig.childDirectGdpr = settingObject.getBoolean("CHILD_DIRECT_GDPR");
            AdConfig.onOffModeReward = settingObject.getString("ON_OFF_MODE_REWARD");
            AdConfig.coins = settingObject.getInt("COINS");
            AdConfig.rewardCoinsForVideoAds = settingObject.getInt("REWARD_COINS_FOR_VIDEO_ADS");
            AdConfig.useCoinsForSkin = settingObject.getInt("USE_COINS_FOR_SKIN");
            AdConfig.useCoinsForMaps = settingObject.getInt("USE_COINS_FOR_MAPS");
            AdConfig.useCoinsForAddon = settingObject.getInt("USE_COINS_FOR_ADDON");
            AdConfig.useCoinsForAddon = settingObject.getInt("USE_COINS_FOR_ADDON");
            AdConfig.visibleGoneAddon = settingObject.getString("VISIBLE_GONE_ADDON");
            AdConfig.visibleGoneMaps = settingObject.getString("VISIBLE_GONE_MAPS");
            AdConfig.mode3dSkinView = settingObject.getString("MODE_3D_SKIN_VIEW");
            AdConfig.urlSkinTool = settingObject.getString("URL_SKIN_TOOL");
            AdConfig.protectApp = settingObject.getBoolean("PROTECT_APP");
            AdConfig.base64LicenseKey = settingObject.getString("BASE_64_LICENSE_KEY");
            // Every element of "Ads" overwrites the same static fields and repeats the launch and
            // navigation steps, so the last element's values remain. With an empty array this
            // method launches nothing and never calls startDelayedNavigation.
            JSONArray jsonArray = jsonObject.getJSONArray("Ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject incomeObject = jsonArray.getJSONObject(i);
                AdConfig.statusApp = incomeObject.getString("status_app");
                AdConfig.linkRedirect = incomeObject.getString("link_redirect");
                AdConfig.selectMainAds = incomeObject.getString("select_main_ads");
                AdConfig.selectBackupAds = incomeObject.getString("select_backup_ads");
                AdConfig.mainAdsBanner = incomeObject.getString("main_ads_banner");
                AdConfig.mainAdsInterstitial = incomeObject.getString("main_ads_intertitial");
                AdConfig.mainAdsRewards = incomeObject.getString("main_ads_rewards");
                AdConfig.mainAdsNatives = incomeObject.getString("main_ads_natives");
                AdConfig.backupAdsBanner = incomeObject.getString("backup_ads_banner");
                AdConfig.backupAdsInterstitial = incomeObject.getString("backup_ads_intertitial");
                AdConfig.backupAdsNatives = incomeObject.getString("backup_ads_natives");
                AdConfig.backupAdsRewards = incomeObject.getString("backup_ads_rewards");
                AdConfig.openAdsAdmob = incomeObject.getString("open_ads_admob");
                AdConfig.openAdsAlien = incomeObject.getString("open_ads_alien");
                AdConfig.switchOpenAds = incomeObject.getString("switch_open_ads");
                AdConfig.switchBannerNativesAds = incomeObject.getString("switch_banner_natives_ads");
                AdConfig.initializeSdk = incomeObject.getString("initialize_sdk");
                AdConfig.initializeSdkBackupAds = incomeObject.getString("initialize_sdk_backup_ads");
                AdConfig.intervalInterstitial = incomeObject.getInt("interval_intertitial");
                AdConfig.highPayingKeyword1 = incomeObject.getString("high_paying_keyword_1");
                AdConfig.highPayingKeyword2 = incomeObject.getString("high_paying_keyword_2");
                AdConfig.highPayingKeyword3 = incomeObject.getString("high_paying_keyword_3");
                AdConfig.highPayingKeyword4 = incomeObject.getString("high_paying_keyword_4");
                AdConfig.highPayingKeyword5 = incomeObject.getString("high_paying_keyword_5");
                // Matching is exact and case-sensitive. An unlisted value starts no SDK, but the
                // navigation step below still runs. Only the "STARTAPP" and "IRON" branches also
                // receive initialize_sdk.
                switch (AdConfig.selectMainAds) {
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
                    // Each "-NB" value goes to the same launcher as the value without the suffix.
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
                    case "MOPUB":
                        break;
                    case "UNITY":
                        break;
                }
                // Any value other than exactly "1" skips the open ad.
                if (!AdConfig.switchOpenAds.equals("1")) {
                    activity.startDelayedNavigation();
                } else {
                    // Show the open ad first; navigation continues once it is done
                    try {
                        // A failure here is only logged, so the open-ad call below still runs.
                        AlienOpenAds.b = AdConfig.openAdsAdmob;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    AlienOpenAds.a_2.c(activity, new SplashAdCloseHandler(activity));
                }
            }
        } catch (JSONException e) {
            // A malformed config still moves on from the splash screen. If the error comes from a
            // later Ads element, navigation may already have started for an earlier one.
            activity.startDelayedNavigation();
            e.printStackTrace();
        }
    }
}
