/*
 * Sends a channel id, a user name and the selected app ids through the network singleton and hands
 * the outcome to a RobotCallBack under request code 1. The reply is parsed as
 * GetRobotResponseInfo, the same type the robot requests use, and unlike the sibling models this
 * one logs nothing about its input.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.callback.RobotCallBack;
import com.chat.assistant.mvp.contacts.SelectAppStatusContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.SelectAppStatusInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;

import retrofit2.Response;

public class SelectAppStatusModel implements SelectAppStatusContacts.ISelectAppStatusModel {

    /**
     * Set once in the constructor; it must be non-null before a reply or failure is reported.
     */
    private RobotCallBack mConnectCallBack;

    public SelectAppStatusModel(RobotCallBack callBack) {
        mConnectCallBack = callBack;
    }

    @Override
    public void selectStatus(SelectAppStatusInfo info) {
        NetWorkManager.getInstance().getRequestServer()
                .selectAppStatus(info.getChannelId(), info.getUsername(), info.getSelectedAppIds())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<GetRobotResponseInfo>() {
                    @Override
                    public void doSuccess(Response<GetRobotResponseInfo> responseInfo) {
                        mConnectCallBack.doSuccess(responseInfo.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }
}
