package com.ads.tuyooads.listener;

import android.view.View;

import com.ads.tuyooads.model.AdBoxAd;

/**
 * Stand-in for the ad SDK's native feed callbacks (the real SDK is not served).
 */
public interface NativeFeedListener {

    void onNativeFeedLoadSuccess(View view);

    void onNativeFeedLoadSuccess(View view, AdBoxAd adBoxAd);

    void onNativeFeedLoadFailed(String errorMessage, int errorCode);

    void onNativeFeedClicked();

    void onNativeFeedClosed();

    void onNativeFeedImpression();
}
