package com.chat.assistant.util.umlogin;

/**
 * 一键登录授权页配置
 */
public interface AuthPageConfig {

    /**
     * 配置授权页（拉起授权页之前调用）
     */
    void configAuthPage();

    /**
     * 释放资源（授权页关闭后调用）
     */
    void release();
}
