package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.AdBoxAd;

/**
 * Stand-in for the ad SDK's rewarded video callbacks (the real SDK is not served): the load
 * results must be implemented, the display events default to doing nothing.
 */
public abstract class RewardedVideosListener {

    public abstract void onRewardedVideoLoadSuccess();

    public abstract void onRewardedVideoLoadSuccess(AdBoxAd adBoxAd);

    public abstract void onRewardedVideoLoadFailure(String errorMessage, int errorCode);

    public void onRewardedVideoStarted() {
    }

    public void onRewardedVideoPlaybackError() {
    }

    public void onRewardedVideoClicked() {
    }

    public void onRewardedVideoCompleted(String coin) {
    }

    public void onRewardedVideoClosed() {
    }
}
