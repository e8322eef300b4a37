/*
 * Base for the Robolectric tests. start builds and sets up AppActivity and drains the main looper,
 * and stopApp tears the activity down after each test unless the test cleared app. Results are
 * read back from ShadowLog, where the tag JS holds what was sent to the game's script, so scripts,
 * logs and count all work on logged messages. awaitScript mixes looper idling with real sleeps so
 * that background answers can arrive.
 */
package com.jalmenex.gamesnow.hexagon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Brings AppActivity up as the host does, and reads what the game's script received.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

    /**
     * Set by start. If a test never calls start, or clears this field, it stays null and stopApp
     * skips the teardown.
     */
    protected ActivityController<AppActivity> app;

    protected AppActivity start() {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return app.get();
    }

    @After
    public void stopApp() {
        // Drains posted work first, so callbacks from the test's last step run before the activity
        // is destroyed.
        idle();
        if (app != null) {
            app.pause().stop().destroy();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pass(int seconds) {
        // Advances the main looper's clock and runs what falls due within that time, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Lets background work (the sign-in server's thread) run until the script receives a call of
     * the callback, and returns its argument.
     */
    protected static String awaitScript(String callback) throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep each, about five seconds of real time, before it
        // gives up.
        for (int i = 0; i < 500; i++) {
            idle();
            for (String script : scripts()) {
                if (script.startsWith(callback + "('")) {
                    // Drops the callback name plus "('" at the front and "')" at the end, so
                    // onLogin('{"a":1}') gives {"a":1}.
                    return script.substring(callback.length() + 2, script.length() - 2);
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + callback + " in " + scripts());
    }

    protected static List<String> scripts() {
        return logs("JS");
    }

    /**
     * Builds a new list on each call, so a list taken before a step does not see lines logged
     * after it.
     */
    protected static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    protected static int count(List<String> lines, String part) {
        int count = 0;
        for (String line : lines) {
            // Matches substrings line by line, so a part that occurs twice in one line still
            // counts once.
            if (line.contains(part)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The views laid over the content, in the order they were added.
     */
    protected List<View> layers() {
        ViewGroup content = app.get().findViewById(android.R.id.content);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            views.add(content.getChildAt(i));
        }
        return views;
    }
}
