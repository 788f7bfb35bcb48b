/*
 * Contract for the FHT list screen. A fetch by channel id and a delete with DeleteFHTInfo are both
 * answered through one doSuccess that carries a GetFHTListResponseInfo.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.DeleteFHTInfo;
import com.chat.assistant.net.response.info.GetFHTListResponseInfo;

// FHT联系类

public final class FhtContacts {

    public FhtContacts() {
    }

    public interface IFhtModel {

        void getFhtList(ChannelIdInfo info);

        void deleteFhtList(DeleteFHTInfo info);
    }

    public interface IFhtView extends BaseView {
        /**
         * Replies to both the fetch and the delete arrive here, so the int type is what separates
         * them.
         */
        void doSuccess(GetFHTListResponseInfo info, int type);
    }

    public interface IFhtPre extends IPresenter {
        void getFhtList(ChannelIdInfo info);

        void deleteFhtList(DeleteFHTInfo info);
    }
}
