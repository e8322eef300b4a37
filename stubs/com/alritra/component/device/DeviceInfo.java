package com.alritra.component.device;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for the login SDK's device info (the real SDK is not served): a stable id from the Build values. */
public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private String deviceId;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public synchronized String getDeviceId() {
        if (deviceId == null) {
            String build = Build.MANUFACTURER + "|" + Build.BRAND + "|" + Build.MODEL + "|"
                    + Build.DEVICE + "|" + Build.BOARD + "|" + Build.HARDWARE + "|"
                    + Build.FINGERPRINT;
            deviceId = UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString();
        }
        return deviceId;
    }
}
