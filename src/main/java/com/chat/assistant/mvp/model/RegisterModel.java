/*
 * Sends a registration request through the shared network singleton and reports the outcome to the
 * SuccessCallBack given at construction. The call passes the shared scheduler transformer and is
 * subscribed with a MyObserver whose PostCallBack forwards either the response body or a fixed
 * failure message, both tagged with request code 1, so the result arrives only through the
 * callback and never as a return value.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.RegisterContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.RegisterInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

public class RegisterModel implements RegisterContacts.IRegisterModel {

    /**
     * Set once in the constructor and never null-checked, so it must be non-null before a reply or
     * failure is reported.
     */
    private SuccessCallBack mConnectCallBack;

    public RegisterModel(SuccessCallBack notifyCallBack) {
        mConnectCallBack = notifyCallBack;
    }

    @Override
    public void register(RegisterInfo info) {
        LogUtil.showLogE("----register----"+info.toString());
        NetWorkManager.getInstance().getRequestServer()
                .doRegister(info)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<SuccessResponseInfo>() {
                    @Override
                    public void doSuccess(Response<SuccessResponseInfo> responseInfo) {
                        // The body is handed on as is, with no null check here, so the receiver
                        // must cope with a missing body.
                        mConnectCallBack.doSuccess(responseInfo.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }

}
