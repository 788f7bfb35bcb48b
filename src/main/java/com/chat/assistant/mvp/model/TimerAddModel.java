/*
 * Groups three requests that share one MonolayerCodeCallBack: saving a timer with code 2, adding
 * contacts with code 3 and fetching contacts with code 4; code 1 is never sent by this class. Each
 * method logs its input, builds the call from the network singleton, applies the shared scheduler
 * transformer and subscribes a MyObserver whose PostCallBack forwards the response body or a fixed
 * failure message with that method's code. All three parse the reply as MonolayerCodeResponseInfo,
 * so only the code tells them apart.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.MonolayerCodeCallBack;
import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.mvp.contacts.TimerAddContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.request.info.UpdateTimerInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

public class TimerAddModel implements TimerAddContacts.ITimerModel {

    /**
     * Single receiver for all three requests; it must be non-null and must branch on the code,
     * since the result type is the same for each.
     */
    private MonolayerCodeCallBack mConnectCallBack;

    public TimerAddModel(MonolayerCodeCallBack timerCallBack) {
        mConnectCallBack = timerCallBack;
    }


    @Override
    public void updateTimerList(UpdateTimerInfo info) {
        LogUtil.showLogE("----updateTimerList----" + info.toString());
        // Goes through the server interface's addTimer method with a literal absolute address and
        // the whole UpdateTimerInfo as the second argument.
        NetWorkManager.getInstance().getRequestServer().addTimer("http://saas.example/updateTask", info)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> responseInfo) {
                        mConnectCallBack.doSuccess(responseInfo.body(), 2);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 2);
                    }
                }));
    }

    @Override
    public void addContactsList(AddContactsInfo info) {
        LogUtil.showLogE("----addContactsList----" + info.toString());
        // The whole AddContactsInfo is passed as a single argument, with no literal address.
        NetWorkManager.getInstance().getRequestServer().addContacts(info)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> responseInfo) {
                        mConnectCallBack.doSuccess(responseInfo.body(), 3);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 3);
                    }
                }));
    }

    @Override
    public void getContactsList(GetContactsInfo info) {
        LogUtil.showLogE("----getContactsList----" + info.toString());
        // Only the channel id and the app id are taken from the info object.
        NetWorkManager.getInstance().getRequestServer().getContacts(info.getChannelId(), info.getAppId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> responseInfo) {
                        // Code 4 separates this contact list reply from the code 3 reply of
                        // addContactsList, which has the same type.
                        mConnectCallBack.doSuccess(responseInfo.body(), 4);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 4);
                    }
                }));
    }
}
