/*
 * Fetches and deletes timer tasks, reporting both to one TimerCallBack with code 1 for the list
 * and code 2 for delete. Both requests are built from the network singleton, pass the shared
 * scheduler transformer and are subscribed with a MyObserver whose PostCallBack forwards the
 * response body or a fixed failure message. Both replies are parsed as GetTimerListResponseInfo,
 * so the code is what tells them apart.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.callback.TimerCallBack;
import com.chat.assistant.mvp.contacts.TimerContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.DeleteTimerInfo;
import com.chat.assistant.net.response.info.GetTimerListResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

public class TimerModel implements TimerContacts.ITimerModel {

    /**
     * Set once in the constructor and shared by both requests; it must be non-null.
     */
    private TimerCallBack mConnectCallBack;

    public TimerModel(TimerCallBack timerCallBack) {
        mConnectCallBack = timerCallBack;
    }

    @Override
    public void getTimerList(ChannelIdInfo info) {
        LogUtil.showLogE("----getTimerList----" + info.toString());
        NetWorkManager.getInstance().getRequestServer()
                .doGetTimerCode("http://saas.example/getTaskList", info.getChannelId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<GetTimerListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<GetTimerListResponseInfo> responseInfo) {
                        mConnectCallBack.doSuccess(responseInfo.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }

    @Override
    public void deleteTimerList(DeleteTimerInfo info) {
        LogUtil.showLogE("----deleteTimerList----" + info.toString());
        // All selected task ids go in one call, taken together from getTaskIds; nothing else from
        // the info object is sent.
        NetWorkManager.getInstance().getRequestServer().deleteTimerList(info.getTaskIds())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<GetTimerListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<GetTimerListResponseInfo> responseInfo) {
                        // Code 2 keeps this delete reply apart from the list reply, which has the
                        // same type.
                        mConnectCallBack.doSuccess(responseInfo.body(), 2);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 2);
                    }
                }));
    }

}
