// 替身：未提供的第三方库 com.umeng.umverify（友盟一键登录）的授权页点击监听，按本应用的调用写成
package com.umeng.umverify.listener;

import android.content.Context;

/**
 * 授权页上控件的点击：code 是控件的代码，jsonString 是附带的信息
 */
public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
