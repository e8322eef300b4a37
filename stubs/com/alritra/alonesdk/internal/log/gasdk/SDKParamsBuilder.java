package com.alritra.alonesdk.internal.log.gasdk;

import com.barton.log.builder.ParamsBuilder;

/** Stand-in for the login SDK's GA event parameters (the real SDK is not served). */
public class SDKParamsBuilder extends ParamsBuilder {

    public static SDKParamsBuilder newInstance() {
        return new SDKParamsBuilder();
    }
}
