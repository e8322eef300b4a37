package com.alritra.alonesdk.login;

import java.util.HashMap;

/** Stand-in for the login SDK's identity (the real SDK is not served): plain fields, Gson-serialisable. */
public class IdentityInfo {

    public HashMap<String, String> extras;
    public String type;
    public String indentity;
}
