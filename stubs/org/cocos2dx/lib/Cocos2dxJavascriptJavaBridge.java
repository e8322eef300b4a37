package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS bridge: there is no script engine here, so each script the Java
 * side hands to the game is logged under the tag "JS".
 */
public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        Log.i("JS", value);
        return 0;
    }
}
