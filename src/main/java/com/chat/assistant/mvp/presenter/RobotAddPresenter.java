/*
 * Submits a new robot through a RobotAddModel and reports the result to the view. addRobot shows
 * loading before calling the model, but only while the view is attached. The SuccessCallBack
 * results then go to the view, and a failure also hides loading.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.RobotAddContacts;
import com.chat.assistant.mvp.model.RobotAddModel;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

public class RobotAddPresenter extends BasePresenter<RobotAddContacts.IRobotAddView> implements RobotAddContacts.IRobotAddPre,SuccessCallBack {

    private RobotAddContacts.IRobotAddModel robotAddModel = new RobotAddModel(this);
    private RobotAddContacts.IRobotAddView robotAddView = getView();

    public RobotAddPresenter(RobotAddContacts.IRobotAddView view) {
        super(view);
    }

    @Override
    public void doSuccess(SuccessResponseInfo responseInfo,int requestType) {
        if (isViewAttach()) {
            robotAddView.doSuccess(responseInfo,requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            robotAddView.hideLoading();
            robotAddView.onError(errorInfo);
        }
    }

    @Override
    public void addRobot(UpdateRobotInfo info) {
        if (isViewAttach()) {
            robotAddView.showLoading();
            robotAddModel.addRobot(info);
        }
    }
}
