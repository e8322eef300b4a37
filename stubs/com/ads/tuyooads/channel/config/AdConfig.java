/*
 * Builder collects the values and build copies them into an immutable AdConfig; a field that is
 * never set stays null or 0.
 */
package com.ads.tuyooads.channel.config;

/**
 * Stand-in for the ad SDK's per-load settings (the real SDK is not served): unit id, size in
 * pixels (0 = not given) and banner refresh interval in seconds (0 = no refresh).
 */
public class AdConfig {

    private final String unitId;
    private final int width;
    private final int hight;
    private final int bannerIntervalTime;

    private AdConfig(Builder builder) {
        unitId = builder.unitId;
        width = builder.width;
        hight = builder.hight;
        bannerIntervalTime = builder.bannerIntervalTime;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getWidth() {
        return width;
    }

    public int getHight() {
        return hight;
    }

    public int getBannerIntervalTime() {
        return bannerIntervalTime;
    }

    public static class Builder {
        private String unitId;
        private int width;
        private int hight;
        private int bannerIntervalTime;

        public Builder withUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public Builder withWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder withHight(int hight) {
            this.hight = hight;
            return this;
        }

        public Builder withBannerIntervalTime(int bannerIntervalTime) {
            this.bannerIntervalTime = bannerIntervalTime;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
