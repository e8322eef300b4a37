package com.ads.tuyooads.channel.banner;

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
import com.ads.tuyooads.listener.BannerListener;
import com.ads.tuyooads.model.AdBoxAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;

/**
 * Stand-in for the ad SDK's banner (the real SDK is not served): a load fills with a 320x50 dp
 * placeholder view saying "AD"; it reports an impression each time it is attached to a window
 * and a click when tapped. Every callback is posted on the main looper.
 */
public class BannerView {

    private static final String TAG = "BannerView";
    private static final int ERROR_NOT_INITIALIZED = 1001;
    private static final int ERROR_NO_UNIT_ID = 1002;
    private static final int COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile BannerListener listener;
    private volatile boolean loading;

    public BannerView(Activity activity) {
        this.activity = activity;
    }

    public void setADListener(BannerListener listener) {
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
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                View view = makeView();
                loading = false;
                BannerListener l = listener;
                if (l != null) {
                    l.onBannerLoaded(view);
                    l.onBannerLoaded(view, new AdBoxAd(unitId));
                }
            }
        });
    }

    private void fail(final String msg, final int code) {
        Log.i(TAG, "load failed: " + msg + " (" + code + ")");
        handler.post(new Runnable() {
            @Override
            public void run() {
                BannerListener l = listener;
                if (l != null) {
                    l.onBannerFailed(msg, code);
                }
            }
        });
    }

    private View makeView() {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(COLOR);
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (320 * density + 0.5f), (int) (50 * density + 0.5f)));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BannerListener l = listener;
                        if (l != null) {
                            l.onBannerImpression();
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
                        BannerListener l = listener;
                        if (l != null) {
                            l.onBannerClicked();
                        }
                    }
                });
            }
        });
        return view;
    }
}
