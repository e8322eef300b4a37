/*
 * Ads here are only location names kept in two sets, so caching never contacts a server and a show
 * opens no ad screen, unlike Chartboost, which downloads the ad and displays it full-screen
 * between the display and dismissal callbacks.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Libraries.CBLogging;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (the SDK is not served): no ad server, so caching a location
 * after start fills it when its posted answer runs; a show of a cached ad reports display (rewarded: completion with
 * a reward), then dismissal, and uses it up. Caching before start fails. Every delegate call is
 * posted on the main looper.
 */
public class Chartboost {

    private static final String TAG = "Chartboost";
    /**
     * The reward passed on completion is fixed at 1 in this stub, unlike Chartboost, where the
     * amount comes from the location's setting on the Chartboost dashboard.
     */
    private static final int REWARD = 1;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final Set<String> interstitials = Collections.synchronizedSet(new HashSet<String>());
    private static final Set<String> rewardedVideos = Collections.synchronizedSet(new HashSet<String>());
    private static volatile boolean started;
    private static volatile ChartboostDelegate delegate;

    public static void startWithAppId(Context context, String appId, String appSignature) {
        started = context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature);
        Log.i(TAG, "startWithAppId " + appId + ", started: " + started);
    }

    static boolean isStarted() {
        return started;
    }

    /**
     * This stub only logs the level, while Chartboost itself changes how much its SDK logs.
     */
    public static void setLoggingLevel(CBLogging.Level level) {
        Log.i(TAG, "setLoggingLevel " + level);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(final String location) {
        final ChartboostCacheError error = cacheError(location);
        Log.i(TAG, "cacheInterstitial " + location + (error == null ? "" : " " + error));
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    interstitials.add(location);
                }
                ChartboostDelegate d = delegate;
                if (d == null) {
                    return;
                }
                if (error == null) {
                    d.didCacheInterstitial(location);
                } else {
                    d.didFailToLoadInterstitial(location, error);
                }
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return location != null && interstitials.contains(location);
    }

    public static void showInterstitial(final String location) {
        if (location == null || !interstitials.remove(location)) {
            Log.i(TAG, "showInterstitial " + location + ": nothing cached");
            return;
        }
        Log.i(TAG, "showInterstitial " + location);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                ChartboostDelegate d = delegate;
                if (d != null) {
                    d.didDisplayInterstitial(location);
                    d.didDismissInterstitial(location);
                }
            }
        });
    }

    public static void cacheRewardedVideo(final String location) {
        final ChartboostCacheError error = cacheError(location);
        Log.i(TAG, "cacheRewardedVideo " + location + (error == null ? "" : " " + error));
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    rewardedVideos.add(location);
                }
                ChartboostDelegate d = delegate;
                if (d == null) {
                    return;
                }
                if (error == null) {
                    d.didCacheRewardedVideo(location);
                } else {
                    d.didFailToLoadRewardedVideo(location, error);
                }
            }
        });
    }

    public static boolean hasRewardedVideo(String location) {
        return location != null && rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(final String location) {
        if (location == null || !rewardedVideos.remove(location)) {
            Log.i(TAG, "showRewardedVideo " + location + ": nothing cached");
            return;
        }
        Log.i(TAG, "showRewardedVideo " + location);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                ChartboostDelegate d = delegate;
                if (d != null) {
                    d.didDisplayRewardedVideo(location);
                    d.didCompleteRewardedVideo(location, REWARD);
                    d.didDismissRewardedVideo(location);
                }
            }
        });
    }

    private static ChartboostCacheError cacheError(String location) {
        if (!started) {
            return new ChartboostCacheError(ChartboostCacheError.SESSION_NOT_STARTED);
        }
        if (TextUtils.isEmpty(location)) {
            return new ChartboostCacheError(ChartboostCacheError.NO_LOCATION);
        }
        return null;
    }
}
