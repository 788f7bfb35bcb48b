// 替身：未提供的第三方库 com.jph.takephoto（TContextWrap），按本应用的调用写成
package com.jph.takephoto.model;

import android.app.Activity;

/**
 * 包装发起拍照的 Activity
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
