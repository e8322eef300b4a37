/*
 * Drives AppActivity through RunningApp and checks, from the log lines Robolectric captured, three
 * things: that an interstitial load answers the script with its success callback, that the login
 * SDK list holds the guest plugin, and that the back-to-foreground interstitial follows the remote
 * ads config. The config tests first set the ads value and then call
 * updateInterstitialAdShowConfig so the helper reads it again, before they cycle the activity
 * through stop and restart.
 */
package com.jalmenex.gamesnow.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alritra.gamecenter.android.thirdSDK.TyGuestSDK;
import com.alritra.gamecenter.android.thirdSDK.manager.LoginSDKs;
import com.jalmenex.gamesnow.sdk.ABTestHelper;
import com.jalmenex.gamesnow.sdk.AdBoxSDKHelper;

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
    public void lifecycleReachesTheLoginSdk() {
        start();

        assertTrue(LoginSDKs.get().find("tyGuest") instanceof TyGuestSDK);
    }

    @Test
    public void backToForegroundShowsAnInterstitialAfterALongAbsence() throws InterruptedException {
        start();
        // With duration_min at 1, the test expects nothing after an immediate return and exactly
        // one show after a 1.1 second absence.
        ABTestHelper.getInstance().setAdsValue("{\"ads_point\":{\"back_to_foreground\":{\"switch_on\":true,\"duration_min\":1}}}");
        AdBoxSDKHelper.getInstance().updateInterstitialAdShowConfig();

        app.pause().stop();
        app.restart().resume();
        idle();
        assertEquals(0, count(logs("[AdBoxSDKHelper]"), "showAdBoxInterstitial"));

        app.pause().stop();
        // Real time passes here, not looper time, and 1100 ms is just over one second.
        Thread.sleep(1100);
        app.restart().resume();
        idle();
        assertEquals(1, count(logs("[AdBoxSDKHelper]"), "showAdBoxInterstitial"));
        // Both the helper's log line and the ad's own showAd line are counted, so a show that is
        // logged but never reaches the interstitial fails.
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
