/*
 * Stand-in for the game engine's activity (the engine is a host program and is not rebuilt here).
 * Only the member that the project calls: there is no GL thread, so runOnGLThread runs the task
 * on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
