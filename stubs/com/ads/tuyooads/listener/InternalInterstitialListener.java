package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.InternalAd;

/**
 * Stand-in for the callbacks a network adapter gives the ad SDK for an interstitial (the real SDK
 * is not served).
 */
public interface InternalInterstitialListener {

    void onInternalInterstitialLoadSuccess(InternalAd ad);

    void onInternalInterstitialLoadFailure(InternalAd ad, String msg, int code);

    void onInternalInterstitialImpression(InternalAd ad);

    void onInternalInterstitialDisplayError(InternalAd ad, String msg, int code);

    void onInternalInterstitialClicked(InternalAd ad);

    void onInternalInterstitialClosed(InternalAd ad);
}
