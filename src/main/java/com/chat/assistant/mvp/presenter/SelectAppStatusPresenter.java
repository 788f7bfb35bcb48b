/*
 * Sends an app-status selection to a SelectAppStatusModel and relays its results to the view. It
 * reuses RobotCallBack, so a success arrives as a GetRobotResponseInfo and goes to the view with
 * its requestType. A failure hides loading and reports the error text. The request and both
 * callbacks do nothing while the view is detached.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.RobotCallBack;
import com.chat.assistant.mvp.contacts.SelectAppStatusContacts;
import com.chat.assistant.mvp.model.SelectAppStatusModel;
import com.chat.assistant.net.request.info.SelectAppStatusInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;

public class SelectAppStatusPresenter extends BasePresenter<SelectAppStatusContacts.ISelectAppStatusView> implements SelectAppStatusContacts.ISelectAppStatusPre,RobotCallBack {

    private SelectAppStatusContacts.ISelectAppStatusModel selectAppStatusModel = new SelectAppStatusModel(this);
    private SelectAppStatusContacts.ISelectAppStatusView statusView = getView();

    public SelectAppStatusPresenter(SelectAppStatusContacts.ISelectAppStatusView view) {
        super(view);
    }



    @Override
    public void doSuccess(GetRobotResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            statusView.doSuccess(responseInfo, requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            statusView.hideLoading();
            statusView.onError(errorInfo);
        }
    }

    @Override
    public void selectStatus(SelectAppStatusInfo info) {
        if (isViewAttach()) {
            selectAppStatusModel.selectStatus(info);
        }
    }
}
