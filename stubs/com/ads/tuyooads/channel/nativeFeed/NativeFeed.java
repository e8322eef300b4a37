package com.ads.tuyooads.channel.nativeFeed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.ads.tuyooads.channel.AdFormat;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.listener.NativeFeedListener;
import com.ads.tuyooads.model.AdBoxAd;

/**
 * Stand-in for the ad SDK's native feed (the real SDK is not served): a load fills with a
 * placeholder view saying "AD" of the asked size in pixels (see AdFormat).
 */
public class NativeFeed extends AdFormat {

    private static final int COLOR = Color.rgb(0xFB, 0x8C, 0x00);

    private volatile NativeFeedListener listener;

    public NativeFeed(Activity activity) {
        super("NativeFeed", 2000, activity);
    }

    public void setADListener(NativeFeedListener listener) {
        this.listener = listener;
    }

    /**
     * False while a load is in progress.
     */
    public boolean canLoad(String unitId) {
        return !isLoading();
    }

    @Override
    protected void loaded(AdConfig config, String unitId) {
        int width = config.getWidth() > 0 ? config.getWidth() : FrameLayout.LayoutParams.WRAP_CONTENT;
        int height = config.getHight() > 0 ? config.getHight() : FrameLayout.LayoutParams.WRAP_CONTENT;
        View view = placeholder(COLOR, width, height,
                new Runnable() {
                    @Override
                    public void run() {
                        NativeFeedListener l = listener;
                        if (l != null) {
                            l.onNativeFeedImpression();
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        NativeFeedListener l = listener;
                        if (l != null) {
                            l.onNativeFeedClicked();
                        }
                    }
                });
        NativeFeedListener l = listener;
        if (l != null) {
            l.onNativeFeedLoadSuccess(view);
            l.onNativeFeedLoadSuccess(view, new AdBoxAd(unitId));
        }
    }

    @Override
    protected void failed(String msg, int code) {
        NativeFeedListener l = listener;
        if (l != null) {
            l.onNativeFeedLoadFailed(msg, code);
        }
    }
}
