package com.ads.tuyooads.channel.reward;

import android.app.Activity;
import android.util.Log;

import com.ads.tuyooads.channel.AdFormat;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.listener.RewardedVideosListener;
import com.ads.tuyooads.model.AdBoxAd;

/**
 * Stand-in for the ad SDK's rewarded video (the real SDK is not served): a load makes a video
 * ready (see AdFormat); a show of the ready video reports it started, completed with a reward of
 * "1", then closed, and uses it up.
 */
public class RewardedVideo extends AdFormat {

    private static final String TAG = "RewardedVideo";
    private static final String REWARD = "1";

    private volatile RewardedVideosListener listener;
    private volatile AdBoxAd readyAd;

    public RewardedVideo(Activity activity) {
        super(TAG, 4000, activity);
    }

    public void setADListener(RewardedVideosListener listener) {
        this.listener = listener;
    }

    /**
     * False while a load is in progress or a video is ready.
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
        RewardedVideosListener l = listener;
        if (l != null) {
            l.onRewardedVideoLoadSuccess();
            l.onRewardedVideoLoadSuccess(readyAd);
        }
    }

    @Override
    protected void failed(String msg, int code) {
        RewardedVideosListener l = listener;
        if (l != null) {
            l.onRewardedVideoLoadFailure(msg, code);
        }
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
}
