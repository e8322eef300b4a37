package com.barton.log;

import com.barton.log.builder.GAConfiguration;
import com.barton.log.logapi.IGASDK;

/** Stand-in for the GA SDK's entry point (the real SDK is not served): makes a tracker. */
public class GASDKFactory {

    public static IGASDK createGASDK(GAConfiguration configuration) {
        return new LogGASDK(configuration);
    }
}
