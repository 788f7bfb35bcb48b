/*
 * Loads and deletes Fht list entries through an FhtModel and relays the outcome to the view. Both
 * requests are skipped while the view is detached, and neither shows loading. A success goes to
 * the view with its requestType unchanged. A failure hides loading and then reports the error
 * text.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.FhtCallBack;
import com.chat.assistant.mvp.contacts.FhtContacts;
import com.chat.assistant.mvp.model.FhtModel;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.DeleteFHTInfo;
import com.chat.assistant.net.response.info.GetFHTListResponseInfo;

public class FhtPresenter extends BasePresenter<FhtContacts.IFhtView> implements FhtContacts.IFhtPre,FhtCallBack {

    private FhtContacts.IFhtModel fhtModel = new FhtModel(this);
    /**
     * Captured once after super(view) has run, because field initializers follow the superclass
     * constructor.
     */
    private FhtContacts.IFhtView fhtView = getView();

    public FhtPresenter(FhtContacts.IFhtView view) {
        super(view);
    }



    @Override
    public void getFhtList(ChannelIdInfo info) {
        if (isViewAttach()) {
            fhtModel.getFhtList(info);
        }
    }

    @Override
    public void deleteFhtList(DeleteFHTInfo info) {
        if (isViewAttach()) {
            fhtModel.deleteFhtList(info);
        }
    }

    @Override
    public void doSuccess(GetFHTListResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            fhtView.doSuccess(responseInfo, requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            fhtView.hideLoading();
            fhtView.onError(errorInfo);
        }
    }
}
