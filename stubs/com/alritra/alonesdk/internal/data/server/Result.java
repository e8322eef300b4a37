package com.alritra.alonesdk.internal.data.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Stand-in for the sign-in server's answer (the real SDK is not served): code, info and result. */
public class Result<T> {

    private int code;
    private String info;
    private T result;

    public static <T> Result<T> fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(Result.class, type).getType());
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return result;
    }
}
