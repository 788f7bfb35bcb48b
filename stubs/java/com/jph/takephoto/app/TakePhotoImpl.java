// 替身：未提供的第三方库 com.jph.takephoto（TakePhotoImpl），按本应用的调用写成
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * TakePhoto 的实现：通过 Intent 打开相机 / 相册，在 onActivityResult 里把图片文件路径交给 TakeResultListener。
 * 相册返回的 content:// 图片复制到应用缓存目录，交回的是这份文件的路径。
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_FROM_CAPTURE = 1003;
    private static final int RC_PICK_FROM_GALLERY = 1004;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private PermissionManager.TPermissionType permissionType;

    /**
     * Only an Activity constructor exists here; the library also offers one that takes a Fragment.
     */
    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        this.outPutUri = outPutUri;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), RC_PICK_FROM_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    /**
     * 真库把压缩后的文件写到 TImage 的 compressPath，本应用只读原图路径，替身不做压缩
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The Uri is saved under this key, but nothing in the stub reads it back, because the
        // library's onCreate restore step is absent.
        outState.putParcelable("outPutUri", outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_CAPTURE && requestCode != RC_PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        if (requestCode == RC_PICK_FROM_CAPTURE) {
            File file = new File(outPutUri.getPath());
            if (file.exists()) {
                listener.takeSuccess(TResult.of(TImage.of(file.getAbsolutePath())));
            } else {
                listener.takeFail(null, "照片文件不存在：" + file.getAbsolutePath());
            }
        } else if (data == null || data.getData() == null) {
            listener.takeFail(null, "没有选中图片");
        } else {
            try {
                listener.takeSuccess(TResult.of(TImage.of(pathOf(data.getData()))));
            } catch (IOException e) {
                listener.takeFail(null, e.getMessage());
            }
        }
    }

    /**
     * 选中图片的文件路径：file:// 直接取路径，其他复制到缓存目录
     */
    private String pathOf(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("无法读取图片：" + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        this.permissionType = type;
    }
}
