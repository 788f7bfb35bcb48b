/*
 * Passes a forgotten-password request to a ForgetPassModel and relays its SuccessCallBack results
 * to the view. The request is sent only while the view is attached. A success is forwarded with
 * its requestType, and a failure first hides loading and then shows the error text.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.ForgetPassContacts;
import com.chat.assistant.mvp.model.ForgetPassModel;
import com.chat.assistant.net.request.info.ForgetPassInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

public class ForgetPassPresenter extends BasePresenter<ForgetPassContacts.IForgetPassView> implements ForgetPassContacts.IForgetPassPre, SuccessCallBack {
    private ForgetPassContacts.IForgetPassModel forgetPassModel = new ForgetPassModel(this);
    private ForgetPassContacts.IForgetPassView forgetPassView = getView();

    public ForgetPassPresenter(ForgetPassContacts.IForgetPassView view) {
        super(view);
    }

    @Override
    public void doSuccess(SuccessResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            forgetPassView.doSuccess(responseInfo,requestType);
        }
    }

    /**
     * hideLoading is called before onError. Both calls are skipped when the view has been detached
     * by the time the response comes back.
     */
    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            forgetPassView.hideLoading();
            forgetPassView.onError(errorInfo);
        }
    }

    @Override
    public void forgetPass(ForgetPassInfo info) {
        if (isViewAttach()) {
            forgetPassModel.forgetPass(info);
        }
    }
}
