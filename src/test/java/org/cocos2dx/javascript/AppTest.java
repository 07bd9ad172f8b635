/*
 * Test base: starts the program as the host does, by launching AppActivity, after clearing the
 * program's static state that a previous test left behind, and reads the scripts that reached the
 * engine bridge.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.Common;
import com.android.AndroidHelp;
import com.android.AudiosControl;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppActivity activity;

    @Before
    public void start() throws Exception {
        clear(Common.class, "mContext");
        clear(AndroidHelp.class, "mAudioRecord");
        clear(AudiosControl.class, "smInstance");
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The scripts that reached the engine, in order. */
    protected static List<String> scripts() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .filter(log -> log.type == Log.INFO)
                .map(log -> log.msg)
                .collect(Collectors.toList());
    }
}
