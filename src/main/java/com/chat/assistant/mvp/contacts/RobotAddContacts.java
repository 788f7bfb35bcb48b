/*
 * Contract for saving a new robot. The model and the presenter take an UpdateRobotInfo, and the
 * view gets a SuccessResponseInfo with an int type.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

// 机器人添加联系类

public final class RobotAddContacts {

    public RobotAddContacts() {
    }

    public interface IRobotAddModel {

        void addRobot(UpdateRobotInfo info);
    }

    public interface IRobotAddView extends BaseView {

        void doSuccess(SuccessResponseInfo info, int type);
    }

    public interface IRobotAddPre extends IPresenter {

        void addRobot(UpdateRobotInfo info);
    }
}
