package com.chat.assistant.callback;

import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;

/**
 * 联系人、关键词、定时器/烽火台保存回调
 */
public interface MonolayerCodeCallBack {

    /**
     * 请求成功
     *
     * @param responseInfo 返回数据
     * @param requestType  请求类型
     */
    void doSuccess(MonolayerCodeResponseInfo responseInfo, int requestType);

    /**
     * 请求失败
     *
     * @param errorInfo   错误信息
     * @param requestType 请求类型
     */
    void doFailure(String errorInfo, int requestType);
}
