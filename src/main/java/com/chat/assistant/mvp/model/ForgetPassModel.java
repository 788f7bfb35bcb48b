/*
 * Submits a password reset made of the phone number, verification code and new password, then
 * reports the result to a SuccessCallBack. forgetPass sends the three fields as separate arguments
 * and subscribes through MyObserver. It forwards either the response body or a fixed failure text,
 * always with code 1.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.ForgetPassContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.ForgetPassInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

/**
 * 忘记密码接口实现类
 *
 */
public class ForgetPassModel implements ForgetPassContacts.IForgetPassModel {

    private SuccessCallBack mConnectCallBack;

    /**
     * The callback must be non-null. It is used with no check when the reply or failure arrives.
     */
    public ForgetPassModel(SuccessCallBack connectCallBack) {
        this.mConnectCallBack = connectCallBack;
    }

    /**
     * 忘记密码
     * @param forgetPassInfo
     */
    @Override
    public void forgetPass(ForgetPassInfo forgetPassInfo) {
        // 只记录手机号，不记录密码和验证码
        LogUtil.showLogE("----forgetPass----" + forgetPassInfo.getMobilePhone());
        // The three values are positional, so their order (phone, code, password) must match the
        // request-server method's parameter order. Swapping any two would send the wrong field.
        NetWorkManager.getInstance().getRequestServer()
                .forgetPass(forgetPassInfo.getMobilePhone(),
                        forgetPassInfo.getValidCode(),
                        forgetPassInfo.getPassword())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<SuccessResponseInfo>(new PostCallBack<SuccessResponseInfo>() {
                    @Override
                    public void doSuccess(Response<SuccessResponseInfo> t) {
                        // Code 1 is the only code this class reports. The body is forwarded with
                        // no status check.
                        mConnectCallBack.doSuccess(t.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        // On failure the receiver gets a fixed text, not the underlying error.
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }

}
