package com.chat.assistant.util.umlogin;

/**
 * 一键登录常量
 */
public class ConstantsLogin {

    /**
     * 授权页样式
     */
    public enum UI_TYPE {
        //底部弹窗
        DIALOG_BOTTOM
    }
}
