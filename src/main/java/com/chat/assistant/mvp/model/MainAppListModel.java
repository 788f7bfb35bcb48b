/*
 * Drives the app-list screen's server calls: listing apps, starting and stopping the service,
 * three authorization routes, reading authorization and agent status, and sending feedback. Each
 * method sends selected fields from its info object, composes the shared scheduler transformer and
 * subscribes a MyObserver. That observer reports MainAppListResponseInfo, or a fixed failure text,
 * to one MainAppListCallBack. Codes sort the replies: 1 list, 2 start, 3 stop, 4 any authorization
 * route, 5 authorization status, 7 agent status, 9 feedback. Only authByLogin and authByLoginEwm
 * check the HTTP status before forwarding a body.
 */
package com.chat.assistant.mvp.model;

import com.chat.assistant.callback.MainAppListCallBack;
import com.chat.assistant.callback.PostCallBack;
import com.chat.assistant.mvp.contacts.MainAppListContacts;
import com.chat.assistant.net.MyObserver;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.info.AuthByLoginInfoInfo;
import com.chat.assistant.net.request.info.AuthPhoneCodeInfo;
import com.chat.assistant.net.request.info.FeedbackInfo;
import com.chat.assistant.net.request.info.GetAgentStatusInfo;
import com.chat.assistant.net.request.info.GetAuthStatusInfo;
import com.chat.assistant.net.request.info.MainAppListInfo;
import com.chat.assistant.net.request.info.StartServiceInfo;
import com.chat.assistant.net.request.info.StopServiceInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.net.schedulers.SchedulerProvider;
import com.chat.assistant.util.LogUtil;

import retrofit2.Response;

/**
 * app列表接口实现类
 *
 */
public class MainAppListModel implements MainAppListContacts.IMainAppListModel {

    /**
     * This is the single sink for every request in this class. It is set once in the constructor
     * and must be non-null.
     */
    private MainAppListCallBack mConnectCallBack;

    public MainAppListModel(MainAppListCallBack connectCallBack) {
        this.mConnectCallBack = connectCallBack;
    }

    /**
     * 获取app列表数据
     * @param mainAppListInfo
     */
    @Override
    public void getAppList(MainAppListInfo mainAppListInfo) {
        LogUtil.showLogE("----getAppList----"+mainAppListInfo.toString());
        // Only channelId and username are sent. The reply comes back under code 1.
        NetWorkManager.getInstance().getRequestServer()
                .doAppList(mainAppListInfo.getChannelId(),mainAppListInfo.getUsername())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        mConnectCallBack.doSuccess(t.body(),1);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败",1);
                    }
                }));
    }

    /**
     * 用户确认启动服务
     * @param startServiceInfo
     */
    @Override
    public void startService(StartServiceInfo startServiceInfo) {
        LogUtil.showLogE("----startService----"+startServiceInfo.toString());
        // The six values are positional, so their order must match the startService parameters.
        // The three flags are passed through as obtained, with no checks here.
        NetWorkManager.getInstance().getRequestServer()
                .startService(startServiceInfo.getChannelId(), startServiceInfo.getUsername(),
                        startServiceInfo.getAppId(), startServiceInfo.getRobotFlag(),
                        startServiceInfo.getTimerFlag(), startServiceInfo.getRepeaterFlag())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        // Code 2 marks the start-service reply.
                        mConnectCallBack.doSuccess(t.body(),2);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败",2);
                    }
                }));
    }

    /**
     * 终止服务
     * @param stopServiceInfo
     */
    @Override
    public void stopService(StopServiceInfo stopServiceInfo) {
        LogUtil.showLogE("----stopService----"+stopServiceInfo.toString());
        // channelId, username and appId identify the service to stop. The reply comes back under
        // code 3.
        NetWorkManager.getInstance().getRequestServer()
                .stopService(stopServiceInfo.getChannelId(),stopServiceInfo.getUsername(),stopServiceInfo.getAppId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        mConnectCallBack.doSuccess(t.body(),3);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败",3);
                    }
                }));
    }

    /**
     * 用户登录授权
     * @param authByLoginInfoInfo
     */
    @Override
    public void authByLogin(AuthByLoginInfoInfo authByLoginInfoInfo) {
        // 不记录应用账号密码
        LogUtil.showLogE("----authByLogin----"+authByLoginInfoInfo.getAppId());
        // Five positional arguments are sent, including the app account name and password. The
        // order must match doAuthByLogin's parameters.
        NetWorkManager.getInstance().getRequestServer()
                .doAuthByLogin(authByLoginInfoInfo.getChannelId(), authByLoginInfoInfo.getUsername(),
                        authByLoginInfoInfo.getAppId(), authByLoginInfoInfo.getAppUsername(),
                        authByLoginInfoInfo.getAppPassword())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        // Only an HTTP 200 forwards the body. If a response with any other status
                        // reaches doSuccess, for example 401 or 500, it becomes a failure under
                        // the same code 4.
                        if (t.code() == 200) {
                            mConnectCallBack.doSuccess(t.body(), 4);
                        } else {
                            mConnectCallBack.doFailure("POST连接失败", 4);
                        }
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败",4);
                    }
                }));
    }

    /**
     * 二维码验证
     * @param stopServiceInfo
     */
    @Override
    public void authByLoginEwm(StopServiceInfo stopServiceInfo) {
        LogUtil.showLogE("----authByLoginEwm----"+stopServiceInfo.toString());
        // A StopServiceInfo carries the three fields this call needs: channelId, username and
        // appId. The result shares code 4 with the other authorization routes.
        NetWorkManager.getInstance().getRequestServer()
                .doAuthByLoginEwm(stopServiceInfo.getChannelId(), stopServiceInfo.getUsername(),
                        stopServiceInfo.getAppId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        // This uses the same 200-only rule as authByLogin, so a non-200 reply
                        // reaches the receiver's failure path, not its success path.
                        if (t.code() == 200) {
                            mConnectCallBack.doSuccess(t.body(), 4);
                        } else {
                            mConnectCallBack.doFailure("POST连接失败", 4);
                        }
                    }

                    @Override
                    public void doFailure() {
                            mConnectCallBack.doFailure("POST连接失败", 4);
                    }
                }));

    }

    /**
     * 手机验证码验证
     * @param authPhoneCodeInfo
     */
    @Override
    public void authPhoneNum(AuthPhoneCodeInfo authPhoneCodeInfo) {
        LogUtil.showLogE("----authPhoneNum----"+authPhoneCodeInfo.toString());
        // Four positional values are sent, ending with the verification code. Unlike the two
        // routes above, there is no status check here.
        NetWorkManager.getInstance().getRequestServer()
                .doAuthPhoneCode(authPhoneCodeInfo.getChannelId(), authPhoneCodeInfo.getUsername(),
                        authPhoneCodeInfo.getAppId(), authPhoneCodeInfo.getValidCode())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        // The body is forwarded under code 4 whatever HTTP status reached
                        // doSuccess. The receiver sees it exactly as it sees a successful
                        // authByLogin.
                        mConnectCallBack.doSuccess(t.body(),4);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败",4);
                    }
                }));
    }

    /**
     * 获取授权状态
     * @param getAuthStatusInfo
     */
    @Override
    public void getAuthStatus(GetAuthStatusInfo getAuthStatusInfo) {
        LogUtil.showLogE("----getAuthStatus----" + getAuthStatusInfo.toString());
        // channelId, username and appId select the app whose authorization status is read. The
        // result comes back under code 5.
        NetWorkManager.getInstance().getRequestServer()
                .getAuthStatus(getAuthStatusInfo.getChannelId(), getAuthStatusInfo.getUsername(),
                getAuthStatusInfo.getAppId())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        mConnectCallBack.doSuccess(t.body(),5);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败",5);
                    }
                }));
    }

    /**
     * 意见反馈
     * @param feedbackInfo
     */
    @Override
    public void feedback(FeedbackInfo feedbackInfo) {
        LogUtil.showLogE("----feedback----" + feedbackInfo.toString());
        // The whole FeedbackInfo object is sent as one argument, and the reply comes back under
        // code 9.
        NetWorkManager.getInstance().getRequestServer()
                .feedback(feedbackInfo)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        mConnectCallBack.doSuccess(t.body(), 9);
                    }

                    @Override
                    public void doFailure() {
                        mConnectCallBack.doFailure("POST连接失败", 9);
                    }

                }));

    }

    /**
     * 获取客服状态
     * @param getAgentStatusInfo
     */
    @Override
    public void getAgentStatus(GetAgentStatusInfo getAgentStatusInfo) {
        LogUtil.showLogE("----getAgentStatus----"+getAgentStatusInfo.toString());
        // Only channelId and username are sent, and the result comes back under code 7.
        NetWorkManager.getInstance().getRequestServer()
                .getAgentStatus(getAgentStatusInfo.getChannelId(), getAgentStatusInfo.getUsername())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<MainAppListResponseInfo>(new PostCallBack<MainAppListResponseInfo>() {
                    @Override
                    public void doSuccess(Response<MainAppListResponseInfo> t) {
                        // Code 7 marks the agent-status reply. The body is forwarded unchecked.
                        mConnectCallBack.doSuccess(t.body(),7);
                    }

                    @Override
                    public void doFailure() {
                        // The failure keeps code 7, so the receiver can tell a failed status query
                        // from the other calls that share this callback.
                        mConnectCallBack.doFailure("POST连接失败",7);
                    }
                }));
    }

}
