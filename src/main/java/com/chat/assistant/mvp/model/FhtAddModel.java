/*
 * Issues six requests about FHT entries, bound contacts and tip keys, and all of them report
 * through one MonolayerCodeCallBack. Each public method logs its argument, calls one
 * request-server method and composes the shared scheduler transformer. It then subscribes a
 * MyObserver whose PostCallBack forwards either the response body or a fixed failure text. The
 * integer sent with each result names the call that finished: 1 add, 2 update, 3 add contacts, 4
 * get contacts, 5 get keys, 6 add keys. Several requests can be pending at once and nothing here
 * orders their replies, so receivers must dispatch on that code.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.MonolayerCodeCallBack;
import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.mvp.contacts.FhtAddContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.AddFHTTipsInfo;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.request.info.UpdateFHTRepeaterInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

/**
 * FHT新增/修改及相关数据接口实现类
 *
 */
public class FhtAddModel implements FhtAddContacts.IFhtAddModel {

    /**
     * This is the single sink for all six requests. It is set once in the constructor and never
     * reassigned, so it must be non-null before any request is made.
     */
    private MonolayerCodeCallBack mConnectCallBack;

    public FhtAddModel(MonolayerCodeCallBack connectCallBack) {
        this.mConnectCallBack = connectCallBack;
    }

    /**
     * 新增Fht
     *
     * @param updateFHTRepeaterInfo
     */
    @Override
    public void addFhtList(UpdateFHTRepeaterInfo updateFHTRepeaterInfo) {
        LogUtil.showLogE("-----addFhtList----" + updateFHTRepeaterInfo.toString());
        // The target endpoint is passed as the first argument to addFHT, together with the whole
        // UpdateFHTRepeaterInfo. That lets the same interface method serve both the add and the
        // update call.
        NetWorkManager.getInstance().getRequestServer()
                .addFHT("http://saas.example/addRpaRepeater", updateFHTRepeaterInfo)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MonolayerCodeResponseInfo>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> t) {
                        // Code 1 marks a finished add. The body is forwarded unchecked, so the
                        // receiver must inspect it for a server-side error.
                        mConnectCallBack.doSuccess(t.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        // The failure keeps code 1, so a failed add is not mistaken for one of the
                        // other five calls.
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }

    /**
     * 修改Fht
     *
     * @param updateFHTRepeaterInfo
     */
    @Override
    public void updateFhtList(UpdateFHTRepeaterInfo updateFHTRepeaterInfo) {
        LogUtil.showLogE("-----updateFhtList----" + updateFHTRepeaterInfo.toString());
        // This reuses addFHT with the same payload type as addFhtList. Only the endpoint argument
        // and result code 2 set the update apart from the add.
        NetWorkManager.getInstance().getRequestServer()
                .addFHT("http://saas.example/updateRepeater",
                        updateFHTRepeaterInfo)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MonolayerCodeResponseInfo>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> t) {
                        // Code 2 tells the receiver this body answers an update, not an add. Both
                        // calls share the same response type.
                        mConnectCallBack.doSuccess(t.body(), 2);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 2);
                    }
                }));
    }

    /**
     * 添加绑定用户
     *
     * @param contactsInfo
     */
    @Override
    public void addContactsList(AddContactsInfo contactsInfo) {
        LogUtil.showLogE("----addContactsList----" + contactsInfo.toString());
        // The whole AddContactsInfo object is sent as one argument. Its result is reported under
        // code 3.
        NetWorkManager.getInstance().getRequestServer()
                .addContacts(contactsInfo)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MonolayerCodeResponseInfo>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> t) {
                        // The body goes out under code 3, with no status check.
                        mConnectCallBack.doSuccess(t.body(), 3);

                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 3);
                    }
                }));
    }

    /**
     * 获取绑定用户
     *
     * @param getContactsInfo
     */
    @Override
    public void getContactsList(GetContactsInfo getContactsInfo) {
        LogUtil.showLogE("----getContactsList----" + getContactsInfo.toString());
        // Only channelId and appId are read from GetContactsInfo. Any other fields on that object
        // are not sent.
        NetWorkManager.getInstance().getRequestServer()
                .getContacts(getContactsInfo.getChannelId(),
                        getContactsInfo.getAppId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MonolayerCodeResponseInfo>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> t) {
                        // Code 4 carries the bound-contacts body. It uses the same
                        // MonolayerCodeResponseInfo type as the write calls, so the code is the
                        // only thing that tells them apart.
                        mConnectCallBack.doSuccess(t.body(), 4);

                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 4);
                    }
                }));
    }

    /**
     * 获取提示语列表
     *
     * @param channelIdInfo
     */
    @Override
    public void getKeysList(ChannelIdInfo channelIdInfo) {
        LogUtil.showLogE("----getKeysList----" + channelIdInfo.toString());
        // Only the channel id is sent. The reply comes back under code 5.
        NetWorkManager.getInstance().getRequestServer()
                .getKeyData(channelIdInfo.getChannelId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MonolayerCodeResponseInfo>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> t) {
                        // Code 5 marks the tip-key list result.
                        mConnectCallBack.doSuccess(t.body(), 5);

                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 5);
                    }
                }));
    }

    /**
     * 添加提示语
     *
     * @param addFHTTipsInfo
     */
    @Override
    public void addKeysList(AddFHTTipsInfo addFHTTipsInfo) {
        LogUtil.showLogE("----addKeysList----" + addFHTTipsInfo.toString());
        // The whole AddFHTTipsInfo is sent as one argument. The reply comes back under code 6.
        NetWorkManager.getInstance().getRequestServer()
                .addKeyData(addFHTTipsInfo)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MonolayerCodeResponseInfo>(new PostCallBack<MonolayerCodeResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MonolayerCodeResponseInfo> t) {
                        mConnectCallBack.doSuccess(t.body(), 6);

                    }

                    @Override
                    public void doFailure() {
                        // The fixed failure text does not vary between calls here. Code 6 alone
                        // identifies which request failed.
                        mConnectCallBack.doFailure("POST连接失败", 6);
                    }
                }));
    }
}
