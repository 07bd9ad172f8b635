/*
 * Stand-in for the ad SDK's loader (an ad service is not rebuilt here). No ad is fetched: a slot
 * with a code id gets an ad that is at once cached; a slot without one gets ERROR_NO_CODE_ID.
 * Like a real load, the answer comes later on the main looper, never inside the load call.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public static final int ERROR_NO_CODE_ID = 2;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static boolean hasCodeId(AdSlot slot) {
        return slot.codeId != null && !slot.codeId.isEmpty();
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        post(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "no code id");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "no code id");
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }
}
