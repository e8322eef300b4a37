/*
 * Adapts the Chartboost SDK to the ad box's internal listener callbacks for banner, interstitial
 * and rewarded-video ads, and turns down splash and native-feed requests at once. onActivityCreate
 * must run first: it reads the app id and signature from manifest meta-data, starts the SDK and
 * makes the shared ChartBoostAdMap its delegate. Each public load first goes through
 * ADBoxRandomTest, where onNormal and onTimeout go on to the real load and onError reports a fixed
 * failure. Interstitial and rewarded loads store the slot, listener and activity in fields that
 * the matching show call reads later. Banner loads build and track one banner view and its wrapper
 * at a time.
 */
package com.ads.tuyooads.third;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ads.tuyooads.channel.TuYooChannel;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.channel.config.ProviderConfig;
import com.ads.tuyooads.listener.InternalBannerListener;
import com.ads.tuyooads.listener.InternalInterstitialListener;
import com.ads.tuyooads.listener.InternalNativeFeedListener;
import com.ads.tuyooads.listener.InternalRewardedVideosListener;
import com.ads.tuyooads.listener.InternalSplashListener;
import com.ads.tuyooads.model.InternalAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;
import com.ads.tuyooads.utils.ADBoxRandomTest;
import com.ads.tuyooads.utils.SDKLog;
import com.ads.tuyooads.utils.Utils;
import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.ChartboostBannerListener;
import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickError;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;
import com.chartboost.sdk.Libraries.CBLogging;

public class ChartBoost {

    /**
     * Filled from the manifest meta-data in onActivityCreate; when either is empty the SDK is
     * never started.
     */
    private String appId;
    private String appSign;

    /**
     * Only the most recent banner is kept; each new load detaches and replaces it.
     */
    private ChartboostBanner chartboostBanner;
    /**
     * Wrapper that holds chartboostBanner and is handed to the host on load success; a later load
     * empties it and removes it from its parent.
     */
    private FrameLayout frameLayout;
    /**
     * Set once a load outcome (success or failure) has been reported for the current banner, so
     * later SDK callbacks cannot report it again.
     */
    private boolean bannerLoad;
    /**
     * Set once the current banner has been reported as shown; it blocks a second success or
     * impression report when the SDK sends more events.
     */
    private boolean bannerShow;
    /**
     * Set when the first cache succeeds; it lets a later show error also be reported as an
     * impression failure.
     */
    private boolean bannerLoadSuccess;

    /**
     * Slot of the last interstitial load; interstitialShow always shows this slot, not one passed
     * in.
     */
    private String interstitialSlotId;
    private String rewardedVideosSlotId;

    /**
     * Shared by the banner, interstitial and rewarded loads; whichever load ran last sets the
     * activity the show calls use.
     */
    private Activity mActivity;

    /**
     * Kept so the show methods can report display errors; they are null until the first load with
     * a non-null activity.
     */
    private InternalInterstitialListener interstitialListener;
    private InternalRewardedVideosListener rewardedVideosListener;

    public ChartBoost() {
    }

    /**
     * Must run before any load, because the load and show calls rely on the SDK being started and
     * on ChartBoostAdMap receiving its cache and show events as the delegate.
     */
    public void onActivityCreate(final Activity activity) {
        SDKLog.i("Third SDK Chartboost onActivityCreate: " + activity);

        this.appId = Utils.getValueFromMeta(activity, "chartboost.sdk.appId");
        this.appSign = Utils.getValueFromMeta(activity, "chartboost.sdk.appSignature");

        SDKLog.i("Third SDK Chartboost init: " + "AppId: " + appId);
        // Returning here leaves the SDK unstarted and no delegate set; init() does not check this
        // and can still report success.
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.appSign)) {
            SDKLog.i("Third SDK Chartboost appId is null or appSign is null");
            return;
        }

        SDKLog.i("Third SDK Chartboost init call Init()");

        // The application context is passed, not the activity.
        Chartboost.startWithAppId(activity.getApplicationContext(), appId, appSign);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.setDelegate(ChartBoostAdMap.getInstance());
    }

    public void onActivityDestory(Activity activity) {
        SDKLog.i("Third SDK Chartboost onActivityDestory");
        // Only the banner is detached; the wrapper and the flags stay as they are until the next
        // banner load resets them.
        if (chartboostBanner != null) {
            chartboostBanner.detachBanner();
        }
    }

    /**
     * The start, resume, pause and stop hooks only log; nothing is forwarded to the SDK.
     */
    public void onActivityStart(Activity activity) {
        SDKLog.i("Third SDK Chartboost onActivityStart");
    }

    public void onActivityResume(Activity activity) {
        SDKLog.i("Third SDK Chartboost onActivityResume");
    }

    public void onActivityPause(Activity activity) {
        SDKLog.i("Third SDK Chartboost onActivityPause");
    }

    public void onActivityStop(Activity activity) {
        SDKLog.i("Third SDK Chartboost onActivityStop");
    }

    /**
     * The config parameter is not read; the outcome goes to the listener through one of the three
     * random-test branches.
     */
    public void init(ProviderConfig config, final ThirdSDKManager.HInitListener listener) {
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> init");
                normal_init(listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> init error");
                // Error code 100011 marks a failure made by the random test, not by the SDK.
                listener.onInitializationFailed(
                        100011,
                        "Random test init failed.",
                        TuYooChannel.CHARTBOOST
                );
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> init time out");
                normal_init(listener);
            }
        });
    }

    /**
     * Success here only records the SDK and adapter versions on the channel; any exception while
     * doing so is reported as failure 400001 with the exception message.
     */
    private void normal_init(ThirdSDKManager.HInitListener listener) {
        try {
            SDKLog.i("Third SDK Chartboost init success");
            TuYooChannel.CHARTBOOST.setSDKVersion(ChartBoostConstant.SDK_VERSION);
            TuYooChannel.CHARTBOOST.setAdapterVersion(ChartBoostConstant.ADAPTER_VERSION);
            listener.onInitializationSuccess(TuYooChannel.CHARTBOOST);
        } catch (Exception e) {
            SDKLog.i("Third SDK Chartboost init failed");
            listener.onInitializationFailed(
                    400001,
                    e.getMessage(),
                    TuYooChannel.CHARTBOOST
            );
        }
    }

    /**
     * Same random-test gate as init: onError reports failure 100012 and the other two branches
     * load for real.
     */
    public void bannerLoad(final Activity activity, AdConfig config, final String slotId, final InternalBannerListener listener) {
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load banner");
                normal_bannerLoad(activity, config, slotId, listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load banner error");
                InternalAd ad = new InternalAd.Builder()
                        .withSoltId(slotId)
                        .withChannel(TuYooChannel.CHARTBOOST)
                        .withNetworkName("UNKNOWN")
                        .build();
                listener.onInternalBannerLoadFailure(ad,
                        "Random test load banner failed.",
                        100012);
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load banner time out");
                normal_bannerLoad(activity, config, slotId, listener);
            }
        });
    }

    /**
     * The flags are reset and the activity saved on the calling thread, while the view work runs
     * on the UI thread. A null activity fails at once with 400008 and leaves all fields untouched.
     */
    private void normal_bannerLoad(final Activity activity, AdConfig config, final String slotId, final InternalBannerListener listener) {

        SDKLog.i("Third SDK Chartboost banner interval time: " + config.getBannerIntervalTime());

        if (activity != null) {
            bannerLoad = false;
            bannerShow = false;
            bannerLoadSuccess = false;

            mActivity = activity;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The previous banner is detached with its listener dropped, and the previous
                    // wrapper is emptied and taken out of its parent before a new banner is built,
                    // so old and new banners never stay on screen together. The
                    // parent is cast to FrameLayout, so the host must have added the wrapper to a
                    // FrameLayout or this throws ClassCastException.
                    if (null != frameLayout) {
                        if (frameLayout.getChildCount() > 0) {
                            SDKLog.i("remove allViews from the parent");
                            frameLayout.removeAllViews();
                        }
                        if (frameLayout.getParent() != null) {
                            SDKLog.i("remove frameLayout from the parent");
                            ((FrameLayout) frameLayout.getParent()).removeView(frameLayout);
                        }
                    }
                    if (chartboostBanner != null) {
                        // The listener is cleared before detaching, so late callbacks from the old
                        // banner cannot change the flags that the new banner has just reset.
                        chartboostBanner.setListener(null);
                        chartboostBanner.detachBanner();
                    }

                    chartboostBanner = new ChartboostBanner(activity,
                            slotId,
                            BannerSize.STANDARD,
                            new ChartboostBannerListener() {
                                @Override
                                public void onAdCached(ChartboostCacheEvent event, ChartboostCacheError e) {
                                    // Example of a normal run: cache succeeds with both flags
                                    // false, so bannerLoadSuccess becomes true and show() is
                                    // called. onAdShown then sets both flags and reports load
                                    // success and impression once.
                                    if (e == null) {
                                        SDKLog.i("Third SDK Chartboost banner onAdCached " + event);
                                        // With auto-refresh on, later cache events arrive after
                                        // bannerShow is true, so show() is not called again from
                                        // here.
                                        if (!bannerShow && !bannerLoad) {
                                            bannerLoadSuccess = true;
                                            chartboostBanner.show();
                                        }
                                    } else {
                                        SDKLog.i("Third SDK Chartboost banner onAdCached error msg: " + e.toString() + ", error code: " + e.code);
                                        // A cache error after a successful show is only logged; a
                                        // failure is reported only if nothing was reported before.
                                        if (!bannerShow && !bannerLoad) {
                                            bannerLoad = true;
                                            InternalAd ad = new InternalAd.Builder()
                                                    .withSoltId(slotId)
                                                    .withChannel(TuYooChannel.CHARTBOOST)
                                                    .withNetworkName("UNKNOWN")
                                                    .build();
                                            listener.onInternalBannerLoadFailure(ad, e.toString(), e.code);
                                        }
                                    }
                                }

                                @Override
                                public void onAdShown(ChartboostShowEvent event, ChartboostShowError e) {
                                    if (e == null) {
                                        SDKLog.i("Third SDK Chartboost banner onAdShown " + event);
                                        // The success report passes the frameLayout field, which
                                        // was set to this banner's wrapper before cache() was
                                        // called.
                                        if (!bannerShow && !bannerLoad) {
                                            bannerLoad = true;
                                            bannerShow = true;//banner真正展示成功，在此赋值
                                            InternalAd ad = new InternalAd.Builder()
                                                    .withSoltId(slotId)
                                                    .withChannel(TuYooChannel.CHARTBOOST)
                                                    .withNetworkName("UNKNOWN")
                                                    .build();
                                            listener.onInternalBannerLoadSuccess(ad, frameLayout);
                                            listener.onInternalBannerImpression(ad);
                                        }
                                    } else {
                                        SDKLog.i("Third SDK Chartboost banner onAdShown error msg: " + e.toString() + ", error code: " + e.code);
                                        // After a show error the listener is cleared, so this
                                        // banner sends no more callbacks until a new load builds
                                        // another one.
                                        chartboostBanner.setListener(null);

                                        InternalAd ad = new InternalAd.Builder()
                                                .withSoltId(slotId)
                                                .withChannel(TuYooChannel.CHARTBOOST)
                                                .withNetworkName("UNKNOWN")
                                                .build();
                                        // Example: cache succeeded (bannerLoadSuccess true) and
                                        // then show fails. bannerLoad is still false, so load
                                        // failure is reported, and bannerShow is false, so
                                        // impression failure is reported too. Both callbacks fire
                                        // for the one error.
                                        if (!bannerLoad) {
                                            bannerLoad = true;
                                            listener.onInternalBannerLoadFailure(ad, e.toString(), e.code);
                                        }

                                        if (!bannerShow && bannerLoadSuccess) {
                                            listener.onInternalBannerImpressionFailure(ad, e.toString(), e.code);
                                        }
                                    }
                                }

                                @Override
                                public void onAdClicked(ChartboostClickEvent event, ChartboostClickError e) {
                                    // Clicks are reported every time, with no flag check, so
                                    // repeated clicks each reach the listener.
                                    if (e == null) {
                                        SDKLog.i("Third SDK Chartboost banner onAdClicked " + event);
                                        InternalAd ad = new InternalAd.Builder()
                                                .withSoltId(slotId)
                                                .withChannel(TuYooChannel.CHARTBOOST)
                                                .withNetworkName("UNKNOWN")
                                                .build();
                                        listener.onInternalBannerClicked(ad);
                                    } else {
                                        SDKLog.i("Third SDK Chartboost banner onAdClicked error msg: " + e.toString() + ", error code: " + e.code);
                                    }
                                }
                            });

                    // Example: an interval of 0 or below turns SDK auto-refresh off, and 30 turns
                    // it on. The value itself is only logged and never passed to the SDK.
                    boolean isRefreshAd = config.getBannerIntervalTime() > 0;//是否开启自动刷新
                    chartboostBanner.setAutomaticallyRefreshesContent(isRefreshAd);

                    // The wrapper must be assigned before cache() so the callbacks hand out the
                    // wrapper that holds this banner.
                    frameLayout = addView(activity, chartboostBanner);
                    SDKLog.i("Third SDK Chartboost banner call Load()");
                    chartboostBanner.cache();
                }
            });
        } else {
            SDKLog.i("Third SDK Chartboost banner call Load() but activity is null");
            InternalAd ad = new InternalAd.Builder()
                    .withSoltId(slotId)
                    .withChannel(TuYooChannel.CHARTBOOST)
                    .withNetworkName("UNKNOWN")
                    .build();
            listener.onInternalBannerLoadFailure(ad, "Chartboost banner failed to load", 400008);
        }
    }


    /**
     * The banner is wrapped at its own size and centred horizontally; the wrapper has no parent
     * yet, so the host attaches it after load success.
     */
    private FrameLayout addView(Activity activity, RelativeLayout relativeLayout) {
        FrameLayout fl = new FrameLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        fl.addView(relativeLayout, lp);
        return fl;
    }

    /**
     * Detaching leaves the wrapper and flags in place; the host gets no callback, and showing
     * again needs a new bannerLoad.
     */
    public void bannerHide() {
        SDKLog.i("Third SDK Chartboost banner bannerHide");
        if (chartboostBanner != null) {
            chartboostBanner.detachBanner();
        }
    }


    /**
     * The interstitialConfig parameter is not read; onError reports 100013.
     */
    public void interstitialLoad(final Activity activity, final AdConfig interstitialConfig, final String slotId, final InternalInterstitialListener listener) {
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load interstitial");
                normal_interstitialLoad(activity, slotId, listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load interstitial error");
                InternalAd ad = new InternalAd.Builder()
                        .withSoltId(slotId)
                        .withChannel(TuYooChannel.CHARTBOOST)
                        .withNetworkName("UNKNOWN")
                        .build();
                listener.onInternalInterstitialLoadFailure(ad,
                        "Random test load interstitial failed.",
                        100013);
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load interstitial time out");
                normal_interstitialLoad(activity, slotId, listener);
            }
        });
    }

    /**
     * The listener is registered with ChartBoostAdMap under the slot and the status set to LOADING
     * before caching starts. The load outcome is not reported here; it is left to ChartBoostAdMap
     * as the SDK delegate. The parameters shadow the fields of the same names, so this. is needed
     * to store them.
     */
    private void normal_interstitialLoad(final Activity mActivity, final String slotId, InternalInterstitialListener interstitialListener) {
        if (mActivity != null) {
            this.mActivity = mActivity;
            this.interstitialListener = interstitialListener;
            this.interstitialSlotId = slotId;
            ChartBoostAdMap.getInstance().setInterstitialListener(slotId, interstitialListener);
            ChartBoostAdMap.getInstance().setInterstitialStatus(ChartBoostAdMap.SlotIdStatus.LOADING);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKLog.i("Third SDK Chartboost interstitial call Load()");
                    Chartboost.cacheInterstitial(slotId);
                }
            });
        } else {
            SDKLog.i("Third SDK Chartboost interstitial call Load() but activity is null");
            InternalAd ad = new InternalAd.Builder()
                    .withSoltId(slotId)
                    .withChannel(TuYooChannel.CHARTBOOST)
                    .withNetworkName("UNKNOWN")
                    .build();
            // A null activity fails at once with 400002, and the earlier slot, listener and
            // activity stay stored.
            interstitialListener.onInternalInterstitialLoadFailure(ad, "Chartboost interstitial failed to load", 400002);
        }
    }

    /**
     * Shows only if an activity is stored and the SDK reports a cached interstitial for the last
     * loaded slot; otherwise the status is reset to NONE and error 400003 is reported.
     */
    public void interstitialShow() {
        if ((mActivity != null) && Chartboost.hasInterstitial(interstitialSlotId)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKLog.i("Third SDK Chartboost interstitial call Show()");
                    Chartboost.showInterstitial(interstitialSlotId);
                }
            });
        } else {
            ChartBoostAdMap.getInstance().setInterstitialStatus(ChartBoostAdMap.SlotIdStatus.NONE);
            // If no interstitial load ever stored a listener, only the status reset happens and
            // nothing is reported.
            if (interstitialListener != null) {
                SDKLog.i("Third SDK Chartboost interstitial not load(No Ready)");
                InternalAd ad = new InternalAd.Builder()
                        .withSoltId(interstitialSlotId)
                        .withChannel(TuYooChannel.CHARTBOOST)
                        .withNetworkName("UNKNOWN")
                        .build();
                interstitialListener.onInternalInterstitialDisplayError(ad, "Chartboost interstitial not load(No Ready)", 400003);
            }
        }
    }


    /**
     * Works like interstitialLoad: the config is not read and onError reports 100014.
     */
    public void rewardedVideoLoad(final Activity activity, final AdConfig rewardedVideoConfig, final String slotId, final InternalRewardedVideosListener listener) {
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load rewardedVideo");
                normal_rewardedVideoLoad(activity, slotId, listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load rewardedVideo error");
                InternalAd ad = new InternalAd.Builder()
                        .withSoltId(slotId)
                        .withChannel(TuYooChannel.CHARTBOOST)
                        .withNetworkName("UNKNOWN")
                        .build();
                listener.onInternalRewardedVideoLoadFailure(ad,
                        "Random test load rewardedVideo failed.",
                        100014);
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK Chartboost ADBoxRandomTest >> load rewardedVideo time out");
                normal_rewardedVideoLoad(activity, slotId, listener);
            }
        });
    }

    /**
     * Mirrors normal_interstitialLoad: it stores the slot, listener and activity for
     * rewardedVideoShow, registers with ChartBoostAdMap, and marks LOADING before caching on the
     * UI thread.
     */
    private void normal_rewardedVideoLoad(final Activity mActivity, final String slotId, InternalRewardedVideosListener rewardedVideosListener) {
        if (mActivity != null) {
            this.mActivity = mActivity;
            this.rewardedVideosListener = rewardedVideosListener;
            this.rewardedVideosSlotId = slotId;
            ChartBoostAdMap.getInstance().setRewardedVideosListener(slotId, rewardedVideosListener);
            ChartBoostAdMap.getInstance().setRewardedVideosStatus(ChartBoostAdMap.SlotIdStatus.LOADING);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKLog.i("Third SDK Chartboost rewardedVideos call Load()");
                    Chartboost.cacheRewardedVideo(slotId);
                }
            });
        } else {
            SDKLog.i("Third SDK Chartboost rewardedVideos call Load() but activity is null");
            InternalAd ad = new InternalAd.Builder()
                    .withSoltId(slotId)
                    .withChannel(TuYooChannel.CHARTBOOST)
                    .withNetworkName("UNKNOWN")
                    .build();
            // A null activity fails at once with 400004 and leaves the stored fields as they were.
            rewardedVideosListener.onInternalRewardedVideoLoadFailure(ad, "Chartboost rewardedVideos failed to load", 400004);
        }
    }

    /**
     * Shows only the last loaded rewarded slot when the SDK has it cached; otherwise the status
     * goes to NONE and 400005 is reported if a listener is stored.
     */
    public void rewardedVideoShow() {
        if ((mActivity != null) && Chartboost.hasRewardedVideo(rewardedVideosSlotId)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKLog.i("Third SDK Chartboost rewardedVideos call Show()");
                    Chartboost.showRewardedVideo(rewardedVideosSlotId);
                }
            });
        } else {
            ChartBoostAdMap.getInstance().setRewardedVideosStatus(ChartBoostAdMap.SlotIdStatus.NONE);
            if (rewardedVideosListener != null) {
                SDKLog.i("Third SDK Chartboost rewardedVideos not load(No Ready)");
                InternalAd ad = new InternalAd.Builder()
                        .withSoltId(rewardedVideosSlotId)
                        .withChannel(TuYooChannel.CHARTBOOST)
                        .withNetworkName("UNKNOWN")
                        .build();
                rewardedVideosListener.onInternalRewardedVideoDisplayError(ad, "Chartboost rewardedVideos not load(No Ready)", 400005);
            }
        }
    }

    /**
     * Splash is not supported: error 100037 is reported at once on the calling thread, with no
     * random test and no SDK call.
     */
    public void splashLoad(final Activity activity, AdConfig splashConfig, final String slotId, final InternalSplashListener splashListener) {
        SDKLog.i("Third SDK Chartboost splash error: not support adtype");
        InternalAd ad = new InternalAd.Builder()
                .withSoltId(slotId)
                .withChannel(TuYooChannel.CHARTBOOST)
                .withNetworkName("UNKNOWN")
                .build();
        splashListener.onInternalSplashError(ad,"No support Ad type.", 100037);
    }

    /**
     * Native feed is turned down the same way as splash, with the same code 100037.
     */
    public void nativeFeedLoad(final Activity activity, AdConfig nativeFeedConfig, final String slotId, final InternalNativeFeedListener nativeFeedListener) {
        SDKLog.i("Third SDK Chartboost nativeFeed error: not support adtype");
        InternalAd ad = new InternalAd.Builder()
                .withSoltId(slotId)
                .withChannel(TuYooChannel.CHARTBOOST)
                .withNetworkName("UNKNOWN")
                .build();
        nativeFeedListener.onInternalNativeFeedLoadFailure(ad, "No support Ad type.", 100037);
    }
}
