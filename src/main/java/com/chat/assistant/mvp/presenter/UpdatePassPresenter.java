/*
 * Sends a password change to an UpdatePassModel and relays its SuccessCallBack results to the
 * view. updatePass does nothing when the view is detached, and it starts no loading indicator. A
 * success is forwarded with its requestType, while a failure hides loading and then reports the
 * error text.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.UpdatePassContacts;
import com.chat.assistant.mvp.model.UpdatePassModel;
import com.chat.assistant.net.request.info.UpdatePasswordInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

public class UpdatePassPresenter extends BasePresenter<UpdatePassContacts.IUpdatePassView> implements UpdatePassContacts.IUpdatePassPre,SuccessCallBack {

    private UpdatePassContacts.IUpdatePassModel updatePassModel = new UpdatePassModel(this);
    private UpdatePassContacts.IUpdatePassView updatePassView = getView();

    public UpdatePassPresenter(UpdatePassContacts.IUpdatePassView view) {
        super(view);
    }

    @Override
    public void updatePass(UpdatePasswordInfo info) {
        if (isViewAttach()) {
            updatePassModel.updatePass(info);
        }
    }

    @Override
    public void doSuccess(SuccessResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            updatePassView.doSuccess(responseInfo,requestType);
        }
    }

    /**
     * Both view calls are skipped if the view was detached before the response came back.
     */
    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            updatePassView.hideLoading();
            updatePassView.onError(errorInfo);
        }
    }
}
