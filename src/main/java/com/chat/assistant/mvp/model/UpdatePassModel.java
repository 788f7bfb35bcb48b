/*
 * Sends a password change made of the user name, the old password and the new password through the
 * network singleton. The outcome goes to the SuccessCallBack given at construction, tagged with
 * request code 1. The reply is parsed as SuccessResponseInfo and passed on as the response body;
 * on failure a fixed failure message arrives instead.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.UpdatePassContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.UpdatePasswordInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

public class UpdatePassModel implements UpdatePassContacts.IUpdatePassModel {

    /**
     * Set once in the constructor; it must be non-null before a reply arrives.
     */
    private SuccessCallBack mConnectCallBack;

    public UpdatePassModel(SuccessCallBack notifyCallBack){
        mConnectCallBack = notifyCallBack;
    }

    @Override
    public void updatePass(UpdatePasswordInfo info) {
        // Only the user name is logged, the passwords stay out of the log
        LogUtil.showLogE("----updatePass----"+info.getUsername());
        NetWorkManager.getInstance().getRequestServer()
                .updatePassword(info.getUsername(),info.getOldPassword(),info.getNewPassword())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<SuccessResponseInfo>() {
                    @Override
                    public void doSuccess(Response<SuccessResponseInfo> responseInfo) {
                        mConnectCallBack.doSuccess(responseInfo.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }

}
