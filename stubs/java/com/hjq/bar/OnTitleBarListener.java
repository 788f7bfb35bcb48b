// 替身：未提供的第三方库 com.hjq.bar（TitleBar）的点击监听，按本应用的调用写成
package com.hjq.bar;

import android.view.View;

/**
 * 标题栏点击监听：左边、标题、右边各一个回调
 */
public interface OnTitleBarListener {

    /**
     * 左边被点击
     */
    void onLeftClick(View view);

    /**
     * 标题被点击
     */
    void onTitleClick(View view);

    /**
     * 右边被点击
     */
    void onRightClick(View view);
}
