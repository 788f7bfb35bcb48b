// 替身：未提供的第三方库 com.jph.takephoto（TakePhoto），按本应用的调用写成
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;

/**
 * 拍照 / 从相册选图
 */
public interface TakePhoto {

    /**
     * 从相册选一张图
     */
    void onPickFromGallery();

    /**
     * 拍照，照片写到 outPutUri
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * 启用压缩
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /**
     * The library pairs this with onCreate(Bundle) to restore state, but this stub interface has
     * no restore call.
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * 在 Activity 的 onActivityResult 中调用，处理拍照 / 选图的结果
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 权限检查的结果（由 TakePhotoInvocationHandler 在每次调用前通知）
     */
    void permissionNotify(PermissionManager.TPermissionType type);

    /**
     * 拍照 / 选图结果的回调
     */
    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
