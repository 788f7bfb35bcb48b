/*
 * Returns the absolute path of the chat/Image folder on external storage, trying to create it and
 * its parents first when it is missing.
 */
package com.chat.assistant.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 应用的图片存放目录（不存在则创建）
     */
    public static String getBasePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "chat/Image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
