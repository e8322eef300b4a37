/*
 * A single dynamic proxy implements every listener interface the adapter takes. Callbacks of all
 * ad types therefore append to one ordered list, which the tests compare against the exact names
 * they expect. The typed accessors return that same proxy cast to each interface.
 */
package com.ads.tuyooads.third;

import android.view.View;

import com.ads.tuyooads.listener.InternalBannerListener;
import com.ads.tuyooads.listener.InternalInterstitialListener;
import com.ads.tuyooads.listener.InternalNativeFeedListener;
import com.ads.tuyooads.listener.InternalRewardedVideosListener;
import com.ads.tuyooads.listener.InternalSplashListener;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK's side of the adapter: records each callback's name, and the error code with it,
 * and keeps the view of a loaded banner.
 */
class ChartBoostHost {

    /**
     * Package-private so the tests can read it, and kept in order of arrival.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Holds the last View passed to any callback; each later one overwrites it.
     */
    View bannerView;

    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ThirdSDKManager.HInitListener.class, InternalBannerListener.class,
                    InternalInterstitialListener.class, InternalRewardedVideosListener.class,
                    InternalSplashListener.class, InternalNativeFeedListener.class},
            (proxy, method, args) -> {
                // A banner's view arrives as the last argument of the callback that carries it.
                if (args[args.length - 1] instanceof View) {
                    bannerView = (View) args[args.length - 1];
                }
                // The code is added only for three-argument calls with an Integer third argument.
                // For example, onInternalRewardedVideoLoadFailure(ad, msg, 2) is recorded as
                // "onInternalRewardedVideoLoadFailure 2", while two-argument callbacks record just
                // the name.
                calls.add(method.getName() + (args.length == 3 && args[2] instanceof Integer ? " " + args[2] : ""));
                return null;
            });

    /**
     * Every accessor returns the same object, so the order of callbacks across ad types is
     * preserved.
     */
    ThirdSDKManager.HInitListener init() {
        return (ThirdSDKManager.HInitListener) listener;
    }

    InternalBannerListener banner() {
        return (InternalBannerListener) listener;
    }

    InternalInterstitialListener interstitial() {
        return (InternalInterstitialListener) listener;
    }

    InternalRewardedVideosListener rewardedVideo() {
        return (InternalRewardedVideosListener) listener;
    }

    InternalSplashListener splash() {
        return (InternalSplashListener) listener;
    }

    InternalNativeFeedListener nativeFeed() {
        return (InternalNativeFeedListener) listener;
    }
}
