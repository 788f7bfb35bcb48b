/*
 * Sends auth-code requests from the view to an AuthCodeModel and relays the model's callbacks back
 * to the view. A request goes out only while the view is attached, and showLoading is called
 * first. A failure hides loading and reports the error text. A success reaches the view only for
 * request type 1.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.AuthCodeContacts;
import com.chat.assistant.mvp.model.AuthCodeModel;
import com.chat.assistant.net.request.info.GetAuthCodeInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

public class AuthCodePresenter extends BasePresenter<AuthCodeContacts.IAuthCodeView> implements AuthCodeContacts.IAuthCodePre,SuccessCallBack {

    private AuthCodeContacts.IAuthCodeModel authCodeModel = new AuthCodeModel(this);
    /**
     * Field initializers run after super(view) returns, so getView() is read once, after the base
     * constructor, and this cached reference is not refreshed later.
     */
    private AuthCodeContacts.IAuthCodeView authCodeView = getView();

    public AuthCodePresenter(AuthCodeContacts.IAuthCodeView view) {
        super(view);
    }

    @Override
    public void doSuccess(SuccessResponseInfo responseInfo,int requestType) {
        // only request type 1 is passed on to the view
        if(requestType == 1 && isViewAttach()){
            authCodeView.doSuccess(responseInfo,requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            authCodeView.hideLoading();
            authCodeView.onError(errorInfo);
        }
    }

    @Override
    public void getAuthCode(GetAuthCodeInfo info) {
        if (isViewAttach()) {
            authCodeView.showLoading();
            authCodeModel.getAuthCode(info);
        }
    }
}
