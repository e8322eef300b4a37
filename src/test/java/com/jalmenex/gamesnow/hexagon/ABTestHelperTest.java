/*
 * Checks the A/B config path. A guest login leads to a fetch whose values feed the script-side
 * lists and the ad rules, a failed fetch is retried after a wait, and a partial ads config resets
 * every ad rule to its default. configure pushes a JSON string straight into ABTestHelper and has
 * AdBoxSDKHelper re-read it, with no fetch. The last test drives the leave-app timer directly.
 */
package com.jalmenex.gamesnow.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalmenex.gamesnow.sdk.ABTestHelper;
import com.jalmenex.gamesnow.sdk.AdBoxSDKHelper;
import com.jalmenex.gamesnow.sdk.LoginSDKHelper;
import com.jalmenex.gamesnow.sdk.LuckyHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;

public class ABTestHelperTest extends RunningApp {

    /**
     * A process-wide instance, so rules set by one configure call stay until a later one changes
     * them. This is why the fallback tests start from an all-on config.
     */
    private final AdBoxSDKHelper adBox = AdBoxSDKHelper.getInstance();

    private void configure(String adsConfig) {
        ABTestHelper.getInstance().setAdsValue(adsConfig);
        // The ad rules are asserted only after AdBoxSDKHelper has re-read the stored value.
        adBox.updateInterstitialAdShowConfig();
    }

    @Test
    public void theConfigFetchedAfterLoginFeedsTheScriptAndTheAdRules() throws Exception {
        // The assertions compare against the raw strings in this file, so editing the file changes
        // what is expected.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/remote-config.json")), "UTF-8"));
        start();

        LoginSDKHelper.loginByGuest("tyGuest", "onLogin", "onLoginFail");
        // Waits until the script gets onLogin, then runs the fetch callbacks that were posted.
        awaitScript("onLogin");
        idle();

        assertEquals(config.getString("level_exp_config"), LuckyHelper.levelList());
        assertEquals(config.getString("bonus_config"), LuckyHelper.bonusList());
        assertTrue(adBox.isInterstitialDefaultSwitch());
        assertTrue(adBox.getInterstitialContainPassLevel(3));
        // Exactly one success event for one login.
        assertEquals(1, count(logs("GASDK"), "AB_CONFIG_GET_SUCCESS"));
        LuckyHelper.Log("from the script");
        assertTrue(logs("JSLog").contains("from the script"));
    }

    @Test
    public void aFailedFetchIsTriedAgainAfterAMinute() throws Exception {
        start();
        // Points the fetch at a file that does not exist. The property is cleared in finally so
        // that the retry and any later test fetch normally.
        System.setProperty("remoteconfig", "target/no-such-config.json");
        try {
            LoginSDKHelper.loginByGuest("tyGuest", "onLogin", "onLoginFail");
            awaitScript("onLogin");
            idle();
            assertEquals(1, count(logs("GASDK"), "AB_CONFIG_FETCH"));
            // No "code":"0" entry yet; one appears, together with AB_CONFIG_GET_SUCCESS, only once
            // the retry succeeds.
            assertEquals(0, count(logs("GASDK"), "\"code\":\"0\""));
        } finally {
            System.clearProperty("remoteconfig");
        }

        // After 59 nothing new has happened; one more brings the count to 60 and the retry
        // succeeds, because the property has been cleared by then.
        pass(59);
        assertEquals(1, count(logs("GASDK"), "AB_CONFIG_FETCH"));
        pass(1);
        assertEquals(1, count(logs("GASDK"), "\"code\":\"0\""));
        assertEquals(1, count(logs("GASDK"), "AB_CONFIG_GET_SUCCESS"));
    }

    @Test
    public void adsConfigWithoutAdsPointOrDefaultSwitchFallsBackToEveryDefault() {
        start();
        // Turns on every rule, so that the partial configs that follow must visibly switch them
        // off.
        String allOn = "{\"ads_point\":{\"default\":{\"switch_on\":true},\"level_up\":{\"switch_on\":true,\"level_list\":[3]},"
                + "\"back_to_foreground\":{\"switch_on\":true,\"duration_min\":2}}}";

        configure(allOn);
        // default has no switch_on and back_to_foreground is missing, so every rule falls back to
        // its default. This includes level 3 and the level_up switch, even though level_up here is
        // on and lists 3, and the duration returning to 180000.
        configure("{\"ads_point\":{\"default\":{},\"level_up\":{\"switch_on\":true,\"level_list\":[3]}}}");
        assertFalse(adBox.isInterstitialDefaultSwitch());
        assertFalse(adBox.isInterstitialPassLevelSwitch());
        assertFalse(adBox.getInterstitialContainPassLevel(3));
        assertFalse(adBox.isInterstitialBackToForegroundSwitch());
        assertEquals(180000, adBox.getInterstitialBackToForegroundDuation());

        configure(allOn);
        // With no ads_point at all, the result is the same fallback.
        configure("{\"level_up\":{\"switch_on\":true}}");
        assertFalse(adBox.isInterstitialDefaultSwitch());
        assertFalse(adBox.getInterstitialContainPassLevel(3));
        assertEquals(180000, adBox.getInterstitialBackToForegroundDuation());
        // Only the two fallback configs log AB_CONFIG_GET_FAIL; the all-on configs log none.
        assertEquals(2, count(logs("GASDK"), "AB_CONFIG_GET_FAIL"));
    }

    @Test
    public void adsConfigReadsTheLevelListAndTheDuration() {
        start();

        configure("{\"ads_point\":{\"level_up\":{\"switch_on\":true,\"level_list\":[3,5]},"
                + "\"back_to_foreground\":{\"switch_on\":true,\"duration_min\":2}}}");
        assertTrue(adBox.isInterstitialPassLevelSwitch());
        assertTrue(adBox.getInterstitialContainPassLevel(5));
        assertFalse(adBox.getInterstitialContainPassLevel(4));
        assertTrue(adBox.isInterstitialBackToForegroundSwitch());
        // duration_min 2 is read as 2000.
        assertEquals(2000, adBox.getInterstitialBackToForegroundDuation());

        // level_up without level_list empties the list. back_to_foreground is absent, yet the
        // duration stays at 2000, unlike the fallback case above.
        configure("{\"ads_point\":{\"level_up\":{\"switch_on\":true}}}");
        assertFalse(adBox.getInterstitialContainPassLevel(3));
        assertEquals(2000, adBox.getInterstitialBackToForegroundDuation());
    }

    @Test
    public void leavingTheAppCountsFromPauseToResumeOnce() throws InterruptedException {
        adBox.makeStartTimestamp();
        Thread.sleep(30);
        adBox.makeEndTimestamp();
        // A 30 ms gap is shorter than 10000, so the answer is false.
        assertFalse(adBox.checkLeaveAppLonger(10000));

        adBox.makeStartTimestamp();
        Thread.sleep(30);
        adBox.makeEndTimestamp();
        assertTrue(adBox.checkLeaveAppLonger(10));
        // The same gap is longer than 10 and answers true once; asking again gives false.
        assertFalse(adBox.checkLeaveAppLonger(10));

        adBox.makeEndTimestamp();
        Thread.sleep(30);
        adBox.makeStartTimestamp();
        // The end timestamp comes before the start timestamp, and that order never counts as
        // having left the app.
        assertFalse(adBox.checkLeaveAppLonger(10));
    }
}
