/*
 * Start, device id and model, running script, vibration.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.provider.Settings;

import com.Common;
import com.android.AndroidHelp;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import sdk.Pangolin.PangolinSDK;
import sdk.SDKManager.SDKManager;

public class AppActivityTest extends AppTest {
    @Test
    public void startSetsContextAndBuildsAdAdapter() {
        // onCreate hands the activity to Common, and SetSDK stores a PangolinSDK in SDKManager's
        // static field _sdkBase.
        assertSame(activity, Common.getContext());
        assertTrue(ReflectionHelpers.getStaticField(SDKManager.class, "_sdkBase") instanceof PangolinSDK);
    }

    @Test
    public void deviceIdIsAndroidIdOrEmptyAndModelIsBuildModel() {
        // getIMEI returns ANDROID_ID unchanged, and an empty string once the setting is null.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", Common.getIMEI());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertEquals("", Common.getIMEI());

        ShadowBuild.setModel("Pixel Test");
        assertEquals("Pixel Test", Common.getModel());
    }

    @Test
    public void scriptReachesEngineAndEmptyScriptDoesNot() {
        // Null and empty scripts never reach the bridge; only the non-empty one is logged.
        Common.ExecuteJSFunction(null);
        Common.ExecuteJSFunction("");
        Common.ExecuteJSFunction("cc.game.emit('ready')");
        assertEquals(Collections.singletonList("cc.game.emit('ready')"), scripts());
    }

    @Test
    public void shortAndLongVibration() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow keeps only the last duration: 50 ms for the short vibration, then 300 ms for
        // the long one.
        AndroidHelp.ShortVibration();
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        AndroidHelp.LongVibration();
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }
}
