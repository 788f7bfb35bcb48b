/*
 * Loads and batch-deletes FHT repeater entries and reports both outcomes to one FhtCallBack.
 * getFhtList sends only the channel id to an endpoint given explicitly to doGetFHTCode, and
 * deleteFhtList sends only the repeater ids. Each subscribes a MyObserver whose PostCallBack
 * forwards the GetFHTListResponseInfo body, or a fixed failure text. It uses code 1 for the list
 * and 2 for the delete.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.FhtCallBack;
import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.mvp.contacts.FhtContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.DeleteFHTInfo;
import com.chat.assistant.net.response.info.GetFHTListResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

/**
 * FHT列表接口实现类
 *
 */
public class FhtModel implements FhtContacts.IFhtModel {

    /**
     * This is the one shared sink for both requests. It must be non-null, because it is
     * dereferenced with no check when replies arrive.
     */
    private FhtCallBack mConnectCallBack;

    public FhtModel(FhtCallBack connectCallBack) {
        this.mConnectCallBack = connectCallBack;
    }

    /**
     * 获取FHT列表
     * @param channelIdInfo
     */
    @Override
    public void getFhtList(ChannelIdInfo channelIdInfo) {
        LogUtil.showLogE("----getFhtList----" + channelIdInfo.toString());
        // The endpoint is passed as an argument, not fixed by the request interface. Only the
        // channel id from ChannelIdInfo is sent.
        NetWorkManager.getInstance().getRequestServer()
                .doGetFHTCode("http://saas.example/getRepeaterList", channelIdInfo.getChannelId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<GetFHTListResponseInfo>(new PostCallBack<GetFHTListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<GetFHTListResponseInfo> t) {
                        // Code 1 marks the list result. The body is forwarded unchecked.
                        mConnectCallBack.doSuccess(t.body(), 1);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 1);
                    }
                }));
    }

    /**
     * 批量删除
     * @param deleteFHTInfo
     */
    @Override
    public void deleteFhtList(DeleteFHTInfo deleteFHTInfo) {
        LogUtil.showLogE("----deleteFhtList----" + deleteFHTInfo.toString());
        // Only getRepeaterIds() is sent, so all listed repeaters are removed in one request. The
        // reply is parsed as GetFHTListResponseInfo, the same type as the list.
        NetWorkManager.getInstance().getRequestServer()
                .deleteFHTList(deleteFHTInfo.getRepeaterIds())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<GetFHTListResponseInfo>(new PostCallBack<GetFHTListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<GetFHTListResponseInfo> t) {
                        // The list and the delete share one response type, so code 2 is what tells
                        // the receiver this body answers the delete.
                        mConnectCallBack.doSuccess(t.body(), 2);
                    }

                    @Override
                    public void doFailure() {
                        // The failure keeps code 2, so a failed delete is not taken for a failed
                        // load.
                        mConnectCallBack.doFailure("POST连接失败", 2);
                    }
                }));
    }

}
