package com.alritra.gamesdk.util;

import android.content.Context;

import java.util.UUID;

/** Stand-in for the login SDK's UUID maker (the real SDK is not served): a new random UUID. */
public class CMacAddr2 {

    private static final CMacAddr2 INSTANCE = new CMacAddr2();

    public static CMacAddr2 get() {
        return INSTANCE;
    }

    public String getUuid(Context context) {
        return UUID.randomUUID().toString();
    }
}
