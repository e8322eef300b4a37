package com.alritra.alonesdk;

import com.alritra.alonesdk.internal.config.AloneConfigImpl;

/** Stand-in for the login SDK's entry point (the real SDK is not served): config, api and activity hooks. */
public class AloneSdk {

    private static final AloneApi API = new AloneApi();
    private static final ActInjector INJECTOR = new ActInjector();

    public static AloneConfig getConfigs() {
        return AloneConfigImpl.get();
    }

    public static AloneApi getAloneApi() {
        return API;
    }

    public static ActInjector getActInjector() {
        return INJECTOR;
    }
}
