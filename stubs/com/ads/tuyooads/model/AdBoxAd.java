package com.ads.tuyooads.model;

/**
 * Stand-in for the ad SDK's description of a filled ad (the real SDK is not served): the unit it
 * was loaded for.
 */
public class AdBoxAd {

    private final String unitId;

    public AdBoxAd(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "AdBoxAd{unitId=" + unitId + "}";
    }
}
