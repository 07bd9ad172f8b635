/*
 * Loads and shows one reward video ad for a slot id, using the same shared-field pattern as the
 * full-screen loader: the constructor starts a load, the SDK listener records the ad object, the
 * cached flag and the last error, and ShowRewardVideoAd checks them before playing. Playback
 * events are forwarded to JavaScript callback strings. Closing the ad triggers the next load, and
 * a playback error is reported with code 1. The reward verification callback does nothing, so
 * script sees only begin, finish, close, click and error.
 */
package sdk.Pangolin.AD;

import android.app.Activity;

import com.Common;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class PangolinSDK_RewardVideoAd{
    private final static String sTAG = "PangolinRewardVideoAd";

    protected TTAdNative mTTAdNative;
    protected String mSlotId;
    protected TTRewardVideoAd mttRewardVideoAd;
    protected boolean mIsLoaded;
    protected int mErrorCode;

    public PangolinSDK_RewardVideoAd(String slotId){
        mSlotId = slotId;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(Common.getContext());

        LoadAd();
    }

    public void ShowRewardVideoAd(String beginVideoAdCbStr, String finishVideoAdCbStr, String closeVideoAdCbStr, String errorVideoAdCbStr, String clickVideoAdCbStr){
        // A stored load error is reported with its SDK code and triggers a new load; the show is
        // skipped for this call.
        if(mErrorCode != 0){
            FireErrorJSFunction(errorVideoAdCbStr, mErrorCode);
            LoadAd();
            return;
        }

        // Code 0 tells script the ad is still loading or caching; unlike the error branch, no
        // reload is started.
        if (mttRewardVideoAd == null || mIsLoaded == false) {
            FireErrorJSFunction(errorVideoAdCbStr, 0);
            return;
        }

        // The listener is replaced on every show so that each call's callback strings receive its
        // own events.
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Common.ExecuteJSFunction(beginVideoAdCbStr);
            }

            @Override
            public void onAdVideoBarClick() {
                Common.ExecuteJSFunction(clickVideoAdCbStr);
            }

            @Override
            public void onAdClose() {
                Common.ExecuteJSFunction(closeVideoAdCbStr);
                LoadAd();
            }

            @Override
            public void onVideoComplete() {
                Common.ExecuteJSFunction(finishVideoAdCbStr);
            }

            @Override
            public void onVideoError() {
                // Code 1 marks a playback failure, separate from load errors, which carry the
                // SDK's own codes.
                FireErrorJSFunction(errorVideoAdCbStr, 1);
            }

            // The reward result is ignored here; script learns of completion only through the
            // finish callback.
            @Override
            public void onRewardVerify(boolean verify, int amount, String name, int code, String message) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });

        // Cleared before the UI task is posted so that a second show before the next load
        // completes reports code 0 instead of replaying this ad.
        final TTRewardVideoAd ad = mttRewardVideoAd;
        mttRewardVideoAd = null;
        ((Activity)Common.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //在获取到广告后展示,强烈建议在onRewardVideoCached回调后，展示广告，提升播放体验
                //该方法直接展示广告，如果展示失败请查看日志
                ad.showRewardVideoAd((Activity)Common.getContext(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
            }
        });
    }

    protected void LoadAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mSlotId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // mErrorCode keeps its old value through this reset and is cleared only when
        // onRewardVideoCached fires.
        mIsLoaded = false;
        //请求广告，调用激励视频异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the code is kept; because the ad object and the cached flag stay as they
                // were, the next show reports this code and reloads.
                mErrorCode = code;
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
                mErrorCode = 0;
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
            }
        });
    }

    protected void FireErrorJSFunction(String callbackStr, int errorCode) {
        String str = callbackStr.replace("#param", "{\"errorCode\":" + errorCode + "}");
        Common.ExecuteJSFunction(str);
    }
}
