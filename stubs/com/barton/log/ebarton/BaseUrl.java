package com.barton.log.ebarton;

/** Stand-in for the GA SDK's BI server choice (the real SDK is not served): the one region the app names. */
public enum BaseUrl {
    INTERNATIONAL
}
