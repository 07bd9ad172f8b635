/*
 * Stand-in for the ad SDK's start settings (an ad service is not rebuilt here): the values that
 * PangolinSDK sets through the builder.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    String appName;
    boolean useTextureView, debug, supportMultiProcess, asyncInit;

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) { mConfig.appId = appId; return this; }

        public Builder useTextureView(boolean use) { mConfig.useTextureView = use; return this; }

        public Builder appName(String appName) { mConfig.appName = appName; return this; }

        public Builder debug(boolean debug) { mConfig.debug = debug; return this; }

        public Builder supportMultiProcess(boolean support) { mConfig.supportMultiProcess = support; return this; }

        public Builder asyncInit(boolean async) { mConfig.asyncInit = async; return this; }

        public TTAdConfig build() { return mConfig; }
    }
}
