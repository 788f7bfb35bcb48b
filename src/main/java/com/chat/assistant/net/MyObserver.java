/*
 * Turns an RxJava observer of Retrofit responses into a two-method callback. 2xx responses go to
 * doSuccess, while other status codes and thrown errors both end in doFailure, which is told
 * nothing about the cause.
 */
package com.chat.assistant.net;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * 网络请求观察者：HTTP 成功（2xx）交给 doSuccess，网络错误或其他状态码交给 doFailure
 *
 * @param <T> 响应体类型
 */
public class MyObserver<T> implements Observer<Response<T>> {

    private PostCallBack<T> mCallBack;

    public MyObserver(PostCallBack<T> callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<T> response) {
        if (response.isSuccessful()) {
            mCallBack.doSuccess(response);
        } else {
            LogUtil.showLogE("----请求失败----" + response.code());
            mCallBack.doFailure();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network failures, timeouts and response conversion errors arrive here.
        LogUtil.showLogE("----请求异常----" + e);
        mCallBack.doFailure();
    }

    @Override
    public void onComplete() {
    }
}
