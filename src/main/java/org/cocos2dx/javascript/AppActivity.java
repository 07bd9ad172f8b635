/*
 * The start class: the engine launches this activity, which hands itself to Common as the shared
 * context and builds the SDK adapter.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.Common;

import org.cocos2dx.lib.Cocos2dxActivity;

import sdk.SDKManager.SDKManager;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setContext(this);
        SDKManager.SetSDK(this);
    }
}
