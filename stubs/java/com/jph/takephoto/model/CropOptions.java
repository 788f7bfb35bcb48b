// 替身：未提供的第三方库 com.jph.takephoto（CropOptions），按本应用的调用写成
package com.jph.takephoto.model;

/**
 * 裁剪参数：输出宽高、是否用自带的裁剪工具
 */
public class CropOptions {

    /**
     * Unlike the library class, this stub has no getters, so these stored values are never read
     * back.
     */
    private final int outputX;
    private final int outputY;
    private final boolean withOwnCrop;

    private CropOptions(Builder builder) {
        this.outputX = builder.outputX;
        this.outputY = builder.outputY;
        this.withOwnCrop = builder.withOwnCrop;
    }

    public static class Builder {
        private int outputX;
        private int outputY;
        private boolean withOwnCrop;

        public Builder setOutputX(int outputX) {
            this.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            this.outputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            this.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(this);
        }
    }
}
