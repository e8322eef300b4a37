package com.alritra.remoteconfig;

import com.alritra.remoteconfig.net.SdkCallback;

import java.util.Set;

/** Stand-in for the A/B config SDK's interface (the real SDK is not served). */
public interface IRemoteConfigSDK {

    void setUserId(String userId, String token);

    void fetchRemoteConfig(SdkCallback.Fetch callback);

    Set<String> getAllKeys();

    String getString(String key);
}
