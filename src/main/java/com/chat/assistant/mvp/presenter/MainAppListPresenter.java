/*
 * Acts as the go-between for the main app-list screen. Nine request methods cover the app list,
 * starting and stopping a service, several authorization steps, status checks and feedback, and
 * each forwards its info object to a MainAppListModel. Responses come back through the
 * MainAppListCallBack methods. Every request and callback is ignored when the view is not
 * attached. A success is passed on with its MainAppListResponseInfo and requestType untouched, and
 * a failure hides loading before reporting the error text.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.MainAppListCallBack;
import com.chat.assistant.mvp.contacts.MainAppListContacts;
import com.chat.assistant.mvp.model.MainAppListModel;
import com.chat.assistant.net.request.info.AuthByLoginInfoInfo;
import com.chat.assistant.net.request.info.AuthPhoneCodeInfo;
import com.chat.assistant.net.request.info.FeedbackInfo;
import com.chat.assistant.net.request.info.GetAgentStatusInfo;
import com.chat.assistant.net.request.info.GetAuthStatusInfo;
import com.chat.assistant.net.request.info.MainAppListInfo;
import com.chat.assistant.net.request.info.StartServiceInfo;
import com.chat.assistant.net.request.info.StopServiceInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;

public class MainAppListPresenter extends BasePresenter<MainAppListContacts.IMainAppListView> implements MainAppListContacts.IMainAppListPre,
        MainAppListCallBack {

    /**
     * Receives this presenter as its MainAppListCallBack, the type whose doSuccess and doFailure
     * below relay results to the view.
     */
    private MainAppListContacts.IMainAppListModel appListModel = new MainAppListModel(this);
    private MainAppListContacts.IMainAppListView appListView = getView();

    public MainAppListPresenter(MainAppListContacts.IMainAppListView view) {
        super(view);
    }

    @Override
    public void getAppList(MainAppListInfo info) {
        if (isViewAttach()) {
            appListModel.getAppList(info);
        }
    }

    @Override
    public void startService(StartServiceInfo info) {
        if (isViewAttach()) {
            appListModel.startService(info);
        }
    }

    @Override
    public void stopService(StopServiceInfo info) {
        if (isViewAttach()) {
            appListModel.stopService(info);
        }
    }

    @Override
    public void authByLogin(AuthByLoginInfoInfo info) {
        if (isViewAttach()) {
            appListModel.authByLogin(info);
        }
    }

    /**
     * Takes a StopServiceInfo rather than an auth-specific info type, and hands it to the model
     * unchanged.
     */
    @Override
    public void authByLoginEwm(StopServiceInfo info) {
        if (isViewAttach()) {
            appListModel.authByLoginEwm(info);
        }
    }

    @Override
    public void authPhoneNum(AuthPhoneCodeInfo info) {
        if (isViewAttach()) {
            appListModel.authPhoneNum(info);
        }

    }

    @Override
    public void getAuthStatus(GetAuthStatusInfo info) {
        if (isViewAttach()) {
            appListModel.getAuthStatus(info);
        }

    }

    @Override

    public void feedback(FeedbackInfo info) {
        if (isViewAttach()) {
            appListModel.feedback(info);
        }
    }

    @Override
    public void getAgentStatus(GetAgentStatusInfo info) {
        if (isViewAttach()) {
            appListModel.getAgentStatus(info);
        }
    }

    /**
     * There is no branching on requestType here. Each success goes to the view as is, and
     * hideLoading is not called on this path.
     */
    @Override
    public void doSuccess(MainAppListResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            appListView.doSuccess(responseInfo, requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            appListView.hideLoading();
            appListView.onError(errorInfo);
        }
    }
}
