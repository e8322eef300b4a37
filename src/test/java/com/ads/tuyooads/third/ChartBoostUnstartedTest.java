/*
 * Blanks the Chartboost app signature in the started app's manifest meta-data, then runs the
 * adapter without calling init. A banner load then yields exactly one failure, with code 1.
 */
package com.ads.tuyooads.third;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ads.tuyooads.channel.config.AdConfig;
import com.jalmenex.gamesnow.hexagon.AppActivity;
import com.jalmenex.gamesnow.hexagon.RunningApp;

import java.util.Arrays;

import org.junit.Test;

/**
 * Alone in its JVM: once started, the Chartboost SDK stays started for the process.
 */
public class ChartBoostUnstartedTest extends RunningApp {

    @Test
    public void emptyMetaDataLeavesTheSdkUnstartedSoABannerFailsOnce() {
        AppActivity activity = start();
        // Changed after start but before onActivityCreate, so the adapter sees the blank value
        // when it starts.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("chartboost.sdk.appSignature", "");
        ChartBoostHost host = new ChartBoostHost();
        ChartBoost adapter = new ChartBoost();

        adapter.onActivityCreate(activity);
        adapter.bannerLoad(activity, new AdConfig.Builder().build(), "banner", host.banner());
        idle();

        // The expected list has no init callback and only one failure, with code 1.
        assertEquals(Arrays.asList("onInternalBannerLoadFailure 1"), host.calls);
    }
}
