package com.ads.tuyooads.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the ad SDK's helpers (the real SDK is not served): reads the application's
 * manifest meta-data.
 */
public class Utils {

    /**
     * The value as a string (numbers included), or null when the key or the meta-data is absent.
     */
    public static String getValueFromMeta(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get(key) == null) {
                return null;
            }
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
