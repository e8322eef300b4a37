package com.ads.tuyooads.channel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;

/**
 * Stand-in for what the ad SDK's formats share (the real SDK is not served): a load before init
 * succeeded, or without a unit id, fails with the format's code; otherwise the ad fills on the main
 * looper, and the format counts as loading until then. Banner and native feed fill with a
 * placeholder view saying "AD" that reports an impression each time it is attached to a window and
 * a click when tapped. Every callback is posted on the main looper.
 */
public abstract class AdFormat {

    private final String tag;
    private final int errorBase;
    protected final Activity activity;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean loading;

    /**
     * errorBase + 1: the SDK is not initialized; errorBase + 2: no unit id.
     */
    protected AdFormat(String tag, int errorBase, Activity activity) {
        this.tag = tag;
        this.errorBase = errorBase;
        this.activity = activity;
    }

    protected boolean isLoading() {
        return loading;
    }

    public void loadAd(final AdConfig config) {
        final String unitId = config == null ? null : config.getUnitId();
        Log.i(tag, "loadAd " + unitId);
        if (!ThirdSDKManager.getInstance().isInitSuccess()) {
            fail("Ad SDK not initialized", errorBase + 1);
            return;
        }
        if (TextUtils.isEmpty(unitId)) {
            fail("No unit id", errorBase + 2);
            return;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                fill(unitId);
                loading = false;
                loaded(config, unitId);
            }
        });
    }

    /**
     * Keeps the filled ad, before the format stops counting as loading.
     */
    protected void fill(String unitId) {
    }

    /**
     * Tells the format's listener that the ad is loaded.
     */
    protected abstract void loaded(AdConfig config, String unitId);

    /**
     * Tells the format's listener that the load failed.
     */
    protected abstract void failed(String msg, int code);

    private void fail(final String msg, final int code) {
        Log.i(tag, "load failed: " + msg + " (" + code + ")");
        handler.post(new Runnable() {
            @Override
            public void run() {
                failed(msg, code);
            }
        });
    }

    protected View placeholder(int color, int width, int height, final Runnable impression, final Runnable click) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(impression);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.post(click);
            }
        });
        return view;
    }
}
