/*
 * Returns the default display's width in pixels, read through the window manager into a fresh
 * DisplayMetrics.
 */
package com.chat.assistant.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Unlike DensityUtil.getWindowWidth, this asks the display itself instead of the
        // resources' metrics.
        return outMetrics.widthPixels;
    }
}
