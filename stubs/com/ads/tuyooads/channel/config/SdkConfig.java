package com.ads.tuyooads.channel.config;

/**
 * Stand-in for the ad SDK's start-up settings (the real SDK is not served): the values the
 * Builder is given, shown by toString.
 */
public class SdkConfig {

    public enum GAUrl {
        INTERNATIONAL
    }

    private final String adid;
    private final String adboxServerUrl;
    private final String clientId;
    private final String cloudId;
    private final String gameId;
    private final String projectId;
    private final String biServerUrl;
    private final GAUrl gaServerUrl;
    private final boolean debug;

    private SdkConfig(Builder builder) {
        adid = builder.adid;
        adboxServerUrl = builder.adboxServerUrl;
        clientId = builder.clientId;
        cloudId = builder.cloudId;
        gameId = builder.gameId;
        projectId = builder.projectId;
        biServerUrl = builder.biServerUrl;
        gaServerUrl = builder.gaServerUrl;
        debug = builder.debug;
    }

    @Override
    public String toString() {
        return "SdkConfig{adid=" + adid + ", adboxServerUrl=" + adboxServerUrl + ", clientId=" + clientId
                + ", cloudId=" + cloudId + ", gameId=" + gameId + ", projectId=" + projectId
                + ", biServerUrl=" + biServerUrl + ", gaServerUrl=" + gaServerUrl + ", debug=" + debug + "}";
    }

    public static class Builder {
        private String adid;
        private String adboxServerUrl;
        private String clientId;
        private String cloudId;
        private String gameId;
        private String projectId;
        private String biServerUrl;
        private GAUrl gaServerUrl;
        private boolean debug;

        public Builder withAdid(String adid) {
            this.adid = adid;
            return this;
        }

        public Builder withAdboxServerUrl(String adboxServerUrl) {
            this.adboxServerUrl = adboxServerUrl;
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withCloudId(String cloudId) {
            this.cloudId = cloudId;
            return this;
        }

        public Builder withGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder withProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder withBiServerUrl(String biServerUrl) {
            this.biServerUrl = biServerUrl;
            return this;
        }

        public Builder withGAServerUrl(GAUrl gaServerUrl) {
            this.gaServerUrl = gaServerUrl;
            return this;
        }

        public Builder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
