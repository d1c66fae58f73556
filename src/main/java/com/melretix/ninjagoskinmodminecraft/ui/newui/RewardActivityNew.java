/*
 * Lets the user earn coins by watching a rewarded video. onCreate preloads a rewarded ad and a
 * banner for the network named in AdConfig.mainAds, then shows the balance. Tapping the image
 * calls GETCOIN, which shows the ad and then calls grantRewardCoins. Coins are credited in one of
 * two places: grantRewardCoins when AdConfig.backupAds is "ALIEN-V", otherwise onResume once
 * AdRewardState.rewarded has been set. Both paths clear that shared flag, add
 * rewardCoinsForVideoAds to the static AdConfig.coins, store the result under "id" in the
 * "Settings" preferences and refresh coinsText.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import app.telemetry.AdConfig;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.IronSource;
import com.melretix.ninjagoskinmodminecraft.R;

import ads.AdLoader2;
import ads.AdRewardState;
import ads.BackupAdLoader;

public class RewardActivityNew extends AppCompatActivity {
    /**
     * Balance label, assigned near the end of onCreate and rewritten by grantRewardCoins and
     * onResume after each credit, so it has to be set before either of them runs.
     */
    public TextView coinsText;

    /**
     * Shows a rewarded ad through the network named by AdConfig.mainAds, passing the backup
     * network and reward IDs so AdRewardState can fall back. Every handled case then calls
     * grantRewardCoins, which credits only in the ALIEN-V backup setup and leaves the usual credit
     * to onResume.
     */
    public void GETCOIN(View view) {
        // A switch on a String throws NullPointerException if AdConfig.mainAds is null, before any
        // case is tried; the same holds for both switches in onCreate.
        switch (AdConfig.mainAds) {
            case "GOOGLE-ADS":
                AdRewardState.showGoogleAds(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                grantRewardCoins();
                break;
            case "ALIEN-M":
                AdRewardState.showAlienMediation(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                grantRewardCoins();
                break;
            case "ALIEN-V":
                AdRewardState.showAlienV(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                grantRewardCoins();
                break;
            // IRON shows the video directly, with backupRewardId as the placement, and then calls
            // the same loadIron that onCreate uses to preload, with the same arguments.
            case "IRON": {
                String backupNetwork = AdConfig.backupAds;
                String ironPlacement = AdConfig.backupRewardId;
                // An exception from either call is only printed, and grantRewardCoins still runs
                // after the block.
                try {
                    IronSource.showRewardedVideo(ironPlacement);
                    AdRewardState.loadIron(this, backupNetwork, ironPlacement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                grantRewardCoins();
                break;
            }
            case "ADMOB":
                AdRewardState.showAdmob(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                grantRewardCoins();
                break;
            // UNITY shows no ad here, so a tap only reaches grantRewardCoins, which adds coins
            // only when backupAds is "ALIEN-V".
            case "UNITY":
                grantRewardCoins();
                break;
            // The -NB variant shares the handler of its base network here.
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AdRewardState.showApplovinDiscovery(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                grantRewardCoins();
                break;
            // APPLOVIN-M-NB and FACEBOOK are both routed to the APPLOVIN-M handler.
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
            case "FACEBOOK":
                AdRewardState.showApplovinM(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                grantRewardCoins();
                break;
            // The StartApp call takes only the backup reward ID; mainRewardId is not passed.
            case "STARTAPP":
                AdRewardState.showStartApp(this, AdConfig.backupAds, AdConfig.backupRewardId);
                grantRewardCoins();
                break;
            // Any other value shows nothing and credits nothing.
            default:
                break;
        }
    }

    /**
     * Credits coins right after showing, without waiting for onResume. The flag is cleared first
     * so onResume cannot add the same reward again. Example: 40 coins with rewardCoinsForVideoAds 10
     * become 50.
     */
    public final void grantRewardCoins() {
        // With ALIEN-V the coins are credited right away instead of in onResume
        if (AdConfig.backupAds.equals("ALIEN-V")) {
            // The cleared flag only affects the onResume branch that checks it; with ALIEN-V as
            // backup that branch is skipped anyway.
            AdRewardState.rewarded = false;
            // The static balance and the stored value are both updated, so the new total survives
            // a restart.
            AdConfig.coins += AdConfig.rewardCoinsForVideoAds;
            // apply() writes in the background, so code that needs the balance right away should
            // read AdConfig.coins rather than the preferences file.
            SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
            editor.putInt("id", AdConfig.coins);
            editor.apply();

            // No leading space here, unlike the text set in onCreate, so " 40" is replaced by
            // "50".
            coinsText.setText(new StringBuilder("").append(AdConfig.coins).toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        final RewardActivityNew activity = this;
        // The toolbar's back arrow closes this screen, the same as the system back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        setTitle(getString(R.string.reward));
        TextView myTextView = (TextView) findViewById(R.id.txtVideo);
        TextView myTextView2 = (TextView) findViewById(R.id.txtSurvey);
        // Shows the reward per video; for example, rewardCoinsForVideoAds 10 gives "Video (10) "
        // followed by the coins_text string.
        myTextView.setText(new StringBuilder("Video (").append(AdConfig.rewardCoinsForVideoAds).append(") ").append(getString(R.string.coins_text)).toString());
        ((ImageView) findViewById(R.id.imgHover4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image is the entry into GETCOIN; the tapped view is passed on, but
                // GETCOIN does not read it.
                RewardActivityNew.this.GETCOIN(v);
            }
        });
        // Preloads the rewarded ad for the network GETCOIN will show, so it can be requested
        // before the first tap; UNITY and unknown values load nothing.
        switch (AdConfig.mainAds) {
            case "GOOGLE-ADS":
                AdRewardState.loadGoogleAds(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                break;
            case "ALIEN-M":
                AdRewardState.loadAlien(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                break;
            case "ALIEN-V":
                AdRewardState.loadAlienV(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                break;
            case "IRON":
                // The IRON preload, like IRON in GETCOIN, uses only backupRewardId.
                AdRewardState.loadIron(this, AdConfig.backupAds, AdConfig.backupRewardId);
                break;
            case "ADMOB":
                AdRewardState.loadAdmob(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                break;
            case "APPLOVIN-M-NB":
            case "APPLOVIN-M":
            case "FACEBOOK":
                AdRewardState.loadApplovinM(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AdRewardState.loadApplovinD(this, AdConfig.backupAds, AdConfig.mainRewardId, AdConfig.backupRewardId);
                break;
            case "STARTAPP":
                AdRewardState.loadStartApp(this, AdConfig.backupAds, AdConfig.backupRewardId);
                break;
            default:
                break;
        }

        // Assigned only here, after the preload switch, which runs synchronously before this line.
        coinsText = (TextView) findViewById(R.id.txtCoins);
        // The leading space gives, for example, " 40" for a balance of 40.
        coinsText.setText(new StringBuilder(" ").append(AdConfig.coins).toString());

        ((CardView) findViewById(R.id.cdSurvey)).setVisibility(View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.layAds);
        // With bannerType "1", AdLoader2 loads the main and backup banner IDs; any other value
        // uses BackupAdLoader with the alternative IDs. APPLOVIN-D-NB, APPLOVIN-M-NB and UNITY
        // match no case, so those settings show no banner.
        switch (AdConfig.mainAds) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, relativeLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "ALIEN-M":
                if (AdConfig.bannerType.equals("1")) {
                    // With bannerType "1", ALIEN-M passes only backupBannerId and no main banner
                    // ID.
                    AdLoader2.loadAlienMediation(this, relativeLayout, AdConfig.backupAds, AdConfig.backupBannerId);
                    break;
                }
                BackupAdLoader.loadAlienMediation(this, relativeLayout, AdConfig.backupAds, AdConfig.mainAltBannerId, AdConfig.backupAltBannerId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienVideo(this, relativeLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, relativeLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AdConfig.bannerType.equals("1")) {
                    AdLoader2.loadAdmob(this, relativeLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId, AdConfig.admobFirstOption, AdConfig.admobSecondOption, AdConfig.admobThirdOption, AdConfig.admobFourthOption, AdConfig.admobFifthOption);
                    break;
                }
                BackupAdLoader.loadAdmob(this, relativeLayout, AdConfig.backupAds, AdConfig.mainAltBannerId, AdConfig.backupAltBannerId, AdConfig.admobFirstOption, AdConfig.admobSecondOption, AdConfig.admobThirdOption, AdConfig.admobFourthOption, AdConfig.admobFifthOption);
                break;
            case "APPLOVIN-D":
                AdLoader2.loadAppLovinDiscovery(this, relativeLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.bannerType.equals("1")) {
                    AdLoader2.loadAppLovinMax(this, relativeLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                    break;
                }
                BackupAdLoader.loadAppLovinMax(this, relativeLayout, AdConfig.backupAds, AdConfig.mainAltBannerId, AdConfig.backupAltBannerId);
                break;
            case "FACEBOOK":
                if (AdConfig.bannerType.equals("1")) {
                    AdLoader2.loadFacebook(this, relativeLayout, AdConfig.backupAds, AdConfig.mainBannerId, AdConfig.backupBannerId);
                    break;
                }
                BackupAdLoader.loadFacebook(this, relativeLayout, AdConfig.backupAds, AdConfig.mainAltBannerId, AdConfig.backupAltBannerId);
                break;
            case "STARTAPP":
                if (AdConfig.bannerType.equals("1")) {
                    AdLoader2.loadStartApp(this, relativeLayout, AdConfig.backupAds, AdConfig.backupBannerId);
                    break;
                }
                BackupAdLoader.loadStartApp(this, relativeLayout, AdConfig.backupAds, AdConfig.backupAltBannerId);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        // Credits the coins once a rewarded ad has been completed
        if (AdConfig.backupAds.equals("ALIEN-V")) {
            // When backupAds is "ALIEN-V", grantRewardCoins has already credited at show time, so
            // here the flag is only cleared and nothing is added.
            AdRewardState.rewarded = false;
        } else if (AdRewardState.rewarded) {
            AdRewardState.rewarded = false;
            AdConfig.coins += AdConfig.rewardCoinsForVideoAds;
            SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
            editor.putInt("id", AdConfig.coins);
            editor.apply();

            coinsText.setText(new StringBuilder("").append(AdConfig.coins).toString());
        }
        super.onResume();
    }
}
