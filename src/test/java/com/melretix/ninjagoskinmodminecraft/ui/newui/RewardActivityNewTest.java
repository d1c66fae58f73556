/*
 * Checks that a rewarded video on RewardActivityNew credits the configured coins exactly once, and
 * that the new balance reaches the AdConfig.coins field, the "Settings" preference under key "id"
 * and the txtCoins label. The ad config lives in static fields that outlive a test, so setUp fixes
 * the main and backup network, a reward of 5 and a balance of 10, and tearDown clears them. Each
 * test taps imgHover4 and then drives pause and resume through the ActivityController. When
 * ALIEN-V is the backup, the credit lands on the tap itself; otherwise it lands on the next
 * resume.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import android.content.Context;
import android.widget.TextView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdRewardState;
import app.telemetry.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Coins from a rewarded ad on RewardActivityNew. */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityNewTest {

    @Before
    public void setUp() throws Exception {
        // The local server is started before any activity is built.
        TestServer.start();
        // AdRewardState.rewarded is static, so it is reset here and again in tearDown to keep one
        // test's reward from carrying into the next.
        AdRewardState.rewarded = false;
        AdConfig.mainAds = "APPLOVIN-M";
        AdConfig.backupAds = "ADMOB";
        // With 5 coins per video and a starting balance of 10, every credited reward shows up as
        // 15 below.
        AdConfig.rewardCoinsForVideoAds = 5;
        AdConfig.coins = 10;
    }

    @After
    public void tearDown() {
        AdRewardState.rewarded = false;
        AdConfig.mainAds = "";
        AdConfig.backupAds = "";
        AdConfig.coins = 0;
    }

    /**
     * The preference default of -1 makes a missing key fail instead of matching a balance. The
     * label is trimmed because the screen shows it with a leading space, as " 10" shows further
     * down.
     */
    private static void assertBalance(RewardActivityNew activity, int coins) {
        assertEquals(coins, AdConfig.coins);
        assertEquals(coins, activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", -1));
        assertEquals(String.valueOf(coins), ((TextView) activity.findViewById(R.id.txtCoins)).getText().toString().trim());
    }

    @Test
    public void getCoinThenResumeAddsTheRewardOnce() {
        ActivityController<RewardActivityNew> controller = Robolectric.buildActivity(RewardActivityNew.class).setup();
        RewardActivityNew activity = controller.get();
        assertTrue(((TextView) activity.findViewById(R.id.txtVideo)).getText().toString().startsWith("Video (5) "));
        assertEquals(" 10", ((TextView) activity.findViewById(R.id.txtCoins)).getText().toString());

        // With APPLOVIN-M as main, the tap starts the video but leaves the balance at 10 until the
        // screen comes back.
        activity.findViewById(R.id.imgHover4).performClick();
        assertEquals(10, AdConfig.coins);
        // The first pause and resume credits 10 + 5 = 15. The second must add nothing, so the
        // reward is consumed only once.
        controller.pause().resume();
        assertBalance(activity, 15);
        controller.pause().resume();
        assertBalance(activity, 15);
    }

    @Test
    public void withAlienVMainGetCoinShowsItsAdAndResumeCredits() {
        AdConfig.mainAds = "ALIEN-V";
        ActivityController<RewardActivityNew> controller = Robolectric.buildActivity(RewardActivityNew.class).setup();
        controller.get().findViewById(R.id.imgHover4).performClick();
        controller.pause().resume();
        assertBalance(controller.get(), 15);
    }

    @Test
    public void withAlienVBackupGetCoinCreditsAtOnceAndResumeAddsNothing() {
        // When ALIEN-V is only the backup, the tap itself credits the 5 coins, and the later
        // resume must not credit them a second time.
        AdConfig.backupAds = "ALIEN-V";
        ActivityController<RewardActivityNew> controller = Robolectric.buildActivity(RewardActivityNew.class).setup();
        RewardActivityNew activity = controller.get();
        activity.findViewById(R.id.imgHover4).performClick();
        assertBalance(activity, 15);
        controller.pause().resume();
        assertBalance(activity, 15);
    }
}
