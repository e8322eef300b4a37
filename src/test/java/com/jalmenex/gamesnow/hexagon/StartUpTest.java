/*
 * Checks the first start. The content frame's first layer must be a centred cover with a
 * foreground, and its last layer a bottom-centred banner holding one view; an AppsFlyer id must
 * exist and the ad schedule must have started. Destroying the activity must log stopSchedule last,
 * and app is then cleared so the base class does not pause and destroy it a second time.
 */
package com.jalmenex.gamesnow.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmenex.appsflyer.UtilsAppsflyer;

import java.util.List;

import org.junit.Test;

/**
 * The first start of the process, alone in its JVM: the ads are made once per process.
 */
public class StartUpTest extends RunningApp {

    @Test
    public void startUpShowsTheCoverAndTheFirstBanner() {
        start();

        List<View> layers = layers();
        FrameLayout cover = (FrameLayout) layers.get(0);
        assertNotNull(cover.getForeground());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) cover.getLayoutParams()).gravity);
        FrameLayout banner = (FrameLayout) layers.get(layers.size() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        assertNotNull(UtilsAppsflyer.getInstance().getAfId());
        assertTrue(logs("[AdBoxSDKHelper]").contains("startSchedule"));

        app.pause().stop().destroy();
        assertEquals("stopSchedule", logs("[AdBoxSDKHelper]").get(logs("[AdBoxSDKHelper]").size() - 1));
        app = null;
    }
}
