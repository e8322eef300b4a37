package com.jalmenex.gamesnow.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Utils {

    private static boolean debugMode = false;

    /**
     * Hands callback('json') to the game's script on the engine's thread. The JSON goes between
     * single quotes, so callers replace ' in their messages. An unset callback does nothing.
     */
    public static void callJSMethod(Cocos2dxActivity activity, String callback, String json) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        final String script = callback + "('" + json + "')";
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * Opens the store page of this app.
     */
    public static void jumpAppStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static void setDebugMode(Activity activity) {
        Log.d("[Utils]", "setDebugMode");
        debugMode = true;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
