/*
 * Shows a centered cover image over the game view and later removes it. The activity and the cover
 * layout are kept in static fields that every method here uses. addCover must run first, because
 * deleteCover, jumpAppStore and setDebugMode all rely on the stored activity.
 */
package com.jalmenex.gamesnow.sdk;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.jalmenex.gamesnow.hexagon.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class StartGameHelper {

    private static final String TAG = "[StartGameHelper]";
    private static Cocos2dxActivity activity;
    private static FrameLayout frameLayout;

    /**
     * Adds a view, so it must be called on the UI thread. A second call replaces the stored
     * layout, and deleteCover then removes only the newest cover.
     */
    public static void addCover(Cocos2dxActivity graphicsActivity) {
        Log.v(TAG, "addCover");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;

        frameLayout = new FrameLayout(graphicsActivity);
        Drawable drawable = graphicsActivity.getApplicationContext()
                .getResources()
                .getDrawable(R.drawable.bg_jalmenex);
        // The drawable is set as the layout's foreground, so the cover needs no child views.
        frameLayout.setForeground(drawable);

        activity = graphicsActivity;
        activity.addContentView(frameLayout, params);
    }

    /**
     * Throws NullPointerException if addCover has not run. Once the cover is detached, the parent
     * check makes a repeated call do nothing.
     */
    public static void deleteCover() {
        // The cover can only be deleted in UI threads.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v(TAG, "deleteCover");
                if (frameLayout.getChildCount() > 0) {
                    frameLayout.removeAllViews();
                }
                if (frameLayout.getParent() != null) {
                    ((FrameLayout) frameLayout.getParent()).removeView(frameLayout);
                }
            }
        });
    }

    public static void jumpAppStore() {
        Utils.jumpAppStore(activity);
    }

    public static void setDebugMode() {
        Utils.setDebugMode(activity);
    }
}
