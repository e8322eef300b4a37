package com.alritra.alonesdk;

/** Stand-in for the login SDK's configuration (the real SDK is not served): what the app sets. */
public interface AloneConfig {

    void setAppId(String appId);

    void setClientId(String clientId);

    void setServer(String server);

    /** The same as setServer. */
    void updateServer(String server);

    void setLogEnable(boolean enable);

    void setBiLogEnable(boolean enable);

    void setBiLogServer(String server);
}
