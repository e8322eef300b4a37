package com.ads.tuyooads.channel.nativeFeed;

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
import com.ads.tuyooads.listener.NativeFeedListener;
import com.ads.tuyooads.model.AdBoxAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;

/**
 * Stand-in for the ad SDK's native feed (the real SDK is not served): a load fills with a
 * placeholder view saying "AD" of the asked size in pixels; it reports an impression each time
 * it is attached to a window and a click when tapped. Every callback is posted on the main looper.
 */
public class NativeFeed {

    private static final String TAG = "NativeFeed";
    private static final int ERROR_NOT_INITIALIZED = 2001;
    private static final int ERROR_NO_UNIT_ID = 2002;
    private static final int COLOR = Color.rgb(0xFB, 0x8C, 0x00);

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile NativeFeedListener listener;
    private volatile boolean loading;

    public NativeFeed(Activity activity) {
        this.activity = activity;
    }

    public void setADListener(NativeFeedListener listener) {
        this.listener = listener;
    }

    /**
     * False while a load is in progress.
     */
    public boolean canLoad(String unitId) {
        return !loading;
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
        final int width = config.getWidth() > 0 ? config.getWidth() : FrameLayout.LayoutParams.WRAP_CONTENT;
        final int height = config.getHight() > 0 ? config.getHight() : FrameLayout.LayoutParams.WRAP_CONTENT;
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                View view = makeView(width, height);
                loading = false;
                NativeFeedListener l = listener;
                if (l != null) {
                    l.onNativeFeedLoadSuccess(view);
                    l.onNativeFeedLoadSuccess(view, new AdBoxAd(unitId));
                }
            }
        });
    }

    private void fail(final String msg, final int code) {
        Log.i(TAG, "load failed: " + msg + " (" + code + ")");
        handler.post(new Runnable() {
            @Override
            public void run() {
                NativeFeedListener l = listener;
                if (l != null) {
                    l.onNativeFeedLoadFailed(msg, code);
                }
            }
        });
    }

    private View makeView(int width, int height) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(COLOR);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        NativeFeedListener l = listener;
                        if (l != null) {
                            l.onNativeFeedImpression();
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        NativeFeedListener l = listener;
                        if (l != null) {
                            l.onNativeFeedClicked();
                        }
                    }
                });
            }
        });
        return view;
    }
}
