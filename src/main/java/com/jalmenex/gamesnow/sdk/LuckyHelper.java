/*
 * Static accessors return the level and bonus config strings cached by ABTestHelper's last
 * successful fetch, or null before one; Log writes a message under the JSLog tag.
 */
package com.jalmenex.gamesnow.sdk;

import android.util.Log;

public class LuckyHelper {

    public static String levelList() {
        Log.i("[LuckyHelper]", "levelList: here called: " + ABTestHelper.getInstance().getLevelValue());
        return ABTestHelper.getInstance().getLevelValue();
    }

    public static String bonusList() {
        Log.i("[LuckyHelper]", "bonusList: here called " + ABTestHelper.getInstance().getBonusValue());
        return ABTestHelper.getInstance().getBonusValue();
    }

    public static void Log(String str) {
        Log.i("JSLog", str);
    }

}
