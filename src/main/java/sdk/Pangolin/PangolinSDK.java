/*
 * Connects the ad SDK to the SDKBase interface the rest of the program calls. The constructor
 * configures and starts the SDK, each Create method builds one loader object per ad kind, and each
 * Show method passes the request to that object or reports an error to script. Results reach
 * JavaScript by putting a JSON payload in place of the "#param" marker in a callback string from
 * the caller, then running it through Common.ExecuteJSFunction. A Show call before its matching
 * Create call gives an error callback with code -1 instead of an exception.
 */
package sdk.Pangolin;

import android.content.Context;

import com.Common;
import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.HashMap;

import sdk.Pangolin.AD.PangolinSDK_FullScreenVideoAd;
import sdk.Pangolin.AD.PangolinSDK_RewardVideoAd;
import sdk.SDKManager.SDKBase;

public class PangolinSDK extends SDKBase {
    /**
     * Holds only the latest reward ad object; each CreateRewardVideoAd call replaces it, along
     * with whatever load the previous object had started.
     */
    private PangolinSDK_RewardVideoAd mRewardVideoAd;

    protected PangolinSDK_RewardVideoAd getRewardVideoAd() { return mRewardVideoAd; }

    protected void setRewardVideoAd(PangolinSDK_RewardVideoAd rewardVideoAd) { mRewardVideoAd = rewardVideoAd; }

    private PangolinSDK_FullScreenVideoAd mFullScreenVideoAd;

    protected PangolinSDK_FullScreenVideoAd getFullScreenVideoAd() { return mFullScreenVideoAd; }

    protected void setFullScreenVideoAd(PangolinSDK_FullScreenVideoAd fullScreenVideoAd) { mFullScreenVideoAd = fullScreenVideoAd; }

    public PangolinSDK(Context context) {
        // The app identifiers come from the overridable getAppId and getAppName, so a subclass can
        // supply its own values; they are read here while the object is being constructed.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(getAppId())
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(getAppName())
                .debug(true)
                .supportMultiProcess(false)
                .asyncInit(true)
                .build();
        TTAdSdk.init(context,config);
    }

    @Override
    public void Init(String jsonData) {
    }

    @Override
    public void Login(String callbackStr) {
        // Login always reports success with the keys result, openId and token, the last two empty;
        // for example "onLogin(#param)" becomes onLogin({...}) with those three keys as serialised
        // by fastjson.
        HashMap<String, Object> param = new HashMap<>();
        param.put("result",1);
        param.put("openId","");
        param.put("token","");
        String str = callbackStr.replace("#param", JSON.toJSONString(param));
        Common.ExecuteJSFunction(str);
    }

    @Override
    public void CreateRewardVideoAd(String slotId) {
        setRewardVideoAd(new PangolinSDK_RewardVideoAd(slotId));
    }

    @Override
    public void ShowRewardVideoAd(String beginVideoAdCbStr, String finishVideoAdCbStr, String closeVideoAdCbStr, String errorVideoAdCbStr, String clickVideoAdCbStr) {
        if(getRewardVideoAd() == null) {
            // Code -1 here only means that CreateRewardVideoAd was never called; the loader
            // objects report SDK error codes, 0 or 1 instead.
            FireErrorJSFunction(errorVideoAdCbStr, -1);
        }else {
            getRewardVideoAd().ShowRewardVideoAd(beginVideoAdCbStr, finishVideoAdCbStr, closeVideoAdCbStr, errorVideoAdCbStr, clickVideoAdCbStr);
        }
    }

    @Override
    public void CreateFullScreenVideoAd(String slotId) {
        setFullScreenVideoAd(new PangolinSDK_FullScreenVideoAd(slotId));
    }

    @Override
    public void ShowFullScreenVideoAd(String beginVideoAdCbStr, String finishVideoAdCbStr, String closeVideoAdCbStr, String errorVideoAdCbStr, String clickVideoAdCbStr) {
        if(getFullScreenVideoAd() == null) {
            FireErrorJSFunction(errorVideoAdCbStr, -1);
        }else {
            getFullScreenVideoAd().ShowFullVideoAd(beginVideoAdCbStr, finishVideoAdCbStr, closeVideoAdCbStr, errorVideoAdCbStr, clickVideoAdCbStr);
        }
    }

    /**
     * 触发广告异常
     *
     * @param callbackStr
     * @param errorCode
     */
    protected void FireErrorJSFunction(String callbackStr, int errorCode) {
        // String.replace swaps every "#param" occurrence; for example code 5 turns "f(#param)"
        // into f({"errorCode":5}).
        String str = callbackStr.replace("#param", "{\"errorCode\":" + errorCode + "}");
        Common.ExecuteJSFunction(str);
    }

    protected String getAppId() {
        return "YOUR_PANGOLIN_APP_ID";
    }

    protected String getAppName() {
        return "脑洞旅行";
    }
}
