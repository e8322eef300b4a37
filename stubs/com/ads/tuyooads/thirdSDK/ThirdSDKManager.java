package com.ads.tuyooads.thirdSDK;

import com.ads.tuyooads.channel.TuYooChannel;

/**
 * Stand-in for the ad SDK's network manager (the real SDK is not served): whether the SDK's init
 * succeeded, and the callback an adapter's init answers.
 */
public class ThirdSDKManager {

    private static final ThirdSDKManager INSTANCE = new ThirdSDKManager();

    private volatile boolean initSuccess;

    public static ThirdSDKManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }

    public interface HInitListener {

        void onInitializationSuccess(TuYooChannel channel);

        void onInitializationFailed(int code, String msg, TuYooChannel channel);
    }
}
