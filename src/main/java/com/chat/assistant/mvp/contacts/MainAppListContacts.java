/*
 * Contract for the main app-list screen. Besides listing apps, it covers authorisation checks,
 * starting and stopping a service, phone and login-based authorisation, agent status and feedback.
 * Unlike the other contract holders here, the class is neither final nor given a constructor.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.AuthByLoginInfoInfo;
import com.chat.assistant.net.request.info.AuthPhoneCodeInfo;
import com.chat.assistant.net.request.info.FeedbackInfo;
import com.chat.assistant.net.request.info.GetAgentStatusInfo;
import com.chat.assistant.net.request.info.GetAuthStatusInfo;
import com.chat.assistant.net.request.info.MainAppListInfo;
import com.chat.assistant.net.request.info.StartServiceInfo;
import com.chat.assistant.net.request.info.StopServiceInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;

// APPList联系类
public class MainAppListContacts {

    public interface IMainAppListModel {

        void getAppList(MainAppListInfo info);

        void getAuthStatus(GetAuthStatusInfo info);

        void startService(StartServiceInfo info);

        void stopService(StopServiceInfo info);

        void authPhoneNum(AuthPhoneCodeInfo info);

        void authByLogin(AuthByLoginInfoInfo info);

        /**
         * Takes a StopServiceInfo, the same request type as stopService.
         */
        void authByLoginEwm(StopServiceInfo info);

        void getAgentStatus(GetAgentStatusInfo info);

        void feedback(FeedbackInfo info);

    }

    public interface IMainAppListView extends BaseView {
        /**
         * Every one of the nine requests is answered with a MainAppListResponseInfo, so the int
         * type is the caller's way to know which request finished.
         */
        void doSuccess(MainAppListResponseInfo info, int type);
    }

    public interface IMainAppListPre extends IPresenter {
        /**
         * Mirrors the model's nine requests one for one, with the same parameter types.
         */
        void getAppList(MainAppListInfo info);

        void getAuthStatus(GetAuthStatusInfo info);

        void startService(StartServiceInfo info);

        void stopService(StopServiceInfo info);

        void authPhoneNum(AuthPhoneCodeInfo info);

        void authByLogin(AuthByLoginInfoInfo info);

        void authByLoginEwm(StopServiceInfo info);

        void getAgentStatus(GetAgentStatusInfo info);

        void feedback(FeedbackInfo info);
    }

}
