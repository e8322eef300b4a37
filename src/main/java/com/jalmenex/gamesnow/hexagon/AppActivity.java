/*
 * Hosts the Cocos2d-x game and forwards each activity lifecycle step to the login and ad helpers.
 * onCreate first gives the activity to the helpers, then initialises analytics, AppsFlyer, login,
 * A/B testing and ads in that order. The other lifecycle callbacks call the login helper before
 * the ad helper. The pause and resume timestamps drive an interstitial shown on return from the
 * background.
 */
package com.jalmenex.gamesnow.hexagon;

import android.content.Intent;
import android.os.Bundle;

import com.jalmenex.appsflyer.UtilsAppsflyer;
import com.jalmenex.gamesnow.sdk.ABTestHelper;
import com.jalmenex.gamesnow.sdk.AdBoxSDKHelper;
import com.jalmenex.gamesnow.sdk.GASDKHelper;
import com.jalmenex.gamesnow.sdk.LoginSDKHelper;
import com.jalmenex.gamesnow.sdk.StartGameHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoginSDKHelper.setActivity(this);
        AdBoxSDKHelper.setActivity(this);
        ABTestHelper.getInstance().setActivity(this);
        StartGameHelper.addCover(this);

        GASDKHelper.getInstance().initGASDK(this);
        // Receives the activity, but init keeps only its application context.
        UtilsAppsflyer.init(this);
        LoginSDKHelper.getInstance().initLoginConfig();
        // On a first launch savedInstanceState is null, and it is passed on unchanged.
        LoginSDKHelper.getInstance().onCreate(savedInstanceState);
        ABTestHelper.getInstance().initABTest();
        AdBoxSDKHelper.getInstance().initAd();
        // The schedule started here is stopped first thing in onDestroy.
        AdBoxSDKHelper.getInstance().startSchedule();
        AdBoxSDKHelper.getInstance().onActivityCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoginSDKHelper.getInstance().onStart();
        AdBoxSDKHelper.getInstance().onActivityStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LoginSDKHelper.getInstance().onRestart();
        AdBoxSDKHelper.getInstance().onActivityRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginSDKHelper.getInstance().onResume();
        AdBoxSDKHelper.getInstance().onActivityResume(this);

        // Back from the background for longer than the A/B config allows: show an interstitial.
        AdBoxSDKHelper adBox = AdBoxSDKHelper.getInstance();
        // Closes the background gap opened by makeStartTimestamp in onPause. ABTestHelperTest
        // shows checkLeaveAppLonger answers true only once per gap, so a second resume without a
        // pause shows nothing.
        adBox.makeEndTimestamp();
        // The duration check runs first and uses up the gap even when the switch is off. The
        // duration comes from the ads config: 2000 for duration_min 2 and 180000 by default, per
        // ABTestHelperTest.
        if (adBox.checkLeaveAppLonger(adBox.getInterstitialBackToForegroundDuation())
                && adBox.isInterstitialBackToForegroundSwitch()) {
            adBox.showInterstitial();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoginSDKHelper.getInstance().onPause();
        AdBoxSDKHelper.getInstance().onActivityPause(this);
        // Taken after the helpers have handled the pause, marking where the background gap starts.
        AdBoxSDKHelper.getInstance().makeStartTimestamp();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LoginSDKHelper.getInstance().onStop();
        AdBoxSDKHelper.getInstance().onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the schedule before the helpers are destroyed and before super.onDestroy runs.
        AdBoxSDKHelper.getInstance().stopSchedule();
        LoginSDKHelper.getInstance().onDestroy();
        AdBoxSDKHelper.getInstance().onActivityDestory(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginSDKHelper.getInstance().onResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LoginSDKHelper.getInstance().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // The login helper sees the back press before the default handling, which may finish the
        // activity.
        LoginSDKHelper.getInstance().onBackPressed();
        super.onBackPressed();
    }
}
