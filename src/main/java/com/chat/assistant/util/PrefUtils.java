/*
 * Reads and writes string, int and boolean values in one private SharedPreferences file named
 * config, looked up again on each call.
 */
package com.chat.assistant.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 本地存储工具
 */
public class PrefUtils {
    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply commits to memory at once, so a following get sees the value, and writes to disk
        // in the background without reporting failure.
        getSp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key stored as another type throws ClassCastException rather than returning the
        // default.
        return getSp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
