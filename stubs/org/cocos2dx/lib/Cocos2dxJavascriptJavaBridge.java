/*
 * Stand-in for the game engine's Java to JavaScript bridge. There is no script engine here:
 * evalString logs each script it receives under the tag "Cocos2dxJavascriptJavaBridge", so a run
 * and the tests can read what reached the engine.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
