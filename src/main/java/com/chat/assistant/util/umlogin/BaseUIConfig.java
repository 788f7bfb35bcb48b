/*
 * Locks the host activity to portrait while the one-click login page is shown and puts the earlier
 * orientation back on release; init picks the config for a style.
 */
package com.chat.assistant.util.umlogin;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.umeng.umverify.UMVerifyHelper;

/**
 * 一键登录授权页配置：授权页以底部弹窗竖屏显示，拉起前锁定竖屏，关闭后恢复
 */
public class BaseUIConfig implements AuthPageConfig {
    protected Activity mActivity;
    protected UMVerifyHelper mAuthHelper;
    //拉起授权页前的屏幕方向
    private int mOldOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean mConfigured;

    protected BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    /**
     * 按样式创建授权页配置
     */
    public static AuthPageConfig init(ConstantsLogin.UI_TYPE type, Activity activity, UMVerifyHelper authHelper) {
        // DIALOG_BOTTOM falls through to default, so every type yields a BaseUIConfig.
        switch (type) {
            case DIALOG_BOTTOM:
            default:
                return new BaseUIConfig(activity, authHelper);
        }
    }

    @Override
    public void configAuthPage() {
        // Only the first call after a release records the orientation; a repeat call would
        // otherwise save PORTRAIT and lose the real one.
        if (!mConfigured) {
            mOldOrientation = mActivity.getRequestedOrientation();
            mConfigured = true;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void release() {
        // Without an earlier configAuthPage this does nothing; clearing the flag lets the next
        // configAuthPage save the orientation afresh.
        if (mConfigured) {
            mActivity.setRequestedOrientation(mOldOrientation);
            mConfigured = false;
        }
    }
}
