/*
 * Lets the user pick a source app from the locally stored app list, loads that app's contacts from
 * the server, and shows them as toggleable labels in a wrapping layout; new contacts can also be
 * added by name. Both spinners are filled from the same app-name list read through
 * D_APP_DATAController, but only a selection in spinner_app1 triggers a contact fetch. Requests go
 * through the TimerAddPresenter, and results come back in doSuccess, where the method code picks
 * between the add result and the list result. contactList is the one piece of state shared by the
 * label view, the label click handler and the server callbacks.
 */
package com.chat.assistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.assistant.R;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.bean.ContactsBean;
import com.chat.assistant.bean.D_APP_DATA;
import com.chat.assistant.dao.controller.D_APP_DATAController;
import com.chat.assistant.mvp.contacts.TimerAddContacts;
import com.chat.assistant.mvp.presenter.TimerAddPresenter;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;
import com.chat.assistant.util.DialogUtils;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.view.WrapLayout;
import com.chat.assistant.view.spinner.NiceSpinner;
import com.chat.assistant.view.spinner.OnSpinnerItemSelectedListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息转接
 */
public class MessageTransferActivity extends BaseActivity implements TimerAddContacts.ITimerView {

    @BindView(R.id.tb_bar)
    TitleBar tb_bar;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ll_users)
    WrapLayout ll_users;
    @BindView(R.id.et_new_user)
    EditText et_new_user;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.spinner_app1)
    NiceSpinner spinner_app1;
    @BindView(R.id.spinner_app2)
    NiceSpinner spinner_app2;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;

    private AddContactsInfo contactsInfo;
    /**
     * Backs the labels in ll_users, and each entry's check flag is what a label click toggles. A
     * list response replaces the whole list, while an add response appends one item to it.
     */
    private List<ContactsBean> contactList = new ArrayList<>();
    private ContactsBean userBean;
    private GetContactsInfo getContactsInfo;

    @Override
    protected void initData() {
        tb_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        selectDao();
    }

    /**
     * Redraws every label from contactList. A click on a label flips the check flag of the contact
     * at that position and then calls showLabel again, so the view is always rebuilt from the list
     * rather than patched in place.
     */
    private void showLabel() {
        ll_users.removeAllViews();
        ll_users.setContactData(contactList, this, 12, 1);
        ll_users.setMarkClickListener(new WrapLayout.MarkClickListener() {
            @Override
            public void clickMark(int position) {
                for (int i = 0; i < contactList.size(); i++) {
                    if (i == position) {
                        contactList.get(i).setCheck(!contactList.get(i).isCheck());
                    }
                }
                showLabel();
            }
        });
    }


    @OnClick({R.id.tv_ok, R.id.tv_add, R.id.tv_time1, R.id.tv_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                finish();
                break;
            case R.id.tv_add:
                // A blank name is ignored without any message. An app must also be chosen in
                // spinner_app1, because its shown name is what the app id is looked up by.
                if (!"".equals(et_new_user.getText().toString().trim())) {
                    contactsInfo = new AddContactsInfo();
                    if (ifSpinner()) {
                        contactsInfo.setAppId(getAppId(spinner_app1.getText().toString().trim()));
                        // This is the channel id stored under LOGIN_CHANNEL_ID when registration
                        // succeeds; if nothing is stored, an empty string is sent.
                        contactsInfo.setChannelId(PrefUtils.getString(this, "LOGIN_CHANNEL_ID", ""));
                        contactsInfo.setContactName(et_new_user.getText().toString().trim());
                        ((TimerAddPresenter) mPresenter).addContactsList(contactsInfo);
                    } else {
                        MyToast.show(this, "请选择来源于哪个APP");
                    }
                }
                break;
            case R.id.tv_time1:
                DialogUtils.showTimeChoose(this, tv_time1);
                break;
            case R.id.tv_time2:
                DialogUtils.showTimeChoose(this, tv_time2);
                break;
            default:
                break;
        }
    }

    /**
     * True when spinner_app1 shows non-blank text, which is taken as the sign that an app was
     * chosen.
     */
    private boolean ifSpinner() {
        return !"".equals(spinner_app1.getText().toString().trim());
    }


    /**
     * Reads every stored app record and uses their names, in query order, as the entries of both
     * spinners. The listener captures appNames, so a selected position maps straight back to its
     * name. With no records the spinners get no data and only a toast is shown.
     */
    private void selectDao() {
        List<D_APP_DATA> APP_DATAS = D_APP_DATAController.getInstance().queryAll();
        List<String> appNames = new ArrayList<>();
        if (APP_DATAS.size() > 0) {
            for (int i = 0; i < APP_DATAS.size(); i++) {
                appNames.add(APP_DATAS.get(i).getAPP_NAME());
            }
            spinner_app1.attachDataSource(appNames);
            spinner_app1.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                    // Picking an app here reloads the contact labels for that app through
                    // getContactsList.
                    getContactsList(appNames.get(position));
                }
            });

            spinner_app2.attachDataSource(appNames);
            spinner_app2.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(NiceSpinner parent, View view, int position, long id) {

                }
            });
        } else {
            MyToast.show(this, "APP列表为空");
        }
    }

    /**
     * Sends a contact-list request for the named app; an empty name sends nothing.
     */
    private void getContactsList(String appName) {
        if (!"".equals(appName)) {
            getContactsInfo = new GetContactsInfo();
            getContactsInfo.setAppId(getAppId(appName));
            getContactsInfo.setChannelId(PrefUtils.getString(this, "LOGIN_CHANNEL_ID", ""));
            ((TimerAddPresenter) mPresenter).getContactsList(getContactsInfo);
        }
    }

    /**
     * Looks up the app id by app name in the local store. It never returns null: an empty name and
     * an unknown name both give an empty string.
     */
    private String getAppId(String appName) {
        if (!"".equals(appName)) {
            String appId = D_APP_DATAController.getInstance().queryAppId(appName);
            if (null != appId) {
                return appId;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return new TimerAddPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doSuccess(MonolayerCodeResponseInfo info, int method) {
        if (null != info) {
            // Method 3 is read as the result of adding a contact. A non-success status shows a
            // failure toast and an existFlag of 1 reports a duplicate. Otherwise the first data
            // item becomes a new, already checked label appended to the current list.
            if (method == 3) {
                if (!TextUtils.equals("success", info.getStatus())) {
                    MyToast.show(this, "添加联系人失败");
                } else if (info.getExistFlag() != 1) {
                    userBean = new ContactsBean();
                    userBean.setAppId(info.getData().get(0).getAppId());
                    userBean.setContactName(info.getData().get(0).getContactName());
                    userBean.setChannelId(info.getData().get(0).getChannelId());
                    userBean.setId(info.getData().get(0).getId());
                    userBean.setCheck(true);
                    contactList.add(userBean);
                    showLabel();
                } else {
                    MyToast.show(this, "联系人已存在");
                }

            } else if (method == 4) {
                // Method 4 is read as a contact list. On success the list is replaced by new
                // unchecked contacts, one per data item, and an empty result just clears the
                // labels. A non-success status leaves the current labels as they are.
                if (TextUtils.equals("success", info.getStatus())) {
                    contactList = new ArrayList<>();
                    if (info.getData().size() > 0) {
                        for (int i = 0; i < info.getData().size(); i++) {
                            userBean = new ContactsBean();
                            userBean.setAppId(info.getData().get(i).getAppId());
                            userBean.setContactName(info.getData().get(i).getContactName());
                            userBean.setChannelId(info.getData().get(i).getChannelId());
                            userBean.setId(info.getData().get(i).getId());
                            userBean.setCheck(false);
                            contactList.add(userBean);
                        }
                        showLabel();
                    } else {
                        ll_users.removeAllViews();
                    }
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        MyToast.show(this, error);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_message_transfer;
    }
}
