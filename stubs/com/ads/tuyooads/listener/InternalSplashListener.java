package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.InternalAd;

/**
 * Stand-in for the callbacks a network adapter gives the ad SDK for a splash ad (the real SDK is
 * not served).
 */
public interface InternalSplashListener {

    void onInternalSplashError(InternalAd ad, String msg, int code);
}
