package com.alritra.alonesdk.internal.log.gasdk;

import com.alritra.alonesdk.internal.config.AloneConfigImpl;
import com.alritra.alonesdk.internal.config.Configs;
import com.barton.log.GASDKFactory;
import com.barton.log.builder.GAConfiguration;
import com.barton.log.ebarton.BaseUrl;
import com.barton.log.logapi.IGASDK;

/** Stand-in for the login SDK's GA tracker holder (the real SDK is not served): one tracker, made on first use. */
public class GASDKMnanger {

    private static IGASDK gasdk;

    public static synchronized IGASDK getGASDK() {
        if (gasdk == null) {
            gasdk = GASDKFactory.createGASDK(new GAConfiguration.Builder()
                    .withContext(Configs.ctx())
                    .withGameId(Configs.pkg().getAppId())
                    .withClientId(Configs.pkg().getClientId())
                    .withProjectId(Configs.pkg().getAppId())
                    .withBaseUrl(BaseUrl.INTERNATIONAL)
                    .build());
            gasdk.setDebugMode(AloneConfigImpl.get().isLogEnable());
        }
        return gasdk;
    }
}
