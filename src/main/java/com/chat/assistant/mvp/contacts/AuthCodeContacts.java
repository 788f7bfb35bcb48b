/*
 * Groups the three roles for requesting a verification code. The model and the presenter both take
 * a GetAuthCodeInfo, and the view receives the reply as a SuccessResponseInfo together with an int
 * type.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.GetAuthCodeInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

// 验证码联系类

public final class AuthCodeContacts {

    public AuthCodeContacts() {
    }

    public interface IAuthCodeModel {

        void getAuthCode(GetAuthCodeInfo info);
    }

    public interface IAuthCodeView extends BaseView {

        void doSuccess(SuccessResponseInfo info, int type);
    }

    public interface IAuthCodePre extends IPresenter {

        void getAuthCode(GetAuthCodeInfo info);
    }
}
