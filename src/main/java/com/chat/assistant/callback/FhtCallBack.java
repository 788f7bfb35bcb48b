package com.chat.assistant.callback;

import com.chat.assistant.net.response.info.GetFHTListResponseInfo;

/**
 * 烽火台列表回调
 */
public interface FhtCallBack {

    /**
     * 请求成功
     *
     * @param responseInfo 返回数据
     * @param requestType  请求类型
     */
    void doSuccess(GetFHTListResponseInfo responseInfo, int requestType);

    /**
     * 请求失败
     *
     * @param errorInfo   错误信息
     * @param requestType 请求类型
     */
    void doFailure(String errorInfo, int requestType);
}
