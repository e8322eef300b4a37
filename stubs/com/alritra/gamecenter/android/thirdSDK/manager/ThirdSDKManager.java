package com.alritra.gamecenter.android.thirdSDK.manager;

import com.alritra.gamesdk.BuildConfig;

/** Stand-in for the login SDK's plug-in list (the real SDK is not served): the types BuildConfig.LoginSDK names. */
public class ThirdSDKManager {

    private static final ThirdSDKManager INSTANCE = new ThirdSDKManager();

    public static ThirdSDKManager get() {
        return INSTANCE;
    }

    /** The type when BuildConfig.LoginSDK lists it, else "". */
    public String getSdkLoginType(String type) {
        if (type == null) {
            return "";
        }
        for (String name : BuildConfig.LoginSDK.split(",")) {
            if (name.trim().equals(type)) {
                return type;
            }
        }
        return "";
    }
}
