package com.alritra.gamecenter.android.thirdSDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.alritra.alonesdk.internal.data.info.TokenInfo;
import com.alritra.alonesdk.internal.data.server.Result;
import com.alritra.alonesdk.login.IdentityInfo;

import java.util.HashMap;

import rx.Observable;

/**
 * A login plug-in the login SDK loads from BuildConfig.LoginSDK: application and activity hooks,
 * the identity of a login type and the token for an identity.
 */
public interface SDKLogin {

    void onAttachBaseContext(Context base, Application app);

    void onApplicationCreate(Application app);

    void onActivityCreate(Activity activity);

    void onConfigurationChanged(Configuration newConfig);

    Observable<IdentityInfo> getIdentity(String loginType, HashMap<String, String> extras);

    Observable<Result<TokenInfo>> getToken(IdentityInfo identityInfo, HashMap<String, String> extras);
}
