// 替身：未提供的第三方库 com.jph.takephoto（CompressConfig），按本应用的调用写成
package com.jph.takephoto.compress;

/**
 * 压缩参数
 */
public class CompressConfig {

    /**
     * 压缩后的最大字节数
     */
    private final int maxSize;

    private CompressConfig(int maxSize) {
        this.maxSize = maxSize;
    }

    public static class Builder {
        private int maxSize = 100 * 1024;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(maxSize);
        }
    }
}
