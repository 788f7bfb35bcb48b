package com.chat.assistant.callback;

import retrofit2.Response;

/**
 * 网络请求回调（MyObserver 使用）
 *
 * @param <T> 响应体类型
 */
public interface PostCallBack<T> {

    /**
     * 请求成功（HTTP 2xx）
     *
     * @param t 完整的响应
     */
    void doSuccess(Response<T> t);

    /**
     * 请求失败（网络错误或非 2xx）
     */
    void doFailure();
}
