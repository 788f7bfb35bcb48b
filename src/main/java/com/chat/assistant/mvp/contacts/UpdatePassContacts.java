/*
 * Contract for changing a password. The model and the presenter each take an UpdatePasswordInfo,
 * and the view receives the reply as a SuccessResponseInfo with an int type.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.UpdatePasswordInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

// 更新密码联系类

public final class UpdatePassContacts {

    public UpdatePassContacts() {
    }

    public interface IUpdatePassModel {

        void updatePass(UpdatePasswordInfo info);
    }

    public interface IUpdatePassView extends BaseView {

        void doSuccess(SuccessResponseInfo info, int type);
    }

    public interface IUpdatePassPre extends IPresenter {

        void updatePass(UpdatePasswordInfo info);
    }
}
