package com.ads.tuyooads.channel.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.listener.RewardedVideosListener;
import com.ads.tuyooads.model.AdBoxAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;

/**
 * Stand-in for the ad SDK's rewarded video (the real SDK is not served): a load makes a video
 * ready; a show of the ready video reports it started, completed with a reward of "1", then
 * closed, and uses it up. Every callback is posted on the main looper.
 */
public class RewardedVideo {

    private static final String TAG = "RewardedVideo";
    private static final int ERROR_NOT_INITIALIZED = 4001;
    private static final int ERROR_NO_UNIT_ID = 4002;
    private static final String REWARD = "1";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile RewardedVideosListener listener;
    private volatile boolean loading;
    private volatile AdBoxAd readyAd;

    public RewardedVideo(Activity activity) {
        this.activity = activity;
    }

    public void setADListener(RewardedVideosListener listener) {
        this.listener = listener;
    }

    /**
     * False while a load is in progress or a video is ready.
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
                RewardedVideosListener l = listener;
                if (l != null) {
                    l.onRewardedVideoLoadSuccess();
                    l.onRewardedVideoLoadSuccess(ad);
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
                RewardedVideosListener l = listener;
                if (l == null) {
                    return;
                }
                if (ad == null) {
                    l.onRewardedVideoPlaybackError();
                } else {
                    l.onRewardedVideoStarted();
                    l.onRewardedVideoCompleted(REWARD);
                    l.onRewardedVideoClosed();
                }
            }
        });
    }

    private void fail(final String msg, final int code) {
        Log.i(TAG, "load failed: " + msg + " (" + code + ")");
        handler.post(new Runnable() {
            @Override
            public void run() {
                RewardedVideosListener l = listener;
                if (l != null) {
                    l.onRewardedVideoLoadFailure(msg, code);
                }
            }
        });
    }
}
