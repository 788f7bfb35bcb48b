/*
 * Sends an UpdateRobotInfo through the server interface's doAddRobot call and reports the result
 * to the SuccessCallBack passed in. The call passes the shared scheduler transformer and is
 * subscribed with a MyObserver whose PostCallBack forwards the response body or a fixed failure
 * message. Both outcomes carry request code 1, the only code this class uses.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.callback.SuccessCallBack;
import com.chat.assistant.mvp.contacts.RobotAddContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

public class RobotAddModel implements RobotAddContacts.IRobotAddModel {

    /**
     * Set once in the constructor and must be non-null before a reply arrives.
     */
    private SuccessCallBack mConnectCallBack;

    public RobotAddModel(SuccessCallBack notifyCallBack) {
        mConnectCallBack = notifyCallBack;
    }

    @Override
    public void addRobot(UpdateRobotInfo info) {
        LogUtil.showLogE("----addRobot----"+info.toString());
        NetWorkManager.getInstance().getRequestServer()
                .doAddRobot("http://kgraph.example/search/addQaDetail",info)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<SuccessResponseInfo>() {
                    @Override
                    public void doSuccess(Response<SuccessResponseInfo> responseInfo) {
                        mConnectCallBack.doSuccess(responseInfo.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }

}
