/*
 * Contract for the timer add/edit screen: saving a timer and reading or adding contacts. The model
 * and the presenter declare the same three requests, and every reply reaches the view as a
 * MonolayerCodeResponseInfo.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.request.info.UpdateTimerInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;

// 定时器添加联系类

public final class TimerAddContacts {

    public TimerAddContacts() {
    }

    /**
     * These nested names repeat those in TimerContacts, so code that uses both must qualify them
     * with the outer class, as TimerFragment does with TimerContacts.ITimerView.
     */
    public interface ITimerModel {

        void updateTimerList(UpdateTimerInfo info);

        void getContactsList(GetContactsInfo info);

        void addContactsList(AddContactsInfo info);
    }

    public interface ITimerView extends BaseView {
        void doSuccess(MonolayerCodeResponseInfo info, int type);
    }

    public interface ITimerPre extends IPresenter {

        void updateTimerList(UpdateTimerInfo info);

        void getContactsList(GetContactsInfo info);

        void addContactsList(AddContactsInfo info);
    }
}
