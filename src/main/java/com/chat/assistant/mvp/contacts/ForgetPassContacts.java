/*
 * Contract for resetting a forgotten password. The model and the presenter each take a
 * ForgetPassInfo, and the view receives the outcome as a SuccessResponseInfo with an int type.
 */
package com.chat.assistant.mvp.contacts;

import com.chat.assistant.base.BaseView;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.net.request.info.ForgetPassInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

// 忘记密码联系类

public final class ForgetPassContacts {

    public ForgetPassContacts() {
    }

    public interface IForgetPassModel {

        void forgetPass(ForgetPassInfo info);
    }

    public interface IForgetPassView extends BaseView {

        void doSuccess(SuccessResponseInfo info, int type);
    }

    public interface IForgetPassPre extends IPresenter {

        void forgetPass(ForgetPassInfo info);
    }
}
