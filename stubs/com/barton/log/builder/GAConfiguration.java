package com.barton.log.builder;

import android.content.Context;

import com.barton.log.ebarton.BaseUrl;

/**
 * Stand-in for the GA SDK's configuration (the real SDK is not served): the ids and server region
 * the tracker reports under.
 */
public class GAConfiguration {

    private final String gameId;
    private final String clientId;
    private final String projectId;
    private final BaseUrl baseUrl;

    private GAConfiguration(Builder builder) {
        gameId = builder.gameId;
        clientId = builder.clientId;
        projectId = builder.projectId;
        baseUrl = builder.baseUrl;
    }

    @Override
    public String toString() {
        return "gameId=" + gameId + ", clientId=" + clientId + ", projectId=" + projectId
                + ", baseUrl=" + baseUrl;
    }

    public static class Builder {
        private String gameId;
        private String clientId;
        private String projectId;
        private BaseUrl baseUrl = BaseUrl.INTERNATIONAL;

        // Nothing is sent from here, so the context is not needed.
        public Builder withContext(Context context) {
            return this;
        }

        public Builder withGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder withBaseUrl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public GAConfiguration build() {
            return new GAConfiguration(this);
        }
    }
}
