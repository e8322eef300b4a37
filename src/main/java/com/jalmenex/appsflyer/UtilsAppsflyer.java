/*
 * Wraps the AppsFlyer SDK. init starts the SDK with the application context and then creates the
 * single instance. After that, trackEvent turns a flat JSON object into an event-value map and
 * logs it, while setUserID and getAfId pass straight through to the SDK.
 */
package com.jalmenex.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsAppsflyer {

    private static final String AF_DEV_KEY = "YOUR_APP_ID";

    /**
     * Set by init, and each init call replaces it.
     */
    private static UtilsAppsflyer instance;

    private final Context context;

    private UtilsAppsflyer(Context context) {
        this.context = context;
    }

    /**
     * Null until init has run.
     */
    public static UtilsAppsflyer getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // Using the application context means the instance never keeps the calling activity alive.
        Context appContext = context.getApplicationContext();
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, appContext);
        AppsFlyerLib.getInstance().start(appContext);
        // Created only after the SDK has started, so getInstance stays null until this line runs.
        instance = new UtilsAppsflyer(appContext);
    }

    public void trackEvent(String eventName, String jsonParams) {
        Map<String, Object> eventValues = new HashMap<>();
        try {
            // Only top-level keys are copied, with whatever type JSONObject parsed, so
            // '{"level":3}' gives {level=3}. Nested objects stay as JSONObject values.
            JSONObject eventData = new JSONObject(jsonParams);
            Iterator<String> keys = eventData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                eventValues.put(key, eventData.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("[UtilsAppsflyer]", "trackEvent: " + eventName + eventValues);
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
    }

    public void setUserID(String userId) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }

    public String getAfId() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }
}
