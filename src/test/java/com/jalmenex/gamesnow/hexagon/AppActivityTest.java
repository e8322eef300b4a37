package com.jalmenex.gamesnow.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alritra.gamecenter.android.thirdSDK.TyGuestSDK;
import com.alritra.gamecenter.android.thirdSDK.manager.LoginSDKs;
import com.jalmenex.appsflyer.UtilsAppsflyer;
import com.jalmenex.gamesnow.sdk.ABTestHelper;
import com.jalmenex.gamesnow.sdk.AdBoxSDKHelper;

import java.util.List;

import org.junit.Test;

public class AppActivityTest extends RunningApp {

    @Test
    public void interstitialLoadAnswersTheScript() {
        start();

        AdBoxSDKHelper.loadAd("interstitial", "onOk", "onFail");
        idle();

        assertTrue(scripts().toString(), scripts().contains("onOk('{\"load\":\"loadSuccess\"}')"));
    }

    @Test
    public void startUpShowsTheCoverAndTheFirstBanner() {
        start();

        List<View> layers = layers();
        FrameLayout cover = (FrameLayout) layers.get(0);
        assertNotNull(cover.getForeground());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) cover.getLayoutParams()).gravity);
        FrameLayout banner = (FrameLayout) layers.get(layers.size() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        assertNotNull(UtilsAppsflyer.getInstance().getAfId());
        assertTrue(logs("[AdBoxSDKHelper]").contains("startSchedule"));

        app.pause().stop().destroy();
        assertEquals("stopSchedule", logs("[AdBoxSDKHelper]").get(logs("[AdBoxSDKHelper]").size() - 1));
        app = null;
    }

    @Test
    public void lifecycleReachesTheLoginSdk() {
        start();

        assertTrue(LoginSDKs.get().find("tyGuest") instanceof TyGuestSDK);
    }

    @Test
    public void backToForegroundShowsAnInterstitialAfterALongAbsence() throws InterruptedException {
        start();
        ABTestHelper.getInstance().setAdsValue("{\"ads_point\":{\"back_to_foreground\":{\"switch_on\":true,\"duration_min\":1}}}");
        AdBoxSDKHelper.getInstance().updateInterstitialAdShowConfig();

        app.pause().stop();
        app.restart().resume();
        idle();
        assertEquals(0, count(logs("[AdBoxSDKHelper]"), "showAdBoxInterstitial"));

        app.pause().stop();
        Thread.sleep(1100);
        app.restart().resume();
        idle();
        assertEquals(1, count(logs("[AdBoxSDKHelper]"), "showAdBoxInterstitial"));
        assertEquals(1, count(logs("InterstitialAd"), "showAd"));
    }

    @Test
    public void backToForegroundStaysQuietWithTheSwitchOff() throws InterruptedException {
        start();
        ABTestHelper.getInstance().setAdsValue("{\"ads_point\":{\"back_to_foreground\":{\"switch_on\":false,\"duration_min\":1}}}");
        AdBoxSDKHelper.getInstance().updateInterstitialAdShowConfig();

        app.pause().stop();
        Thread.sleep(1100);
        app.restart().resume();
        idle();

        assertFalse(AdBoxSDKHelper.getInstance().isInterstitialBackToForegroundSwitch());
        assertEquals(0, count(logs("[AdBoxSDKHelper]"), "showAdBoxInterstitial"));
    }
}
