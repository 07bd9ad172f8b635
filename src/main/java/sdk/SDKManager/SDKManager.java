/*
 * Static entry point for script-facing code. SetSDK creates the single adapter; every other method
 * logs, returns silently if SetSDK has not run, and otherwise forwards its arguments unchanged.
 * Because the adapter lives in one static field, calling SetSDK again replaces it, together with
 * any ad objects created on the old one.
 */
package sdk.SDKManager;

import android.content.Context;
import android.util.Log;

import sdk.Pangolin.PangolinSDK;

/**
 * SDK接入的中转方法，如果不想使用，则不需要使用它。
 */
public class SDKManager {
    /**
     * 构造实际SDK的对象
     */
    private static SDKBase _sdkBase = null;
    public static void SetSDK(Context context){
        // Always builds the same adapter class with the given context; this must run before any
        // other method does anything.
        _sdkBase = new PangolinSDK(context);
    }

    /**
     * 初始化SDK
     */
    public static void Init(final String jsonData){
        // The same null check guards every forwarding method, so calls made before SetSDK fire no
        // callback at all, not even an error callback.
        if(_sdkBase == null)
            return;

        _sdkBase.Init(jsonData);
    }

    /**
     * 登录
     *
     * @param callbackStr      javascript回调函数
     */
    public static void Login(String callbackStr) {
        Log.d("SDKBase", "登入");
        if(_sdkBase == null)
            return;

        // The callback string is passed through unchanged; the adapter puts its result in place of
        // "#param" itself.
        _sdkBase.Login(callbackStr);
    }

    /**
     * 创建激励广告
     */
    public static void CreateRewardVideoAd(String slotId){
        Log.d("SDKBase", "创建激励广告");
        if(_sdkBase == null)
            return;

        // Whether a load starts now depends on the adapter; the Pangolin adapter begins loading as
        // soon as the object is built.
        _sdkBase.CreateRewardVideoAd(slotId);
    }

    /**
     * 播放激励广告
     * @param beginVideoAdCbStr 开始播放回调
     * @param finishVideoAdCbStr 完整播放回调
     * @param closeVideoAdCbStr 关闭视频广告回调
     * @param errorVideoAdCbStr 出错回调
     * @param clickVideoAdCbStr 点击下载栏回调
     */
    public static void ShowRewardVideoAd(String beginVideoAdCbStr, final String finishVideoAdCbStr, String closeVideoAdCbStr, String errorVideoAdCbStr, String clickVideoAdCbStr){
        Log.d("SDKBase", "播放激励广告");
        if(_sdkBase == null){
            return;
        }

        // If the adapter has no ad object yet, the error callback may still fire, as in the
        // Pangolin adapter's -1 case.
        _sdkBase.ShowRewardVideoAd(beginVideoAdCbStr, finishVideoAdCbStr, closeVideoAdCbStr, errorVideoAdCbStr, clickVideoAdCbStr);
    }

    public static void CreateFullScreenVideoAd(String slotId){
        Log.d("SDKBase", "创建全屏广告");
        if(_sdkBase == null)
            return;

        _sdkBase.CreateFullScreenVideoAd(slotId);
    }

    /**
     * 播放全屏广告
     */
    public static void ShowFullScreenVideoAd(String beginVideoAdCbStr, final String finishVideoAdCbStr, String closeVideoAdCbStr, String errorVideoAdCbStr, String clickVideoAdCbStr){
        Log.d("SDKBase", "播放全屏广告");
        if(_sdkBase == null){
            return;
        }

        // Callback strings go straight through; each adapter decides what payload replaces
        // "#param".
        _sdkBase.ShowFullScreenVideoAd(beginVideoAdCbStr, finishVideoAdCbStr, closeVideoAdCbStr, errorVideoAdCbStr, clickVideoAdCbStr);
    }

    /**
     * 实名认证
     * @param jsonData
     */
    public static void CheckRealName(final String jsonData){
        Log.d("SDKBase", "实名认证");
        if(_sdkBase == null)
            return;

        // Adapters that do not override CheckRealName inherit the empty SDKBase body, so this call
        // has no effect.
        _sdkBase.CheckRealName(jsonData);
    }

}
