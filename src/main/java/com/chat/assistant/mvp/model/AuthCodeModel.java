/*
 * Sends a request for a verification code to one phone number and passes the result to the
 * SuccessCallBack given at construction. getAuthCode sends only the phone number from
 * GetAuthCodeInfo to the request server and subscribes through MyObserver. The PostCallBack's
 * success or failure then becomes a call on mConnectCallBack tagged with code 1.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.AuthCodeContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.GetAuthCodeInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

/**
 * 验证码接口实现类
 *
 */
public class AuthCodeModel implements AuthCodeContacts.IAuthCodeModel {

    private SuccessCallBack mConnectCallBack;

    /**
     * The callback must be non-null. It is first dereferenced when a response or failure arrives,
     * so a null would only fail at that later point.
     */
    public AuthCodeModel(SuccessCallBack connectCallBack) {
        this.mConnectCallBack = connectCallBack;
    }

    /**
     * 获取验证码
     * @param getAuthCodeInfo
     */
    @Override
    public void getAuthCode(GetAuthCodeInfo getAuthCodeInfo) {
        LogUtil.showLogE("----getAuthCode----" + getAuthCodeInfo.toString());
        // The method returns nothing. The caller learns the outcome only through mConnectCallBack.
        NetWorkManager.getInstance().getRequestServer()
                .doGetAuthCode(getAuthCodeInfo.getMobilePhone())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<SuccessResponseInfo>(new PostCallBack<SuccessResponseInfo>() {
                    @Override
                    public void doSuccess(Response<SuccessResponseInfo> t) {
                        // body() is forwarded as-is, with no check of the HTTP status. Code 1 is
                        // the only code this class reports.
                        mConnectCallBack.doSuccess(t.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        // Failure sends a fixed message and the same code 1, so the receiver can
                        // pair it with this request.
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }
}
