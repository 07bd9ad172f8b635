/*
 * The SDK facade and its two ad kinds, through SDKManager from the started
 * AppActivity, reading the scripts that reach the engine. The ad stand-in answers on the main
 * looper, which the tests idle between steps.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.function.Consumer;

import sdk.SDKManager.SDKManager;

public class SDKManagerTest extends AppTest {

    @Test
    public void loginReportsSuccessAndInitAndRealNameRunNothing() {
        // Init and CheckRealName put nothing on the bridge; Login fills #param with JSON holding
        // result 1 and an empty openId and token.
        SDKManager.Init("{}");
        SDKManager.CheckRealName("{}");
        SDKManager.Login("onLogin(#param)");
        String script = scripts().get(0);
        assertEquals(1, scripts().size());
        // Drops the "onLogin(" prefix and the closing parenthesis, leaving the JSON argument.
        JSONObject result = JSON.parseObject(script.substring("onLogin(".length(), script.length() - 1));
        assertEquals(1, result.getIntValue("result"));
        assertEquals("", result.getString("openId"));
        assertEquals("", result.getString("token"));

        // Clearing _sdkBase returns SDKManager to its state before SetSDK, where both calls stay
        // silent.
        ReflectionHelpers.setStaticField(SDKManager.class, "_sdkBase", null);
        SDKManager.Login("onLogin(#param)");
        SDKManager.ShowRewardVideoAd("b()", "f()", "c()", "e(#param)", "k()");
        assertEquals("nothing before SetSDK", 1, scripts().size());
    }

    /** SDKManager's Show methods for one ad kind. */
    private interface Show {
        void show(String begin, String finish, String close, String error, String click);
    }

    /**
     * Runs every task due on the main looper, including tasks posted while it runs, such as a
     * reload posted on close.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expected sequence: a show before any create gives error -1, and a show before the load lands
     * gives 0. After idling, the first of two shows takes the ad while the second gives 0. The
     * next idle plays begin, finish and close and lets the reload finish, so the following show
     * succeeds.
     */
    private void checkAd(Consumer<String> create, Show show) throws InterruptedException {
        Runnable showAd = () -> show.show("begin()", "finish()", "close()", "error(#param)", "click()");
        showAd.run();
        create.accept("slot-1");
        showAd.run();
        idle();
        showAd.run();
        showAd.run();
        idle();
        showAd.run();
        idle();
        assertEquals(Arrays.asList(
                "error({\"errorCode\":-1})",
                "error({\"errorCode\":0})",
                "error({\"errorCode\":0})", "begin()", "finish()", "close()",
                "begin()", "finish()", "close()"), scripts());

        // Two shows from the script thread before the UI task runs: the second finds no ad.
        Thread script = new Thread(() -> {
            showAd.run();
            showAd.run();
        });
        script.start();
        script.join();
        idle();
        assertEquals(Arrays.asList("error({\"errorCode\":0})", "begin()", "finish()", "close()"),
                scripts().subList(9, 13));

        // An empty code id makes the load fail; the next show reports that code immediately and
        // queues a reload, and the reload's answer adds no script.
        create.accept("");
        idle();
        showAd.run();
        assertEquals("error({\"errorCode\":" + TTAdNative.ERROR_NO_CODE_ID + "})", scripts().get(13));
        assertFalse("a reload is pending", shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        assertEquals(14, scripts().size());
    }

    @Test
    public void rewardVideoAdLoadsShowsAndReloads() throws InterruptedException {
        checkAd(SDKManager::CreateRewardVideoAd, SDKManager::ShowRewardVideoAd);
    }

    @Test
    public void fullScreenVideoAdLoadsShowsAndReloads() throws InterruptedException {
        checkAd(SDKManager::CreateFullScreenVideoAd, SDKManager::ShowFullScreenVideoAd);
    }
}
