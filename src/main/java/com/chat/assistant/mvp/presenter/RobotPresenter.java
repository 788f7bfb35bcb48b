/*
 * Lists, deletes and updates robots through a RobotModel and passes the results back to the view
 * through the RobotCallBack methods. Each of the three requests requires an attached view and
 * starts no loading indicator here. A success reaches the view with its GetRobotResponseInfo and
 * requestType unchanged. A failure hides loading and passes on the error text.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.RobotCallBack;
import com.chat.assistant.mvp.contacts.RobotContacts;
import com.chat.assistant.mvp.model.RobotModel;
import com.chat.assistant.net.request.info.DeleteRobotInfo;
import com.chat.assistant.net.request.info.GetRobotListInfo;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;

public class RobotPresenter extends BasePresenter<RobotContacts.IRobotView> implements RobotContacts.IRobotPre,RobotCallBack {

    /**
     * Handed this presenter, whose RobotCallBack methods below forward results to the view.
     */
    private RobotContacts.IRobotModel robotModel = new RobotModel(this);
    private RobotContacts.IRobotView robotView = getView();

    public RobotPresenter(RobotContacts.IRobotView view) {
        super(view);
    }



    @Override
    public void getRobotList(GetRobotListInfo info) {
        if (isViewAttach()) {
            robotModel.getRobotList(info);
        }
    }

    @Override
    public void deleteRobotList(DeleteRobotInfo info) {
        if (isViewAttach()) {
            robotModel.deleteRobotList(info);
        }
    }

    @Override
    public void updateRobot(UpdateRobotInfo info) {
        if (isViewAttach()) {
            robotModel.updateRobot(info);
        }
    }

    @Override
    public void doSuccess(GetRobotResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            robotView.doSuccess(responseInfo, requestType);
        }
    }

    /**
     * Runs for a failure of any of the three requests. Nothing here tells them apart, since
     * requestType is not used.
     */
    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            robotView.hideLoading();
            robotView.onError(errorInfo);
        }
    }
}
