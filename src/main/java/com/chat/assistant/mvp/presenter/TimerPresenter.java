/*
 * Fetches and deletes timer entries through a TimerModel and passes the TimerCallBack results to
 * the view. Neither request is sent while the view is detached, and neither shows loading first. A
 * success goes to the view as a GetTimerListResponseInfo with its requestType. A failure hides
 * loading and then passes on the error text.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.TimerCallBack;
import com.chat.assistant.mvp.contacts.TimerContacts;
import com.chat.assistant.mvp.model.TimerModel;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.DeleteTimerInfo;
import com.chat.assistant.net.response.info.GetTimerListResponseInfo;

public class TimerPresenter extends BasePresenter<TimerContacts.ITimerView> implements TimerContacts.ITimerPre,TimerCallBack {

    private TimerContacts.ITimerModel timerModel = new TimerModel(this);
    /**
     * Cached once after super(view) has run, since field initializers follow the superclass
     * constructor. It is not refreshed if the base class later changes its view.
     */
    private TimerContacts.ITimerView timerView = getView();

    public TimerPresenter(TimerContacts.ITimerView view) {
        super(view);
    }


    @Override
    public void getTimerList(ChannelIdInfo info) {
        if (isViewAttach()) {
            timerModel.getTimerList(info);
        }
    }

    @Override
    public void deleteTimerList(DeleteTimerInfo info) {
        if (isViewAttach()) {

            timerModel.deleteTimerList(info);
        }
    }

    @Override
    public void doSuccess(GetTimerListResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            timerView.doSuccess(responseInfo, requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            timerView.hideLoading();
            timerView.onError(errorInfo);
        }
    }
}
