/*
 * Stand-in for the ad SDK's ad request (an ad service is not rebuilt here): the slot's code id
 * and orientation.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int orientation;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) { mSlot.codeId = codeId; return this; }

        public Builder setOrientation(int orientation) { mSlot.orientation = orientation; return this; }

        public AdSlot build() { return mSlot; }
    }
}
