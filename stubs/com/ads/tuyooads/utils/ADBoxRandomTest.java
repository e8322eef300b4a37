package com.ads.tuyooads.utils;

/**
 * Stand-in for the ad SDK's fault injection (the real SDK is not served): it is off, so every
 * call goes the normal way.
 */
public class ADBoxRandomTest {

    public static void randomTest(ADBoxRandomTestListener listener) {
        listener.onNormal();
    }

    public interface ADBoxRandomTestListener {

        void onNormal();

        void onError();

        void onTimeout();
    }
}
