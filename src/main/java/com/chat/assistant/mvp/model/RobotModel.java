/*
 * Wraps three robot requests, listing, deleting and updating, that all report to one RobotCallBack
 * and are told apart by the integer code sent with each result: 1 for the list, 2 for delete, 3
 * for update. Each method logs its input, builds the call from the network singleton, applies the
 * shared scheduler transformer and subscribes a MyObserver whose PostCallBack forwards the
 * response body or a fixed failure message. All three replies are typed as GetRobotResponseInfo,
 * so the receiver must branch on the code rather than on the type.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.callback.RobotCallBack;
import com.chat.assistant.mvp.contacts.RobotContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.DeleteRobotInfo;
import com.chat.assistant.net.request.info.GetRobotListInfo;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

public class RobotModel implements RobotContacts.IRobotModel {

    /**
     * Shared by all three requests, so the code argument is the only way the receiver can tell
     * which request a result or failure belongs to.
     */
    private RobotCallBack mConnectCallBack;

    public RobotModel(RobotCallBack robotCallBack) {
        mConnectCallBack = robotCallBack;
    }

    @Override
    public void getRobotList(GetRobotListInfo info) {
        LogUtil.showLogE("----getRobotList----" + info.toString());
        NetWorkManager.getInstance().getRequestServer()
                .doGetRobotCodes(info.getPageNumber(), info.getPageSize(), info.getCategory())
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

    @Override
    public void deleteRobotList(DeleteRobotInfo info) {
        LogUtil.showLogE("----deleteRobotList----" + info.toString());
        // Only the id is sent; the rest of the DeleteRobotInfo is not used.
        NetWorkManager.getInstance().getRequestServer().deleteRobotList(info.getId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<GetRobotResponseInfo>() {
                    @Override
                    public void doSuccess(Response<GetRobotResponseInfo> responseInfo) {
                        mConnectCallBack.doSuccess(responseInfo.body(), 2);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 2);
                    }
                }));
    }

    @Override
    public void updateRobot(UpdateRobotInfo info) {
        LogUtil.showLogE("----updateRobot----" + info.toString());
        NetWorkManager.getInstance().getRequestServer()
                .doUpdateRobot("http://kgraph.example/search/updateOneQaDetail", info)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<GetRobotResponseInfo>() {
                    @Override
                    public void doSuccess(Response<GetRobotResponseInfo> responseInfo) {
                        mConnectCallBack.doSuccess(responseInfo.body(), 3);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 3);
                    }
                }));
    }

}
