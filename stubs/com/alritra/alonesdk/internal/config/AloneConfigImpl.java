package com.alritra.alonesdk.internal.config;

import com.alritra.alonesdk.AloneConfig;

/** Stand-in for the login SDK's configuration store (the real SDK is not served): the values set, in memory. */
public class AloneConfigImpl implements AloneConfig {

    private static final AloneConfigImpl INSTANCE = new AloneConfigImpl();

    private volatile String appId = "";
    private volatile String clientId = "";
    private volatile String server = "";
    private volatile boolean logEnable;
    private volatile boolean biLogEnable;
    private volatile String biLogServer = "";
    private volatile String uuid = "";

    public static AloneConfigImpl get() {
        return INSTANCE;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void setServer(String server) {
        this.server = server;
    }

    @Override
    public void updateServer(String server) {
        setServer(server);
    }

    @Override
    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    @Override
    public void setBiLogEnable(boolean enable) {
        this.biLogEnable = enable;
    }

    @Override
    public void setBiLogServer(String server) {
        this.biLogServer = server;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    String getAppId() {
        return appId;
    }

    String getClientId() {
        return clientId;
    }

    String getServer() {
        return server;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    String getUUID() {
        return uuid;
    }
}
