package com.jalmenex.gamesnow.hexagon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalmenex.gamesnow.sdk.AdBoxSDKHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static List<String> scripts() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JS")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void interstitialLoadAnswersTheScript() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        AdBoxSDKHelper.loadAd("interstitial", "onOk", "onFail");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scripts().toString(), scripts().contains("onOk('{\"load\":\"loadSuccess\"}')"));
    }
}
