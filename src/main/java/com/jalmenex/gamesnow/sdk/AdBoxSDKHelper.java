/*
 * Connects a Cocos2dx game to the AdBox ad SDK for banner, native feed, interstitial and rewarded
 * video ads, with offerwall and splash entry points as well. The game calls the static loadAd,
 * showAd, deleteAd and keepAd with an ad type string and callback names. These store the names in
 * static fields and dispatch to per-format make, load and show methods on the single instance.
 * Each SDK listener event becomes a small JSON object that Utils.callJSMethod sends, together with
 * the stored callback name, back to the game. setActivity must run first because every path uses
 * the static activity. initAd creates all four ad objects once the SDK is ready, startSchedule
 * retries loads every minute, and the class also keeps A/B-tested interstitial settings and two
 * timestamps that measure time spent away.
 */
package com.jalmenex.gamesnow.sdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ads.tuyooads.TYAdSdk;
import com.ads.tuyooads.channel.banner.BannerView;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.channel.config.SdkConfig;
import com.ads.tuyooads.channel.interstitial.InterstitialAd;
import com.ads.tuyooads.channel.nativeFeed.NativeFeed;
import com.ads.tuyooads.channel.reward.RewardedVideo;
import com.ads.tuyooads.listener.BannerListener;
import com.ads.tuyooads.listener.InitListener;
import com.ads.tuyooads.listener.InterstitialListener;
import com.ads.tuyooads.listener.NativeFeedListener;
import com.ads.tuyooads.listener.RewardedVideosListener;
import com.ads.tuyooads.model.AdBoxAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;
import com.barton.log.builder.ParamsBuilder;
import com.alritra.component.device.DeviceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback names, views and show flags are static, while ad objects and layouts are instance
 * fields. getInstance only ever hands out the one Holder instance, so in practice both kinds
 * behave as a single shared state.
 */
public class AdBoxSDKHelper {

    /**
     * Interstitial placement settings. These defaults hold until updateInterstitialAdShowConfig
     * parses a config, and they are restored whenever that parse throws.
     */
    private boolean interstitialDefaultSwitch = false;
    private boolean interstitialPassLevelSwitch = false;
    /**
     * Level numbers checked by getInterstitialContainPassLevel. The field is never null, because
     * the parser replaces a missing level_list with an empty array and the error path assigns a
     * new one.
     */
    private JSONArray interstitialPassLevelList = new JSONArray();
    private boolean interstitialBackToForegroundSwitch = false;
    /**
     * Holds the raw duration_min value. The getter multiplies it by 1000, so the default 180 is
     * returned as 180000.
     */
    private int interstitialBackToForegroundDuation = 180;

    /**
     * Only the exact value "Show" counts as visible. keepAd overwrites the flag with the text
     * after the format prefix, so banners start out visible and native feeds start out hidden.
     */
    private static String isShowBanner = "Show";
    private static String isShowNativeFeed = "Hide";

    /**
     * The most recent view passed to the SDK load-success listener. The delete methods reset it to
     * null, and the scheduler reads a null nativeFeedView as "no feed loaded".
     */
    private static View bannerView;
    private static View nativeFeedView;

    /**
     * Each ad object is created once by its make method. That can happen on the main thread or on
     * the Timer thread, and volatile makes a reference written on one thread visible on the other.
     */
    private volatile BannerView adboxBanner;
    private volatile NativeFeed adboxNativeFeed;
    private volatile InterstitialAd adboxInterstitialAd;
    private volatile RewardedVideo adboxRewardedVideo;

    /**
     * Wrappers added to the activity's content view. A fresh one replaces the old one on every
     * add, and the delete methods create an empty one when the field is still null.
     */
    private FrameLayout bannerFrameLayout;
    private FrameLayout nativeFeedFrameLayout;

    /**
     * Callback names for each format. loadAd sets success and failure, showAd sets the other five,
     * and each listener event skips the call when its field is null.
     */
    private static String bannerSuccessCallback;
    private static String bannerFailureCallback;
    private static String bannerDisplayCallback;
    private static String bannerDisplayFailedCallback;
    private static String bannerCloseCallback;
    private static String bannerClickCallback;
    private static String bannerRewardCallback;

    private static String nativeFeedSuccessCallback;
    private static String nativeFeedFailureCallback;
    private static String nativeFeedDisplayCallback;
    private static String nativeFeedDisplayFailedCallback;
    private static String nativeFeedCloseCallback;
    private static String nativeFeedClickCallback;
    private static String nativeFeedRewardCallback;

    private static String interstitialSuccessCallback;
    private static String interstitialFailureCallback;
    private static String interstitialDisplayCallback;
    private static String interstitialDisplayFailedCallback;
    private static String interstitialCloseCallback;
    private static String interstitialClickCallback;
    private static String interstitialRewardCallback;

    private static String rewardedVideoSuccessCallback;
    private static String rewardedVideoFailureCallback;
    private static String rewardedVideoDisplayCallback;
    private static String rewardedVideoDisplayFailedCallback;
    private static String rewardedVideoCloseCallback;
    private static String rewardedVideoClickCallback;
    private static String rewardedVideoRewardCallback;

    private static String offerwallSuccessCallback;
    private static String offerwallFailureCallback;
    private static String offerwallDisplayCallback;
    private static String offerwallDisplayFailedCallback;
    private static String offerwallCloseCallback;
    private static String offerwallClickCallback;
    private static String offerwallRewardCallback;

    private static String splashSuccessCallback;
    private static String splashFailureCallback;
    private static String splashDisplayCallback;
    private static String splashDisplayFailedCallback;
    private static String splashCloseCallback;
    private static String splashClickCallback;
    private static String splashRewardCallback;

    /**
     * Static activity used for every UI change, toast, SDK object and Utils.callJSMethod call, so
     * it must be set before any other method here runs.
     */
    private static Cocos2dxActivity activity;
    /**
     * Initial user id value held by the instance.
     */
    private String mUserId = "0";
    /**
     * Chooses the AdBox branch in every public make, load and show method, in initAd and
     * setUserId, and in the schedule task.
     */
    private boolean isUseAdBox = true;
    /**
     * Reload timer owned by startSchedule and stopSchedule. It is null whenever no schedule is
     * running.
     */
    private Timer loadSchedule;
    /**
     * Wall-clock milliseconds. Zero means "not recorded", and checkLeaveAppLonger resets both
     * timestamps to zero after reading them.
     */
    private static long startTimestamp;
    private static long endTimestamp;

    /**
     * Holder idiom: INSTANCE is built when Holder is first initialised, on the first getInstance
     * call. The JVM runs that class initialisation once, under its own lock.
     */
    private static class Holder {
        private static final AdBoxSDKHelper INSTANCE = new AdBoxSDKHelper();
    }

    public static AdBoxSDKHelper getInstance() {
        return AdBoxSDKHelper.Holder.INSTANCE;
    }

    /**
     * Returns null until setActivity has been called.
     */
    public static Cocos2dxActivity getActivity() {
        return activity;
    }

    public static void setActivity(Cocos2dxActivity activity) {
        AdBoxSDKHelper.activity = activity;
    }

    public void onActivityCreate(Cocos2dxActivity activity) {
    }

    public void onActivityStart(Cocos2dxActivity activity) {
    }

    public void onActivityRestart(Cocos2dxActivity activity) {
    }

    public void onActivityResume(Cocos2dxActivity activity) {
    }

    public void onActivityPause(Cocos2dxActivity activity) {
    }

    public void onActivityStop(Cocos2dxActivity activity) {
    }

    public void onActivityDestory(Cocos2dxActivity activity) {
    }

    /**
     * Matches adType exactly, stores the two names for that format (replacing any earlier ones)
     * and starts a load. An unknown type is ignored, and a null adType throws NullPointerException
     * from equals.
     */
    public static void loadAd(String adType, String successCallback, String failureCallback) {
        Log.d("[AdBoxSDKHelper]", "loadAd() - adType: " + adType);
        Log.d("[AdBoxSDKHelper]", "loadAd() - successCallback: " + successCallback);
        Log.d("[AdBoxSDKHelper]", "loadAd() - failureCallback: " + failureCallback);

        if (adType.equals("banner")) {
            AdBoxSDKHelper.bannerSuccessCallback = successCallback;
            AdBoxSDKHelper.bannerFailureCallback = failureCallback;
            AdBoxSDKHelper.getInstance().loadBanner();
        } else if (adType.equals("nativeFeed")) {
            AdBoxSDKHelper.nativeFeedSuccessCallback = successCallback;
            AdBoxSDKHelper.nativeFeedFailureCallback = failureCallback;
            AdBoxSDKHelper.getInstance().loadNativeFeed();
        } else if (adType.equals("interstitial")) {
            AdBoxSDKHelper.interstitialSuccessCallback = successCallback;
            AdBoxSDKHelper.interstitialFailureCallback = failureCallback;
            AdBoxSDKHelper.getInstance().loadInterstitial();
        } else if (adType.equals("rewardedVideo")) {
            AdBoxSDKHelper.rewardedVideoSuccessCallback = successCallback;
            AdBoxSDKHelper.rewardedVideoFailureCallback = failureCallback;
            AdBoxSDKHelper.getInstance().loadRewardedVideo();
        } else if (adType.equals("offerwall")) {
            AdBoxSDKHelper.offerwallSuccessCallback = successCallback;
            AdBoxSDKHelper.offerwallFailureCallback = failureCallback;
            AdBoxSDKHelper.getInstance().loadOfferwall();
        } else if (adType.equals("splash")) {
            AdBoxSDKHelper.splashSuccessCallback = successCallback;
            AdBoxSDKHelper.splashFailureCallback = failureCallback;
            AdBoxSDKHelper.getInstance().loadSplash();
        }
    }

    /**
     * Matches by prefix, so adType may carry extra text after the format name, for example
     * "interstitial" followed by a JSON object. All five names are replaced even when null, so
     * passing null turns that event off for the format.
     */
    public static void showAd(String adType, String displayCallback, String displayFailedCallback, String closeCallback, String clickCallback, String rewardCallback) {
        Log.d("[AdBoxSDKHelper]", "showAd() - adType: " + adType);
        Log.d("[AdBoxSDKHelper]", "showAd() - displayCallback: " + displayCallback);
        Log.d("[AdBoxSDKHelper]", "showAd() - displayFailedCallback: " + displayFailedCallback);
        Log.d("[AdBoxSDKHelper]", "showAd() - closeCallback: " + closeCallback);
        Log.d("[AdBoxSDKHelper]", "showAd() - clickCallback: " + clickCallback);
        Log.d("[AdBoxSDKHelper]", "showAd() - rewardCallback: " + rewardCallback);

        if (adType.startsWith("banner")) {
            AdBoxSDKHelper.bannerDisplayCallback = displayCallback;
            AdBoxSDKHelper.bannerDisplayFailedCallback = displayFailedCallback;
            AdBoxSDKHelper.bannerCloseCallback = closeCallback;
            AdBoxSDKHelper.bannerClickCallback = clickCallback;
            AdBoxSDKHelper.bannerRewardCallback = rewardCallback;
            AdBoxSDKHelper.getInstance().showBanner();
        } else if (adType.startsWith("nativeFeed")) {
            AdBoxSDKHelper.nativeFeedDisplayCallback = displayCallback;
            AdBoxSDKHelper.nativeFeedDisplayFailedCallback = displayFailedCallback;
            AdBoxSDKHelper.nativeFeedCloseCallback = closeCallback;
            AdBoxSDKHelper.nativeFeedClickCallback = clickCallback;
            AdBoxSDKHelper.nativeFeedRewardCallback = rewardCallback;
            AdBoxSDKHelper.getInstance().showNativeFeed();
        } else if (adType.startsWith("interstitial")) {
            AdBoxSDKHelper.interstitialDisplayCallback = displayCallback;
            AdBoxSDKHelper.interstitialDisplayFailedCallback = displayFailedCallback;
            AdBoxSDKHelper.interstitialCloseCallback = closeCallback;
            AdBoxSDKHelper.interstitialClickCallback = clickCallback;
            AdBoxSDKHelper.interstitialRewardCallback = rewardCallback;
            // The level_pass value is only written to the log here; showInterstitial does not
            // receive it.
            Log.d( "[AdBoxSDKHelper]", "showAd() - level_pass: " + AdBoxSDKHelper.getInstance().getExtraValue(adType, "interstitial", "level_pass") );
            AdBoxSDKHelper.getInstance().showInterstitial();
        } else if (adType.startsWith("rewardedVideo")) {
            AdBoxSDKHelper.rewardedVideoDisplayCallback = displayCallback;
            AdBoxSDKHelper.rewardedVideoDisplayFailedCallback = displayFailedCallback;
            AdBoxSDKHelper.rewardedVideoCloseCallback = closeCallback;
            AdBoxSDKHelper.rewardedVideoClickCallback = clickCallback;
            AdBoxSDKHelper.rewardedVideoRewardCallback = rewardCallback;
            AdBoxSDKHelper.getInstance().showRewardedVideo();
        } else if (adType.startsWith("offerwall")) {
            AdBoxSDKHelper.offerwallDisplayCallback = displayCallback;
            AdBoxSDKHelper.offerwallDisplayFailedCallback = displayFailedCallback;
            AdBoxSDKHelper.offerwallCloseCallback = closeCallback;
            AdBoxSDKHelper.offerwallClickCallback = clickCallback;
            AdBoxSDKHelper.offerwallRewardCallback = rewardCallback;
            AdBoxSDKHelper.getInstance().showOfferwall();
        } else if (adType.startsWith("splash")) {
            AdBoxSDKHelper.splashDisplayCallback = displayCallback;
            AdBoxSDKHelper.splashDisplayFailedCallback = displayFailedCallback;
            AdBoxSDKHelper.splashCloseCallback = closeCallback;
            AdBoxSDKHelper.splashClickCallback = clickCallback;
            AdBoxSDKHelper.splashRewardCallback = rewardCallback;
            AdBoxSDKHelper.getInstance().showSplash();
        }
    }

    /**
     * Strips prefix from adType and reads key from the JSON that remains. For example,
     * interstitial{"level_pass":"5"} becomes {"level_pass":"5"} and yields "5".
     */
    private String getExtraValue( String adType, String prefix, String key ) {
        String result = "";
        try {
            // String.replace removes every occurrence of prefix, not just the leading one, so the
            // same word inside a JSON value would also vanish.
            String jsonString = adType.replace(prefix, "");
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString returns "" for a missing key, so the caller cannot tell a missing key
            // apart from an empty value.
            result = jsonObject.optString(key);
        } catch (JSONException e) {
            // A plain "interstitial" leaves nothing to parse. The JSONException is caught here and
            // the method returns "".
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only the exact types "banner" and "nativeFeed" have a delete path. Interstitial and rewarded
     * ads are removed by the SDK when closed.
     */
    public static void deleteAd(String adType) {
        Log.d("[AdBoxSDKHelper]", "deleteAd() - adType: " + adType);
        if (adType.equals("banner")) {
            AdBoxSDKHelper.getInstance().deleteBanner();
        } else if (adType.equals("nativeFeed")) {
            AdBoxSDKHelper.getInstance().deleteNativeFeed();
        }
    }

    /**
     * Changes only the visibility flag and leaves the current view alone until the next show. For
     * example, "bannerHide" stores "Hide", and the next showAdBoxBanner then deletes the banner.
     */
    public static void keepAd(String adTypeAction) {
        Log.d("[AdBoxSDKHelper]", "keepAd() - adTpyeAction: " + adTypeAction);
        if (adTypeAction.startsWith("banner")) {
            AdBoxSDKHelper.isShowBanner = adTypeAction.replace("banner", "");
        } else if (adTypeAction.startsWith("nativeFeed")) {
            AdBoxSDKHelper.isShowNativeFeed = adTypeAction.replace("nativeFeed", "");
        }
    }

    public void startSchedule() {
        // Cancelling first means a repeated call replaces the timer instead of stacking a second
        // one.
        stopSchedule();
        Log.d( "[AdBoxSDKHelper]", "startSchedule");
        loadSchedule = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Log.d( "[AdBoxSDKHelper]", "startSchedule task");
                // Runs on the Timer's own background thread, not the UI thread.
                if (isUseAdBox) {
                    adBoxScheduleTask();
                } else {
                    moPubScheduleTask();
                }
            }
        };
        // Both numbers are milliseconds: the first run comes one minute after the call, then one
        // runs every minute.
        loadSchedule.schedule(task, 60000, 60000);
    }

    private void moPubScheduleTask() {
    }

    /**
     * Does nothing until ThirdSDKManager reports a successful init. A banner reload is tried on
     * every tick, and loadAdBoxBanner itself checks canLoad. A native feed load is tried only when
     * no feed view is held.
     */
    private void adBoxScheduleTask() {
        if (ThirdSDKManager.getInstance().isInitSuccess()) {
            loadAdBoxBanner();
            if (AdBoxSDKHelper.nativeFeedView == null) {
                loadAdBoxNativeFeed();
            }
            // Interstitial and rewarded video are reloaded only when the SDK allows a load and no
            // ad is ready, so a ready ad is never discarded by the timer.
            if (adboxInterstitialAd != null) {
                if (adboxInterstitialAd.canLoad("interstitial:120")) {
                    if (!adboxInterstitialAd.canShow()) {
                        loadAdBoxInterstitial();
                    }
                }
            }
            if (adboxRewardedVideo != null) {
                if (adboxRewardedVideo.canLoad("rewardedVideo:206")) {
                    if (!adboxRewardedVideo.canShow()) {
                        loadAdBoxRewardedVideo();
                    }
                }
            }
        }
    }

    /**
     * Timer.cancel stops future runs; a task already running is allowed to finish. With no timer
     * present the method only logs.
     */
    public void stopSchedule() {
        Log.d( "[AdBoxSDKHelper]", "stopSchedule");
        if (loadSchedule != null) {
            loadSchedule.cancel();
            loadSchedule = null;
        }
    }

    /**
     * Also called from the reload Timer's thread, so the toast is shown on the UI thread.
     */
    public void showAndToastLog(final String logEntry) {
        // Always writes to the log. The toast appears only when Utils.isDebugMode() returns true,
        // and it needs a non-null activity.
        Log.d("[AdBoxSDKHelper]", logEntry);
        if (Utils.isDebugMode()) {
            AdBoxSDKHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AdBoxSDKHelper.getActivity(), logEntry, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Starts the SDK. Ad objects are created later, from the init listener.
     */
    public void initAd() {
        if (isUseAdBox) {
            initAdBox();
        } else {
            initMoPub();
        }
    }

    /**
     * With AdBox the id is handed straight to TYAdSdk.setUserId.
     */
    public void setUserId(String userId) {
        if (isUseAdBox) {
            setAdBoxUserId(userId);
        } else {
            setMoPubUserId(userId);
        }
    }

    public void makeBanner() {
        if (isUseAdBox) {
            makeAdBoxBanner();
        } else {
            makeMoPubBanner();
        }
    }

    public void loadBanner() {
        if (isUseAdBox) {
            loadAdBoxBanner();
        } else {
            loadMoPubBanner();
        }
    }

    public void showBanner() {
        if (isUseAdBox) {
            showAdBoxBanner();
        } else {
            showMoPubBanner();
        }
    }

    /**
     * Acts only while a banner view is held. Layout removal is posted to the UI thread, but
     * bannerView and four callbacks are cleared immediately. The display-failed, close and reward
     * names are left untouched.
     */
    public void deleteBanner() {
        if (AdBoxSDKHelper.bannerView != null) {
            deleteBannerLayout(AdBoxSDKHelper.bannerView);
            AdBoxSDKHelper.bannerView = null;
            AdBoxSDKHelper.bannerSuccessCallback = null;
            AdBoxSDKHelper.bannerFailureCallback = null;
            AdBoxSDKHelper.bannerDisplayCallback = null;
            AdBoxSDKHelper.bannerClickCallback = null;
        }
    }

    public void makeNativeFeed() {
        if (isUseAdBox) {
            makeAdBoxNativeFeed();
        } else {
            makeMoPubNativeFeed();
        }
    }

    public void loadNativeFeed() {
        if (isUseAdBox) {
            loadAdBoxNativeFeed();
        } else {
            loadMoPubNativeFeed();
        }
    }

    public void showNativeFeed() {
        if (isUseAdBox) {
            showAdBoxNativeFeed();
        } else {
            showMoPubNativeFeed();
        }
    }

    /**
     * Same pattern as deleteBanner: removal is posted to the UI thread, and the view plus four
     * native feed callbacks are cleared at once.
     */
    public void deleteNativeFeed() {
        if (AdBoxSDKHelper.nativeFeedView != null) {
            Log.d( "[AdBoxSDKHelper]", "deleteNativeFeed()");

            deleteNativeFeedLayout(AdBoxSDKHelper.nativeFeedView);
            AdBoxSDKHelper.nativeFeedView = null;
            AdBoxSDKHelper.nativeFeedSuccessCallback = null;
            AdBoxSDKHelper.nativeFeedFailureCallback = null;
            AdBoxSDKHelper.nativeFeedDisplayCallback = null;
            AdBoxSDKHelper.nativeFeedClickCallback = null;
        }
    }

    public void makeInterstitial() {
        if (isUseAdBox) {
            makeAdBoxInterstitial();
        } else {
            makeMoPubInterstitial();
        }
    }

    public void loadInterstitial() {
        if (isUseAdBox) {
            loadAdBoxInterstitial();
        } else {
            loadMoPubInterstitial();
        }
    }

    public void showInterstitial() {
        if (isUseAdBox) {
            showAdBoxInterstitial();
        } else {
            showMoPubInterstitial();
        }
    }

    public void makeRewardedVideo() {
        if (isUseAdBox) {
            makeAdBoxRewardedVideo();
        } else {
            makeMoPubRewardedVideo();
        }
    }

    public void loadRewardedVideo() {
        if (isUseAdBox) {
            loadAdBoxRewardedVideo();
        } else {
            loadMoPubRewardedVideo();
        }
    }

    public void showRewardedVideo() {
        if (isUseAdBox) {
            showAdBoxRewardedVideo();
        } else {
            showMoPubRewardedVideo();
        }
    }

    private void initMoPub() {
    }

    private void setMoPubUserId(String userId) {
    }

    private void makeMoPubBanner() {
    }

    private void loadMoPubBanner() {
    }

    private void showMoPubBanner() {
    }

    private void makeMoPubNativeFeed() {
    }

    private void loadMoPubNativeFeed() {
    }

    private void showMoPubNativeFeed() {
    }

    private void makeMoPubInterstitial() {
    }

    private void loadMoPubInterstitial() {
    }

    private void showMoPubInterstitial() {
    }

    private void makeMoPubRewardedVideo() {
    }

    private void loadMoPubRewardedVideo() {
    }

    private void showMoPubRewardedVideo() {
    }

    // Offerwall is not supported: every offerwall callback is fired once with a fixed result
    public void makeOfferwall() {
        // Fires load success, failure, display, display failure, close and click in that order.
        // Unlike the ad listeners it has no null checks, so each name reaches Utils.callJSMethod
        // exactly as stored.
        showAndToastLog("index---------->>: AdBox 创建积分墙广告 创建 offerwall");

        Map<String, String> loadParamsDic = new HashMap<String, String>();
        loadParamsDic.put("load", "loadSuccess");
        JSONObject loadJsonObject = new JSONObject(loadParamsDic);
        // Whether reached through loadAd or showAd, this uses whatever success and failure names
        // the last loadAd("offerwall") left in place.
        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), offerwallSuccessCallback, loadJsonObject.toString() );

        Map<String, String> failureParamsDic = new HashMap<String, String>();
        failureParamsDic.put("errMsg", "no support");
        failureParamsDic.put("errCode", String.valueOf( -1 ) );
        JSONObject failureJsonObject = new JSONObject(failureParamsDic);
        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), offerwallFailureCallback, failureJsonObject.toString() );

        Map<String, String> showParamsDic = new HashMap<String, String>();
        showParamsDic.put("show", "showSuccess");
        JSONObject showJsonObject = new JSONObject(showParamsDic);
        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), offerwallDisplayCallback, showJsonObject.toString() );

        Map<String, String> displayFailedParamsDic = new HashMap<String, String>();
        displayFailedParamsDic.put("errMsg", "display error");
        displayFailedParamsDic.put("errCode", String.valueOf( -1 ) );
        JSONObject displayFailedJsonObject = new JSONObject(displayFailedParamsDic);
        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), offerwallDisplayFailedCallback, displayFailedJsonObject.toString() );

        Map<String, String> closeParamsDic = new HashMap<String, String>();
        closeParamsDic.put("close", "close");
        JSONObject closeJsonObject = new JSONObject(closeParamsDic);
        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), offerwallCloseCallback, closeJsonObject.toString() );

        Map<String, String> clickParamsDic = new HashMap<String, String>();
        clickParamsDic.put("click", "click");
        JSONObject clickJsonObject = new JSONObject(clickParamsDic);
        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), offerwallClickCallback, clickJsonObject.toString() );
    }

    /**
     * Loading and showing both run the full makeOfferwall sequence, so each call sends every
     * callback again.
     */
    public void loadOfferwall() {
        makeOfferwall();
    }

    public void showOfferwall() {
        makeOfferwall();
    }

    private void initAdBox() {
        showAndToastLog( "========>>>> AdBox 初始化 initAdBox" );
        // Builds a new configuration on every call, including every retry after a failed init.
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .withAdid("YOUR_ADBOX_AD_ID")
                .withAdboxServerUrl("http://adbox.example")
                .withClientId("YOUR_CLIENT_ID")
                .withCloudId("YOUR_CLOUD_ID")
                .withGameId("YOUR_GAME_ID")
                .withProjectId("YOUR_PROJECT_ID")
                .withBiServerUrl("https://bi.example/")
                .withGAServerUrl(SdkConfig.GAUrl.INTERNATIONAL)
                .withDebug(false)
                .build();
        // Listener events drive all later setup: ad objects are created only after
        // onInitializationSuccess.
        TYAdSdk.getInstance().init(AdBoxSDKHelper.getActivity(), sdkConfig, new InitListener() {
            @Override
            public void onInitializationSuccess() {
                showAndToastLog( "========>>>> AdBox 初始化成功  onInitializationSuccess" );
                // Each make method starts its own first load, so these four calls also begin
                // loading every format.
                makeBanner();
                makeInterstitial();
                makeNativeFeed();
                makeRewardedVideo();
            }

            @Override
            public void onInitializationFailed() {
                showAndToastLog( "========>>>> AdBox 初始化失败 onInitializationFailed" );
                // Retries init 10000 ms later on the main looper. There is no retry limit, so
                // failures keep being retried every 10 seconds.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initAdBox();
                    }
                }, 10000);
            }

            @Override
            public void onSplashChannelInitializationSuccess() {
                showAndToastLog( "========>>>> AdBox 初始化成功  onSplashChannelInitializationSuccess" );
                // The splash channel reports its init separately from the other formats.
                makeSplash();
            }

            @Override
            public void onSplashChannelInitializationFailed() {
                showAndToastLog( "========>>>> AdBox 初始化失败 onSplashChannelInitializationFailed" );
            }
        });
    }

    private void setAdBoxUserId(String userId) {
        TYAdSdk.getInstance().setUserId(userId);
    }

    /**
     * Builds the banner only when none exists. Later calls do nothing, so the listener is
     * registered once per process.
     */
    private void makeAdBoxBanner() {
        if (adboxBanner == null) {
            showAndToastLog("index---------->>: AdBox 创建横幅广告 创建 banner");
            BannerListener bannerListener = new BannerListener() {
                @Override
                public void onBannerLoaded(View bannerView) {
                    showAndToastLog( "index---------->>: AdBox 横幅加载成功  onBannerLoaded" );
                }

                // Only this overload stores the view, reports success and shows the banner; the
                // one-argument overload only logs.
                @Override
                public void onBannerLoaded(View view, AdBoxAd adBoxAd) {
                    String adBoxString = "";
                    if ( adBoxAd != null ) {
                        adBoxString = adBoxAd.toString();
                    }
                    showAndToastLog( "index---------->>: AdBox 横幅加载成功  onBannerLoaded: AdBoxAd: " + adBoxString );

                    // The parameter here is named view, so this assignment writes the static
                    // bannerView field.
                    bannerView = view;

                    if ( bannerSuccessCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("load", "loadSuccess");

                        JSONObject jsonObject = new JSONObject(paramsDic);

                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), bannerSuccessCallback, jsonObject.toString() );
                    }

                    // Adds the view or, when the flag is not "Show", calls deleteBanner. A load
                    // finished while hidden therefore clears the new view and the banner callbacks
                    // immediately.
                    showAdBoxBanner();
                }

                @Override
                public void onBannerFailed(String errorMessage, int errorCode) {
                    showAndToastLog("index---------->>: AdBox 横幅加载失败  onBannerFailed: " + errorMessage + ";" + errorCode );
                    if ( bannerFailureCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        // Apostrophes in the SDK message become underscores before the JSON is
                        // built, so the text passed on carries no single quote.
                        paramsDic.put("errMsg", errorMessage.replace("'", "_"));
                        paramsDic.put("errCode", String.valueOf( errorCode ) );

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), bannerFailureCallback, jsonObject.toString() );
                        // The failure name is cleared after its first report, so later failures
                        // such as timer reloads stay silent until loadAd stores a name again.
                        bannerFailureCallback = null;
                    }
                }

                @Override
                public void onBannerClicked() {
                    showAndToastLog("index---------->>: AdBox 横幅点击  onBannerClicked");
                    if ( bannerClickCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("click", "click");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), bannerClickCallback, jsonObject.toString() );
                    }
                }

                @Override
                public void onBannerImpression() {
                    showAndToastLog("index---------->>: AdBox 横幅展示  onBannerImpression");
                    if ( bannerDisplayCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("show", "showSuccess");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), bannerDisplayCallback, jsonObject.toString() );
                    }
                }
            };

            // Assigned before the load so that loadAdBoxBanner sees a non-null banner and loads
            // it, instead of calling back into makeAdBoxBanner.
            adboxBanner = new BannerView(AdBoxSDKHelper.getActivity());
            adboxBanner.setADListener(bannerListener);

            loadAdBoxBanner();
        }
    }

    /**
     * When no banner exists this builds one, and building also loads it. When canLoad refuses,
     * nothing happens and no callback is sent.
     */
    private void loadAdBoxBanner() {
        if (adboxBanner == null) {
            makeAdBoxBanner();
        } else {
            // When canLoad allows a reload, deleteBanner runs first. It removes the banner on
            // screen; the success and failure callbacks that loadAd has just stored are kept
            // across it so that the reload reports to them.
            if (adboxBanner.canLoad("banner:077")) {
                String successCallback = bannerSuccessCallback, failureCallback = bannerFailureCallback;
                deleteBanner();
                bannerSuccessCallback = successCallback;
                bannerFailureCallback = failureCallback;
                adboxBanner.loadAd(new AdConfig.Builder()
                                .withUnitId("banner:077")
                                .build());
            }
        }
    }

    private void showAdBoxBanner() {
        // Any flag value other than "Show" removes the banner.
        if ( AdBoxSDKHelper.isShowBanner.equals("Show") ) {
            if (bannerView != null) {
                addBannerView(bannerView);
            }
        } else {
            deleteBanner();
        }
    }

    /**
     * Built once, like the banner, and it begins loading immediately.
     */
    private void makeAdBoxNativeFeed() {
        if (adboxNativeFeed == null) {
            showAndToastLog("index---------->>: AdBox 创建原生信息流广告 创建 nativeFeed");
            NativeFeedListener nativeFeedListener = new NativeFeedListener() {
                @Override
                public void onNativeFeedLoadSuccess(View view) {
                    showAndToastLog( "index---------->>: AdBox 原生信息流加载成功  onNativeFeedLoadSuccess" );
                }

                @Override
                public void onNativeFeedLoadSuccess(View view, AdBoxAd adBoxAd) {
                    String adBoxString = "";
                    if ( adBoxAd != null ) {
                        adBoxString = adBoxAd.toString();
                    }
                    showAndToastLog( "index---------->>: AdBox 原生信息流加载成功  onNativeFeedLoadSuccess: AdBoxAd: " + adBoxString );

                    // The parameter is named view, so the assignment writes the static
                    // nativeFeedView. From then on the scheduler stops requesting feeds until the
                    // view is deleted.
                    nativeFeedView = view;

                    if ( nativeFeedSuccessCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("load", "loadSuccess");

                        JSONObject jsonObject = new JSONObject(paramsDic);

                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), nativeFeedSuccessCallback, jsonObject.toString() );
                    }

                    // Unlike the banner, a hidden flag only skips adding the view; the view and
                    // the callbacks stay stored.
                    showAdBoxNativeFeed();
                }

                @Override
                public void onNativeFeedLoadFailed(String errorMessage, int errorCode) {
                    showAndToastLog("index---------->>: AdBox 原生信息流加载失败  onNativeFeedLoadFailed: " + errorMessage + ";" + errorCode );
                    if ( nativeFeedFailureCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("errMsg", errorMessage.replace("'", "_"));
                        paramsDic.put("errCode", String.valueOf( errorCode ) );

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), nativeFeedFailureCallback, jsonObject.toString() );
                        // Reported once per stored name; later failures are silent until loadAd
                        // stores a name again.
                        nativeFeedFailureCallback = null;
                    }
                }

                @Override
                public void onNativeFeedClicked() {
                    showAndToastLog("index---------->>: AdBox 原生信息流点击  onNativeFeedClicked");
                    if ( nativeFeedClickCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("click", "click");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), nativeFeedClickCallback, jsonObject.toString() );
                    }
                }

                @Override
                public void onNativeFeedClosed() {
                    // Closing only logs. No callback fires, and nativeFeedView stays set.
                    showAndToastLog("index---------->>: AdBox 原生信息流点击  onNativeFeedClosed");
                }

                @Override
                public void onNativeFeedImpression() {
                    showAndToastLog("index---------->>: AdBox 原生信息流展示  onNativeFeedImpression");
                    if ( nativeFeedDisplayCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("show", "showSuccess");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), nativeFeedDisplayCallback, jsonObject.toString() );
                    }
                }
            };
            adboxNativeFeed = new NativeFeed(AdBoxSDKHelper.getActivity());
            adboxNativeFeed.setADListener(nativeFeedListener);

            loadAdBoxNativeFeed();
        }
    }

    private void loadAdBoxNativeFeed() {
        if (adboxNativeFeed == null) {
            makeAdBoxNativeFeed();
        } else {
            if (adboxNativeFeed.canLoad("nativeFeed:022")) {
                // As with the banner, an allowed reload first removes the feed on screen and keeps
                // the success and failure callbacks that loadAd has just stored.
                String successCallback = nativeFeedSuccessCallback, failureCallback = nativeFeedFailureCallback;
                deleteNativeFeed();
                nativeFeedSuccessCallback = successCallback;
                nativeFeedFailureCallback = failureCallback;
                // Size is 300 by 250 dp converted to pixels. At density 2.625 the width becomes
                // (int)(787.5 + 0.5) = 788.
                adboxNativeFeed.loadAd(new AdConfig.Builder()
                                .withUnitId("nativeFeed:022")
                                .withWidth(AdBoxSDKHelper.dp2px(300))
                                .withHight(AdBoxSDKHelper.dp2px(250))
                                .build());
            }
        }
    }

    private void showAdBoxNativeFeed() {
        // Other flag values leave any feed already on screen; removing it takes
        // deleteAd("nativeFeed").
        if ( AdBoxSDKHelper.isShowNativeFeed.equals("Show") ) {
            if (nativeFeedView != null) {
                addNativeFeedView(nativeFeedView);
            }
        }
    }

    /**
     * Built once; the listener reports each SDK event to the matching interstitial callback name.
     */
    private void makeAdBoxInterstitial() {
        if (adboxInterstitialAd == null) {
            showAndToastLog("index---------->>: AdBox 创建插屏广告 创建 intertitial");
            InterstitialListener interstitialListener = new InterstitialListener() {
                @Override
                public void onInterstitialLoaded() {
                    showAndToastLog( "index---------->>: AdBox 插屏广告加载成功 onInterstitialLoaded" );
                }

                @Override
                public void onInterstitialLoaded(AdBoxAd adBoxAd) {
                    String adBoxString = "";
                    if ( adBoxAd != null ) {
                        adBoxString = adBoxAd.toString();
                    }
                    showAndToastLog( "index---------->>: AdBox 插屏广告加载成功 onInterstitialLoaded: AdBoxAd: " + adBoxString );

                    // The success name is not cleared here; it stays until onInterstitialClosed.
                    if ( interstitialSuccessCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("load", "loadSuccess");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), interstitialSuccessCallback, jsonObject.toString() );
                    }
                }

                @Override
                public void onInterstitialFailed(String errorMessage, int errorCode) {
                    showAndToastLog("index---------->>: AdBox 插屏广告失败 onInterstitialFailed:" + errorMessage + "::" + errorCode );
                    if ( interstitialFailureCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("errMsg", errorMessage.replace("'", "_"));
                        paramsDic.put("errCode", String.valueOf( errorCode ) );

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), interstitialFailureCallback, jsonObject.toString() );
                        // Cleared after one report. Later failures, including the automatic
                        // retries below, stay silent.
                        interstitialFailureCallback = null;
                    }
                    // Retries the load after 10000 ms on the main looper. If every load fails, a
                    // retry follows each failure indefinitely.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAdBoxInterstitial();
                        }
                    }, 10000);
                }

                @Override
                public void onInterstitialShown() {
                    super.onInterstitialShown();
                    showAndToastLog("index---------->>: AdBox 插屏广告展示成功 onInterstitialShown");
                    if ( interstitialDisplayCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("show", "showSuccess");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), interstitialDisplayCallback, jsonObject.toString() );
                    }
                }

                @Override
                public void onInterstitialClicked() {
                    super.onInterstitialClicked();
                    showAndToastLog("index---------->>: AdBox 插屏广告点击  onInterstitialClicked");
                    if ( interstitialClickCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("click", "click");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), interstitialClickCallback, jsonObject.toString() );
                    }
                }

                @Override
                public void onInterstitialClosed() {
                    super.onInterstitialClosed();
                    showAndToastLog("index---------->>: AdBox 插屏广告关闭  onInterstitialClosed");
                    if ( interstitialCloseCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("close", "close");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), interstitialCloseCallback, jsonObject.toString() );
                    }
                    // The display and display-failed names stay set; the next showAd call replaces
                    // them.
                    AdBoxSDKHelper.interstitialSuccessCallback = null;
                    AdBoxSDKHelper.interstitialFailureCallback = null;
                    AdBoxSDKHelper.interstitialCloseCallback = null;
                    AdBoxSDKHelper.interstitialClickCallback = null;


                    // Starts loading the next interstitial as soon as the current one closes.
                    loadAdBoxInterstitial();
                }

                @Override
                public void onInterstitialPlaybackError(String errorMessage, int errorCode) {
                    super.onInterstitialPlaybackError(errorMessage, errorCode);
                    showAndToastLog( "index---------->>: AdBox 插屏广告播放失败  onInterstitialPlaybackError:" + errorMessage + "::" + errorCode);
                    if ( interstitialDisplayFailedCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("errMsg", errorMessage.replace("'", "_"));
                        paramsDic.put("errCode", String.valueOf( errorCode ) );

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), interstitialDisplayFailedCallback, jsonObject.toString() );
                    }
                    // A playback error also triggers a fresh load, so a later show has an ad to
                    // try.
                    loadAdBoxInterstitial();
                }
            };

            adboxInterstitialAd = new InterstitialAd(AdBoxSDKHelper.getActivity());
            adboxInterstitialAd.setADListener(interstitialListener);

            loadAdBoxInterstitial();
        }
    }

    /**
     * Reached from loadAd, the timer, the retry handler and the listener, so it may run on several
     * threads.
     */
    private void loadAdBoxInterstitial() {
        showAndToastLog("index---------->>: AdBox 插屏广告调用加载  loadAdBoxInterstitial");
        if (adboxInterstitialAd == null) {
            makeAdBoxInterstitial();
        } else {
            if (adboxInterstitialAd.canLoad("interstitial:120")) {
                adboxInterstitialAd.loadAd(new AdConfig.Builder()
                        .withUnitId("interstitial:120")
                        .build());
            } else if (adboxInterstitialAd.canShow()) {
                // When the SDK refuses a load but an ad is already ready, success is reported at
                // once, so loadAd still gets an answer. When neither is true, no callback is sent.
                if ( AdBoxSDKHelper.interstitialSuccessCallback != null ) {
                    Map<String, String> paramsDic = new HashMap<String, String>();
                    paramsDic.put("load", "loadSuccess");

                    JSONObject jsonObject = new JSONObject(paramsDic);
                    Utils.callJSMethod( AdBoxSDKHelper.getActivity(), AdBoxSDKHelper.interstitialSuccessCallback, jsonObject.toString() );
                }
            }
        }
    }

    private void showAdBoxInterstitial() {
        showAndToastLog("index---------->>: AdBox 插屏广告调用播放  showAdBoxInterstitial");
        // On the first call this only creates and starts loading the ad. Nothing is shown and no
        // display-failed is reported.
        if (adboxInterstitialAd == null) {
            loadAdBoxInterstitial();
        } else {
            if (adboxInterstitialAd.canShow()) {
                adboxInterstitialAd.showAd();
            } else {
                // Reports "Interstitial not ready" with code -1, then starts a load so that a
                // later showAd can succeed.
                if ( AdBoxSDKHelper.interstitialDisplayFailedCallback != null ) {
                    showAndToastLog("index---------->>: AdBox 插屏广告播放失败  onInterstitialPlaybackError");
                    Map<String, String> paramsDic = new HashMap<String, String>();
                    paramsDic.put("errMsg", "Interstitial not ready");
                    paramsDic.put("errCode", String.valueOf( -1 ) );

                    JSONObject jsonObject = new JSONObject(paramsDic);
                    Utils.callJSMethod( AdBoxSDKHelper.getActivity(), AdBoxSDKHelper.interstitialDisplayFailedCallback, jsonObject.toString() );
                }
                loadAdBoxInterstitial();
            }
        }
    }

    /**
     * Built once; the listener maps SDK video events onto the rewarded callback names.
     */
    private void makeAdBoxRewardedVideo() {
        if (adboxRewardedVideo == null) {
            showAndToastLog("index---------->>: AdBox 创建激励视频 创建 rewardedVideo");
            RewardedVideosListener rewardedVideosListener = new RewardedVideosListener() {
                @Override
                public void onRewardedVideoLoadSuccess() {
                    showAndToastLog("index---------->>: AdBox 激励视频加载成功 onRewardedVideoLoadSuccess");
                }

                @Override
                public void onRewardedVideoLoadSuccess(AdBoxAd adBoxAd) {
                    String adBoxString = "";
                    if ( adBoxAd != null ) {
                        adBoxString = adBoxAd.toString();
                    }
                    showAndToastLog( "index---------->>: AdBox 激励视频加载成功 onRewardedVideoLoadSuccess: AdBoxAd: " + adBoxString );

                    if ( rewardedVideoSuccessCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("load", "loadSuccess");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), rewardedVideoSuccessCallback, jsonObject.toString() );
                    }
                }

                @Override
                public void onRewardedVideoLoadFailure(String errorMessage, int errorCode) {
                    showAndToastLog( "index---------->>: AdBox 激励视频加载失败 onRewardedVideoLoadFailure:" + errorMessage + "::" + errorCode );
                    // Unlike banner and interstitial, the failure name is kept. Each failed
                    // 10-second retry reports again until onRewardedVideoClosed clears it.
                    if ( rewardedVideoFailureCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("errMsg", errorMessage.replace("'", "_"));
                        paramsDic.put("errCode", String.valueOf( errorCode ) );

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), rewardedVideoFailureCallback, jsonObject.toString() );
                    }
                    // Retries the load every 10000 ms on the main looper for as long as loads keep
                    // failing.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAdBoxRewardedVideo();
                        }
                    }, 10000);
                }

                @Override
                public void onRewardedVideoStarted() {
                    super.onRewardedVideoStarted();
                    showAndToastLog("index---------->>: AdBox 激励视频开始播放  onRewardedVideoStarted");
                    if ( rewardedVideoDisplayCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("show", "showSuccess");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), rewardedVideoDisplayCallback, jsonObject.toString() );
                    }

                    // Starts loading the next video as soon as playback begins, so the next one is
                    // prepared while the current one plays.
                    loadAdBoxRewardedVideo();
                }

                @Override
                public void onRewardedVideoPlaybackError() {
                    super.onRewardedVideoPlaybackError();
                    showAndToastLog("index---------->>: AdBox 激励视频播放失败  onRewardedVideoPlaybackError");
                    if ( rewardedVideoDisplayFailedCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("errMsg", "display error");
                        paramsDic.put("errCode", String.valueOf( -1 ) );

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), rewardedVideoDisplayFailedCallback, jsonObject.toString() );
                    }
                    // A playback error also requests a fresh load.
                    loadAdBoxRewardedVideo();
                }

                @Override
                public void onRewardedVideoClicked() {
                    super.onRewardedVideoClicked();
                    showAndToastLog("index---------->>: AdBox 激励视频点击成功  onRewardedVideoClicked");
                    if ( rewardedVideoClickCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("click", "click");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), rewardedVideoClickCallback, jsonObject.toString() );
                    }
                }

                @Override
                public void onRewardedVideoCompleted(String coin) {
                    super.onRewardedVideoCompleted(coin);
                    showAndToastLog("index---------->>: AdBox 激励视频播放完成  onRewardedVideoCompleted " + coin);
                    if ( rewardedVideoRewardCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        // The coin value from the SDK is passed through unchanged as a string
                        // under the key "coin".
                        paramsDic.put("coin", coin);

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), rewardedVideoRewardCallback, jsonObject.toString() );
                    }
                }

                @Override
                public void onRewardedVideoClosed() {
                    super.onRewardedVideoClosed();
                    showAndToastLog("index---------->>: AdBox 激励视频关闭  onRewardedVideoClosed");
                    if ( rewardedVideoCloseCallback != null ) {
                        Map<String, String> paramsDic = new HashMap<String, String>();
                        paramsDic.put("close", "close");

                        JSONObject jsonObject = new JSONObject(paramsDic);
                        Utils.callJSMethod( AdBoxSDKHelper.getActivity(), rewardedVideoCloseCallback, jsonObject.toString() );
                    }
                    // Five names are cleared; display and display-failed stay until the next
                    // showAd replaces them.
                    AdBoxSDKHelper.rewardedVideoSuccessCallback = null;
                    AdBoxSDKHelper.rewardedVideoFailureCallback = null;
                    AdBoxSDKHelper.rewardedVideoCloseCallback = null;
                    AdBoxSDKHelper.rewardedVideoClickCallback = null;
                    AdBoxSDKHelper.rewardedVideoRewardCallback = null;

                    // Requests the next video after closing, in addition to the load already
                    // started when playback began.
                    loadAdBoxRewardedVideo();
                }
            };
            adboxRewardedVideo = new RewardedVideo(AdBoxSDKHelper.getActivity());
            adboxRewardedVideo.setADListener(rewardedVideosListener);

            loadAdBoxRewardedVideo();
        }
    }

    /**
     * Mirrors loadAdBoxInterstitial: it creates the ad when missing, loads when allowed, or
     * reports success right away when a video is already ready.
     */
    private void loadAdBoxRewardedVideo() {
        showAndToastLog("index---------->>: AdBox 激励视频调用加载  loadAdBoxRewardedVideo");
        if (adboxRewardedVideo == null) {
            makeAdBoxRewardedVideo();
        } else {
            if (adboxRewardedVideo.canLoad("rewardedVideo:206")) {
                adboxRewardedVideo.loadAd(new AdConfig.Builder()
                        .withUnitId("rewardedVideo:206")
                        .build());
            } else if (adboxRewardedVideo.canShow()) {
                if ( AdBoxSDKHelper.rewardedVideoSuccessCallback != null ) {
                    Map<String, String> paramsDic = new HashMap<String, String>();
                    paramsDic.put("load", "loadSuccess");

                    JSONObject jsonObject = new JSONObject(paramsDic);
                    Utils.callJSMethod( AdBoxSDKHelper.getActivity(), AdBoxSDKHelper.rewardedVideoSuccessCallback, jsonObject.toString() );
                }
            }
        }
    }

    private void showAdBoxRewardedVideo() {
        showAndToastLog("index---------->>: AdBox 激励视频调用播放  showAdBoxRewardedVideo");
        // The first call only creates the video and starts loading it, without showing anything or
        // reporting failure.
        if (adboxRewardedVideo == null) {
            loadAdBoxRewardedVideo();
        } else {
            if (adboxRewardedVideo.canShow()) {
                adboxRewardedVideo.showAd();
            } else {
                // Reports "RewardedVideo not ready" with code -1, then starts a load for the next
                // attempt.
                if ( AdBoxSDKHelper.rewardedVideoDisplayFailedCallback != null ) {
                    showAndToastLog("index---------->>: AdBox 激励视频播放失败  onRewardedVideoPlaybackError");
                    Map<String, String> paramsDic = new HashMap<String, String>();
                    paramsDic.put("errMsg", "RewardedVideo not ready");
                    paramsDic.put("errCode", String.valueOf( -1 ) );

                    JSONObject jsonObject = new JSONObject(paramsDic);
                    Utils.callJSMethod( AdBoxSDKHelper.getActivity(), AdBoxSDKHelper.rewardedVideoDisplayFailedCallback, jsonObject.toString() );
                }
                loadAdBoxRewardedVideo();
            }
        }
    }

    public void loadSplash() {
    }

    public void makeSplash() {
    }

    public void showSplash() {
    }

    /**
     * All view work happens on the UI thread. Exceptions are printed and swallowed, so a failed
     * add leaves no banner on screen.
     */
    private void addBannerView(View adView) {
        AdBoxSDKHelper.getActivity().runOnUiThread( new Runnable() {
            public void run() {
                try {
                    // This already runs on the UI thread, where runOnUiThread executes
                    // immediately. The old wrapper and the view's current parent are therefore
                    // detached before the view is re-added; Android throws if a view that still
                    // has a parent is added again.
                    deleteBannerLayout(adView);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The banner sits at the bottom, centred horizontally, at its own size.
                    layoutParams.gravity= Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL ;

                    // A new wrapper is made on each add. The field then points at it, so the next
                    // delete removes this one.
                    bannerFrameLayout = new FrameLayout(AdBoxSDKHelper.getActivity());
                    bannerFrameLayout.addView(adView);

                    AdBoxSDKHelper.getActivity().addContentView(bannerFrameLayout, layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same sequence as addBannerView, but the feed is centred on a white backing layout.
     */
    private void addNativeFeedView(View adView) {
        AdBoxSDKHelper.getActivity().runOnUiThread( new Runnable() {
            public void run() {
                try {
                    deleteNativeFeedLayout(adView);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity= Gravity.CENTER;

                    nativeFeedFrameLayout = new FrameLayout(AdBoxSDKHelper.getActivity());
                    nativeFeedFrameLayout.setBackgroundColor(Color.WHITE);
                    nativeFeedFrameLayout.addView(adView);

                    AdBoxSDKHelper.getActivity().addContentView(nativeFeedFrameLayout, layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posted to the UI thread. Called from the UI thread it runs at once; from another thread it
     * runs later, after the caller has already moved on.
     */
    private void deleteBannerLayout(View adView) {
        AdBoxSDKHelper.getActivity().runOnUiThread( new Runnable() {
            public void run() {
                try {
                    // An empty frame is created so the checks below never meet a null field.
                    if ( bannerFrameLayout == null) {
                        bannerFrameLayout = new FrameLayout(AdBoxSDKHelper.getActivity());
                    }
                    if ( adView != null) {
                        // The parent is cast to FrameLayout. A parent of another type throws
                        // ClassCastException, which the catch below takes, skipping the remaining
                        // steps.
                        if ( adView.getParent() != null) {
                            showAndToastLog( "remove view from the parent" );
                            ((FrameLayout) adView.getParent()).removeView(adView);
                        }
                    }
                    // Clears anything still inside the wrapper, for example a view that was never
                    // detached above.
                    if ( bannerFrameLayout.getChildCount() > 0 ) {
                        showAndToastLog( "remove allViews from the parent" );
                        bannerFrameLayout.removeAllViews();
                    }
                    // Detaches the wrapper itself from the activity's content view.
                    if ( bannerFrameLayout.getParent() != null) {
                        showAndToastLog( "remove bannerFrameLayout from the parent" );
                        ((FrameLayout) bannerFrameLayout.getParent()).removeView(bannerFrameLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same steps as deleteBannerLayout, applied to the native feed wrapper.
     */
    private void deleteNativeFeedLayout(View adView) {
        AdBoxSDKHelper.getActivity().runOnUiThread( new Runnable() {
            public void run() {
                try {
                    if ( nativeFeedFrameLayout == null) {
                        nativeFeedFrameLayout = new FrameLayout(AdBoxSDKHelper.getActivity());
                    }
                    if ( adView != null) {
                        if ( adView.getParent() != null) {
                            showAndToastLog( "remove view from the parent" );
                            ((FrameLayout) adView.getParent()).removeView(adView);
                        }
                    }
                    if ( nativeFeedFrameLayout.getChildCount() > 0 ) {
                        showAndToastLog( "remove allViews from the parent" );
                        nativeFeedFrameLayout.removeAllViews();
                    }
                    if ( nativeFeedFrameLayout.getParent() != null) {
                        showAndToastLog( "remove nativeFeedFrameLayout from the parent" );
                        ((FrameLayout) nativeFeedFrameLayout.getParent()).removeView(nativeFeedFrameLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 300 dp at density
     * 2.625 gives 787.5 + 0.5, which is 788.
     */
    private static int dp2px(float dpValue) {
        final float scale = AdBoxSDKHelper.getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Inverse of dp2px with the same rounding: 788 px at density 2.625 gives 300.19 + 0.5, which
     * truncates to 300.
     */
    private static int px2dp(float pxValue) {
        final float scale = AdBoxSDKHelper.getActivity().getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5f);
    }

    public void makeStartTimestamp() {
        startTimestamp = System.currentTimeMillis();
    }

    public void makeEndTimestamp() {
        endTimestamp = System.currentTimeMillis();
    }

    /**
     * Needs both timestamps recorded (non-zero). The result is true only when end minus start is
     * strictly greater than less.
     */
    public boolean checkLeaveAppLonger( long less ) {
        boolean result = false;
        if ( startTimestamp > 0 && endTimestamp > 0 ) {
            // For example, start 1000, end 200000 and less 180000 give a delta of 199000, so the
            // result is true. An end earlier than the start gives a negative delta and false.
            long deltaTimestamp = endTimestamp - startTimestamp;

            Log.d( "[AdBoxSDKHelper]", "delta Timestamp: " + deltaTimestamp );

            // Both timestamps are reset, so each recorded pair is consumed once; a second call
            // without new timestamps returns false.
            startTimestamp = 0;
            endTimestamp = 0;

            if ( deltaTimestamp > less ) {
                result = true;
            }
        }
        return result;
    }

    public void updateInterstitialAdShowConfig() {
        try {
            // Expects JSON with an "ads_point" object holding optional "default", "level_up" and
            // "back_to_foreground" sections.
            String interstitialAdShowConfig = ABTestHelper.getInstance().getAdsValue();
            // An empty or null config only logs. Current values are kept and no event is tracked.
            if ( !TextUtils.isEmpty(interstitialAdShowConfig) ) {
                showAndToastLog( "interstitialAdShowConfig get " + interstitialAdShowConfig );

                JSONObject jsonObject = new JSONObject(interstitialAdShowConfig);
                
                // optJSONObject returns null when ads_point is missing. The next line then throws
                // NullPointerException, and the catch below resets every setting.
                JSONObject ads_pointObject = jsonObject.optJSONObject("ads_point");
                
                JSONObject defaultObject = ads_pointObject.optJSONObject("default");
                if ( defaultObject != null ) {
                    // getBoolean throws when switch_on is missing or not a boolean. The whole
                    // update then falls to the catch, and the later sections are never read.
                    interstitialDefaultSwitch = defaultObject.getBoolean("switch_on");
                    showAndToastLog( "interstitialAdShowConfig interstitialDefaultSwitch " + interstitialDefaultSwitch );
                }

                JSONObject levelUpObject = ads_pointObject.optJSONObject("level_up");
                if ( levelUpObject != null ) {
                    // optBoolean yields false when the key is missing, so a section without
                    // switch_on turns the feature off.
                    interstitialPassLevelSwitch = levelUpObject.optBoolean("switch_on");
                    Log.d( "[AdBoxSDKHelper]", "interstitialAdShowConfig interstitialPassLevelSwitch " + interstitialPassLevelSwitch );

                    interstitialPassLevelList = levelUpObject.optJSONArray("level_list");
                    if ( interstitialPassLevelList == null ) {
                        interstitialPassLevelList = new JSONArray();
                    }
                    showAndToastLog( "interstitialAdShowConfig interstitialPassLevelList: " + interstitialPassLevelList );
                }

                JSONObject backToForegroundObject = ads_pointObject.optJSONObject("back_to_foreground");
                if ( backToForegroundObject != null ) {
                    interstitialBackToForegroundSwitch = backToForegroundObject.optBoolean("switch_on");
                    showAndToastLog( "interstitialAdShowConfig interstitialBackToForegroundSwitch " + interstitialBackToForegroundSwitch );

                    // optInt yields 0 when duration_min is missing, so the getter then returns 0
                    // instead of the default.
                    interstitialBackToForegroundDuation = backToForegroundObject.optInt("duration_min");
                    showAndToastLog( "interstitialAdShowConfig interstitialBackToForegroundDuation " + interstitialBackToForegroundDuation );
                }

                // Success is tracked only after every section has parsed, with the user id, device
                // id and config key.
                GASDKHelper.trackEvent("AB_CONFIG_GET_SUCCESS", ParamsBuilder.newInstance()
                        .append("userId", LoginSDKHelper.getInstance().getUserId())
                        .append("duid", DeviceInfo.getInstance().getDeviceId())
                        .append("key", "ads_config")
                        .toJSONObject().toString());
            } else {
                showAndToastLog( "interstitialAdShowConfig empty" );
            }
        } catch (Exception e) {
            // Any exception, including one from the success tracking call, resets all five
            // settings to their defaults and sends AB_CONFIG_GET_FAIL.
            e.printStackTrace();
            interstitialDefaultSwitch = false;
            interstitialPassLevelSwitch = false;
            interstitialPassLevelList = new JSONArray();
            interstitialBackToForegroundSwitch = false;
            interstitialBackToForegroundDuation = 180;

            GASDKHelper.trackEvent("AB_CONFIG_GET_FAIL", ParamsBuilder.newInstance()
                    .append("userId", LoginSDKHelper.getInstance().getUserId())
                    .append("duid", DeviceInfo.getInstance().getDeviceId())
                    .append("key", "ads_config")
                    .toJSONObject().toString());
        }
    }

    public boolean isInterstitialDefaultSwitch() {
        return interstitialDefaultSwitch;
    }

    public boolean isInterstitialPassLevelSwitch() {
        return interstitialPassLevelSwitch;
    }

    /**
     * Linear scan for an exact match. For example, with [3, 5, 10] level 5 returns true and level
     * 4 returns false. A non-number entry reads as 0 through optInt.
     */
    public boolean getInterstitialContainPassLevel( int level ) {
        boolean result = false;
        for (int i = 0; i < interstitialPassLevelList.length(); i++) {
            if ( interstitialPassLevelList.optInt(i) == level ) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isInterstitialBackToForegroundSwitch() {
        return interstitialBackToForegroundSwitch;
    }

    /**
     * Returns the stored value times 1000: 180 gives 180000, and a parsed 0 gives 0.
     */
    public int getInterstitialBackToForegroundDuation() {
        return interstitialBackToForegroundDuation * 1000;
    }
}
