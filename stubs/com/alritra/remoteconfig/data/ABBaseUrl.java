package com.alritra.remoteconfig.data;

/** Stand-in for the A/B config SDK's server choice (the real SDK is not served): the one region the app names. */
public enum ABBaseUrl {
    INTERNATIONAL
}
