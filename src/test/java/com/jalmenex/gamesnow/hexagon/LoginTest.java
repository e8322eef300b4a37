/*
 * Exercises guest sign-in through LoginSDKHelper.loginByGuest, which answers from background work,
 * so each test waits with awaitScript for the named callback and parses its JSON argument. The
 * success test checks the answer against device and AppsFlyer state and against the GASDK tracking
 * lines. The other tests cover reuse of the identity kept in the guest_identity preferences, a
 * stored identity of a type no plugin serves, and a sign-in server that fails.
 */
package com.jalmenex.gamesnow.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alritra.alonesdk.AloneSdk;
import com.alritra.alonesdk.internal.config.Configs;
import com.alritra.component.device.DeviceInfo;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.jalmenex.gamesnow.sdk.LoginSDKHelper;
import com.jalmenex.gamesnow.sdk.LuckyHelper;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends RunningApp {

    @Test
    public void guestLoginAnswersAndHandsOnTheUser() throws Exception {
        start();

        LoginSDKHelper.loginByGuest("tyGuest", "onLogin", "onLoginFail");
        JSONObject answer = new JSONObject(awaitScript("onLogin"));

        String userId = answer.getString("userId");
        assertFalse(userId.isEmpty());
        assertEquals("127.0.0.1", answer.getString("ip"));
        assertFalse(answer.getString("port").isEmpty());
        assertFalse(answer.getString("wsport").isEmpty());
        assertEquals(DeviceInfo.getInstance().getDeviceId(), answer.getString("duid"));
        assertEquals(1, count(logs("GASDK"), "sdk_c_login_by_sdkserver_start"));
        assertEquals(1, count(logs("GASDK"), "sdk_c_login_by_sdkserver_succ"));
        // This matches the af_report line only up to the AppsFlyer UID, so any parameters after it
        // are not checked.
        assertEquals(1, count(logs("GASDK"), "name=af_report params={\"af_device_id\":\"" + AppsFlyerLib.getInstance().getAppsFlyerUID(app.get())));
        // The very last GASDK line must end with the user id, so handing the id to the tracker has
        // to stay after the login events logged above.
        assertTrue(logs("GASDK").toString(), logs("GASDK").get(logs("GASDK").size() - 1).endsWith("userId=" + userId));
        assertEquals(userId, AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
        assertEquals(userId, LoginSDKHelper.getInstance().getUserId());
        assertFalse(LuckyHelper.levelList().isEmpty());
        assertTrue(Configs.pkg().getServer().startsWith("https://"));
    }

    @Test
    public void theNextLoginReusesTheStoredIdentity() throws Exception {
        start();
        LoginSDKHelper.loginByGuest("tyGuest", "onFirst", "onFirstFail");
        String first = new JSONObject(awaitScript("onFirst")).getString("userId");
        // The first login leaves its identity in the private preferences file guest_identity,
        // under a key of the same name, as JSON with a type field.
        String stored = app.get().getSharedPreferences("guest_identity", Context.MODE_PRIVATE)
                .getString("guest_identity", "");
        assertEquals("tyGuest", new JSONObject(stored).getString("type"));

        LoginSDKHelper.loginByGuest("tyGuest", "onSecond", "onSecondFail");

        assertEquals(first, new JSONObject(awaitScript("onSecond")).getString("userId"));
    }

    @Test
    public void aStoredIdentityNoPluginServesAnswersTheFailCallback() throws Exception {
        start();
        // commit writes synchronously, so the planted identity is in place before loginByGuest
        // reads it.
        app.get().getSharedPreferences("guest_identity", Context.MODE_PRIVATE).edit()
                .putString("guest_identity", "{\"type\":\"amazon\",\"indentity\":\"x\"}").commit();

        LoginSDKHelper.loginByGuest("tyGuest", "onLogin", "onLoginFail");

        JSONObject error = new JSONObject(awaitScript("onLoginFail"));
        assertTrue(error.getString("errMsg").contains("amazon"));
        assertFalse(error.getString("errCode").equals("0"));
    }

    @Test
    public void aFailingSignInServerAnswersTheFailCallbackAndIsTracked() throws Exception {
        start();
        // Points sign-in at a server expected to fail. The finally block restores the server
        // through updateServer, so later tests in the same process do not inherit this address.
        AloneSdk.getConfigs().setServer("https://login-server.example/v9/");
        try {
            LoginSDKHelper.loginByGuest("tyGuest", "onLogin", "onLoginFail");

            JSONObject error = new JSONObject(awaitScript("onLoginFail"));
            assertFalse(error.getString("errCode").equals("0"));
            assertEquals(1, count(logs("GASDK"), "sdk_c_login_by_sdkserver_fail"));
            // The fail event must carry the same error code that the callback received.
            assertEquals(1, count(logs("GASDK"), "\"sdk_error_code\":\"" + error.getString("errCode") + "\""));
            assertEquals(0, count(logs("GASDK"), "sdk_c_login_by_sdkserver_succ"));
        } finally {
            LoginSDKHelper.getInstance().updateServer();
        }
    }
}
