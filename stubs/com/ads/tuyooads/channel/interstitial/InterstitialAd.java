package com.ads.tuyooads.channel.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.listener.InterstitialListener;
import com.ads.tuyooads.model.AdBoxAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;

/**
 * Stand-in for the ad SDK's interstitial (the real SDK is not served): a load makes an ad ready;
 * a show of the ready ad reports it shown, then closed, and uses it up. Every callback is posted
 * on the main looper.
 */
public class InterstitialAd {

    private static final String TAG = "InterstitialAd";
    private static final int ERROR_NOT_INITIALIZED = 3001;
    private static final int ERROR_NO_UNIT_ID = 3002;
    private static final int ERROR_NOT_READY = 3003;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile InterstitialListener listener;
    private volatile boolean loading;
    private volatile AdBoxAd readyAd;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setADListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * False while a load is in progress or an ad is ready.
     */
    public boolean canLoad(String unitId) {
        return !loading && readyAd == null;
    }

    public boolean canShow() {
        return readyAd != null;
    }

    public void loadAd(AdConfig config) {
        final String unitId = config == null ? null : config.getUnitId();
        Log.i(TAG, "loadAd " + unitId);
        if (!ThirdSDKManager.getInstance().isInitSuccess()) {
            fail("Ad SDK not initialized", ERROR_NOT_INITIALIZED);
            return;
        }
        if (TextUtils.isEmpty(unitId)) {
            fail("No unit id", ERROR_NO_UNIT_ID);
            return;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdBoxAd ad = new AdBoxAd(unitId);
                readyAd = ad;
                loading = false;
                InterstitialListener l = listener;
                if (l != null) {
                    l.onInterstitialLoaded();
                    l.onInterstitialLoaded(ad);
                }
            }
        });
    }

    public void showAd() {
        final AdBoxAd ad = readyAd;
        readyAd = null;
        Log.i(TAG, "showAd " + ad);
        handler.post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener l = listener;
                if (l == null) {
                    return;
                }
                if (ad == null) {
                    l.onInterstitialPlaybackError("Interstitial not ready", ERROR_NOT_READY);
                } else {
                    l.onInterstitialShown();
                    l.onInterstitialClosed();
                }
            }
        });
    }

    private void fail(final String msg, final int code) {
        Log.i(TAG, "load failed: " + msg + " (" + code + ")");
        handler.post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener l = listener;
                if (l != null) {
                    l.onInterstitialFailed(msg, code);
                }
            }
        });
    }
}
