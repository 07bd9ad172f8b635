/*
 * Stand-in for the ad SDK's manager (an ad service is not rebuilt here): builds ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
