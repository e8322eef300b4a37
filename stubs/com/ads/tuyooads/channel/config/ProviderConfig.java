package com.ads.tuyooads.channel.config;

/**
 * Stand-in for the settings the ad SDK hands an ad network adapter at init (the real SDK is not
 * served): the adapter reads nothing from it, so it carries nothing.
 */
public class ProviderConfig {
}
