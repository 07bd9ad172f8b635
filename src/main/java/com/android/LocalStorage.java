/*
 * Persists int, string and boolean values in a private SharedPreferences file named LocalStorage,
 * reached through the context from Common, which must be set first. Each Save commits
 * synchronously before returning.
 */
package com.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.Common;

public class LocalStorage {

    private final static String SP_Key = "LocalStorage";

    private static SharedPreferences getSharedPreferences() {
        return Common.getContext().getSharedPreferences(SP_Key, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getSharedPreferencesEditor() {
        return getSharedPreferences().edit();
    }

    public static void Save(String key, int value){
        getSharedPreferencesEditor().putInt(key, value).commit();
    }

    public static void Save(String key, String value){
        getSharedPreferencesEditor().putString(key, value).commit();
    }

    public static void Save(String key, Boolean value){
        // A null Boolean is unboxed here and throws NullPointerException.
        getSharedPreferencesEditor().putBoolean(key, value).commit();
    }

    public static int Load(String key, int defaultvalue){
        // Returns defaultvalue when the key is absent; reading a key saved under another type
        // throws ClassCastException.
        return getSharedPreferences().getInt(key, defaultvalue);
    }

    public static String Load(String key, String defaultvalue){
        return getSharedPreferences().getString(key, defaultvalue);
    }

    public static Boolean Load(String key, Boolean defaultvalue){
        return getSharedPreferences().getBoolean(key, defaultvalue);
    }
}
