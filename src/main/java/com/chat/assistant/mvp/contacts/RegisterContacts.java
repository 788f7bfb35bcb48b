/*
 * Contract for registering an account. The model and the presenter each take a RegisterInfo, and
 * the view receives the reply as a SuccessResponseInfo with an int type.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.RegisterInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

// 注册联系类

public final class RegisterContacts {

    public RegisterContacts() {
    }

    public interface IRegisterModel {

        void register(RegisterInfo info);
    }

    public interface IRegisterView extends BaseView {

        void doSuccess(SuccessResponseInfo info, int type);
    }

    public interface IRegisterPre extends IPresenter {

        void register(RegisterInfo info);
    }
}
