package com.alritra.alonesdk.internal.data.info;

/** Stand-in for the login SDK's login answer (the real SDK is not served): the fields the app reads. */
public class LoginInfo {

    public static final int USER_TYPE_GUEST = 0;

    public String userId;
    public String avatar;
    public String userName;
    public int changePwdCount;
    public String userEmail;
    public int connectTimeOut;
    public String mobile;
    public int log_report;
    public int exception_report;
    public int userType;
    public String token;
    public String authorCode;
    public int heartBeat;
    public String appId;
    public String userPwd;
    public int isCreate;
    public String snsId;
    public String snsName;
    public String snsPic;
    public String originalJson;
}
