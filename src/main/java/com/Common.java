/*
 * Holds the process-wide Context that the other helpers read through getContext, and offers device
 * queries plus a way to run JavaScript strings in the Cocos engine. setContext must run before
 * getIMEI or ExecuteJSFunction, since both dereference the stored context.
 */
package com;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Common {
    private static Context mContext =  null;

    public static Context getContext() {
        return mContext;
    }

    public static void setContext(Context context) {
        // Only the first context is kept; later calls are ignored, so the stored context cannot be
        // swapped out.
        if (mContext != null) return;
        mContext = context;
    }

    /**
     * 获取设备标识（IMEI码或ANDROID_ID）
     *
     * @return 设备标识，获取失败时为空字符串
     */
    public static String getIMEI() {
        String deviceid = "";
        try {
            // From API 29 on, this branch uses ANDROID_ID and needs no phone permission.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                deviceid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without READ_PHONE_STATE on API 23 to 28, the method returns the empty
                    // string rather than falling back to ANDROID_ID.
                    if(mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                    {
                        return deviceid;
                    }
                }
                // deviceId 为 null 时改用 ANDROID_ID
                if(telephonyManager.getDeviceId() != null)
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        deviceid = telephonyManager.getImei();
                    }
                    else {
                        deviceid = telephonyManager.getDeviceId();
                    }
                } else{
                    deviceid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
            // A null from either source becomes the empty string, and any Throwable, such as one
            // from a missing context, is swallowed so the empty string is returned.
            if(deviceid == null) deviceid = "";
        } catch (Throwable e){
        }
        return deviceid;
    }


    //获得手机型号
    public static String getModel() {
        return Build.MODEL;
    }

    public static void ExecuteJSFunction(final String jsFunction) {
        if (jsFunction == null || jsFunction.length() == 0)
            return;
        ((AppActivity) mContext).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("ExecuteJSFunction", "执行JS代码---->"+jsFunction);
                Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
            }
        });
    }
}
