package com.ads.tuyooads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ads.tuyooads.channel.config.SdkConfig;
import com.ads.tuyooads.listener.InitListener;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;

/**
 * Stand-in for the ad SDK's entry point (the real SDK is not served): init marks the SDK ready
 * and reports success, then the splash channel's success, on the main looper. No server is asked.
 */
public class TYAdSdk {

    private static final String TAG = "TYAdSdk";
    private static final TYAdSdk INSTANCE = new TYAdSdk();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String userId;

    public static TYAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, SdkConfig config, final InitListener listener) {
        Log.i(TAG, "init " + config);
        ThirdSDKManager.getInstance().setInitSuccess(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess();
                listener.onSplashChannelInitializationSuccess();
            }
        });
    }

    public void setUserId(String userId) {
        this.userId = userId;
        Log.i(TAG, "setUserId " + userId);
    }
}
