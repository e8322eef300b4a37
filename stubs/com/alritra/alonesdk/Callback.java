package com.alritra.alonesdk;

/** Stand-in for the login SDK's answer callback (the real SDK is not served). */
public interface Callback<T> {

    void call(int type, Response<T> response);
}
