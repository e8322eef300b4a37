package com.alritra.gamesdk.util;

import android.util.Log;

import com.alritra.alonesdk.internal.config.AloneConfigImpl;

/** Stand-in for the login SDK's log (the real SDK is not served): logs while the app's log switch is on. */
public class SDKLog {

    private static final String TAG = "AloneSdk";

    public static void i(String msg) {
        if (AloneConfigImpl.get().isLogEnable()) {
            Log.i(TAG, msg);
        }
    }
}
