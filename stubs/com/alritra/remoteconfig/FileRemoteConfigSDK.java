package com.alritra.remoteconfig;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alritra.remoteconfig.net.SdkCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the A/B config server (the real one is not served): the game's config is a JSON
 * object of string values read from the file the system property "remoteconfig" names (default
 * stubs/remote-config.json, relative to the working directory). A fetch needs a user id; its answer
 * is posted on the main looper.
 */
class FileRemoteConfigSDK implements IRemoteConfigSDK {

    private static final String TAG = "RemoteConfig";

    static final int CODE_OK = 0;
    static final int CODE_NO_USER = 1;
    static final int CODE_UNREADABLE = 2;
    static final int CODE_INVALID = 3;

    private final RemoteConfigSettings settings;
    private volatile String userId;
    private volatile Map<String, String> values = Collections.emptyMap();

    FileRemoteConfigSDK(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    @Override
    public void setUserId(String userId, String token) {
        this.userId = userId;
    }

    @Override
    public void fetchRemoteConfig(final SdkCallback.Fetch callback) {
        int code;
        String msg;
        String path = System.getProperty("remoteconfig", "stubs/remote-config.json");
        if (TextUtils.isEmpty(userId)) {
            code = CODE_NO_USER;
            msg = "no user id set";
        } else {
            try {
                String text = new String(Files.readAllBytes(new File(path).toPath()),
                        StandardCharsets.UTF_8);
                values = parse(text);
                code = CODE_OK;
                msg = "fetched " + values.size() + " keys";
            } catch (IOException e) {
                code = CODE_UNREADABLE;
                msg = "cannot read " + path + ": " + e;
            } catch (JSONException e) {
                code = CODE_INVALID;
                msg = "invalid config in " + path + ": " + e.getMessage();
            }
        }
        Log.i(TAG, "fetch for user " + userId + " (" + settings + "): " + code + " " + msg);
        if (callback == null) {
            return;
        }
        final int answerCode = code;
        final String answerMsg = msg;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(answerCode, answerMsg);
            }
        });
    }

    private static Map<String, String> parse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        Map<String, String> parsed = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (!(value instanceof String)) {
                throw new JSONException("the value of " + key + " is not a string");
            }
            parsed.put(key, (String) value);
        }
        return parsed;
    }

    @Override
    public Set<String> getAllKeys() {
        return new TreeSet<>(values.keySet());
    }

    @Override
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
