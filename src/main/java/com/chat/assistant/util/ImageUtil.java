/*
 * Shows either a stock add icon or an image loaded by Glide into an ImageView, chosen by type.
 */
package com.chat.assistant.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageUtil {

    /**
     * 显示图片
     *
     * @param url  网络地址或本地路径
     * @param type 1显示“添加图片”按钮，2加载url
     */
    public static void showPic(Context context, String url, ImageView imageView, int type) {
        if (type == 1) {
            // Clearing first cancels any pending Glide load for this view, so it cannot later
            // replace the add icon.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
