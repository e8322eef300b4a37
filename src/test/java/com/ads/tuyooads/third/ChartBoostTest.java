/*
 * Checks the adapter's callbacks to the host against exact ordered lists, on an AppActivity
 * started through RunningApp. startAdapter calls onActivityCreate and init and then drains the
 * looper, so onInitializationSuccess is the first recorded call in each test. idle and pass come
 * from RunningApp.
 */
package com.ads.tuyooads.third;

import static org.junit.Assert.assertEquals;

import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.channel.config.ProviderConfig;
import com.chartboost.sdk.Chartboost;
import com.jalmenex.gamesnow.hexagon.AppActivity;
import com.jalmenex.gamesnow.hexagon.RunningApp;

import java.util.Arrays;

import org.junit.Test;

public class ChartBoostTest extends RunningApp {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host and adapter.
     */
    private final ChartBoostHost host = new ChartBoostHost();
    private final ChartBoost adapter = new ChartBoost();
    private AppActivity activity;

    private void startAdapter() {
        activity = start();
        adapter.onActivityCreate(activity);
        adapter.init(new ProviderConfig(), host.init());
        // Without this idle, the init callback could land after the first step of a test and break
        // the expected order.
        idle();
    }

    @Test
    public void theAdapterServesTheAdSdkOnTheAppsActivity() {
        startAdapter();

        adapter.bannerLoad(activity, new AdConfig.Builder().build(), "banner", host.banner());
        // Idling after each call keeps each type's callbacks grouped in the expected order.
        idle();
        adapter.interstitialLoad(activity, null, "interstitial", host.interstitial());
        idle();
        adapter.interstitialShow();
        idle();
        adapter.rewardedVideoLoad(activity, null, "rewardedVideo", host.rewardedVideo());
        idle();
        adapter.rewardedVideoShow();
        idle();
        // No idle follows these four calls, yet the expected list holds the splash and native-feed
        // failures with code 100037.
        adapter.splashLoad(activity, null, "splash", host.splash());
        adapter.nativeFeedLoad(activity, null, "nativeFeed", host.nativeFeed());
        adapter.bannerHide();
        adapter.onActivityDestory(activity);

        assertEquals(Arrays.asList("onInitializationSuccess",
                "onInternalBannerLoadSuccess", "onInternalBannerImpression",
                "onInternalInterstitialLoadSuccess", "onInternalInterstitialImpression", "onInternalInterstitialClosed",
                "onInternalRewardedVideoLoadSuccess", "onInternalRewardedVideoStarted",
                "onInternalRewardedVideoCompleted", "onInternalRewardedVideoClosed",
                "onInternalSplashError 100037", "onInternalNativeFeedLoadFailure 100037"), host.calls);
    }

    @Test
    public void aBannerIsReportedOnceAndRefreshesOnlyWithAnInterval() {
        startAdapter();
        // A second adapter, so one banner has no interval and the other refreshes every 30.
        ChartBoost refreshing = new ChartBoost();

        adapter.bannerLoad(activity, new AdConfig.Builder().build(), "still", host.banner());
        refreshing.bannerLoad(activity, new AdConfig.Builder().withBannerIntervalTime(30).build(), "refreshing", host.banner());
        idle();
        // Three "banner onAdCached" entries in the log, but only two load and impression pairs
        // reach the host: the cache from the refresh is not reported again.
        pass(31);

        assertEquals(Arrays.asList("onInitializationSuccess",
                "onInternalBannerLoadSuccess", "onInternalBannerImpression",
                "onInternalBannerLoadSuccess", "onInternalBannerImpression"), host.calls);
        assertEquals(3, count(logs("TYAdSdk"), "banner onAdCached"));
    }

    @Test
    public void aShowErrorAfterAGoodCacheFailsTheLoadAndTheImpression() {
        startAdapter();

        adapter.bannerLoad(activity, new AdConfig.Builder().build(), "banner", host.banner());
        // The hide comes before any idle. The error after a good cache is then reported both as a
        // load failure and as an impression failure, each with code 1.
        adapter.bannerHide();
        idle();

        assertEquals(Arrays.asList("onInitializationSuccess",
                "onInternalBannerLoadFailure 1", "onInternalBannerImpressionFailure 1"), host.calls);
    }

    @Test
    public void aCacheOrFailureReachesTheHostOnlyWhileItsLoadIsPending() {
        startAdapter();

        adapter.interstitialLoad(activity, null, "early", host.interstitial());
        // Both shows run before their loads have finished, giving display errors 400003 for the
        // interstitial and 400005 for the rewarded video.
        adapter.interstitialShow();
        adapter.rewardedVideoLoad(activity, null, "early", host.rewardedVideo());
        adapter.rewardedVideoShow();
        idle();
        // A cache requested directly from the SDK, with no adapter load pending, reaches no host
        // callback.
        Chartboost.cacheInterstitial("early");
        idle();
        adapter.interstitialLoad(activity, null, "early", host.interstitial());
        idle();
        // An empty location fails the load with code 2 and moves the status to NONE. The direct
        // cache that follows is therefore dropped.
        adapter.rewardedVideoLoad(activity, null, "", host.rewardedVideo());
        idle();
        Chartboost.cacheRewardedVideo("");
        idle();

        assertEquals(Arrays.asList("onInitializationSuccess",
                "onInternalInterstitialDisplayError 400003", "onInternalRewardedVideoDisplayError 400005",
                "onInternalInterstitialLoadSuccess", "onInternalRewardedVideoLoadFailure 2"), host.calls);
    }
}
