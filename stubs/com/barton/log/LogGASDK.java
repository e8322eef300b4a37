package com.barton.log;

import android.util.Log;

import com.barton.log.builder.GAConfiguration;
import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.EventType;
import com.barton.log.logapi.IGASDK;

/**
 * Stand-in for the GA SDK's tracker (the real SDK is not served): there is no BI server here, so
 * each event is logged as one line under the tag "GASDK".
 */
class LogGASDK implements IGASDK {

    private static final String TAG = "GASDK";

    private final GAConfiguration configuration;
    private volatile boolean debug;
    private volatile String userId;

    LogGASDK(GAConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void track(EventType type, String eventName, ParamsBuilder params) {
        String json = params == null ? "{}" : params.toJSONObject().toString();
        Log.i(TAG, "track type=" + type + " name=" + eventName + " params=" + json
                + " userId=" + userId);
    }

    @Override
    public String toString() {
        return "GASDK{" + configuration + ", debug=" + debug + "}";
    }
}
