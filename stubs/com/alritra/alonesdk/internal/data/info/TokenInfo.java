package com.alritra.alonesdk.internal.data.info;

/** Stand-in for the sign-in server's token payload (the real SDK is not served). */
public class TokenInfo {

    public long userId;
    public String token;
}
