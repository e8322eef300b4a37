package com.alritra.alonesdk.internal.data.server;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Stand-in for the sign-in server (the real one is not served). open/v5/user/createGuest makes the
 * guest of a device: the user id is derived from the deviceId (the same device, the same guest),
 * the token is new each time. A request without deviceId, or to another path, fails.
 */
public class ApiHelper {

    private static final String CREATE_GUEST = "/open/v5/user/createGuest";
    static final int CODE_BAD_PARAMS = 1;
    static final int CODE_NOT_FOUND = 404;

    private static final ApiHelper INSTANCE = new ApiHelper();

    public static ApiHelper get() {
        return INSTANCE;
    }

    public Observable<String> getString(final String url, final Map<String, String> params,
                                        final boolean post) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws JSONException {
                return answer(url, params);
            }
        });
    }

    private static String answer(String url, Map<String, String> params) throws JSONException {
        JSONObject answer = new JSONObject();
        String deviceId = params == null ? null : params.get("deviceId");
        if (url == null || !CREATE_GUEST.equals(Uri.parse(url).getPath())) {
            answer.put("code", CODE_NOT_FOUND);
            answer.put("info", "unknown api: " + url);
        } else if (TextUtils.isEmpty(deviceId)) {
            answer.put("code", CODE_BAD_PARAMS);
            answer.put("info", "deviceId missing");
        } else {
            JSONObject result = new JSONObject();
            result.put("userId", guestUserId(deviceId));
            result.put("token", UUID.randomUUID().toString().replace("-", ""));
            answer.put("code", 0);
            answer.put("info", "ok");
            answer.put("result", result);
        }
        return answer.toString();
    }

    /** An eight-digit id from the device id's hash. */
    private static long guestUserId(String deviceId) {
        return 10000000L + (deviceId.hashCode() & 0x7fffffff) % 90000000L;
    }
}
