package com.chat.assistant.callback;

import com.chat.assistant.net.response.info.SuccessResponseInfo;

/**
 * 通用成功/失败回调（验证码、注册、忘记密码、修改密码、添加机器人问答）
 */
public interface SuccessCallBack {

    /**
     * 请求成功
     *
     * @param responseInfo 返回数据
     * @param requestType  请求类型
     */
    void doSuccess(SuccessResponseInfo responseInfo, int requestType);

    /**
     * 请求失败
     *
     * @param errorInfo   错误信息
     * @param requestType 请求类型
     */
    void doFailure(String errorInfo, int requestType);
}
