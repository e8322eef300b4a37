/*
 * Runs guest login through a login SDK and reports the outcome to the game's script layer by
 * calling functions by name. loginByGuest reuses an identity cached in SharedPreferences, or else
 * requests a new one, stores it and then logs in with it. A successful login hands the user id to
 * the analytics, attribution, ad and remote-config helpers and starts a config fetch. It then
 * sends the server address and profile fields to the success function as JSON. setActivity and
 * initLoginConfig must run before loginByGuest, because initLoginConfig creates the preferences
 * handle. The remaining methods forward activity lifecycle events to the SDK's injector.
 */
package com.jalmenex.gamesnow.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.barton.log.builder.ParamsBuilder;
import com.google.gson.Gson;
import com.jalmenex.appsflyer.UtilsAppsflyer;
import com.alritra.alonesdk.AloneConfig;
import com.alritra.alonesdk.AloneSdk;
import com.alritra.alonesdk.Callback;
import com.alritra.alonesdk.Response;
import com.alritra.alonesdk.internal.data.info.LoginInfo;
import com.alritra.alonesdk.login.IdentityInfo;
import com.alritra.component.device.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginSDKHelper {

    /**
     * Serves both as the preferences file name and as the key under which the identity JSON is
     * stored.
     */
    private static final String GUEST_IDENTITY = "guest_identity";

    /**
     * Names of script functions passed to Utils.callJSMethod. They are static, so each
     * loginByGuest call overwrites the names used by any login still in flight.
     */
    private static String loginSuccessCallback;
    private static String loginFailureCallback;
    /**
     * Set only by a successful identity login; null before that.
     */
    private String userId;
    private static Cocos2dxActivity activity;
    /**
     * Created in initLoginConfig; loginByGuest dereferences it without a check.
     */
    private static SharedPreferences sharedPreferences;

    public static LoginSDKHelper getInstance() {
        return LoginSDKHelper.Holder.INSTANCE;
    }

    public static Cocos2dxActivity getActivity() {
        return activity;
    }

    public static void setActivity(Cocos2dxActivity activity) {
        LoginSDKHelper.activity = activity;
    }

    /**
     * loginType is only logged and does not change the flow.
     */
    public static void loginByGuest(String loginType,
                                    String successCallback,
                                    String failureCallback) {
        Log.d("[LoginSDKHelper]", "loginByGuest() - loginType: " + loginType);
        Log.d("[LoginSDKHelper]", "loginByGuest() - successCallback: " + successCallback);
        Log.d("[LoginSDKHelper]", "loginByGuest() - failureCallback: " + failureCallback);
        // An empty string means nothing is stored yet, which sends the flow to requesting a fresh
        // identity.
        String guestIdentity = sharedPreferences.getString(GUEST_IDENTITY, "");

        if (TextUtils.isEmpty(guestIdentity)) {
            LoginSDKHelper.getInstance().loginByGuest();
        } else {
            // The JSON written by storeIdentity is turned back into IdentityInfo, so a returning
            // guest skips the identity request.
            IdentityInfo identityInfo = new Gson().fromJson(guestIdentity, IdentityInfo.class);
            LoginSDKHelper.getInstance().loginByIdentity(identityInfo);
        }

        // The SDK callbacks read these static fields when they fire, not when the request is made.
        LoginSDKHelper.loginSuccessCallback = successCallback;
        LoginSDKHelper.loginFailureCallback = failureCallback;
    }

    /**
     * Needs setActivity first. Fills in the SDK's shared config object, then opens the private
     * preferences file that holds the guest identity.
     */
    public void initLoginConfig() {
        AloneConfig config = AloneSdk.getConfigs();
        config.setAppId("YOUR_APP_ID");
        config.setClientId(
                "YOUR_CLIENT_ID");
        config.setServer("https://login-server.example/");
        config.setLogEnable(false);
        config.setBiLogEnable(true);
        config.setBiLogServer("https://bi-log.example/");

        sharedPreferences = LoginSDKHelper.getActivity().getApplicationContext().getSharedPreferences(
                GUEST_IDENTITY, Context.MODE_PRIVATE);
    }

    public void updateServer() {
        AloneSdk.getConfigs().updateServer("https://login-server.example/");
    }


    /**
     * Requests a new identity of type "tyGuest". Success here means type 0 with response code 3;
     * the identity is then serialized with Gson, cached, and used to log in at once.
     */
    private void loginByGuest() {
        AloneSdk.getAloneApi().getIdentity("tyGuest", null, new Callback<IdentityInfo>() {
            @Override
            public void call(int type, Response<IdentityInfo> response) {
                if ((type == 0) && (response.code == 3)) {
                    Log.d("[LoginSDKHelper]", "getIdentity success");
                    IdentityInfo identityInfo = response.data;

                    String strIdentityInfo = new Gson().toJson(identityInfo);
                    storeIdentity(strIdentityInfo);

                    loginByIdentity(identityInfo);
                } else {
                    // The failure payload has the same shape as loginFailCallback's; for example,
                    // code 5 becomes errCode "5". Nothing is sent if no failure function name is
                    // registered.
                    Log.d("[LoginSDKHelper]", "getIdentity failure " + response.msg);
                    if (loginFailureCallback != null) {
                        Map<String, String> errMap = new HashMap<>();
                        errMap.put("errMsg", response.msg);
                        errMap.put("errCode", String.valueOf(response.code));
                        JSONObject jsonObject = new JSONObject(errMap);
                        Utils.callJSMethod(getActivity(),
                                loginFailureCallback, jsonObject.toString());
                    }
                }
            }
        });
    }

    /**
     * apply() updates the in-memory preferences immediately and writes them to disk in the
     * background.
     */
    private void storeIdentity(String data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(GUEST_IDENTITY, data);
        editor.apply();
    }

    /**
     * Success means type 0 with response code 0. The raw server JSON in originalJson supplies the
     * socket address, and LoginInfo supplies the profile fields.
     */
    private void loginByIdentity(IdentityInfo identityInfo) {
        AloneSdk.getAloneApi().loginByIdentity(identityInfo, new Callback<LoginInfo>() {
            @Override
            public void call(int type, Response<LoginInfo> response) {
                if ((type == 0) && (response.code == 0)) {
                    Log.d("[LoginSDKHelper]", "loginByIdentity success");
                    LoginInfo loginInfo = response.data;
                    String originalJson = loginInfo.originalJson;
                    // Read the tcp server address.
                    String ip, wsPort, port;
                    // A parse failure reports error code -7 and returns before any other helper
                    // learns the user id.
                    try {
                        JSONObject jsonObject = new JSONObject(originalJson);

                        // The address is read from result.tcpsrv; optString gives an empty string
                        // for a missing ip, wsport or port key.
                        ip = jsonObject.optJSONObject("result")
                                .optJSONObject("tcpsrv").optString("ip");
                        wsPort = jsonObject.optJSONObject("result")
                                .optJSONObject("tcpsrv").optString("wsport");
                        port = jsonObject.optJSONObject("result")
                                .optJSONObject("tcpsrv").optString("port");
                    } catch (JSONException j) {
                        j.printStackTrace();
                        loginFailCallback("fail to convert to JSON", -7);
                        return;
                    }

                    // Get userId from login data.
                    userId = loginInfo.userId;
                    // The user id goes to analytics, attribution and ads before the script is
                    // notified, and af_report ties the AppsFlyer device id to that user.
                    GASDKHelper.getInstance().setUserID(userId);
                    UtilsAppsflyer.getInstance().setUserID(userId);
                    AdBoxSDKHelper.getInstance().setUserId(userId);
                    String afID = UtilsAppsflyer.getInstance().getAfId();
                    GASDKHelper.trackEvent("af_report",
                            ParamsBuilder.newInstance()
                                    .append("af_device_id", afID)
                                    .toJSONObject()
                                    .toString());
                    // REMOTE CONFIG SET USER ID
                    try {
                        // The JSON is parsed again to read result.jwttoken. Any exception while
                        // setting the user or starting the fetch is printed and swallowed, so the
                        // success payload below is still sent. The fetch runs with no callback, so
                        // its results only land in ABTestHelper's cached values.
                        JSONObject jsonObject = new JSONObject(originalJson);
                        String jwtToken = jsonObject
                                .optJSONObject("result")
                                .optString("jwttoken");

                        ABTestHelper.getInstance().setUserId(userId, jwtToken);

                        // FETCH CONFIG
                        ABTestHelper.getInstance().fetchRemoteConfig(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Send data to JS.
                    if (loginSuccessCallback != null) {
                        // ip, wsport and port come from the parsed server JSON, duid comes from
                        // the device, and every other entry copies a LoginInfo field under its own
                        // name.
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("ip", ip);
                        resultMap.put("wsport", wsPort);
                        resultMap.put("port", port);

                        resultMap.put("userId", userId);
                        resultMap.put("avatar", loginInfo.avatar);
                        resultMap.put("userName", loginInfo.userName);
                        resultMap.put("changePwdCount", loginInfo.changePwdCount);
                        resultMap.put("userEmail", loginInfo.userEmail);
                        resultMap.put("connectTimeOut", loginInfo.connectTimeOut);
                        resultMap.put("mobile", loginInfo.mobile);
                        resultMap.put("log_report", loginInfo.log_report);
                        resultMap.put("exception_report", loginInfo.exception_report);
                        resultMap.put("userType", loginInfo.userType);
                        resultMap.put("token", loginInfo.token);
                        resultMap.put("authorCode", loginInfo.authorCode);
                        resultMap.put("heartBeat", loginInfo.heartBeat);
                        resultMap.put("appId", loginInfo.appId);
                        resultMap.put("userPwd", loginInfo.userPwd);
                        resultMap.put("isCreate", loginInfo.isCreate);
                        resultMap.put("snsId", loginInfo.snsId);
                        resultMap.put("snsName", loginInfo.snsName);
                        resultMap.put("snsPic", loginInfo.snsPic);
                        resultMap.put("duid", DeviceInfo.getInstance().getDeviceId());
                        JSONObject jsonObject = new JSONObject(resultMap);
                        Utils.callJSMethod(getActivity(),
                                loginSuccessCallback, jsonObject.toString());
                    }
                } else { // Login Fail
                    // Any other type or code is passed straight on as the error message and code.
                    Log.d("[LoginSDKHelper]", "loginByIdentity failure" + response.msg);
                    loginFailCallback(response.msg, response.code);
                }
            }
        });
    }

    /**
     * Does nothing when no failure function name has been registered.
     */
    private void loginFailCallback(String errMsg, int errCode) {
        if (loginFailureCallback != null) {
            Map<String, String> errMap = new HashMap<>();
            errMap.put("errMsg", errMsg);
            errMap.put("errCode", String.valueOf(errCode));
            JSONObject jsonObject = new JSONObject(errMap);
            Utils.callJSMethod(getActivity(),
                    loginFailureCallback, jsonObject.toString());
        }
    }

    /**
     * Null until a login succeeds; ABTestHelper reads it when it reports fetch events.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * This and every forwarder below pass the static activity, so setActivity must already have
     * run.
     */
    public void onCreate(Bundle saveInstanceState) {
        AloneSdk.getActInjector().onCreate(getActivity(), saveInstanceState);
    }

    public void onStart() {
        AloneSdk.getActInjector().onStart(getActivity());
    }

    public void onResume() {
        AloneSdk.getActInjector().onResume(getActivity());
    }

    public void onPause() {
        AloneSdk.getActInjector().onPause(getActivity());
    }

    public void onDestroy() {
        AloneSdk.getActInjector().onDestroy(getActivity());
    }

    public void onRestart() {
        AloneSdk.getActInjector().onRestart(getActivity());
    }

    public void onStop() {
        AloneSdk.getActInjector().onStop(getActivity());
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        AloneSdk.getActInjector().onResult(getActivity(), requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        AloneSdk.getActInjector().onNewIntent(getActivity(), intent);
    }

    public void onBackPressed() {
        AloneSdk.getActInjector().onBackPressed(getActivity());
    }

    /**
     * Holder idiom: the single instance is created lazily, the first time getInstance is called.
     */
    private static class Holder {
        private static final LoginSDKHelper INSTANCE = new LoginSDKHelper();
    }

}
