/*
 * Loads and shows one full-screen video ad for a slot id. The constructor starts a load, and the
 * SDK listener fills three shared fields: the ad object, a cached flag and the last error code.
 * ShowFullVideoAd checks these fields before playing and forwards playback events to JavaScript
 * callback strings. Closing the ad starts the next load, so an ad can be ready for the next show.
 * A failed load is retried only when a later show finds a nonzero error code.
 */
package sdk.Pangolin.AD;

import android.app.Activity;

import com.Common;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class PangolinSDK_FullScreenVideoAd {
    private final static String sTAG = "PangolinFullVideoAd";

    protected TTAdNative mTTAdNative;
    protected String mSlotId;
    protected TTFullScreenVideoAd mttFullVideoAd;
    protected boolean mIsLoaded;
    protected int mErrorCode;

    public PangolinSDK_FullScreenVideoAd(String slotId){
        mSlotId = slotId;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(Common.getContext());

        LoadAd();
    }

    public void ShowFullVideoAd(String beginVideoAdCbStr, String finishVideoAdCbStr, String closeVideoAdCbStr, String errorVideoAdCbStr, String clickVideoAdCbStr){
        // A stored SDK error takes priority: it is reported with that code and a fresh load is
        // started, but nothing is shown by this call.
        if(mErrorCode != 0){
            FireErrorJSFunction(errorVideoAdCbStr, mErrorCode);
            LoadAd();
            return;
        }

        // Code 0 means no error but not ready: either the ad object has not arrived or its video
        // is not cached yet; no new load is started here.
        if (mttFullVideoAd == null || mIsLoaded == false) {
            FireErrorJSFunction(errorVideoAdCbStr, 0);
            return;
        }

        // A new listener is attached on each show, so events go to the callback strings passed to
        // this call.
        mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
                // Reloading on close is what prepares the next ad, because the show step below
                // clears the ad object.
                LoadAd();
            }

            @Override
            public void onVideoComplete() {
                Common.ExecuteJSFunction(finishVideoAdCbStr);
            }

            @Override
            public void onSkippedVideo() {
            }
        });

        // The field is cleared before the UI task is posted, so the same ad object cannot be shown
        // a second time, even by a show that comes before that task runs.
        final TTFullScreenVideoAd ad = mttFullVideoAd;
        mttFullVideoAd = null;
        ((Activity)Common.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.showFullScreenVideoAd((Activity)Common.getContext(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    protected void LoadAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mSlotId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // Readiness is reset before the request, but mErrorCode is not, so an earlier error stays
        // until onFullScreenVideoCached clears it.
        mIsLoaded = false;
        //请求广告，调用全屏视频异步请求接口
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                mErrorCode = code;

            }

            @Override
            public void onFullScreenVideoCached() {
                mIsLoaded = true;
                mErrorCode = 0;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mttFullVideoAd = ttFullScreenVideoAd;
            }
        });
    }

    protected void FireErrorJSFunction(String callbackStr, int errorCode) {
        String str = callbackStr.replace("#param", "{\"errorCode\":" + errorCode + "}");
        Common.ExecuteJSFunction(str);
    }
}
