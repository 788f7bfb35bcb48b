// 替身：未提供的第三方库 com.jph.takephoto（PermissionManager），按本应用的调用写成
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

/**
 * 拍照的运行时权限：拍照要相机权限（没有就申请并返回 WAIT），从相册选图不需要权限
 */
public class PermissionManager {

    private static final int REQUEST_CODE = 2000;

    /**
     * 权限检查结果：已授予、被拒绝、等待用户授予、无需权限
     */
    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    /**
     * 检查 TakePhoto 的方法需要的权限，缺的话向用户申请
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        // Gallery picking is granted here without any check, whereas the library also requires
        // storage permission first.
        if ("onPickFromGallery".equals(name)) {
            return TPermissionType.GRANTED;
        }
        if (!"onPickFromCapture".equals(name)) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        // Only CAMERA is checked, whereas the library's capture check also covers storage
        // permission.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /**
     * 在 Activity 的 onRequestPermissionsResult 中调用；不是本类申请的返回 WAIT
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.WAIT;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return grantResults.length > 0 ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    /**
     * 授予了就重新调用被挡下的方法，被拒绝就回调 takeFail
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (TPermissionType.DENIED.equals(type)) {
            listener.takeFail(null, "没有相机权限，无法拍照");
        } else if (TPermissionType.GRANTED.equals(type)) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                listener.takeFail(null, e.getMessage());
            }
        }
    }
}
