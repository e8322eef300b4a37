package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.AdBoxAd;

/**
 * Stand-in for the ad SDK's interstitial callbacks (the real SDK is not served): the load
 * results must be implemented, the display events default to doing nothing.
 */
public abstract class InterstitialListener {

    public abstract void onInterstitialLoaded();

    public abstract void onInterstitialLoaded(AdBoxAd adBoxAd);

    public abstract void onInterstitialFailed(String errorMessage, int errorCode);

    public void onInterstitialShown() {
    }

    public void onInterstitialClicked() {
    }

    public void onInterstitialClosed() {
    }

    public void onInterstitialPlaybackError(String errorMessage, int errorCode) {
    }
}
