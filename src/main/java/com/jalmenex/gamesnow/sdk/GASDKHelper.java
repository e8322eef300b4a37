/*
 * Holds a single analytics SDK client and sends game events to it, and also to the AppsFlyer
 * wrapper whenever that wrapper exists. initGASDK must run before trackEvent, because tracking
 * reaches gaInstance directly; setUserID silently does nothing until then.
 */
package com.jalmenex.gamesnow.sdk;

import android.content.Context;
import android.util.Log;

import com.barton.log.GASDKFactory;
import com.barton.log.builder.GAConfiguration;
import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.BaseUrl;
import com.barton.log.ebarton.EventType;
import com.barton.log.logapi.IGASDK;
import com.jalmenex.appsflyer.UtilsAppsflyer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GASDKHelper {

    private IGASDK gaInstance;

    private GASDKHelper() {

    }

    public static GASDKHelper getInstance() {
        return GASDKHelper.Holder.INSTANCE;
    }

    /**
     * Replaces any earlier client and switches the SDK's debug mode on unconditionally.
     */
    public void initGASDK(Context context) {
        gaInstance = GASDKFactory.createGASDK(new GAConfiguration.Builder()
            .withContext(context)
            .withGameId("YOUR_APP_ID")
            .withClientId(
                "YOUR_CLIENT_ID")
            .withBaseUrl(BaseUrl.INTERNATIONAL)
            .withProjectId("YOUR_APP_ID")
            .build());

        gaInstance.setDebugMode(true);

        Log.d("mytag", "GA INIT CALLED" + gaInstance.toString());
    }

    public void setUserID(String userId) {
        if (gaInstance != null) {
            gaInstance.setUserId(userId);
        }
    }

    /**
     * eventParams must be a JSON object string. Each value is read with getString, so a number or
     * boolean becomes its text form; for example {"code":0} is sent as code="0". Invalid JSON only
     * prints a stack trace, and by then the AppsFlyer call has already been made.
     */
    public static void trackEvent(String eventName, String eventParams) {
        Log.d("[GASDKHelper]", "trackEvent:" + eventName + eventParams);
        if (UtilsAppsflyer.getInstance() != null) {
            UtilsAppsflyer.getInstance().trackEvent(eventName, eventParams);
        }
        try {
            JSONObject eventData = new JSONObject(eventParams);
            ParamsBuilder eventValue = ParamsBuilder.newInstance();
            Iterator<String> keys = eventData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = eventData.getString(key);
                Log.d("[GASDKHelper]", "in while: " + key + value);
                eventValue.append(key, value);
            }

            // Only JSONException is caught, so this throws NullPointerException if initGASDK has
            // not run.
            GASDKHelper.getInstance().gaInstance.track(EventType.GAME, eventName, eventValue);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static class Holder {
        private static final GASDKHelper INSTANCE = new GASDKHelper();
    }

}
