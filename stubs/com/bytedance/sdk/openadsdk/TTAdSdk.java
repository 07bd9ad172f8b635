/*
 * Stand-in for the ad SDK's entry point (an ad service is not rebuilt here): init keeps the
 * settings, and getAdManager hands out the manager that builds ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager sManager = new TTAdManager();
    static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
