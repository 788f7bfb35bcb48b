/*
 * Routes three login-related requests, account login, phone login and phone-number lookup, to a
 * LoginModel and sends the results back to the view. Each request is dropped when the view is not
 * attached, and no loading indicator is started here. All three share one DoubleCodeCallBack, so
 * the view receives every result through the same doSuccess, together with its requestType.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.DoubleCodeCallBack;
import com.chat.assistant.mvp.contacts.LoginContacts;
import com.chat.assistant.mvp.model.LoginModel;
import com.chat.assistant.net.request.info.LoginInfo;
import com.chat.assistant.net.request.info.PhoneLoginInfo;
import com.chat.assistant.net.request.info.UmengLoginInfo;
import com.chat.assistant.net.response.info.NormalResponseInfo;

public class LoginPresenter extends BasePresenter<LoginContacts.ILoginView> implements LoginContacts.ILoginPre, DoubleCodeCallBack {

    private LoginContacts.ILoginModel loginModel = new LoginModel(this);
    private LoginContacts.ILoginView loginView = getView();

    public LoginPresenter(LoginContacts.ILoginView view) {
        super(view);
    }


    @Override
    public void login(LoginInfo info) {
        if (isViewAttach()) {
            loginModel.login(info);
        }
    }

    @Override
    public void phoneLogin(PhoneLoginInfo info) {
        if (isViewAttach()) {
            loginModel.phoneLogin(info);
        }

    }

    @Override
    public void getPhoneNumber(UmengLoginInfo info) {
        if (isViewAttach()) {

            loginModel.getPhoneNumber(info);
        }

    }

    @Override
    public void doSuccess(NormalResponseInfo responseInfo,int requestType) {
        if (isViewAttach()) {
            loginView.doSuccess(responseInfo,requestType);
        }
    }

    /**
     * Any failure hides loading first, even though no login method in this class shows it.
     */
    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            loginView.hideLoading();
            loginView.onError(errorInfo);
        }
    }
}
