/*
 * Shows a short toast with the given text.
 */
package com.chat.assistant.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class MyToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
