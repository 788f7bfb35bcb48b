/*
 * Starts an activity by class through an explicit Intent.
 */
package com.chat.assistant.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转工具
 */
public class ActivityUtil {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 跳转并关闭当前页
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // Finishing after the start call drops the current page, so Back from the new page does
        // not return to it.
        activity.finish();
    }
}
