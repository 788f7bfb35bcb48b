/*
 * Updates timer entries and adds or fetches contacts through a TimerAddModel, relaying its
 * MonolayerCodeCallBack results to the view. Each of the three requests shows loading and then
 * calls the model, but only while the view is attached. A success goes to the view with its
 * requestType. A failure hides loading and then reports the error text.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.MonolayerCodeCallBack;
import com.chat.assistant.mvp.contacts.TimerAddContacts;
import com.chat.assistant.mvp.model.TimerAddModel;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.request.info.UpdateTimerInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;

public class TimerAddPresenter extends BasePresenter<TimerAddContacts.ITimerView> implements TimerAddContacts.ITimerPre, MonolayerCodeCallBack {

    /**
     * The model receives this presenter as its MonolayerCodeCallBack, the type whose two methods
     * below relay results.
     */
    private TimerAddContacts.ITimerModel timerAddModel = new TimerAddModel(this);
    private TimerAddContacts.ITimerView timerAddView = getView();

    public TimerAddPresenter(TimerAddContacts.ITimerView view) {
        super(view);
    }

    @Override
    public void doSuccess(MonolayerCodeResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            timerAddView.doSuccess(responseInfo,requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            timerAddView.hideLoading();
            timerAddView.onError(errorInfo);
        }
    }

    @Override
    public void updateTimerList(UpdateTimerInfo info) {
        if (isViewAttach()) {
            timerAddView.showLoading();
            timerAddModel.updateTimerList(info);
        }
    }

    @Override
    public void addContactsList(AddContactsInfo info) {
        if (isViewAttach()) {
            timerAddView.showLoading();
            timerAddModel.addContactsList(info);
        }
    }

    @Override
    public void getContactsList(GetContactsInfo info) {
        if (isViewAttach()) {
            timerAddView.showLoading();
            timerAddModel.getContactsList(info);
        }
    }
}
