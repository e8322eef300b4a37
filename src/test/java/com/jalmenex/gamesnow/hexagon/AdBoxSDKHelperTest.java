/*
 * Drives AdBoxSDKHelper through its static script-facing calls (loadAd, showAd, keepAd, deleteAd)
 * on a started app. It checks the callbacks sent to the script, in the form name('json'), and the
 * ad layers placed on the activity. The ad objects outlive each test, so tests clear or reload
 * what they need first.
 */
package com.jalmenex.gamesnow.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.tuyooads.thirdSDK.ThirdSDKManager;
import com.jalmenex.gamesnow.sdk.AdBoxSDKHelper;

import org.junit.Test;

public class AdBoxSDKHelperTest extends RunningApp {

    /**
     * Banners sit in a bottom-centre layer and the native feed in a centred one.
     */
    private static final int BOTTOM_CENTRE = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    /**
     * Returns the first layer with this gravity that has a child. An empty layer counts as nothing
     * shown, so null means no ad of that kind is on screen.
     */
    private ViewGroup layer(int gravity) {
        for (View view : layers()) {
            if (((FrameLayout.LayoutParams) view.getLayoutParams()).gravity == gravity
                    && ((ViewGroup) view).getChildCount() > 0) {
                return (ViewGroup) view;
            }
        }
        return null;
    }

    /**
     * Builds the five callback names from one prefix, for example "onVideo" gives onVideoShow,
     * onVideoShowFail, onVideoClose, onVideoClick and onVideoReward.
     */
    private static void show(String type, String prefix) {
        AdBoxSDKHelper.showAd(type, prefix + "Show", prefix + "ShowFail", prefix + "Close", prefix + "Click", prefix + "Reward");
    }

    /**
     * The ad objects live as long as the process, so each test makes its own ads ready.
     */
    private static void ready() {
        // Null callbacks load without reporting anything to the script.
        AdBoxSDKHelper.loadAd("interstitial", null, null);
        AdBoxSDKHelper.loadAd("rewardedVideo", null, null);
        idle();
    }

    @Test
    public void eachAdTypeLoadsAndShowsItsView() {
        start();
        // Clears the banner and feed left on screen by earlier tests.
        AdBoxSDKHelper.deleteAd("banner");
        AdBoxSDKHelper.deleteAd("nativeFeed");
        // Switches the feed to show mode for this test. The finally puts nativeFeedHide back, so
        // later tests start as before.
        AdBoxSDKHelper.keepAd("nativeFeedShow");
        try {
            AdBoxSDKHelper.loadAd("banner", "onBanner", "onBannerFail");
            AdBoxSDKHelper.loadAd("nativeFeed", "onFeed", "onFeedFail");
            AdBoxSDKHelper.loadAd("interstitial", "onInter", "onInterFail");
            AdBoxSDKHelper.loadAd("rewardedVideo", "onVideo", "onVideoFail");
            idle();
        } finally {
            AdBoxSDKHelper.keepAd("nativeFeedHide");
        }

        for (String callback : new String[] {"onBanner", "onFeed", "onInter", "onVideo"}) {
            // Each load answers {"load":"loadSuccess"}. The assertion message prints every script
            // call if one is missing.
            assertTrue(scripts().toString(), scripts().contains(callback + "('{\"load\":\"loadSuccess\"}')"));
        }
        assertNotNull(layer(BOTTOM_CENTRE));
        ViewGroup feed = layer(Gravity.CENTER);
        assertEquals(Color.WHITE, ((ColorDrawable) feed.getBackground()).getColor());
    }

    @Test
    public void aReadyAdShowsWithItsCallbacks() {
        start();
        ready();

        show("rewardedVideo", "onVideo");
        // Show types match by prefix, so this type with a JSON suffix still shows the
        // interstitial.
        show("interstitial{\"level_pass\":\"3\"}", "onInter");
        idle();

        assertTrue(scripts().contains("onVideoShow('{\"show\":\"showSuccess\"}')"));
        // The reward reaches the script as {"coin":"1"}.
        assertTrue(scripts().contains("onVideoReward('{\"coin\":\"1\"}')"));
        assertTrue(scripts().contains("onVideoClose('{\"close\":\"close\"}')"));
        assertTrue(scripts().contains("onInterShow('{\"show\":\"showSuccess\"}')"));
        assertTrue(scripts().contains("onInterClose('{\"close\":\"close\"}')"));
    }

    @Test
    public void anAdThatIsNotReadyAnswersDisplayFailedAndLoads() {
        start();
        ready();
        // These shows use up the ready ads, so the next shows find nothing loaded. The load count
        // is taken only after them.
        show("interstitial", "onFirst");
        show("rewardedVideo", "onFirst");
        int loads = count(logs("InterstitialAd"), "loadAd") + count(logs("RewardedVideo"), "loadAd");

        show("interstitial", "onInter");
        show("rewardedVideo", "onVideo");

        assertTrue(scripts().contains("onInterShowFail('{\"errCode\":\"-1\",\"errMsg\":\"Interstitial not ready\"}')"));
        assertTrue(scripts().contains("onVideoShowFail('{\"errCode\":\"-1\",\"errMsg\":\"RewardedVideo not ready\"}')"));
        // Each show that is not ready triggers exactly one new load, two in total, and answers
        // errCode -1.
        assertEquals(loads + 2, count(logs("InterstitialAd"), "loadAd") + count(logs("RewardedVideo"), "loadAd"));
    }

    @Test
    public void loadTypesMustMatchWhileShowTypesArePrefixes() {
        start();
        ready();

        // Load types must match exactly, so this load sends no callback. The show with the same
        // type still plays the interstitial by prefix.
        AdBoxSDKHelper.loadAd("interstitialX", "onLoad", "onLoadFail");
        show("interstitialX", "onInter");
        idle();

        assertEquals(0, count(scripts(), "onLoad"));
        assertTrue(scripts().contains("onInterShow('{\"show\":\"showSuccess\"}')"));
    }

    @Test
    public void theInterstitialDropsItsLoadCallbackOnClose() {
        start();
        AdBoxSDKHelper.loadAd("interstitial", "onLoaded", "onLoadFail");
        idle();

        show("interstitial", "onInter");
        idle();
        show("interstitial", "onAgain");
        idle();

        // The load callback fires once and is dropped on close, so the reload after the first show
        // calls no onLoaded. Each show's close goes to its own prefix.
        assertEquals(1, count(scripts(), "onLoaded("));
        assertEquals(1, count(scripts(), "onInterClose("));
        assertEquals(1, count(scripts(), "onAgainClose("));
    }

    @Test
    public void anInterstitialLoadFailureAnswersOnceThenRetries() {
        start();
        ready();
        show("interstitial", "onInter");
        // Makes loads fail. It is restored in finally so that later tests load normally.
        ThirdSDKManager.getInstance().setInitSuccess(false);
        try {
            idle();
            AdBoxSDKHelper.loadAd("interstitial", "onLoaded", "onLoadFail");
            idle();
            pass(10);
            assertEquals(1, count(scripts(), "onLoadFail("));
            // One onLoadFail to the script but four logged failures within 10, so the failing load
            // keeps being retried.
            assertEquals(4, count(logs("InterstitialAd"), "load failed"));
        } finally {
            ThirdSDKManager.getInstance().setInitSuccess(true);
        }
        // Once init succeeds again, the retry succeeds within 10 and onLoaded fires once.
        pass(10);
        assertEquals(1, count(scripts(), "onLoaded("));
    }

    @Test
    public void keepAdAndDeleteAdDecideWhatStaysOnScreen() {
        start();
        AdBoxSDKHelper.deleteAd("banner");
        AdBoxSDKHelper.loadAd("banner", "onBanner", "onBannerFail");
        idle();
        // With bannerHide kept, showing the banner leaves no bottom-centre layer. Restoring
        // bannerShow lets the next load put the banner back.
        AdBoxSDKHelper.keepAd("bannerHide");
        try {
            assertNotNull(layer(BOTTOM_CENTRE));
            show("banner", "onBanner");
            idle();
            assertNull(layer(BOTTOM_CENTRE));
        } finally {
            AdBoxSDKHelper.keepAd("bannerShow");
        }
        AdBoxSDKHelper.loadAd("banner", "onBanner", "onBannerFail");
        idle();
        assertNotNull(layer(BOTTOM_CENTRE));

        // deleteAd removes the banner layer once the looper has run.
        AdBoxSDKHelper.deleteAd("banner");
        idle();
        assertNull(layer(BOTTOM_CENTRE));
    }

    @Test
    public void theOfferwallAnswersThatItIsNotSupported() {
        start();

        // The offerwall load answers both loadSuccess and "no support". The show fires every
        // callback, including "display error", and load success appears twice among the script
        // calls.
        AdBoxSDKHelper.loadAd("offerwall", "onWall", "onWallFail");
        show("offerwall", "onWall");
        idle();

        assertEquals(2, count(scripts(), "onWall('{\"load\":\"loadSuccess\"}')"));
        assertTrue(scripts().contains("onWallFail('{\"errCode\":\"-1\",\"errMsg\":\"no support\"}')"));
        assertTrue(scripts().contains("onWallShow('{\"show\":\"showSuccess\"}')"));
        assertTrue(scripts().contains("onWallShowFail('{\"errCode\":\"-1\",\"errMsg\":\"display error\"}')"));
        assertTrue(scripts().contains("onWallClose('{\"close\":\"close\"}')"));
        assertTrue(scripts().contains("onWallClick('{\"click\":\"click\"}')"));
    }
}
