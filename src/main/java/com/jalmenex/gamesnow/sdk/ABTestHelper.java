/*
 * Wraps a remote-config A/B testing SDK as a process-wide singleton. setActivity must run before
 * initABTest builds the SDK client, because the client is built from the activity's application
 * context. After login, LoginSDKHelper passes the user id and token through setUserId and then
 * calls fetchRemoteConfig. Each fetch result is reported as an AB_CONFIG_FETCH analytics event. On
 * success, three config strings are cached here for other helpers to read through the getters. On
 * failure, the fetch schedules itself again one minute later on the main thread.
 */
package com.jalmenex.gamesnow.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.barton.log.builder.ParamsBuilder;
import com.alritra.component.device.DeviceInfo;
import com.alritra.remoteconfig.IRemoteConfigSDK;
import com.alritra.remoteconfig.RemoteConfigSDKFactory;
import com.alritra.remoteconfig.RemoteConfigSettings;
import com.alritra.remoteconfig.data.ABBaseUrl;
import com.alritra.remoteconfig.net.SdkCallback;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ABTestHelper {

    /**
     * Null until initABTest runs; setUserId and fetchRemoteConfig dereference it without a check.
     */
    private IRemoteConfigSDK iRemoteConfigSDK;

    private Cocos2dxActivity mActivity;

    public static ABTestHelper getInstance() {
        return ABTestHelper.Holder.INSTANCE;
    }

    public void setActivity(Cocos2dxActivity activity) {
        this.mActivity = activity;
    }

    public Cocos2dxActivity getActivity() {
        return mActivity;
    }

    public IRemoteConfigSDK getRemoteConfigSDK() {
        return iRemoteConfigSDK;
    }

    public void initABTest() {
        Log.d("[ABTestHelper]", "initABTest");

        // getActivity() must be non-null here. Each call builds a new client and replaces the old
        // one. Fetches time out after 10 seconds, and the minimum fetch interval is set to 60
        // seconds.
        this.iRemoteConfigSDK = RemoteConfigSDKFactory.createRemoteConfigSDK(
            new RemoteConfigSettings.Builder()
                .setContext(
                    getActivity().getApplicationContext())
                .setClientId(
                    "YOUR_CLIENT_ID")
                .setFetchTimeoutInSeconds(10)
                .setMinimumFetchIntervalInSeconds(60)
                .setGameId("YOUR_APP_ID")
                .setProjectId("YOUR_APP_ID")
                .setABBaseUrl(ABBaseUrl.INTERNATIONAL)
                .build());
    }

    /**
     * Throws NullPointerException if initABTest has not run. Only the user id is logged; the token
     * is never written to the log.
     */
    public void setUserId(String userId, String token) {
        Log.d("[ABTestHelper]", "setUserId userId: " + userId);
        Log.d("[ABTestHelper]", "setUserId jwttoken received");
        getRemoteConfigSDK().setUserId(userId, token);
    }

    /**
     * callback may be null and is invoked only on a successful fetch, after the three values are
     * cached. Failed attempts never invoke it; they reschedule the fetch with the same callback
     * instead.
     */
    public void fetchRemoteConfig(final Callback callback) {

        getRemoteConfigSDK().fetchRemoteConfig(new SdkCallback.Fetch() {
            @Override
            public void onComplete(int code, String msg) {
                // code -- 状态码
                // api 请求完成
                Log.d("[ABTestHelper]", "code :" + code + "\n" + "msg :" + msg);

                // Tracked on every completion, success or not, with the current login user id and
                // device id. GASDKHelper.trackEvent parses this JSON string back into key/value
                // pairs, so code travels as a string, e.g. "0".
                GASDKHelper.trackEvent("AB_CONFIG_FETCH", ParamsBuilder.newInstance()
                    .append("userId", LoginSDKHelper.getInstance().getUserId()) // text
                    .append("duid", DeviceInfo.getInstance().getDeviceId()) // text
                    .append("code", String.valueOf(code))
                    .append("msg", msg) // text
                    .toJSONObject().toString());

                // Code 0 is the only success case; any other code, negative or positive, takes the
                // retry branch.
                if (code == 0) {
                    Log.d("[ABTestHelper]",
                        "fetchRemoteConfig: " + getRemoteConfigSDK().getAllKeys());
                    // Each value is stored exactly as returned for its key, replacing whatever the
                    // previous successful fetch cached.
                    setLevelValue(iRemoteConfigSDK.getString("level_exp_config"));
                    setBonusValue(iRemoteConfigSDK.getString("bonus_config"));
                    setAdsValue(iRemoteConfigSDK.getString("ads_config"));

                    Log.d("[ABTestHelper]", "fetchRemoteConfig level_exp_config: " + level_value);
                    Log.d("[ABTestHelper]", "fetchRemoteConfig bonus_value: " + bonus_value);
                    Log.d("[ABTestHelper]", "fetchRemoteConfig ads_value: " + ads_value);

                    if (callback != null) {
                        callback.onCompleteToDo();
                    }
                    // Runs on every successful fetch, after the values are cached and the callback
                    // has returned.
                    AdBoxSDKHelper.getInstance().updateInterstitialAdShowConfig();

                } else {
                    Log.d("[ABTestHelper]", "fetchRemoteConfig: " + "拉取配置失败，SDK 自行重试");
                    // Posts one new attempt 60 × 1000 = 60 000 ms later on the main looper.
                    // Because every failure posts another attempt, a fetch that keeps failing
                    // retries once a minute with no limit on the count.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchRemoteConfig(callback);
                        }
                    }, 60 * 1000);  // Retry after 1 minute.
                }
            }
        });
    }

    public interface Callback {
        void onCompleteToDo();
    }

    /**
     * Raw config strings from the last successful fetch; each is null until one succeeds, and
     * LuckyHelper returns them as they are.
     */
    private String level_value;
    private String bonus_value;
    private String ads_value;

    public String getLevelValue() {
        return level_value;
    }

    public void setLevelValue(String level_value) {
        this.level_value = level_value;
    }

    public String getBonusValue() {
        return bonus_value;
    }

    public void setBonusValue(String bonus_value) {
        this.bonus_value = bonus_value;
    }

    public String getAdsValue() {
        return ads_value;
    }

    public void setAdsValue(String ads_value) {
        this.ads_value = ads_value;
    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches Holder, and the JVM
     * class-initialization lock makes that happen once.
     */
    private static class Holder {
        private static final ABTestHelper INSTANCE = new ABTestHelper();
    }

}
