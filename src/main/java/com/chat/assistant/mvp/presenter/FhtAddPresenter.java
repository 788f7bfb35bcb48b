/*
 * Forwards the add and update requests for Fht entries, contacts and keys to an FhtAddModel, and
 * passes the model's results back to the view. Each of the six request methods does nothing unless
 * the view is attached. None of them shows a loading indicator itself. Results arrive through the
 * MonolayerCodeCallBack methods with their requestType passed on unchanged, and a failure hides
 * loading before the error is reported.
 */
package com.chat.assistant.mvp.presenter;

import com.chat.assistant.base.BasePresenter;
import com.chat.assistant.callback.MonolayerCodeCallBack;
import com.chat.assistant.mvp.contacts.FhtAddContacts;
import com.chat.assistant.mvp.model.FhtAddModel;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.AddFHTTipsInfo;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.request.info.UpdateFHTRepeaterInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;

public class FhtAddPresenter extends BasePresenter<FhtAddContacts.IFhtAddView> implements FhtAddContacts.IFhtAddPre, MonolayerCodeCallBack {

    /**
     * The model is handed this presenter as its MonolayerCodeCallBack, the type whose doSuccess
     * and doFailure below relay results to the view.
     */
    private FhtAddContacts.IFhtAddModel fhtAddModel = new FhtAddModel(this);
    private FhtAddContacts.IFhtAddView fhtAddView = getView();

    public FhtAddPresenter(FhtAddContacts.IFhtAddView view) {
        super(view);
    }

    @Override
    public void doSuccess(MonolayerCodeResponseInfo responseInfo, int requestType) {
        if (isViewAttach()) {
            fhtAddView.doSuccess(responseInfo,requestType);
        }
    }

    @Override
    public void doFailure(String errorInfo, int requestType) {
        if (isViewAttach()) {
            fhtAddView.hideLoading();
            fhtAddView.onError(errorInfo);
        }
    }



    @Override
    public void addFhtList(UpdateFHTRepeaterInfo info) {
        if (isViewAttach()) {
            fhtAddModel.addFhtList(info);
        }
    }

    @Override
    public void updateFhtList(UpdateFHTRepeaterInfo info) {
        if (isViewAttach()) {
            fhtAddModel.updateFhtList(info);
        }
    }

    @Override
    public void addContactsList(AddContactsInfo info) {
        if (isViewAttach()) {

            fhtAddModel.addContactsList(info);
        }
    }

    @Override
    public void getContactsList(GetContactsInfo info) {
        if (isViewAttach()) {

            fhtAddModel.getContactsList(info);
        }
    }

    @Override
    public void getKeysList(ChannelIdInfo info) {
        if (isViewAttach()) {
            fhtAddModel.getKeysList(info);
        }
    }

    @Override
    public void addKeysList(AddFHTTipsInfo info) {
        if (isViewAttach()) {
            fhtAddModel.addKeysList(info);
        }
    }
}
