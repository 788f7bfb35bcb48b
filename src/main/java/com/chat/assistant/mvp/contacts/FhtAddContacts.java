/*
 * Contract for adding or editing an FHT entry along with its contacts and keys. The model and the
 * presenter declare the same six requests, and a single view callback receives every reply as a
 * MonolayerCodeResponseInfo, with the int type left to tell the replies apart.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.AddFHTTipsInfo;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.request.info.UpdateFHTRepeaterInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;

// FHT添加联系类

public final class FhtAddContacts {

    public FhtAddContacts() {
    }

    public interface IFhtAddModel {

        /**
         * Adding and updating both take an UpdateFHTRepeaterInfo; only the method called tells
         * them apart.
         */
        void addFhtList(UpdateFHTRepeaterInfo info);

        void getContactsList(GetContactsInfo info);

        void addContactsList(AddContactsInfo info);

        /**
         * Keys are requested with a channel id alone, the same request type TimerFragment uses to
         * fetch timers.
         */
        void getKeysList(ChannelIdInfo info);

        void addKeysList(AddFHTTipsInfo info);

        void updateFhtList(UpdateFHTRepeaterInfo info);
    }

    public interface IFhtAddView extends BaseView {

        void doSuccess(MonolayerCodeResponseInfo info, int type);
    }

    public interface IFhtAddPre extends IPresenter {

        void addFhtList(UpdateFHTRepeaterInfo info);

        void getContactsList(GetContactsInfo info);

        void addContactsList(AddContactsInfo info);

        void getKeysList(ChannelIdInfo info);

        void addKeysList(AddFHTTipsInfo info);

        void updateFhtList(UpdateFHTRepeaterInfo info);
    }
}
