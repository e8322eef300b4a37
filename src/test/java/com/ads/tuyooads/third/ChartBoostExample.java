/*
 * Runs the adapter through every ad type on a Robolectric-built AppActivity and prints the results
 * instead of asserting them. After each adapter call, step drains the main looper so that posted
 * callbacks land in the host's list before they are printed under that step's name.
 */
package com.ads.tuyooads.third;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.channel.config.ProviderConfig;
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

    private final ChartBoostHost host = new ChartBoostHost();
    /**
     * Index of the first callback not yet printed, so each callback is printed once, under the
     * step that brought it.
     */
    private int printed;

    @Test
    public void run() {
        // setup() drives the activity through create, start and resume, so AppActivity's own SDK
        // initialisation runs as well.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ChartBoost adapter = new ChartBoost();

        adapter.onActivityCreate(activity);
        adapter.init(new ProviderConfig(), host.init());
        step("onActivityCreate, init");
        adapter.bannerLoad(activity, new AdConfig.Builder().build(), "banner", host.banner());
        step("bannerLoad");
        // Attaches the view the host caught from the banner callback, to show whether the banner
        // can sit in a real content view.
        activity.addContentView(host.bannerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        System.out.println("  the banner's wrapper is on the screen: " + host.bannerView.isAttachedToWindow());
        adapter.interstitialLoad(activity, null, "interstitial", host.interstitial());
        // Show is called before any idle, so it runs while the load is still pending. This is the
        // show-before-loaded case.
        adapter.interstitialShow();
        step("interstitialLoad, then interstitialShow before it is loaded");
        // A second load, idled on its own, so the show that follows finds a cached ad.
        adapter.interstitialLoad(activity, null, "interstitial", host.interstitial());
        step("interstitialLoad");
        adapter.interstitialShow();
        step("interstitialShow");
        adapter.rewardedVideoLoad(activity, null, "rewardedVideo", host.rewardedVideo());
        adapter.rewardedVideoShow();
        step("rewardedVideoLoad, then rewardedVideoShow before it is loaded");
        adapter.rewardedVideoLoad(activity, null, "rewardedVideo", host.rewardedVideo());
        step("rewardedVideoLoad");
        adapter.rewardedVideoShow();
        step("rewardedVideoShow");
        adapter.splashLoad(activity, null, "splash", host.splash());
        step("splashLoad");
        adapter.nativeFeedLoad(activity, null, "nativeFeed", host.nativeFeed());
        step("nativeFeedLoad");
        // Hide and destroy come last, after every ad type has loaded or failed.
        adapter.bannerHide();
        step("bannerHide");
        adapter.onActivityDestory(activity);
        step("onActivityDestory");
    }

    /**
     * Lets the posted callbacks run, then prints the step and the callbacks it brought.
     */
    private void step(String name) {
        // Runs every task now due on the main looper. Without it, callbacks posted by the SDK
        // would not yet be in host.calls.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("> " + name);
        for (; printed < host.calls.size(); printed++) {
            System.out.println("  " + host.calls.get(printed));
        }
    }
}
