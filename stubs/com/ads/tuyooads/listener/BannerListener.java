package com.ads.tuyooads.listener;

import android.view.View;

import com.ads.tuyooads.model.AdBoxAd;

/**
 * Stand-in for the ad SDK's banner callbacks (the real SDK is not served).
 */
public interface BannerListener {

    void onBannerLoaded(View bannerView);

    void onBannerLoaded(View bannerView, AdBoxAd adBoxAd);

    void onBannerFailed(String errorMessage, int errorCode);

    void onBannerClicked();

    void onBannerImpression();
}
