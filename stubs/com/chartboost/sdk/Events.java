/*
 * Plain value holders for the banner listener callbacks, each with readable toString output; a
 * cache error whose code is anything other than SESSION_NOT_STARTED prints as "no location".
 */
package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK's banner events (the SDK is not served): each event carries
 * its location, each error a code.
 */
public class Events {

    public static class ChartboostCacheEvent {
        public final String location;

        public ChartboostCacheEvent(String location) {
            this.location = location;
        }

        @Override
        public String toString() {
            return "ChartboostCacheEvent{location=" + location + "}";
        }
    }

    public static class ChartboostShowEvent {
        public final String location;

        public ChartboostShowEvent(String location) {
            this.location = location;
        }

        @Override
        public String toString() {
            return "ChartboostShowEvent{location=" + location + "}";
        }
    }

    public static class ChartboostClickEvent {
        public final String location;

        public ChartboostClickEvent(String location) {
            this.location = location;
        }

        @Override
        public String toString() {
            return "ChartboostClickEvent{location=" + location + "}";
        }
    }

    public static class ChartboostCacheError {
        public static final int SESSION_NOT_STARTED = 1;
        public static final int NO_LOCATION = 2;

        public int code;

        public ChartboostCacheError(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return "ChartboostCacheError{code=" + code + ", " + (code == SESSION_NOT_STARTED ? "session not started" : "no location") + "}";
        }
    }

    public static class ChartboostShowError {
        public static final int NO_CACHED_AD = 1;

        public int code;

        public ChartboostShowError(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return "ChartboostShowError{code=" + code + ", no cached ad}";
        }
    }

    public static class ChartboostClickError {
        public int code;

        public ChartboostClickError(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return "ChartboostClickError{code=" + code + "}";
        }
    }
}
