package com.alritra.remoteconfig.net;

/** Stand-in for the A/B config SDK's callbacks (the real SDK is not served). */
public final class SdkCallback {

    private SdkCallback() {
    }

    /** The end of a fetch: code 0 when the config was read, else a non-zero code and why. */
    public interface Fetch {
        void onComplete(int code, String msg);
    }
}
