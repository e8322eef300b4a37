package com.chartboost.sdk.Libraries;

/**
 * Stand-in for the Chartboost SDK's log settings (the SDK is not served): the log levels.
 */
public class CBLogging {

    public enum Level {
        ALL
    }
}
