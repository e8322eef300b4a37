/*
 * Declares the hooks a native SDK implementation receives: one-time setup with a Context, the GL
 * surface the game renders into, and forwarded activity lifecycle, result, new-intent,
 * configuration, saved-state and back-press events.
 */
package com.jalmenex.gamesnow.hexagon.lib.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public interface SDKInterface {


    void init(Context context);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setGLSurfaceView(GLSurfaceView glSurfaceView);

    void onPause();

    void onResume();

    void onDestroy();

    void onRestart();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onConfigurationChanged(Configuration newConfig);

    void onNewIntent(Intent newIntent);

    void onStart();

    void onBackPressed();

}
