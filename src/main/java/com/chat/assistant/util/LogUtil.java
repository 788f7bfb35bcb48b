/*
 * Writes error-level log lines under one fixed tag.
 */
package com.chat.assistant.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "ChatAssistant";

    public static void showLogE(String msg) {
        Log.e(TAG, msg);
    }
}
