package com.alritra.alonesdk;

import android.os.Handler;
import android.os.Looper;

import com.alritra.alonesdk.internal.config.Configs;
import com.alritra.alonesdk.internal.data.info.LoginInfo;
import com.alritra.alonesdk.internal.data.info.TokenInfo;
import com.alritra.alonesdk.internal.data.server.Result;
import com.alritra.alonesdk.login.IdentityInfo;
import com.alritra.gamecenter.android.thirdSDK.SDKLogin;
import com.alritra.gamecenter.android.thirdSDK.manager.LoginSDKs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

import rx.functions.Action1;

/**
 * Stand-in for the login SDK's api (the real SDK is not served): asks the plug-in registered for a
 * login type for an identity or a token and turns the token into the login answer, which names the
 * game server from the system properties gameserver.ip/port/wsport (this machine by default).
 * Answers are posted on the main looper, as over a network.
 */
public class AloneApi {

    public static final int CODE_OK = 0;
    public static final int CODE_IDENTITY = 3;
    public static final int CODE_NO_PLUGIN = -1;
    public static final int CODE_ERROR = -2;
    public static final int CODE_NO_DATA = -3;

    public void getIdentity(final String type, HashMap<String, String> extras,
                            final Callback<IdentityInfo> callback) {
        SDKLogin plugin = LoginSDKs.get().find(type);
        if (plugin == null) {
            answer(callback, CODE_NO_PLUGIN, "no login plug-in for " + type, null);
            return;
        }
        plugin.getIdentity(type, extras).first().subscribe(new Action1<IdentityInfo>() {
            @Override
            public void call(IdentityInfo identityInfo) {
                answer(callback, CODE_IDENTITY, "ok", identityInfo);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                answer(callback, CODE_ERROR, "getIdentity failed: " + e, null);
            }
        });
    }

    public void loginByIdentity(final IdentityInfo identityInfo, final Callback<LoginInfo> callback) {
        SDKLogin plugin = identityInfo == null ? null : LoginSDKs.get().find(identityInfo.type);
        if (plugin == null) {
            answer(callback, CODE_NO_PLUGIN, "no login plug-in for "
                    + (identityInfo == null ? null : identityInfo.type), null);
            return;
        }
        plugin.getToken(identityInfo, identityInfo.extras).first().subscribe(
                new Action1<Result<TokenInfo>>() {
                    @Override
                    public void call(Result<TokenInfo> result) {
                        if (result.getCode() != 0) {
                            answer(callback, result.getCode(), result.getInfo(), null);
                        } else if (result.getData() == null) {
                            answer(callback, CODE_NO_DATA, "no token in the answer", null);
                        } else {
                            try {
                                answer(callback, CODE_OK, "ok", loginInfo(result.getData()));
                            } catch (JSONException e) {
                                answer(callback, CODE_ERROR, "login answer failed: " + e, null);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        answer(callback, CODE_ERROR, "getToken failed: " + e, null);
                    }
                });
    }

    private static LoginInfo loginInfo(TokenInfo tokenInfo) throws JSONException {
        LoginInfo info = new LoginInfo();
        info.userId = String.valueOf(tokenInfo.userId);
        info.token = tokenInfo.token;
        info.appId = Configs.pkg().getAppId();
        info.userName = "Guest" + info.userId;
        info.avatar = "";
        info.userEmail = "";
        info.mobile = "";
        info.userPwd = "";
        info.snsId = "";
        info.snsName = "";
        info.snsPic = "";
        info.authorCode = UUID.randomUUID().toString().replace("-", "");
        info.userType = LoginInfo.USER_TYPE_GUEST;
        info.connectTimeOut = 10;
        info.heartBeat = 30;

        JSONObject tcpsrv = new JSONObject();
        tcpsrv.put("ip", System.getProperty("gameserver.ip", "127.0.0.1"));
        tcpsrv.put("port", System.getProperty("gameserver.port", "8040"));
        tcpsrv.put("wsport", System.getProperty("gameserver.wsport", "8041"));
        JSONObject result = new JSONObject();
        result.put("tcpsrv", tcpsrv);
        result.put("jwttoken", info.token);
        result.put("userId", info.userId);
        result.put("token", info.token);
        info.originalJson = new JSONObject().put("result", result).toString();
        return info;
    }

    private static <T> void answer(final Callback<T> callback, final int code, final String msg,
                                   final T data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.call(0, new Response<T>(code, msg, data));
            }
        });
    }
}
