/*
 * Sends a registration request to a RegisterModel and relays the model's SuccessCallBack results
 * to the view. Registration is attempted only while the view is attached, and it does not call
 * showLoading. A success is forwarded with its requestType, while a failure calls hideLoading and
 * then onError.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.RegisterContacts;
import com.chat.assistant.mvp.model.RegisterModel;
import com.chat.assistant.net.request.info.RegisterInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

public class RegisterPresenter extends BasePresenter<RegisterContacts.IRegisterView> implements RegisterContacts.IRegisterPre,SuccessCallBack {

    private RegisterContacts.IRegisterModel registerModel = new RegisterModel(this);
    /**
     * Read once after super(view), since field initializers run after the superclass constructor.
     * Later calls use this cached reference.
     */
    private RegisterContacts.IRegisterView registerView = getView();

    public RegisterPresenter(RegisterContacts.IRegisterView view) {
        super(view);
    }

    @Override
    public void doSuccess(SuccessResponseInfo responseInfo,int requestType) {
        if (isViewAttach()) {
            registerView.doSuccess(responseInfo,requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            registerView.hideLoading();
            registerView.onError(errorInfo);
        }
    }

    @Override
    public void register(RegisterInfo info) {
        if (isViewAttach()) {
            registerModel.register(info);
        }
    }


}
