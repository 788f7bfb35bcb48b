// 替身：未提供的第三方库 com.jph.takephoto（TImage），按本应用的调用写成
package com.jph.takephoto.model;

/**
 * 拍到 / 选中的一张图片
 */
public class TImage {

    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String originalPath) {
        return new TImage(originalPath);
    }

    /**
     * 图片文件的路径
     */
    public String getOriginalPath() {
        return originalPath;
    }
}
