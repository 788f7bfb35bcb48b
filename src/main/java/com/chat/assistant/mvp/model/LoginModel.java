/*
 * Performs three kinds of login: account login, phone login, and the one-tap request sent by
 * getPhoneNumber. All three report NormalResponseInfo to one DoubleCodeCallBack. Each method sends
 * its info object whole, subscribes through MyObserver, and forwards either the body or a fixed
 * failure text. It uses code 1 for login, 2 for phone login and 3 for getPhoneNumber.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.DoubleCodeCallBack;
import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.mvp.contacts.LoginContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.LoginInfo;
import com.chat.assistant.net.request.info.PhoneLoginInfo;
import com.chat.assistant.net.request.info.UmengLoginInfo;
import com.chat.assistant.net.response.info.NormalResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

/**
 * 登录接口实现类
 *
 */
public class LoginModel implements LoginContacts.ILoginModel {

    /**
     * This sink is shared by all three logins. The receiver tells them apart only by the integer
     * code, since the response type is the same.
     */
    private DoubleCodeCallBack mConnectCallBack;

    public LoginModel(DoubleCodeCallBack connectCallBack) {
        this.mConnectCallBack = connectCallBack;
    }

    /**
     * 登陆
     * @param loginInfo
     */
    @Override
    public void login(LoginInfo loginInfo) {
        LogUtil.showLogE("----login----"+loginInfo.toString());
        // The whole LoginInfo object is handed to doLogin as one argument.
        NetWorkManager.getInstance().getRequestServer()
                .doLogin(loginInfo)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<NormalResponseInfo>(new PostCallBack<NormalResponseInfo>() {
                    @Override
                    public void doSuccess(Response<NormalResponseInfo> t) {
                        // Code 1 marks the account-login reply. The body is forwarded unchecked.
                        mConnectCallBack.doSuccess(t.body(),1);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败",1);
                    }
                }));
    }

    /**
     * 手机号登陆
     * @param phoneLoginInfo
     */
    @Override
    public void phoneLogin(PhoneLoginInfo phoneLoginInfo) {
        LogUtil.showLogE("----phoneLogin----"+phoneLoginInfo.toString());
        // The whole PhoneLoginInfo object is sent, and the reply goes out under code 2.
        NetWorkManager.getInstance().getRequestServer()
                .doPhoneLogin(phoneLoginInfo)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<NormalResponseInfo>(new PostCallBack<NormalResponseInfo>() {
                    @Override
                    public void doSuccess(Response<NormalResponseInfo> t) {
                        // Code 2 separates a phone-login reply from an account-login reply of the
                        // same type.
                        mConnectCallBack.doSuccess(t.body(),2);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败",2);
                    }
                }));
    }

    /**
     * 友盟一键登录
     * @param umengLoginInfo
     */
    @Override
    public void getPhoneNumber(UmengLoginInfo umengLoginInfo) {
        LogUtil.showLogE("----umeng--请求接口--"+umengLoginInfo.toString());
        // Despite its name, getPhoneNumber returns nothing. Whatever the server sends back reaches
        // the caller only through the callback, under code 3.
        NetWorkManager.getInstance().getRequestServer()
                .getPhoneNumber(umengLoginInfo)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<NormalResponseInfo>(new PostCallBack<NormalResponseInfo>() {
                    @Override
                    public void doSuccess(Response<NormalResponseInfo> t) {
                        // Code 3 marks the one-tap login reply.
                        mConnectCallBack.doSuccess(t.body(),3);
                    }

                    @Override
                    public void doFailure() {
                        // Each failure keeps its request's code, here 3, so the receiver can tell
                        // which login attempt failed.
                        mConnectCallBack.doFailure("POST连接失败",3);
                    }
                }));
    }

}
