/*
 * Routes Chartboost SDK callbacks to listeners keyed by location, through one delegate for the
 * whole process. Callers register a listener for each location and set a load status for each ad
 * type. The SDK then calls the did* methods. Each one looks up the listener by location. The cache
 * and load-failure callbacks first move the status with a synchronized compare-and-set and report
 * only if that move succeeds. Display, click, complete and dismiss callbacks pass through whatever
 * the status is. The status is a single value per ad type, shared by every location of that type.
 */
package com.ads.tuyooads.third;

import com.ads.tuyooads.channel.TuYooChannel;
import com.ads.tuyooads.listener.InternalInterstitialListener;
import com.ads.tuyooads.listener.InternalRewardedVideosListener;
import com.ads.tuyooads.model.InternalAd;
import com.ads.tuyooads.utils.SDKLog;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Events.ChartboostCacheError;

import java.util.HashMap;
import java.util.Map;

/**
 * The Chartboost delegate. It passes interstitial and rewarded video events to the listener
 * ChartBoost registered for the location (slot id). A cache result is reported only while a load
 * asked for it (status LOADING), so caching the SDK does on its own reaches no listener.
 */
public class ChartBoostAdMap extends ChartboostDelegate {

    /**
     * The only transitions made here are LOADING to LOADED on a cache and LOADING to NONE on a
     * failure; any other change comes through the public setters.
     */
    public enum SlotIdStatus {
        NONE, LOADING, LOADED
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates INSTANCE exactly once.
     */
    private static class Holder {
        private static final ChartBoostAdMap INSTANCE = new ChartBoostAdMap();
    }

    public static ChartBoostAdMap getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * There is one status per ad type, not one per location. Suppose loads on "a" and "b" are
     * pending together. Caching "a" moves LOADING to LOADED, so caching "b" then finds LOADED and
     * reports nothing.
     */
    private SlotIdStatus interstitialStatus = SlotIdStatus.NONE;
    private SlotIdStatus rewardedVideosStatus = SlotIdStatus.NONE;

    /**
     * A later listener for the same location replaces the earlier one, and nothing in this class
     * removes entries.
     */
    private final Map<String, InternalInterstitialListener> interstitialListeners = new HashMap<>();
    private final Map<String, InternalRewardedVideosListener> rewardedVideosListeners = new HashMap<>();

    private ChartBoostAdMap() {
    }

    /**
     * Overwrites the status without checking the current value, unlike moveInterstitial.
     */
    public synchronized void setInterstitialStatus(SlotIdStatus status) {
        this.interstitialStatus = status;
    }

    public synchronized void setRewardedVideosStatus(SlotIdStatus status) {
        this.rewardedVideosStatus = status;
    }

    public void setInterstitialListener(String slotId, InternalInterstitialListener listener) {
        interstitialListeners.put(slotId, listener);
    }

    public void setRewardedVideosListener(String slotId, InternalRewardedVideosListener listener) {
        rewardedVideosListeners.put(slotId, listener);
    }

    /**
     * A new ad object is built for every callback. Its network name is always "UNKNOWN".
     */
    private InternalAd buildAd(String slotId) {
        return new InternalAd.Builder()
                .withSoltId(slotId)
                .withChannel(TuYooChannel.CHARTBOOST)
                .withNetworkName("UNKNOWN")
                .build();
    }

    /**
     * Moves the interstitial status from one value to another and says whether it did.
     */
    private synchronized boolean moveInterstitial(SlotIdStatus from, SlotIdStatus to) {
        // The check and the write happen under one lock, so only one of two racing results can win
        // a single LOADING state. For example, a cache followed by a failure for the same load:
        // the cache moves LOADING to LOADED, and the failure then sees LOADED and returns false.
        if (interstitialStatus != from) {
            return false;
        }
        interstitialStatus = to;
        return true;
    }

    /**
     * Same compare-and-set for rewarded videos. It is synchronized on the same instance, so it
     * shares a lock with moveInterstitial.
     */
    private synchronized boolean moveRewardedVideos(SlotIdStatus from, SlotIdStatus to) {
        if (rewardedVideosStatus != from) {
            return false;
        }
        rewardedVideosStatus = to;
        return true;
    }

    @Override
    public void didCacheInterstitial(String location) {
        SDKLog.i("Third SDK Chartboost interstitial didCacheInterstitial " + location);
        InternalInterstitialListener listener = interstitialListeners.get(location);
        // The move is evaluated before the null check, so the status advances to LOADED even when
        // no listener is registered. A repeated cache while LOADED reports nothing.
        if (moveInterstitial(SlotIdStatus.LOADING, SlotIdStatus.LOADED) && listener != null) {
            listener.onInternalInterstitialLoadSuccess(buildAd(location));
        }
    }

    @Override
    public void didFailToLoadInterstitial(String location, ChartboostCacheError error) {
        SDKLog.i("Third SDK Chartboost interstitial didFailToLoadInterstitial " + location + " " + error);
        InternalInterstitialListener listener = interstitialListeners.get(location);
        // A failure leaves the status at NONE, so a new cache result reaches the listener only
        // after the status is set to LOADING again. The message is error.toString() and the code
        // is error.code.
        if (moveInterstitial(SlotIdStatus.LOADING, SlotIdStatus.NONE) && listener != null) {
            listener.onInternalInterstitialLoadFailure(buildAd(location), error.toString(), error.code);
        }
    }

    @Override
    public void didDisplayInterstitial(String location) {
        SDKLog.i("Third SDK Chartboost interstitial didDisplayInterstitial " + location);
        InternalInterstitialListener listener = interstitialListeners.get(location);
        // Impressions, clicks and closes are not gated by the status.
        if (listener != null) {
            listener.onInternalInterstitialImpression(buildAd(location));
        }
    }

    @Override
    public void didClickInterstitial(String location) {
        SDKLog.i("Third SDK Chartboost interstitial didClickInterstitial " + location);
        InternalInterstitialListener listener = interstitialListeners.get(location);
        if (listener != null) {
            listener.onInternalInterstitialClicked(buildAd(location));
        }
    }

    @Override
    public void didDismissInterstitial(String location) {
        SDKLog.i("Third SDK Chartboost interstitial didDismissInterstitial " + location);
        InternalInterstitialListener listener = interstitialListeners.get(location);
        if (listener != null) {
            listener.onInternalInterstitialClosed(buildAd(location));
        }
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        SDKLog.i("Third SDK Chartboost rewardedVideos didCacheRewardedVideo " + location);
        InternalRewardedVideosListener listener = rewardedVideosListeners.get(location);
        // Same gate as interstitials, using the separate rewarded-video status.
        if (moveRewardedVideos(SlotIdStatus.LOADING, SlotIdStatus.LOADED) && listener != null) {
            listener.onInternalRewardedVideoLoadSuccess(buildAd(location));
        }
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, ChartboostCacheError error) {
        SDKLog.i("Third SDK Chartboost rewardedVideos didFailToLoadRewardedVideo " + location + " " + error);
        InternalRewardedVideosListener listener = rewardedVideosListeners.get(location);
        // Moves LOADING to NONE; an empty location ends up here with code 2 in ChartBoostTest.
        if (moveRewardedVideos(SlotIdStatus.LOADING, SlotIdStatus.NONE) && listener != null) {
            listener.onInternalRewardedVideoLoadFailure(buildAd(location), error.toString(), error.code);
        }
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        SDKLog.i("Third SDK Chartboost rewardedVideos didDisplayRewardedVideo " + location);
        InternalRewardedVideosListener listener = rewardedVideosListeners.get(location);
        if (listener != null) {
            // A display of a rewarded video is reported as started.
            listener.onInternalRewardedVideoStarted(buildAd(location));
        }
    }

    @Override
    public void didClickRewardedVideo(String location) {
        SDKLog.i("Third SDK Chartboost rewardedVideos didClickRewardedVideo " + location);
        InternalRewardedVideosListener listener = rewardedVideosListeners.get(location);
        if (listener != null) {
            listener.onInternalRewardedVideoClicked(buildAd(location));
        }
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        SDKLog.i("Third SDK Chartboost rewardedVideos didCompleteRewardedVideo " + location + " reward: " + reward);
        InternalRewardedVideosListener listener = rewardedVideosListeners.get(location);
        if (listener != null) {
            // The int reward is passed on as its decimal string, for example 10 becomes "10".
            listener.onInternalRewardedVideoCompleted(buildAd(location), String.valueOf(reward));
        }
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        SDKLog.i("Third SDK Chartboost rewardedVideos didDismissRewardedVideo " + location);
        InternalRewardedVideosListener listener = rewardedVideosListeners.get(location);
        if (listener != null) {
            listener.onInternalRewardedVideoClosed(buildAd(location));
        }
    }
}
