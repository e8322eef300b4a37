package com.alritra.remoteconfig;

import android.content.Context;

import com.alritra.remoteconfig.data.ABBaseUrl;

/**
 * Stand-in for the A/B config SDK's settings (the real SDK is not served): the ids and region the
 * app configures; the config itself comes from a local file (see RemoteConfigSDKFactory).
 */
public class RemoteConfigSettings {

    private final String clientId;
    private final String gameId;
    private final String projectId;
    private final ABBaseUrl baseUrl;

    private RemoteConfigSettings(Builder builder) {
        clientId = builder.clientId;
        gameId = builder.gameId;
        projectId = builder.projectId;
        baseUrl = builder.baseUrl;
    }

    @Override
    public String toString() {
        return "clientId=" + clientId + ", gameId=" + gameId + ", projectId=" + projectId
                + ", baseUrl=" + baseUrl;
    }

    public static class Builder {
        private String clientId;
        private String gameId;
        private String projectId;
        private ABBaseUrl baseUrl = ABBaseUrl.INTERNATIONAL;

        // The file is read directly, so neither the context nor the timing settings are needed.
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setFetchTimeoutInSeconds(int seconds) {
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(int seconds) {
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setABBaseUrl(ABBaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(this);
        }
    }
}
