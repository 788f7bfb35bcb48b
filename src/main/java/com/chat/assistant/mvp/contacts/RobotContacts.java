/*
 * Contract for the robot list screen: fetch, update and delete robots. The model and the presenter
 * declare the same three requests, and all three replies reach the view as a GetRobotResponseInfo.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.DeleteRobotInfo;
import com.chat.assistant.net.request.info.GetRobotListInfo;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;

// 机器人联系类

public final class RobotContacts {

    public RobotContacts() {
    }

    public interface IRobotModel {

        void getRobotList(GetRobotListInfo info);

        /**
         * Updating here uses the same UpdateRobotInfo that RobotAddContacts uses to add a robot.
         */
        void updateRobot(UpdateRobotInfo info);

        void deleteRobotList(DeleteRobotInfo info);
    }

    public interface IRobotView extends BaseView {

        void doSuccess(GetRobotResponseInfo info, int type);
    }

    public interface IRobotPre extends IPresenter {

        void getRobotList(GetRobotListInfo info);

        void updateRobot(UpdateRobotInfo info);

        void deleteRobotList(DeleteRobotInfo info);
    }
}
