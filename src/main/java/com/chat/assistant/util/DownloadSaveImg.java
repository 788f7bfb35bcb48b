/*
 * Downloads an image by URL through Glide on an RxJava IO thread and copies it into a chat/Image
 * folder on external storage under a millisecond-timestamp .jpg name. It then registers the copy
 * with the media store and a scanner broadcast and hands the saved path to the caller's callback
 * on the main thread. Any exception along the way is shown as a toast and logged, and the callback
 * is not called.
 */
package com.chat.assistant.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * <p>图片下载类</p>
 *
 */
public class DownloadSaveImg {

    /**
     * <p>图片下载</p>
     * @param mContext
     * @param url
     * @param doDialogInterface
     */
    @SuppressLint("CheckResult")
    public static void saveImgToGallery(Context mContext, String url, DoInterface doDialogInterface){
        // submit().get() blocks until the download ends, which is why the whole body runs under
        // subscribeOn(Schedulers.io()).
        Observable.create((ObservableOnSubscribe<File>) e -> {
            File cacheFile = Glide.with(mContext)
                    .download(url)
                    .submit()
                    .get();
            String path = Environment.getExternalStorageDirectory()+ "/chat/Image" ;
            File dirFile = new File(path);
            if(!dirFile.exists()){
                // The result of mkdirs is not checked; if the folder is missing, the
                // FileOutputStream below throws and the error branch runs.
                dirFile.mkdirs();
            }
            FileInputStream fis = new FileInputStream(cacheFile);
            String fileName = System.currentTimeMillis()+".jpg";
            File file = new File(dirFile, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // Copies in 8192-byte chunks; read returns -1 at the end, and each write uses only the
            // count actually read.
            byte[] b = new byte[8192];
            int end = 0;
            while( (end = fis.read(b)) != -1){
                fos.write(b, 0, end);
            }
            fos.flush();
            fis.close();
            fos.close();
            // 最后通知图库更新
            try {
                // insertImage adds its own separate media-store entry; a FileNotFoundException
                // here is only printed, so the broadcast and the callback still run.
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            e.onNext(file);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {
                    doDialogInterface.doDialog(resource.getAbsolutePath());
                }, throwable -> {
                    // Download, file and broadcast failures all end here as a toast of the
                    // exception text and a log line.
                    MyToast.show(mContext,""+throwable);
                    LogUtil.showLogE("throwable:"+throwable);
                });
    }

    /**
     * <p>dialog实现接口</p>
     */
    public interface DoInterface{
        void doDialog(String path);
    }

}
