package com.ads.tuyooads.channel;

/**
 * Stand-in for the ad SDK's list of ad networks (the real SDK is not served): only the one this
 * app bundles, with the SDK and adapter versions its adapter reports.
 */
public enum TuYooChannel {
    CHARTBOOST;

    private volatile String sdkVersion;
    private volatile String adapterVersion;

    public void setSDKVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAdapterVersion(String adapterVersion) {
        this.adapterVersion = adapterVersion;
    }
}
