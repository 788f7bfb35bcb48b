package com.chat.assistant.callback;

import com.chat.assistant.net.response.info.GetRobotResponseInfo;

/**
 * 机器人问答及软件选择回调
 */
public interface RobotCallBack {

    /**
     * 请求成功
     *
     * @param responseInfo 返回数据
     * @param requestType  请求类型
     */
    void doSuccess(GetRobotResponseInfo responseInfo, int requestType);

    /**
     * 请求失败
     *
     * @param errorInfo   错误信息
     * @param requestType 请求类型
     */
    void doFailure(String errorInfo, int requestType);
}
