package com.ads.tuyooads.model;

import com.ads.tuyooads.channel.TuYooChannel;

/**
 * Stand-in for the ad an adapter reports to the ad SDK (the real SDK is not served): slot,
 * channel and network name.
 */
public class InternalAd {

    private final String soltId;
    private final TuYooChannel channel;
    private final String networkName;

    private InternalAd(Builder builder) {
        soltId = builder.soltId;
        channel = builder.channel;
        networkName = builder.networkName;
    }

    @Override
    public String toString() {
        return "InternalAd{soltId=" + soltId + ", channel=" + channel + ", networkName=" + networkName + "}";
    }

    public static class Builder {
        private String soltId;
        private TuYooChannel channel;
        private String networkName;

        public Builder withSoltId(String soltId) {
            this.soltId = soltId;
            return this;
        }

        public Builder withChannel(TuYooChannel channel) {
            this.channel = channel;
            return this;
        }

        public Builder withNetworkName(String networkName) {
            this.networkName = networkName;
            return this;
        }

        public InternalAd build() {
            return new InternalAd(this);
        }
    }
}
