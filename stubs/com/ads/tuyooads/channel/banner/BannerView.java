/*
 * Each loaded placeholder is sized from dp to pixels with rounding, so density 2 gives 640x100.
 * The listener is read once into a local, and both onBannerLoaded overloads are called.
 */
package com.ads.tuyooads.channel.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.ads.tuyooads.channel.AdFormat;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.listener.BannerListener;
import com.ads.tuyooads.model.AdBoxAd;

/**
 * Stand-in for the ad SDK's banner (the real SDK is not served): a load fills with a 320x50 dp
 * placeholder view saying "AD" (see AdFormat).
 */
public class BannerView extends AdFormat {

    private static final int COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    private volatile BannerListener listener;

    public BannerView(Activity activity) {
        super("BannerView", 1000, activity);
    }

    public void setADListener(BannerListener listener) {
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
        float density = activity.getResources().getDisplayMetrics().density;
        View view = placeholder(COLOR, (int) (320 * density + 0.5f), (int) (50 * density + 0.5f),
                new Runnable() {
                    @Override
                    public void run() {
                        BannerListener l = listener;
                        if (l != null) {
                            l.onBannerImpression();
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        BannerListener l = listener;
                        if (l != null) {
                            l.onBannerClicked();
                        }
                    }
                });
        BannerListener l = listener;
        if (l != null) {
            l.onBannerLoaded(view);
            l.onBannerLoaded(view, new AdBoxAd(unitId));
        }
    }

    @Override
    protected void failed(String msg, int code) {
        BannerListener l = listener;
        if (l != null) {
            l.onBannerFailed(msg, code);
        }
    }
}
