/*
 * Defines the operations a platform SDK adapter offers. Init, login, user info and real-name
 * checks have empty default bodies that only log or return an empty string. The reward and
 * full-screen ad create and show pairs are abstract and must be implemented. Callers pass
 * JavaScript callback strings that the adapter runs later.
 */
package sdk.SDKManager;

import android.util.Log;

/**
 * SDK基类
 */
public abstract class SDKBase {
    /**
     * Because it has a void return type, Java treats this as an ordinary method named after the
     * class, so it logs only when called explicitly.
     */
    public void SDKBase(){
        Log.d("SDKBase", "构造");
    }

    //===================================
    // 初始化
    //===================================
    public void Init(){

    }

    public void Init(String jsonData){

    }

    //===================================
    // 用户系统
    //===================================
    /**
     * 登录
     */
    public void Login(String callbackStr){
        Log.d("SDKBase", "Login");
    }

    /**
     * 获取用户信息
     */
    public String GetUserInfo(){
        Log.d("SDKBase", "====获取用户信息");
        // Adapters that do not override this method return an empty string.
        return "";
    }

    /**
     * 实名认证
     * @param jsonData
     */
    public void CheckRealName(String jsonData){

    }

    //===================================
    // 激励广告
    //===================================
    /**
     * 创建激励广告
     * @param slotId
     */
    public abstract void CreateRewardVideoAd(String slotId);

    /**
     * 播放激励广告
     */
    public abstract void ShowRewardVideoAd(String beginVideoAdCbStr, String finishVideoAdCbStr, String closeVideoAdCbStr, String errorVideoAdCbStr, String clickVideoAdCbStr);

    //===================================
    // 全屏广告
    //===================================
    public abstract void CreateFullScreenVideoAd(String slotId);

    /**
     * 播放全屏广告
     */
    public abstract void ShowFullScreenVideoAd(String beginVideoAdCbStr, String finishVideoAdCbStr, String closeVideoAdCbStr, String errorVideoAdCbStr, String clickVideoAdCbStr);

}
