/*
 * Shared Activity setup: sets the subclass's layout, binds its annotated fields, creates a prompt
 * dialog, reads the saved login values, creates the presenter, then calls initData. On destroy the
 * presenter is detached before the views are unbound. Permission results are also forwarded to
 * EasyPermissions.
 */
package com.chat.assistant.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chat.assistant.util.PrefUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.leefeng.promptlibrary.PromptDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity 基类：设置布局、绑定控件和 Presenter、读取登录信息
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected IPresenter mPresenter;
    protected PromptDialog promptDialog;
    /**
     * Login values read from preferences at creation; each is an empty string when nothing was
     * saved under its key.
     */
    protected String userName;
    protected String userPass;
    protected String channelId;
    protected String channelName;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, because binding looks the views up in it.
        setContentView(initContentView());
        unbinder = ButterKnife.bind(this);
        promptDialog = new PromptDialog(this);
        userName = PrefUtils.getString(this, "LOGIN_USERNAME", "");
        userPass = PrefUtils.getString(this, "LOGIN_PASSWORD", "");
        channelId = PrefUtils.getString(this, "LOGIN_CHANNEL_ID", "");
        channelName = PrefUtils.getString(this, "LOGIN_CHANNEL_NAME", "");
        // The presenter is created before initData, so subclasses can use mPresenter there.
        mPresenter = bindPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the result on to this activity's permission callbacks and
        // annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 布局资源 id
     */
    protected abstract int initContentView();

    /**
     * 创建页面的 Presenter，没有时返回 null
     */
    protected abstract IPresenter bindPresenter();

    /**
     * 初始化数据相关的方法 子类在此方法中进行相关的数据获取
     */
    protected abstract void initData();
}
