package com.ads.tuyooads.listener;

import android.view.View;

import com.ads.tuyooads.model.InternalAd;

/**
 * Stand-in for the callbacks a network adapter gives the ad SDK for a banner (the real SDK is not
 * served).
 */
public interface InternalBannerListener {

    void onInternalBannerLoadSuccess(InternalAd ad, View view);

    void onInternalBannerLoadFailure(InternalAd ad, String msg, int code);

    void onInternalBannerImpression(InternalAd ad);

    void onInternalBannerImpressionFailure(InternalAd ad, String msg, int code);

    void onInternalBannerClicked(InternalAd ad);
}
