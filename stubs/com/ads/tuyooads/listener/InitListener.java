package com.ads.tuyooads.listener;

/**
 * Stand-in for the ad SDK's init callbacks (the real SDK is not served).
 */
public interface InitListener {

    void onInitializationSuccess();

    void onInitializationFailed();

    void onSplashChannelInitializationSuccess();

    void onSplashChannelInitializationFailed();
}
