package com.alritra.gamecenter.android.thirdSDK.manager;

import com.alritra.gamecenter.android.thirdSDK.SDKLogin;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the login SDK's plug-in registry (the real SDK is not served): plug-ins by login type. */
public class LoginSDKs {

    private static final LoginSDKs INSTANCE = new LoginSDKs();

    private final Map<String, SDKLogin> sdks = new HashMap<>();

    public static LoginSDKs get() {
        return INSTANCE;
    }

    public synchronized void regist(String name, SDKLogin sdk) {
        sdks.put(name, sdk);
    }

    /** The plug-in registered for the type, or null. */
    public synchronized SDKLogin find(String type) {
        return sdks.get(type);
    }
}
