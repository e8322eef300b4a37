package com.chartboost.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;

/**
 * Stand-in for the Chartboost SDK's banner (the SDK is not served): cache() fills at once when the
 * SDK is started; show() puts a placeholder view saying "AD" of the banner size inside this
 * layout; a tap on it is a click. With automatic refresh on, a shown banner is cached again every
 * 30 s. Every listener call is posted on the main looper.
 */
public class ChartboostBanner extends RelativeLayout {

    private static final String TAG = "ChartboostBanner";
    private static final long REFRESH_MS = 30000;
    private static final int COLOR = Color.rgb(0x43, 0xA0, 0x47);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String location;
    private final BannerSize size;
    private volatile ChartboostBannerListener listener;
    private boolean cached;
    private boolean refresh;
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            cache();
            handler.postDelayed(this, REFRESH_MS);
        }
    };

    public ChartboostBanner(Context context, String location, BannerSize size, ChartboostBannerListener listener) {
        super(context);
        this.location = location;
        this.size = size;
        this.listener = listener;
    }

    public void setListener(ChartboostBannerListener listener) {
        this.listener = listener;
    }

    public void setAutomaticallyRefreshesContent(boolean refresh) {
        this.refresh = refresh;
        if (!refresh) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * The banner counts as cached at once whenever the SDK is started, with no network request,
     * unlike Chartboost's banner, which reports onAdCached only after an ad has loaded.
     */
    public void cache() {
        final ChartboostCacheError error = Chartboost.isStarted()
                ? null : new ChartboostCacheError(ChartboostCacheError.SESSION_NOT_STARTED);
        cached = error == null;
        Log.i(TAG, "cache " + location + (error == null ? "" : " " + error));
        handler.post(new Runnable() {
            @Override
            public void run() {
                ChartboostBannerListener l = listener;
                if (l != null) {
                    l.onAdCached(new ChartboostCacheEvent(location), error);
                }
            }
        });
    }

    public void show() {
        final ChartboostShowError error = cached ? null : new ChartboostShowError(ChartboostShowError.NO_CACHED_AD);
        Log.i(TAG, "show " + location + (error == null ? "" : " " + error));
        if (error == null) {
            removeAllViews();
            addView(makeView());
            if (refresh) {
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, REFRESH_MS);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ChartboostBannerListener l = listener;
                if (l != null) {
                    l.onAdShown(new ChartboostShowEvent(location), error);
                }
            }
        });
    }

    /**
     * Removes the placeholder and stops refreshing; the banner must be cached again to show.
     */
    public void detachBanner() {
        Log.i(TAG, "detachBanner " + location);
        handler.removeCallbacks(refreshTask);
        cached = false;
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(refreshTask);
    }

    private View makeView() {
        float density = getResources().getDisplayMetrics().density;
        TextView view = new TextView(getContext());
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(COLOR);
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                (int) (size.getWidth() * density + 0.5f), (int) (size.getHeight() * density + 0.5f)));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only reports a click with no error in this stub, while a tap on
                // Chartboost's banner also opens the ad's destination.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ChartboostBannerListener l = listener;
                        if (l != null) {
                            l.onAdClicked(new ChartboostClickEvent(location), null);
                        }
                    }
                });
            }
        });
        return view;
    }
}
