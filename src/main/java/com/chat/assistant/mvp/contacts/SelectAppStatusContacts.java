/*
 * Contract for querying an app's status with a SelectAppStatusInfo. The reply is reported as a
 * GetRobotResponseInfo, the same response type the robot list uses.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.SelectAppStatusInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;

public final class SelectAppStatusContacts {
    public interface ISelectAppStatusModel {
        //请求服务器数据
        void selectStatus(SelectAppStatusInfo info);
    }

    public interface ISelectAppStatusView extends BaseView {
        /**
         * The int type accompanies the reply, as it does in the other view callbacks.
         */
        void doSuccess(GetRobotResponseInfo responseInfo, int type);
    }


    public interface ISelectAppStatusPre extends IPresenter {
        void selectStatus(SelectAppStatusInfo info);

    }

}
