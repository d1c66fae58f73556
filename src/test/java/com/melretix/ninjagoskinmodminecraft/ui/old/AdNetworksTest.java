package com.melretix.ninjagoskinmodminecraft.ui.old;

import android.widget.TextView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.TestServer;
import com.melretix.ninjagoskinmodminecraft.ui.newui.MainActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.telemetry.AdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * For each ad network the config can name, the home, the skin list (and its row tap's interstitial) and the
 * skin detail open without error through the ad stand-ins; the networks with a banner flag also with the
 * flag off (the backup loader's branch).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdNetworksTest {
    private final String network;
    private final String bannerFlag;

    public AdNetworksTest(String network, String bannerFlag) {
        this.network = network;
        this.bannerFlag = bannerFlag;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} banner flag {1}")
    public static List<Object[]> networks() {
        List<Object[]> rows = new ArrayList<>();
        for (String network : new String[]{"ADMOB", "GOOGLE-ADS", "STARTAPP", "APPLOVIN-D", "APPLOVIN-D-NB",
                "APPLOVIN-M", "APPLOVIN-M-NB", "IRON", "FACEBOOK", "ALIEN-M", "ALIEN-V"}) {
            rows.add(new Object[]{network, "1"});
        }
        for (String network : new String[]{"ADMOB", "STARTAPP", "FACEBOOK", "APPLOVIN-M", "ALIEN-M"}) {
            rows.add(new Object[]{network, "0"});
        }
        return rows;
    }

    @After
    public void tearDown() {
        AdConfig.adNetwork = AdConfig.mainAds = AdConfig.selectAds = AdConfig.selectMainAds = "";
        AdConfig.bannerMode = AdConfig.usePrimaryAds = AdConfig.adStatus = "";
    }

    @Test
    public void homeListAndDetailOpen() throws Exception {
        // As the splash joins them: one network name, one banner flag under each screen's name.
        AdConfig.adNetwork = AdConfig.mainAds = AdConfig.selectAds = AdConfig.selectMainAds = network;
        AdConfig.bannerMode = AdConfig.usePrimaryAds = AdConfig.adStatus = bannerFlag;
        TestServer.start();
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        TestServer.run(300);
        assertFalse(home.isFinishing());
        DetailSkinActivity detail = OldScreens.openDetail(ListSkinsActivity.class, 0, DetailSkinActivity.class);
        TestServer.run(100);
        assertFalse(detail.isFinishing());
        assertEquals("Online Kai", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
    }
}
