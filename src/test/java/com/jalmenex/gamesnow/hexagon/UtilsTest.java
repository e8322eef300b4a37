/*
 * Checks the static helpers the game's script calls: trackEvent reaching both the GA log and
 * AppsFlyer, StartGameHelper removing the cover, opening the store page and enabling debug toasts,
 * and callJSMethod wrapping JSON in a call of the callback. showAndToastLog toasts only after
 * setDebugMode, which the test checks by the toast count before and the latest toast text after.
 */
package com.jalmenex.gamesnow.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmenex.gamesnow.sdk.AdBoxSDKHelper;
import com.jalmenex.gamesnow.sdk.GASDKHelper;
import com.jalmenex.gamesnow.sdk.StartGameHelper;
import com.jalmenex.gamesnow.sdk.Utils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UtilsTest extends RunningApp {

    @Test
    public void trackEventGoesToGaAndAppsFlyer() {
        start();

        GASDKHelper.trackEvent("level_up", "{\"level\":\"3\"}");

        assertEquals(1, count(logs("GASDK"), "type=GAME name=level_up params={\"level\":\"3\"}"));
        // AppsFlyer receives the params as a map, so they are logged as {level=3} rather than as
        // JSON.
        assertTrue(logs("[UtilsAppsflyer]").contains("trackEvent: level_up{level=3}"));
    }

    @Test
    public void startGameCallsRemoveTheCoverOpenTheStoreAndToastInDebugMode() {
        AppActivity activity = start();

        StartGameHelper.deleteCover();
        idle();
        for (View layer : layers()) {
            // After deleteCover no layer may keep a foreground, although the cover had one at
            // start.
            assertNull(((FrameLayout) layer).getForeground());
        }

        StartGameHelper.jumpAppStore();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.jalmenex.gamesnow.hexagon", intent.getDataString());

        AdBoxSDKHelper.getInstance().showAndToastLog("before debug mode");
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        StartGameHelper.setDebugMode();
        AdBoxSDKHelper.getInstance().showAndToastLog("in debug mode");
        idle();
        assertEquals("in debug mode", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callJSMethodHandsTheScriptItsCallbackWithQuotedJson() {
        AppActivity activity = start();

        Utils.callJSMethod(activity, "onDone", "{\"a\":\"b\"}");
        Utils.callJSMethod(activity, null, "{\"a\":\"null\"}");
        Utils.callJSMethod(activity, "", "{\"a\":\"empty\"}");
        idle();

        // Only the call with a callback name reaches the script: a null or empty name sends
        // nothing, and the JSON arrives wrapped in single quotes.
        assertEquals(Arrays.asList("onDone('{\"a\":\"b\"}')"), scripts());
    }
}
