/*
 * Contract between TimerFragment and TimerPresenter: fetching timers by channel id and deleting
 * them by task ids. Both replies arrive as a GetTimerListResponseInfo.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.DeleteTimerInfo;
import com.chat.assistant.net.response.info.GetTimerListResponseInfo;

// 定时器联系类

public final class TimerContacts {

    public TimerContacts() {
    }

    public interface ITimerModel {

        void getTimerList(ChannelIdInfo info);

        void deleteTimerList(DeleteTimerInfo info);
    }

    public interface ITimerView extends BaseView {
        /**
         * TimerFragment treats type 1 as the list reply and any other value as a delete reply,
         * which it checks for status "success".
         */
        void doSuccess(GetTimerListResponseInfo info, int type);
    }

    public interface ITimerPre extends IPresenter {

        void getTimerList(ChannelIdInfo info);

        void deleteTimerList(DeleteTimerInfo info);
    }
}
