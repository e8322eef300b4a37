package com.ads.tuyooads.third;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ads.tuyooads.channel.TuYooChannel;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.channel.config.ProviderConfig;
import com.ads.tuyooads.listener.InternalBannerListener;
import com.ads.tuyooads.listener.InternalInterstitialListener;
import com.ads.tuyooads.listener.InternalNativeFeedListener;
import com.ads.tuyooads.listener.InternalRewardedVideosListener;
import com.ads.tuyooads.listener.InternalSplashListener;
import com.ads.tuyooads.model.InternalAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;
import com.jalmenex.gamesnow.hexagon.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the ad SDK's part for the ChartBoost adapter on this app's activity and prints every
 * callback (not run by the test command; see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartBoostExample {

    private AppActivity activity;

    @Test
    public void run() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Host host = new Host();
        ChartBoost adapter = new ChartBoost();

        step("onActivityCreate and init");
        adapter.onActivityCreate(activity);
        adapter.init(new ProviderConfig(), host);
        step("bannerLoad");
        adapter.bannerLoad(activity, new AdConfig.Builder().withUnitId("banner").build(), "banner", host);
        step("interstitialLoad, then interstitialShow before it is loaded");
        adapter.interstitialLoad(activity, null, "interstitial", host);
        adapter.interstitialShow();
        step("interstitialLoad");
        adapter.interstitialLoad(activity, null, "interstitial", host);
        step("interstitialShow");
        adapter.interstitialShow();
        step("rewardedVideoLoad, then rewardedVideoShow before it is loaded");
        adapter.rewardedVideoLoad(activity, null, "rewardedVideo", host);
        adapter.rewardedVideoShow();
        step("rewardedVideoLoad");
        adapter.rewardedVideoLoad(activity, null, "rewardedVideo", host);
        step("rewardedVideoShow");
        adapter.rewardedVideoShow();
        step("splashLoad");
        adapter.splashLoad(activity, null, "splash", host);
        step("nativeFeedLoad");
        adapter.nativeFeedLoad(activity, null, "nativeFeed", host);
        step("bannerHide");
        adapter.bannerHide();
        step("onActivityDestory");
        adapter.onActivityDestory(activity);
        step("done");
    }

    private void step(String name) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("> " + name);
    }

    private static void print(String callback, InternalAd ad, Object... details) {
        StringBuilder line = new StringBuilder("  " + callback + " " + ad);
        for (Object detail : details) {
            line.append(' ').append(detail);
        }
        System.out.println(line);
    }

    /**
     * The ad SDK's side: prints each callback; a loaded banner's wrapper goes on the screen.
     */
    private class Host implements ThirdSDKManager.HInitListener, InternalBannerListener,
            InternalInterstitialListener, InternalRewardedVideosListener, InternalSplashListener,
            InternalNativeFeedListener {

        @Override
        public void onInitializationSuccess(TuYooChannel channel) {
            System.out.println("  onInitializationSuccess " + channel);
        }

        @Override
        public void onInitializationFailed(int code, String msg, TuYooChannel channel) {
            System.out.println("  onInitializationFailed " + code + " " + msg + " " + channel);
        }

        @Override
        public void onInternalBannerLoadSuccess(InternalAd ad, View view) {
            activity.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            print("onInternalBannerLoadSuccess", ad, view.getClass().getSimpleName(), "added to the screen");
        }

        @Override
        public void onInternalBannerLoadFailure(InternalAd ad, String msg, int code) {
            print("onInternalBannerLoadFailure", ad, msg, code);
        }

        @Override
        public void onInternalBannerImpression(InternalAd ad) {
            print("onInternalBannerImpression", ad);
        }

        @Override
        public void onInternalBannerImpressionFailure(InternalAd ad, String msg, int code) {
            print("onInternalBannerImpressionFailure", ad, msg, code);
        }

        @Override
        public void onInternalBannerClicked(InternalAd ad) {
            print("onInternalBannerClicked", ad);
        }

        @Override
        public void onInternalInterstitialLoadSuccess(InternalAd ad) {
            print("onInternalInterstitialLoadSuccess", ad);
        }

        @Override
        public void onInternalInterstitialLoadFailure(InternalAd ad, String msg, int code) {
            print("onInternalInterstitialLoadFailure", ad, msg, code);
        }

        @Override
        public void onInternalInterstitialImpression(InternalAd ad) {
            print("onInternalInterstitialImpression", ad);
        }

        @Override
        public void onInternalInterstitialDisplayError(InternalAd ad, String msg, int code) {
            print("onInternalInterstitialDisplayError", ad, msg, code);
        }

        @Override
        public void onInternalInterstitialClicked(InternalAd ad) {
            print("onInternalInterstitialClicked", ad);
        }

        @Override
        public void onInternalInterstitialClosed(InternalAd ad) {
            print("onInternalInterstitialClosed", ad);
        }

        @Override
        public void onInternalRewardedVideoLoadSuccess(InternalAd ad) {
            print("onInternalRewardedVideoLoadSuccess", ad);
        }

        @Override
        public void onInternalRewardedVideoLoadFailure(InternalAd ad, String msg, int code) {
            print("onInternalRewardedVideoLoadFailure", ad, msg, code);
        }

        @Override
        public void onInternalRewardedVideoStarted(InternalAd ad) {
            print("onInternalRewardedVideoStarted", ad);
        }

        @Override
        public void onInternalRewardedVideoDisplayError(InternalAd ad, String msg, int code) {
            print("onInternalRewardedVideoDisplayError", ad, msg, code);
        }

        @Override
        public void onInternalRewardedVideoClicked(InternalAd ad) {
            print("onInternalRewardedVideoClicked", ad);
        }

        @Override
        public void onInternalRewardedVideoCompleted(InternalAd ad, String reward) {
            print("onInternalRewardedVideoCompleted", ad, reward);
        }

        @Override
        public void onInternalRewardedVideoClosed(InternalAd ad) {
            print("onInternalRewardedVideoClosed", ad);
        }

        @Override
        public void onInternalSplashError(InternalAd ad, String msg, int code) {
            print("onInternalSplashError", ad, msg, code);
        }

        @Override
        public void onInternalNativeFeedLoadFailure(InternalAd ad, String msg, int code) {
            print("onInternalNativeFeedLoadFailure", ad, msg, code);
        }
    }
}
