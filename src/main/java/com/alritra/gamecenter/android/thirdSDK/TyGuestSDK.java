/*
 * Guest login provider that registers itself under the key "tyGuest" when the application is
 * created. Its identity is simply the device id. It gets a token by sending package and device
 * details, plus tracking values from the extras, to the server's createGuest path and parsing the
 * reply into a Result of TokenInfo. getIdentity stores the login type in a field that getToken
 * reads, so getIdentity must run first on the same instance. Login tracking events are sent when
 * the request starts and again on success or failure.
 */
package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.barton.log.ebarton.EventType;
import com.alritra.alonesdk.internal.config.AloneConfigImpl;
import com.alritra.alonesdk.internal.config.Configs;
import com.alritra.alonesdk.internal.data.info.TokenInfo;
import com.alritra.alonesdk.internal.data.server.ApiHelper;
import com.alritra.alonesdk.internal.data.server.Result;
import com.alritra.alonesdk.internal.log.gasdk.GASDKMnanger;
import com.alritra.alonesdk.internal.log.gasdk.SDKParamsBuilder;
import com.alritra.alonesdk.login.IdentityInfo;
import com.alritra.gamecenter.android.thirdSDK.manager.LoginSDKs;
import com.alritra.gamecenter.android.thirdSDK.manager.ThirdSDKManager;
import com.alritra.gamesdk.util.CMacAddr2;
import com.alritra.gamesdk.util.SDKLog;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TyGuestSDK implements SDKLogin {


    /**
     * Written by getIdentity and read by getToken for the request parameters and every tracking
     * event; it stays null if getToken is called before getIdentity.
     */
    private String loginType;

    @Override
    public void onAttachBaseContext(Context base, Application app) {
    }

    @Override
    public void onApplicationCreate(Application app) {
        // Registration under this key is how the login manager finds this provider; the key
        // matches the "tyGuest" entries in the build configuration's login lists.
        LoginSDKs.get().regist("tyGuest", this);
    }

    @Override
    public void onActivityCreate(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public Observable<IdentityInfo> getIdentity(String loginType, HashMap<String, String> extras) {
        this.loginType = loginType;
        IdentityInfo identityInfo = new IdentityInfo();
        identityInfo.extras = extras;
        identityInfo.type = loginType;
        // The device id is the whole identity; no user credential is involved.
        identityInfo.indentity = Configs.device().getDeviceId();

        // Emits the single value at once on the subscribing thread, with no background work.
        return Observable.just(identityInfo);
    }

    @Override
    public Observable<Result<TokenInfo>> getToken(IdentityInfo identityInfo, HashMap<String, String> extras) {
        // Declared final so the anonymous classes below can reach it; the subscribe step changes
        // this same map by overwriting "uuid".
        final HashMap<String, String> params = new HashMap<String, String>();
        {
            params.put("appId", Configs.pkg().getAppId());
            params.put("clientId", Configs.pkg().getClientId());
            params.put("deviceId", Configs.device().getDeviceId());
            params.put("phoneType", Configs.device().getPhoneType());
            params.put("deviceName", Configs.device().getDeviceName());
            params.put("mac", Configs.device().getMac());
            params.put("imei", Configs.device().getIMEI());
            params.put("imsi", Configs.device().getIMSI());
            params.put("androidId", Configs.device().getAndroidId());
            params.put("iccid", Configs.device().getICCID());
            // This uuid may be empty at this point; the subscribe step below replaces it once the
            // observable runs.
            params.put("uuid", Configs.device().getUUID());
        }
        String trackId = "";
        String interfaceType = "";
        // Null extras or a missing or empty key leave the value as "", so both tracking fields are
        // always non-null strings.
        if (extras != null && !TextUtils.isEmpty(extras.get("sdk_login_track_id"))) {
            trackId = extras.get("sdk_login_track_id");
        }
        if (extras != null && !TextUtils.isEmpty(extras.get("sdk_interface_type"))) {
            interfaceType = extras.get("sdk_interface_type");
        }

        final String loginTrackId = trackId;
        final String methodName = interfaceType;

        params.put("sdk_login_track_id", trackId);
        // Uses the login type stored by getIdentity, not the type held in identityInfo.
        params.put("sdk_c_login_channel_type", loginType);
        // Nothing here runs until someone subscribes, and subscribeOn moves the uuid lookup, the
        // start event and the request onto the io scheduler.
        return Observable.create(new Observable.OnSubscribe<HashMap<String, String>>() {
            @Override
            public void call(Subscriber<? super HashMap<String, String>> subscriber) {
                String uuid;
                // With no stored uuid, one is generated through CMacAddr2 and saved through
                // AloneConfigImpl. The first login therefore takes branch 1, and later logins read
                // the saved value in branch 2.
                if (TextUtils.isEmpty(Configs.device().getUUID())) {
                    uuid = CMacAddr2.get().getUuid(Configs.ctx());
                    AloneConfigImpl.get().setUUID(uuid);
                    SDKLog.i("======1=========" + uuid);
                } else {
                    uuid = Configs.device().getUUID();
                    SDKLog.i("=======2========" + uuid);
                }
                params.put("uuid", uuid);
                // The start event is sent before the request; exactly one success or fail event
                // follows only if a response string arrives and is parsed.
                GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_sdkserver_start",
                        SDKParamsBuilder.newInstance()
                                .append("sdk_login_channel_type", loginType)
                                .append("sdk_login_type", ThirdSDKManager.get().getSdkLoginType(loginType))
                                .append("sdk_login_track_id", loginTrackId)
                                .append("sdk_interface_type", methodName)
                                .append("sdk_event_type", "normal"));
                // Emits the shared map, which flatMap ignores in favour of the captured params, so
                // both refer to the same object.
                subscriber.onNext(params);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<HashMap<String, String>, Observable<Result<TokenInfo>>>() {
                    public Observable<Result<TokenInfo>> call(HashMap<String, String> stringStringHashMap) {
                        final String api = "open/v5/user/createGuest";
                        // The path is joined directly to the configured server value, with no
                        // separator added.
                        final String url = Configs.pkg().getServer() + api;
                        return ApiHelper.get()
                                .getString(url, params, true)
                                .map(new Func1<String, Result<TokenInfo>>() {
                                    @Override
                                    public Result<TokenInfo> call(String data) {
                                        Result<TokenInfo> result = Result.fromJson(data, TokenInfo.class);
                                        // Success needs both a zero code and non-null data. For
                                        // example, a reply with code 0 and null data is tracked as
                                        // a failure, marked "abnormal", with error code "0".
                                        if (result.getCode() == 0 && result.getData() != null) {
                                            GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_sdkserver_succ",
                                                    SDKParamsBuilder.newInstance()
                                                            .append("sdk_login_channel_type", loginType)
                                                            .append("sdk_login_type", ThirdSDKManager.get().getSdkLoginType(loginType))
                                                            .append("sdk_login_track_id", loginTrackId)
                                                            .append("sdk_interface_type", methodName)
                                                            .append("sdk_event_type", "normal"));
                                        } else {
                                            GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_sdkserver_fail",
                                                    SDKParamsBuilder.newInstance()
                                                            .append("sdk_login_channel_type", loginType)
                                                            .append("sdk_login_type", ThirdSDKManager.get().getSdkLoginType(loginType))
                                                            .append("sdk_login_track_id", loginTrackId)
                                                            .append("sdk_interface_type", methodName)
                                                            .append("sdk_event_type", "abnormal")
                                                            .append("sdk_error_code", String.valueOf(result.getCode()))
                                                            .append("sdk_error_msg", result.getInfo()));
                                        }
                                        // The result is returned in both branches, so a
                                        // server-side failure still arrives through onNext rather
                                        // than onError, and callers must check its code
                                        // themselves.
                                        return result;
                                    }
                                });
                    }
                });

    }


}
