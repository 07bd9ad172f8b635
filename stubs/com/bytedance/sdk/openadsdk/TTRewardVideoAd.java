/*
 * Stand-in for the ad SDK's reward video (an ad service is not rebuilt here). Showing plays no
 * video: later on the main looper it reports show, completion and close to the listener.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private RewardAdInteractionListener mListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String message);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        RewardAdInteractionListener listener = mListener;
        TTAdNative.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
