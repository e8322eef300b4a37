package com.jalmenex.gamesnow.hexagon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric (not run by the test command; see the README) and runs a calls
 * file, a line each:
 *   Class.method [args...]  calls that static method of com.jalmenex.gamesnow.sdk with String
 *                           arguments, as the game's script would, and prints what it returns
 *   wait N                  lets N seconds pass
 *   pause / resume          sends the activity to the background and back
 *   screen                  prints the views in the content frame
 * The log goes to standard output: JS lines are what the game's script would receive.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private ActivityController<AppActivity> controller;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        pass(1);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
            String[] words = line.trim().split(" +");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (words[0].equals("wait")) {
                pass(Integer.parseInt(words[1]));
            } else if (words[0].equals("pause")) {
                controller.pause().stop();
            } else if (words[0].equals("resume")) {
                controller.restart().resume();
            } else if (words[0].equals("screen")) {
                print(controller.get().findViewById(android.R.id.content), "");
            } else {
                call(words);
            }
            pass(0);
        }
        controller.pause().stop().destroy();
    }

    private void call(String[] words) throws Exception {
        int dot = words[0].lastIndexOf('.');
        Class<?> helper = Class.forName("com.jalmenex.gamesnow.sdk." + words[0].substring(0, dot));
        Object[] args = Arrays.copyOfRange(words, 1, words.length);
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = helper.getMethod(words[0].substring(dot + 1), types);
        Object result = method.invoke(null, args);
        if (method.getReturnType() != void.class) {
            System.out.println("= " + result);
        }
    }

    /**
     * Real time for timers and background work, with the main looper's clock alongside.
     */
    private void pass(int seconds) throws InterruptedException {
        for (int i = 0; i <= seconds * 10; i++) {
            Thread.sleep(seconds == 0 ? 20 : 100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds == 0 ? 0 : 100));
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            if (started != null) {
                System.out.println("started activity: " + started.getAction() + " " + started.getDataString());
            }
        }
    }

    private void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            line += " gravity=0x" + Integer.toHexString(((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
