/*
 * Contract for the three ways of signing in: password login, a phone-number lookup and phone
 * login. The model and the presenter declare the same three requests, and every reply reaches the
 * view as a NormalResponseInfo.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.LoginInfo;
import com.chat.assistant.net.request.info.PhoneLoginInfo;
import com.chat.assistant.net.request.info.UmengLoginInfo;
import com.chat.assistant.net.response.info.NormalResponseInfo;

// 登录联系类

public final class LoginContacts {

    public LoginContacts() {
    }

    public interface ILoginModel {

        void login(LoginInfo info);

        /**
         * The phone-number lookup takes an UmengLoginInfo, and its reply comes back through the
         * same doSuccess as the two login calls.
         */
        void getPhoneNumber(UmengLoginInfo info);

        void phoneLogin(PhoneLoginInfo info);
    }

    public interface ILoginView extends BaseView {

        void doSuccess(NormalResponseInfo info, int type);
    }

    public interface ILoginPre extends IPresenter {

        void login(LoginInfo info);

        void getPhoneNumber(UmengLoginInfo info);

        void phoneLogin(PhoneLoginInfo info);
    }


}
