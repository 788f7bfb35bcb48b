package com.chat.assistant.callback;

import com.chat.assistant.net.response.info.MainAppListResponseInfo;

/**
 * app列表及授权相关回调
 */
public interface MainAppListCallBack {

    /**
     * 请求成功
     *
     * @param responseInfo 返回数据
     * @param requestType  请求类型
     */
    void doSuccess(MainAppListResponseInfo responseInfo, int requestType);

    /**
     * 请求失败
     *
     * @param errorInfo   错误信息
     * @param requestType 请求类型
     */
    void doFailure(String errorInfo, int requestType);
}
