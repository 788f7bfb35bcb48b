// 替身：未提供的第三方库 com.jph.takephoto（TResult），按本应用的调用写成
package com.jph.takephoto.model;

/**
 * 拍照 / 选图的结果
 */
public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
