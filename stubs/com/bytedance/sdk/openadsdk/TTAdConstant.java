/*
 * Stand-in for the ad SDK's constants (an ad service is not rebuilt here): the ones the loaders use.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes { CUSTOMIZE_SCENES, GAME_GIFT_BONUS }
}
