package com.chat.assistant.util;

import android.Manifest;

/**
 * 应用所需的运行时权限
 */
public class PermissionUtils {
    //读取手机状态（本机号码）
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    //网络、手机状态、相机、存储
    public static final String[] permissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
