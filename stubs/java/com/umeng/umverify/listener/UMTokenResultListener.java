// 替身：未提供的第三方库 com.umeng.umverify（友盟一键登录）的结果监听，按本应用的调用写成
package com.umeng.umverify.listener;

/**
 * 取登录 token 的结果，参数是 JSON（见 UMTokenRet）
 */
public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
