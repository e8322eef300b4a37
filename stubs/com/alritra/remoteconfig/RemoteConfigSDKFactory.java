package com.alritra.remoteconfig;

/** Stand-in for the A/B config SDK's entry point (the real SDK is not served): makes the client. */
public class RemoteConfigSDKFactory {

    public static IRemoteConfigSDK createRemoteConfigSDK(RemoteConfigSettings settings) {
        return new FileRemoteConfigSDK(settings);
    }
}
