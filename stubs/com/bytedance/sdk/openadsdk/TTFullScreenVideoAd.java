/*
 * Stand-in for the ad SDK's full-screen video (an ad service is not rebuilt here). Showing plays
 * no video: later on the main looper it reports show, completion and close to the listener.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener mListener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        FullScreenVideoAdInteractionListener listener = mListener;
        TTAdNative.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
