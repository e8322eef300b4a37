package com.alritra.alonesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alritra.alonesdk.internal.config.Configs;
import com.alritra.gamecenter.android.thirdSDK.SDKLogin;
import com.alritra.gamesdk.BuildConfig;
import com.alritra.gamesdk.util.SDKLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the login SDK's activity hooks (the real SDK is not served). The first create keeps
 * the application context and loads each login plug-in BuildConfig.LoginSDK names whose class
 * com.alritra.gamecenter.android.thirdSDK.&lt;Name&gt;SDK exists; every create reaches the plug-ins.
 * The other hooks have nothing to do here.
 */
public class ActInjector {

    private static final String PLUGIN_PACKAGE = "com.alritra.gamecenter.android.thirdSDK.";

    private final List<SDKLogin> plugins = new ArrayList<>();
    private boolean loaded;

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        if (!loaded) {
            loaded = true;
            Configs.setCtx(activity.getApplicationContext());
            loadPlugins(activity.getApplication());
        }
        for (SDKLogin plugin : plugins) {
            plugin.onActivityCreate(activity);
        }
    }

    private void loadPlugins(Application app) {
        for (String name : BuildConfig.LoginSDK.split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            String className = PLUGIN_PACKAGE + Character.toUpperCase(name.charAt(0))
                    + name.substring(1) + "SDK";
            SDKLogin plugin;
            try {
                plugin = (SDKLogin) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                SDKLog.i("login plug-in " + name + " not in this app, skipped");
                continue;
            }
            plugin.onAttachBaseContext(app.getBaseContext(), app);
            plugin.onApplicationCreate(app);
            plugins.add(plugin);
            SDKLog.i("login plug-in " + name + " loaded");
        }
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onBackPressed(Activity activity) {
    }
}
