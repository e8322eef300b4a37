package com.ads.tuyooads.utils;

import android.util.Log;

/**
 * Stand-in for the ad SDK's log (the real SDK is not served): android.util.Log, tag "TYAdSdk".
 */
public class SDKLog {

    public static void i(String msg) {
        Log.i("TYAdSdk", msg);
    }
}
