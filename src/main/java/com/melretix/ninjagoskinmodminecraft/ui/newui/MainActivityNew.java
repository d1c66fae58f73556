/*
 * Runs the main screen: it restores the coin balance from the "Settings" preferences, asks for
 * storage write access or else may show a rating prompt, places SkinsFragment in frameFragment and
 * sets up ads. Ad setup runs in a fixed order: AdsInitializer.initialize first, then one launch
 * call chosen by AdConfig.adNetwork, then a second switch on the same value that loads a banner
 * into layAds, an interstitial through AdDisplay and a rewarded ad through AdRewardState. Three
 * cards then swap the fragment and move the highlight, and OPENCOIN opens RewardActivityNew. Every
 * ad choice reads static AdConfig fields, so the values they hold when this activity is created
 * decide what loads.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import app.telemetry.AdConfig;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.ninjagoskinmodminecraft.R;

import ads.AdLauncher;
import ads.AdDisplay;
import ads.AdLoader2;
import ads.AdRewardState;
import ads.AdsInitializer;
import ads.BackupAdLoader;

import fragments.AddonsFragment;
import fragments.MapsFragment;
import fragments.SkinsFragment;

import rating.AppRater;

public class MainActivityNew extends AppCompatActivity {

    /**
     * After any card click exactly one card has the cardview color and the other two are white;
     * before the first click the colors come from the layout.
     */
    public CardView skinsCard, addonsCard, mapsCard;
    /**
     * Reassigned on every switch because a FragmentTransaction can be committed only once;
     * committing an old one again would throw IllegalStateException.
     */
    public FragmentTransaction transaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_main_new);
        // The saved balance outlives the COINS default that the splash sets on every start.
        AdConfig.coins = getSharedPreferences ("Settings", MODE_PRIVATE).getInt ("id", AdConfig.coins);

        // Without the permission only the request (code 112) is made here; this class has no
        // result handler, so granting it does not show the rating prompt until a later onCreate.
        if (ContextCompat.checkSelfPermission (MainActivityNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions (MainActivityNew.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
        else {
            if (AdConfig.rateMode.equals("2")) {
                // raterParam is handed to AppRater unchanged; any rateMode other than "2" skips
                // the prompt.
                AppRater.show(MainActivityNew.this, AdConfig.raterParam);
            }
        }

        // Runs on every onCreate, so after a rotation any restored fragment in frameFragment is
        // replaced by a fresh SkinsFragment.
        FragmentManager manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frameFragment, new SkinsFragment());
        transaction.commit();

        // Initializes the selected SDK with initKey before any launch or load call below uses it.
        AdsInitializer.initialize(MainActivityNew.this, AdConfig.adNetwork, AdConfig.initKey);
        // Chooses one launch call: every case passes backupAdNetwork and launchId, STARTAPP and
        // IRON also pass launchKey, and a value matching no case launches nothing.
        switch (AdConfig.adNetwork) {
            case "ADMOB" : {
                AdLauncher.launchAdmob (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
            case "GOOGLE-ADS" : {
                AdLauncher.launchGoogleAds (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
            case "STARTAPP" : {
                AdLauncher.launchStartApp (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchKey,
                        AdConfig.launchId);
            }
            break;
            case "IRON" : {
                AdLauncher.launchIronSource (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchKey,
                        AdConfig.launchId);
            }
            break;
            case "APPLOVIN-D" : {
                AdLauncher.launchAppLovinDiscovery (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
            case "APPLOVIN-M" : {
                AdLauncher.launchAppLovinMax (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
            case "FACEBOOK" : {
                AdLauncher.launchFacebook (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
            case "ALIEN-M" : {
                AdLauncher.launchAlienMain (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
            case "ALIEN-V" : {
                AdLauncher.launchAlienVideo (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
            // The -NB variants launch exactly as APPLOVIN-D and APPLOVIN-M do; they differ only in
            // the loading switch below, where they load no banner.
            case "APPLOVIN-D-NB" : {
                AdLauncher.launchAppLovinDiscovery (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
            case "APPLOVIN-M-NB" : {
                AdLauncher.launchAppLovinMax (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.launchId);
            }
            break;
        }

        // Each case loads the banner first, then the interstitial, then the rewarded ad, passing
        // backupAdNetwork to each call.
        RelativeLayout layAds = findViewById(R.id.layAds);
        switch (AdConfig.adNetwork) {
            case "ADMOB" : {
                // Same bannerMode rule as the list screen: "1" uses AdLoader2 with the main ids,
                // any other value BackupAdLoader with the alt ids; the interstitial and reward
                // below always use the main ids.
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadAdmob (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.bannerId,
                            AdConfig.backupBannerId,
                            AdConfig.admobFirstExtra,
                            AdConfig.admobSecondExtra,
                            AdConfig.admobThirdExtra,
                            AdConfig.admobFourthExtra,
                            AdConfig.admobFifthExtra);
                }
                else {
                    BackupAdLoader.loadAdmob (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBannerId,
                            AdConfig.altBackupBannerId,
                            AdConfig.admobFirstExtra,
                            AdConfig.admobSecondExtra,
                            AdConfig.admobThirdExtra,
                            AdConfig.admobFourthExtra,
                            AdConfig.admobFifthExtra);
                }

                // The five AdMob extras go to the interstitial as well as the banner, but not to
                // the reward call.
                AdDisplay.loadAdmob (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId,
                        AdConfig.admobFirstExtra,
                        AdConfig.admobSecondExtra,
                        AdConfig.admobThirdExtra,
                        AdConfig.admobFourthExtra,
                        AdConfig.admobFifthExtra);

                AdRewardState.loadAdmob (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
            case "GOOGLE-ADS" : {
                AdLoader2.loadGoogleAds (MainActivityNew.this,
                        layAds,
                        AdConfig.backupAdNetwork,
                        AdConfig.bannerId,
                        AdConfig.backupBannerId);

                AdDisplay.loadGoogleAds (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                AdRewardState.loadGoogleAds (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
            // StartApp uses only backup ids for banner, interstitial and reward.
            case "STARTAPP" : {
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadStartApp (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.backupBannerId);
                }
                else {
                    BackupAdLoader.loadStartApp (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBackupBannerId);
                }

                AdDisplay.loadStartApp (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.backupInterstitialId);

                AdRewardState.loadStartApp (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.backupRewardId);
            }
            break;
            case "IRON" : {
                AdLoader2.loadIron (MainActivityNew.this,
                        layAds,
                        AdConfig.backupAdNetwork,
                        AdConfig.bannerId,
                        AdConfig.backupBannerId);

                AdDisplay.loadIron (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                // IRON's reward call takes only backupRewardId, unlike its banner and
                // interstitial, which get both ids.
                AdRewardState.loadIron (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.backupRewardId);
            }
            break;
            case "APPLOVIN-M" : {
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadAppLovinMax (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.bannerId,
                            AdConfig.backupBannerId);
                }
                else {
                    BackupAdLoader.loadAppLovinMax (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBannerId,
                            AdConfig.altBackupBannerId);
                }

                AdDisplay.loadApplovinMax (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                AdRewardState.loadApplovinM (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
            case "APPLOVIN-D" : {
                AdLoader2.loadAppLovinDiscovery (MainActivityNew.this,
                        layAds,
                        AdConfig.backupAdNetwork,
                        AdConfig.bannerId,
                        AdConfig.backupBannerId);

                AdDisplay.loadApplovinDiscovery (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                // APPLOVIN-D pairs loadApplovinDiscovery for the interstitial with loadApplovinD
                // for the reward; APPLOVIN-D-NB below makes the same two calls.
                AdRewardState.loadApplovinD (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
            case "FACEBOOK" : {
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadFacebook (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.bannerId,
                            AdConfig.backupBannerId);
                }
                else {
                    BackupAdLoader.loadFacebook (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBannerId,
                            AdConfig.altBackupBannerId);
                }

                AdDisplay.loadFacebook (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                // FACEBOOK loads its rewarded ad with the same AdRewardState.loadApplovinM call
                // and ids as APPLOVIN-M.
                AdRewardState.loadApplovinM (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
            case "ALIEN-M" : {
                if(AdConfig.bannerMode.equals("1")) {
                    // As on the list screen, mode "1" passes only backupBannerId while the other
                    // mode passes both alt ids.
                    AdLoader2.loadAlienMediation (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.backupBannerId);
                }
                else {
                    BackupAdLoader.loadAlienMediation (MainActivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBannerId,
                            AdConfig.altBackupBannerId);
                }

                AdDisplay.loadAlienMediation (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                // ALIEN-M uses loadAlien for the reward, while ALIEN-V below uses loadAlienV.
                AdRewardState.loadAlien (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
            case "ALIEN-V" : {
                AdLoader2.loadAlienVideo (MainActivityNew.this,
                        layAds,
                        AdConfig.backupAdNetwork,
                        AdConfig.bannerId,
                        AdConfig.backupBannerId);

                AdDisplay.loadAlienVideo (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                AdRewardState.loadAlienV (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
            // No banner is loaded for the -NB variants, so layAds stays as the layout defines it;
            // only the interstitial and reward are prepared.
            case "APPLOVIN-D-NB" : {
                AdDisplay.loadApplovinDiscovery (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                AdRewardState.loadApplovinD (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
            case "APPLOVIN-M-NB" : {
                AdDisplay.loadApplovinMax (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.interstitialId,
                        AdConfig.backupInterstitialId);

                AdRewardState.loadApplovinM (MainActivityNew.this,
                        AdConfig.backupAdNetwork,
                        AdConfig.rewardId,
                        AdConfig.backupRewardId);
            }
            break;
        }

        // Looked up after ad setup; the listeners below read these fields when clicked, which is
        // always after onCreate has assigned them.
        addonsCard = findViewById (R.id.cdAddons);
        mapsCard = findViewById (R.id.cdMaps);
        skinsCard = findViewById (R.id.cdSkins);

        // Each click builds a new fragment even if the same tab is already showing, so tapping the
        // current card resets its content; nothing is added to the back stack, so Back leaves the
        // activity instead of returning to the previous tab.
        skinsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager manager = getSupportFragmentManager();
                transaction = manager.beginTransaction();
                transaction.replace(R.id.frameFragment, new SkinsFragment());
                transaction.commit();

                // Highlights the chosen card and clears the other two, keeping exactly one
                // highlighted.
                skinsCard.setCardBackgroundColor(getResources().getColor(R.color.cardview));
                addonsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                mapsCard.setCardBackgroundColor(getResources().getColor(R.color.white));

            }
        });

        // Same pattern as the skins card, with AddonsFragment and the addons card highlighted.
        addonsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager manager = getSupportFragmentManager();
                transaction = manager.beginTransaction();
                transaction.replace(R.id.frameFragment, new AddonsFragment());
                transaction.commit();

                skinsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                addonsCard.setCardBackgroundColor(getResources().getColor(R.color.cardview));
                mapsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        // Same pattern again, with MapsFragment and the maps card highlighted.
        mapsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager manager = getSupportFragmentManager();
                transaction = manager.beginTransaction();
                transaction.replace(R.id.frameFragment, new MapsFragment());
                transaction.commit();

                skinsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                addonsCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                mapsCard.setCardBackgroundColor(getResources().getColor(R.color.cardview));
            }
        });
    }

    /**
     * Takes a View so it fits the signature Android requires of XML onClick handlers; it starts
     * RewardActivityNew on top without finishing this screen.
     */
    public void OPENCOIN (View view) {
        startActivity (new Intent(MainActivityNew.this, RewardActivityNew.class));
    }
}
