package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.InternalAd;

/**
 * Stand-in for the callbacks a network adapter gives the ad SDK for a rewarded video (the real
 * SDK is not served).
 */
public interface InternalRewardedVideosListener {

    void onInternalRewardedVideoLoadSuccess(InternalAd ad);

    void onInternalRewardedVideoLoadFailure(InternalAd ad, String msg, int code);

    void onInternalRewardedVideoStarted(InternalAd ad);

    void onInternalRewardedVideoDisplayError(InternalAd ad, String msg, int code);

    void onInternalRewardedVideoClicked(InternalAd ad);

    void onInternalRewardedVideoCompleted(InternalAd ad, String reward);

    void onInternalRewardedVideoClosed(InternalAd ad);
}
