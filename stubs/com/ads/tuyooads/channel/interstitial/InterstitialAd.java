package com.ads.tuyooads.channel.interstitial;

import android.app.Activity;
import android.util.Log;

import com.ads.tuyooads.channel.AdFormat;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.listener.InterstitialListener;
import com.ads.tuyooads.model.AdBoxAd;

/**
 * Stand-in for the ad SDK's interstitial (the real SDK is not served): a load makes an ad ready
 * (see AdFormat); a show of the ready ad reports it shown, then closed, and uses it up.
 */
public class InterstitialAd extends AdFormat {

    private static final String TAG = "InterstitialAd";
    private static final int ERROR_NOT_READY = 3003;

    private volatile InterstitialListener listener;
    private volatile AdBoxAd readyAd;

    public InterstitialAd(Activity activity) {
        super(TAG, 3000, activity);
    }

    public void setADListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * False while a load is in progress or an ad is ready.
     */
    public boolean canLoad(String unitId) {
        return !isLoading() && readyAd == null;
    }

    public boolean canShow() {
        return readyAd != null;
    }

    @Override
    protected void fill(String unitId) {
        readyAd = new AdBoxAd(unitId);
    }

    @Override
    protected void loaded(AdConfig config, String unitId) {
        InterstitialListener l = listener;
        if (l != null) {
            l.onInterstitialLoaded();
            l.onInterstitialLoaded(readyAd);
        }
    }

    @Override
    protected void failed(String msg, int code) {
        InterstitialListener l = listener;
        if (l != null) {
            l.onInterstitialFailed(msg, code);
        }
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
}
