package com.alritra.alonesdk.internal.config;

import android.content.Context;
import android.os.Build;

import com.alritra.component.device.DeviceInfo;

/**
 * Stand-in for the login SDK's config access (the real SDK is not served): the application context,
 * the app's ids and server as configured, and the device's values as current Android gives them to
 * an app (no mac, IMEI, IMSI, ICCID or Android id).
 */
public class Configs {

    private static volatile Context ctx;
    private static final Pkg PKG = new Pkg();
    private static final Device DEVICE = new Device();

    public static Context ctx() {
        return ctx;
    }

    public static void setCtx(Context context) {
        ctx = context;
    }

    public static Pkg pkg() {
        return PKG;
    }

    public static Device device() {
        return DEVICE;
    }

    public static class Pkg {
        public String getAppId() {
            return AloneConfigImpl.get().getAppId();
        }

        public String getClientId() {
            return AloneConfigImpl.get().getClientId();
        }

        public String getServer() {
            return AloneConfigImpl.get().getServer();
        }
    }

    public static class Device {
        public String getDeviceId() {
            return DeviceInfo.getInstance().getDeviceId();
        }

        public String getPhoneType() {
            return Build.MODEL;
        }

        public String getDeviceName() {
            return Build.DEVICE;
        }

        public String getMac() {
            return "";
        }

        public String getIMEI() {
            return "";
        }

        public String getIMSI() {
            return "";
        }

        public String getICCID() {
            return "";
        }

        public String getAndroidId() {
            return "";
        }

        public String getUUID() {
            String uuid = AloneConfigImpl.get().getUUID();
            return uuid == null ? "" : uuid;
        }
    }
}
