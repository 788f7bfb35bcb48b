/*
 * Builds a screen that creates or edits a task linking a source app and a destination app, each
 * with its chosen contacts, plus chosen keywords and a receive-status flag. initData fills both
 * spinners from the local app table and requests the keyword list. When the "FHT" extra is 1, it
 * also loads a saved task from the intent and requests the contacts of both of its apps. Every
 * presenter reply comes back through doSuccess with a request-type code. Each reply rebuilds
 * contactListOne, contactListTwo or keywordsList and redraws the matching WrapLayout. The check
 * flags on those ContactsBean items are the selection that tv_ok collects and submits.
 */
package com.chat.assistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.chat.assistant.mvp.contacts.FhtAddContacts;
import com.chat.assistant.mvp.presenter.FhtAddPresenter;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.AddFHTTipsInfo;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.request.info.UpdateFHTRepeaterInfo;
import com.chat.assistant.net.response.info.GetFHTListResponseInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.view.WrapLayout;
import com.chat.assistant.view.spinner.NiceSpinner;
import com.chat.assistant.view.spinner.OnSpinnerItemSelectedListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FhtAddActivity extends BaseActivity implements FhtAddContacts.IFhtAddView {
    @BindView(R.id.tb_bar)
    TitleBar tb_bar;

    @BindView(R.id.et_new_user)
    EditText et_new_user;
    @BindView(R.id.ll_users)
    WrapLayout ll_users;
    @BindView(R.id.tv_add)
    TextView tv_add;


    @BindView(R.id.et_new_user_fa)
    EditText et_new_user_fa;
    @BindView(R.id.ll_users_fa)
    WrapLayout ll_users_fa;
    @BindView(R.id.tv_add_fa)
    TextView tv_add_fa;

    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.ll_key)
    WrapLayout ll_key;
    @BindView(R.id.tv_add3)
    TextView tv_add3;


    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.receive_status)
    CheckBox receive_status;

    @BindView(R.id.spinner_app1)
    NiceSpinner spinner_app1;
    @BindView(R.id.spinner_app2)
    NiceSpinner spinner_app2;

    private Intent intent;
    /**
     * 1 means edit mode. When the extra is absent it is -1, and the screen creates a new task.
     */
    private int intentType;

    /**
     * App ids of the two spinners. They are set before a contacts request goes out, so that
     * doSuccess can tell which panel a type-4 reply belongs to.
     */
    private String spinnerAppId1 = "";
    private String spinnerAppId2 = "";

    /**
     * The saved task passed in edit mode. tv_ok reads its id again when it submits.
     */
    private GetFHTListResponseInfo.DataList bean;

    /**
     * The full contact lists of the currently chosen source and destination apps. These are the
     * lists the panels display, and their check flags become the submitted id lists.
     */
    private List<ContactsBean> contactListOne = new ArrayList<>();
    private List<ContactsBean> contactListTwo = new ArrayList<>();

    /**
     * Contacts already saved on the task being edited. They are used only to pre-check matching
     * ids when a panel is drawn with mode 1.
     */
    private List<ContactsBean> leftContactList = new ArrayList<>();
    private List<ContactsBean> rightContactList = new ArrayList<>();

    /**
     * intentKeywordsList holds the keywords saved on the edited task. keywordsList holds every
     * keyword for the login channel, and its check flags are what gets submitted.
     */
    private List<ContactsBean> intentKeywordsList = new ArrayList<>();
    private List<ContactsBean> keywordsList = new ArrayList<>();


    /**
     * Scratch references that are reassigned for each item built. They carry no state between
     * calls.
     */
    private ContactsBean leftUserBean;
    private ContactsBean rightUserBean;
    private ContactsBean intentKeyBean;

    private ContactsBean userBean;
    private ContactsBean keysBean;

    /**
     * Request objects rebuilt on each action. The presenter receives the same instance that is
     * stored here.
     */
    private UpdateFHTRepeaterInfo addFhtListInfo;
    private GetContactsInfo getContactsInfo;
    private AddContactsInfo addContactsInfo;
    private AddFHTTipsInfo addFHTTipsInfo;
    private ChannelIdInfo getKeysInfo;
    //1添加第一个下拉框的联系人，2添加第二个下拉框的联系人
    private int warplayoutType;
    //1第一个下拉框切换，2第二个下拉框切换
    private int spinnerType;


    @Override
    protected int initContentView() {
        // Layout inflated by the base activity, which these view bindings refer to.
        return R.layout.activity_fht_add;
    }

    /**
     * Step order: wire the back button, read the mode, fill the spinners from the local table, ask
     * for keywords, then in edit mode pre-fill everything from the saved task.
     */
    @Override
    protected void initData() {
        tb_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back returns RESULT_OK, the same result used after a successful save.
                setResultActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        intent = getIntent();
        intentType = intent.getIntExtra("FHT", -1);

        //查询app列表
        selectDao();
        // In edit mode, the keyword reply pre-checks saved keywords through showKeysLayout(1),
        // which compares against intentKeywordsList as it stands when the reply arrives.
        queryKeys();
        if (intentType == 1) {
            tb_bar.setTitle(R.string.text_update);

            bean = (GetFHTListResponseInfo.DataList) getIntent().getSerializableExtra("fhtBean");

            if (bean != null) {
                // The saved app names are written straight into the spinners. The contact requests
                // that follow resolve each name to an id through the local app table.
                spinner_app1.setText(bean.getSendAppName());
                spinner_app2.setText(bean.getReceiveAppName());

                // Both requests go out while spinnerType is still 0. Their replies are told apart
                // only by comparing the reply's app id with spinnerAppId1 and spinnerAppId2.
                getContactsList(spinner_app1.getText().toString().trim());
                getContactsList(spinner_app2.getText().toString().trim());

                // These ids are assigned right after the requests are issued, so routing in
                // doSuccess depends on them being set by the time the replies are handled.
                spinnerAppId1 = bean.getSendAppId();
                spinnerAppId2 = bean.getReceiveAppId();

                // Copies each saved source contact into leftContactList as checked, tagged with
                // the task's send app id, so it can be matched later by id.
                for (int i = 0; i < bean.getSendContactList().size(); i++) {
                    leftUserBean = new ContactsBean();
                    leftUserBean.setId(bean.getSendContactList().get(i).getId());
                    leftUserBean.setChannelId(bean.getSendContactList().get(i).getChannelId());
                    leftUserBean.setContactName(bean.getSendContactList().get(i).getContactName());
                    leftUserBean.setCheck(true);
                    leftUserBean.setAppId(bean.getSendAppId());
                    leftContactList.add(leftUserBean);
                }
                for (int i = 0; i < bean.getReceiveContactList().size(); i++) {
                    rightUserBean = new ContactsBean();
                    rightUserBean.setId(bean.getReceiveContactList().get(i).getId());
                    rightUserBean.setChannelId(bean.getReceiveContactList().get(i).getChannelId());
                    rightUserBean.setContactName(bean.getReceiveContactList().get(i).getContactName());
                    rightUserBean.setCheck(true);
                    rightUserBean.setAppId(bean.getReceiveAppId());
                    rightContactList.add(rightUserBean);
                }

                // Saved keywords carry no app id, because keywords are tied only to the channel.
                for (int i = 0; i < bean.getKeywords().size(); i++) {
                    intentKeyBean = new ContactsBean();
                    intentKeyBean.setId(bean.getKeywords().get(i).getId());
                    intentKeyBean.setChannelId(bean.getKeywords().get(i).getChannelId());
                    intentKeyBean.setKeyword(bean.getKeywords().get(i).getKeyword());
                    intentKeyBean.setCheck(true);
                    intentKeywordsList.add(intentKeyBean);
                }

                // Only a status of 1 ticks the box. Any other value leaves the checkbox as the
                // layout defines it.
                if (bean.getReceiveStatus() == 1) {
                    receive_status.setChecked(true);
                }

            }

        }


    }

    /**
     * A blank app name sends no request and leaves the current contact list untouched.
     */
    private void getContactsList(String spinnerAppName) {
        if (!"".equals(spinnerAppName)) {
            getContactsInfo = new GetContactsInfo();
            getContactsInfo.setAppId(getAppId(spinnerAppName));
            // The channel id comes from the LOGIN_CHANNEL_ID preference, or "" when it was never
            // stored.
            getContactsInfo.setChannelId(PrefUtils.getString(FhtAddActivity.this, "LOGIN_CHANNEL_ID", ""));
            ((FhtAddPresenter) mPresenter).getContactsList(getContactsInfo);
        }
    }


    /**
     * Returns false only when the chosen spinner shows blank text. Any type other than 1 checks
     * spinner 2.
     */
    private boolean ifSpinner(int spinnerType) {
        boolean isSpinner = true;
        if (spinnerType == 1) {
            if ("".equals(spinner_app1.getText().toString().trim())) {
                isSpinner = false;
            }
        } else {
            if ("".equals(spinner_app2.getText().toString().trim())) {
                isSpinner = false;
            }
        }
        return isSpinner;
    }

    /**
     * Dispatches the three add buttons and the confirm button. Each add button posts one request
     * and lets doSuccess update the lists.
     */
    @OnClick({R.id.tv_ok, R.id.tv_add_fa, R.id.tv_add, R.id.tv_add3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add3:
                // Blank keyword input is ignored without a message. A successful add returns as
                // request type 6.
                if (!TextUtils.isEmpty(et_key.getText().toString().trim())) {
                    addFHTTipsInfo = new AddFHTTipsInfo();
                    addFHTTipsInfo.setKeyword(et_key.getText().toString().trim());
                    addFHTTipsInfo.setChannelId(PrefUtils.getString(FhtAddActivity.this, "LOGIN_CHANNEL_ID", ""));
                    ((FhtAddPresenter) mPresenter).addKeysList(addFHTTipsInfo);
                }
                break;
            case R.id.tv_add:
                // The panel marker is set before the request, so the type-3 reply knows which list
                // to append to. It is set even when the input turns out to be blank.
                warplayoutType = 1;
                if (!TextUtils.isEmpty(et_new_user.getText().toString().trim())) {
                    addContactsInfo = new AddContactsInfo();
                    // A contact can be added only after a source app is chosen, because the new
                    // contact is bound to that app's id.
                    if (ifSpinner(1)) {
                        addContactsInfo.setAppId(getAppId(spinner_app1.getText().toString().trim()));
                        addContactsInfo.setChannelId(PrefUtils.getString(FhtAddActivity.this, "LOGIN_CHANNEL_ID", ""));
                        addContactsInfo.setContactName(et_new_user.getText().toString().trim());
                        ((FhtAddPresenter) mPresenter).addContactsList(addContactsInfo);
                    } else {
                        MyToast.show(FhtAddActivity.this, "请选择来源于哪个APP");
                        return;
                    }
                }
                break;
            case R.id.tv_add_fa:
                // Same flow as the source panel, but the contact is bound to the destination app
                // and the reply goes to panel 2.
                warplayoutType = 2;
                if (!TextUtils.isEmpty(et_new_user_fa.getText().toString().trim())) {
                    addContactsInfo = new AddContactsInfo();
                    if (ifSpinner(2)) {
                        addContactsInfo.setAppId(getAppId(spinner_app2.getText().toString().trim()));
                        addContactsInfo.setChannelId(PrefUtils.getString(FhtAddActivity.this, "LOGIN_CHANNEL_ID", ""));
                        addContactsInfo.setContactName(et_new_user_fa.getText().toString().trim());
                        ((FhtAddPresenter) mPresenter).addContactsList(addContactsInfo);
                    } else {
                        MyToast.show(FhtAddActivity.this, "请选择发送到哪个APP");
                        return;
                    }
                }
                break;
            case R.id.tv_ok:
                //确定操作
                promptDialog.showLoading("接口请求中……");

                addFhtListInfo = new UpdateFHTRepeaterInfo();
                if (intentType == 1) {
                    // Edit mode sends the existing task id. A new task is sent with id "-1".
                    addFhtListInfo.setId(bean.getId() + "");
                } else {
                    addFhtListInfo.setId("-1");
                }
                if (ifSpinner(1)) {
                    // The id is looked up again from the visible spinner name. A name missing from
                    // the local table resolves to "".
                    addFhtListInfo.setSendAppId(getAppId(spinner_app1.getText().toString().trim()));
                } else {
                    promptDialog.dismiss();
                    MyToast.show(FhtAddActivity.this, "请选择来源于哪个APP");
                    return;
                }
                if (ifSpinner(2)) {
                    addFhtListInfo.setReceiveAppId(getAppId(spinner_app2.getText().toString().trim()));
                } else {
                    promptDialog.dismiss();
                    MyToast.show(FhtAddActivity.this, "请选择发送哪个APP");
                    return;
                }
                addFhtListInfo.setChannelId(PrefUtils.getString(FhtAddActivity.this, "LOGIN_CHANNEL_ID", ""));

                // Only checked items are sent. For example, if contactListOne is [A checked, B
                // unchecked, C checked], the send list becomes [A.id, C.id].
                List<String> mSendContactIdList = new ArrayList<>();
                List<String> mReceiveContactIdList = new ArrayList<>();
                List<String> mKeywordIdList = new ArrayList<>();


                for (int i = 0; i < contactListOne.size(); i++) {
                    if (contactListOne.get(i).isCheck()) {
                        mSendContactIdList.add(contactListOne.get(i).getId());
                    }
                }
                addFhtListInfo.setSendContactIdList(mSendContactIdList);

                for (int i = 0; i < contactListTwo.size(); i++) {
                    if (contactListTwo.get(i).isCheck()) {
                        mReceiveContactIdList.add(contactListTwo.get(i).getId());
                    }
                }
                addFhtListInfo.setReceiveContactIdList(mReceiveContactIdList);

                for (int i = 0; i < keywordsList.size(); i++) {
                    if (keywordsList.get(i).isCheck()) {
                        mKeywordIdList.add(keywordsList.get(i).getId());
                    }
                }
                addFhtListInfo.setKeywordIdList(mKeywordIdList);

                // The checkbox maps to 1 when ticked and 0 when not.
                if (receive_status.isChecked()) {
                    addFhtListInfo.setReceiveStatus(1);
                } else {
                    addFhtListInfo.setReceiveStatus(0);
                }


                // Update replies come back as type 2 and add replies as type 1. On success the
                // activity finishes without dismissing the dialog here.
                if (intentType == 1) {
                    ((FhtAddPresenter) mPresenter).updateFhtList(addFhtListInfo);
                } else {
                    ((FhtAddPresenter) mPresenter).addFhtList(addFhtListInfo);
                }
                break;
        }
    }


    /**
     * 获取关键字
     */
    private void queryKeys() {
        // Without a stored channel id, no request is sent and the keyword panel stays empty.
        String channelId = PrefUtils.getString(FhtAddActivity.this, "LOGIN_CHANNEL_ID", "");
        if (!"".equals(channelId)) {
            getKeysInfo = new ChannelIdInfo();
            getKeysInfo.setChannelId(channelId);
            ((FhtAddPresenter) mPresenter).getKeysList(getKeysInfo);
        }
    }

    /**
     * 替换用户列表
     *
     * @param previous 是否勾选之前的联系人
     */
    private void showLabelUp(int previous) {
        ll_users.removeAllViews();
        if (previous == 1) {
            // Items are matched by id with equals, so each item in contactListOne needs a non-null
            // id. Matching only ever sets check to true and never clears it.
            if (contactListOne.size() > 0 && leftContactList.size() > 0) {
                for (int i = 0; i < contactListOne.size(); i++) {
                    for (int k = 0; k < leftContactList.size(); k++) {
                        if (contactListOne.get(i).getId().equals(leftContactList.get(k).getId())) {
                            contactListOne.get(i).setCheck(true);
                        }
                    }
                }
            }
            ll_users.setContactData(contactListOne, this, 12, 1);

            // A tap flips the check at that position and redraws with mode 3. Mode 1 would
            // re-check saved contacts, so a saved contact that the user unticks could not stay
            // unticked.
            ll_users.setMarkClickListener(new WrapLayout.MarkClickListener() {
                @Override
                public void clickMark(int position) {
                    for (int i = 0; i < contactListOne.size(); i++) {
                        if (i == position) {
                            contactListOne.get(i).setCheck(!contactListOne.get(i).isCheck());
                        }
                    }
                    // Sets the panel marker back to 1, so a later add reply appends to this list.
                    warplayoutType = 1;
                    showLabelUp(3);
                }
            });

        } else if (previous == 3) {
            ll_users.setContactData(contactListOne, this, 12, 1);


            ll_users.setMarkClickListener(new WrapLayout.MarkClickListener() {
                @Override
                public void clickMark(int position) {
                    for (int i = 0; i < contactListOne.size(); i++) {
                        if (i == position) {
                            contactListOne.get(i).setCheck(!contactListOne.get(i).isCheck());
                        }
                    }
                    warplayoutType = 1;
                    showLabelUp(3);
                }
            });

        }
    }

    /**
     * 替换用户列表
     */
    private void showLabelDown(int previous) {
        ll_users_fa.removeAllViews();
        if (previous == 1) {
            if (contactListTwo.size() > 0 && rightContactList.size() > 0) {
                for (int i = 0; i < contactListTwo.size(); i++) {
                    for (int k = 0; k < rightContactList.size(); k++) {
                        // A destination contact is pre-checked when its id equals the id of any
                        // saved destination contact.
                        if (contactListTwo.get(i).getId().equals(rightContactList.get(k).getId())) {
                            contactListTwo.get(i).setCheck(true);
                        }
                    }
                }
            }
            ll_users_fa.setContactData(contactListTwo, this, 12, 1);

            ll_users_fa.setMarkClickListener(new WrapLayout.MarkClickListener() {
                @Override
                public void clickMark(int position) {
                    for (int i = 0; i < contactListTwo.size(); i++) {
                        if (i == position) {
                            contactListTwo.get(i).setCheck(!contactListTwo.get(i).isCheck());
                        }
                    }
                    warplayoutType = 2;
                    showLabelDown(3);
                }
            });

        } else if (previous == 3) {
            ll_users_fa.setContactData(contactListTwo, this, 12, 1);


            ll_users_fa.setMarkClickListener(new WrapLayout.MarkClickListener() {
                @Override
                public void clickMark(int position) {
                    for (int i = 0; i < contactListTwo.size(); i++) {
                        if (i == position) {
                            contactListTwo.get(i).setCheck(!contactListTwo.get(i).isCheck());
                        }
                    }
                    warplayoutType = 2;
                    showLabelDown(3);
                }
            });

        }

    }

    /**
     * 替换关键词列表
     */
    private void showKeysLayout(int previous) {
        ll_key.removeAllViews();

        if (previous == 1) {
            if (keywordsList.size() > 0 && intentKeywordsList.size() > 0) {
                for (int i = 0; i < keywordsList.size(); i++) {
                    for (int k = 0; k < intentKeywordsList.size(); k++) {
                        if (keywordsList.get(i).getId().equals(intentKeywordsList.get(k).getId())) {
                            keywordsList.get(i).setCheck(true);
                        }
                    }
                }
            }
            ll_key.setContactData(keywordsList, this, 12, 2);

            ll_key.setMarkClickListener(new WrapLayout.MarkClickListener() {
                @Override
                public void clickMark(int position) {
                    for (int i = 0; i < keywordsList.size(); i++) {
                        if (i == position) {
                            keywordsList.get(i).setCheck(!keywordsList.get(i).isCheck());
                        }
                    }

                    showKeysLayout(3);
                }
            });

        } else if (previous == 3) {

            ll_key.setContactData(keywordsList, this, 12, 2);

            ll_key.setMarkClickListener(new WrapLayout.MarkClickListener() {
                @Override
                public void clickMark(int position) {
                    for (int i = 0; i < keywordsList.size(); i++) {
                        if (i == position) {
                            keywordsList.get(i).setCheck(!keywordsList.get(i).isCheck());
                        }
                    }

                    showKeysLayout(3);
                }
            });

        }
    }

    /**
     * 根据名称获取id
     */
    private String getAppId(String appName) {
        if (!"".equals(appName)) {
            String appId = D_APP_DATAController.getInstance().queryAppId(appName);
            if (appId != null) {
                return appId;
            } else {
                return "";
            }
        } else {
            return "";
        }

    }

    private List<String> appNames;

    /**
     * Both spinners share appNames in table order, so a selected position indexes straight into
     * it. When the table is empty, a toast is shown and no selection listeners are attached.
     */
    private void selectDao() {
        List<D_APP_DATA> queryAll = D_APP_DATAController.getInstance().queryAll();
        appNames = new ArrayList<>();
        if (queryAll.size() > 0) {

            for (int i = 0; i < queryAll.size(); i++) {
                appNames.add(queryAll.get(i).getAPP_NAME());
            }


            spinner_app1.attachDataSource(appNames);
            spinner_app1.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                    // Records which spinner fired so the contacts reply can be routed. The app id
                    // is updated before the request, so the reply's app id matches it.
                    spinnerType = 1;
                    spinnerAppId1 = getAppId(appNames.get(position));
                    getContactsList(appNames.get(position));

                }
            });


            spinner_app2.attachDataSource(appNames);
            spinner_app2.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                    spinnerType = 2;
                    spinnerAppId2 = getAppId(appNames.get(position));
                    getContactsList(appNames.get(position));
                }
            });

        } else {
            MyToast.show(FhtAddActivity.this, "APP列表为空");
        }

    }


    @Override
    protected IPresenter bindPresenter() {
        // Binds the presenter that sends every request and calls back doSuccess or onError.
        return new FhtAddPresenter(this);
    }

    /**
     * Left empty because the loading state goes through promptDialog in onViewClicked and the
     * reply handlers.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {
        // Any failed request closes the loading dialog and shows the presenter's message.
        promptDialog.dismiss();
        MyToast.show(FhtAddActivity.this, message);
    }

    /**
     * @param data        返回的json对象
     * @param requestType 1添加烽火台任务，2修改烽火台任务，3添加联系人，4查询联系人,5查询关键字,6添加关键字
     */
    @Override
    public void doSuccess(MonolayerCodeResponseInfo data, int requestType) {
        if (data != null) {
            if (requestType == 1) {

                // A successful save closes the screen with RESULT_OK. A failed save keeps the form
                // open so it can be retried.
                if ("success".equals(data.getStatus())) {
                    MyToast.show(FhtAddActivity.this, "添加烽火台任务成功");

                    setResultActivity();
                } else {
                    promptDialog.dismiss();
                    MyToast.show(FhtAddActivity.this, "添加烽火台任务失败");
                }

            } else if (requestType == 2) {
                if ("success".equals(data.getStatus())) {
                    MyToast.show(FhtAddActivity.this, "修改烽火台任务成功");
                    setResultActivity();
                } else {
                    promptDialog.dismiss();
                    MyToast.show(FhtAddActivity.this, "修改烽火台任务失败");
                }

            } else if (requestType == 3) {
                // For type 3, an existFlag of 1 means the contact already exists. Otherwise the
                // first data item becomes a checked contact on the panel chosen by warplayoutType,
                // and that panel is redrawn with mode 3.
                if (!"success".equals(data.getStatus())) {
                    MyToast.show(FhtAddActivity.this, "添加联系人失败");
                } else if (data.getExistFlag() != 1) {
                    userBean = new ContactsBean();
                    userBean.setAppId(data.getData().get(0).getAppId());
                    userBean.setContactName(data.getData().get(0).getContactName());
                    userBean.setChannelId(data.getData().get(0).getChannelId());
                    userBean.setId(data.getData().get(0).getId());
                    userBean.setCheck(true);
                    if (warplayoutType == 1) {
                        contactListOne.add(userBean);
                        showLabelUp(3);
                    } else {
                        contactListTwo.add(userBean);
                        showLabelDown(3);
                    }
                } else {
                    MyToast.show(FhtAddActivity.this, "联系人已存在");
                }


            } else if (requestType == 4) {
                if ("success".equals(data.getStatus())) {
                    if (data.getData().size() > 0) {
                        // List one is tested first and needs spinnerType 0 or 1. For example, in
                        // edit mode with a send id "a" and a receive id "b", a reply whose first
                        // item has app id "b" fails this test and passes the next one, so it fills
                        // contactListTwo.
                        if ((spinnerType == 0 || spinnerType == 1) && TextUtils.equals(data.getData().get(0).getAppId(), spinnerAppId1)) {//下拉框1查询

                            // The list is replaced, not appended to, and every item starts
                            // unchecked. Any earlier ticks on this panel are therefore dropped.
                            contactListOne = new ArrayList<>();
                            for (int i = 0; i < data.getData().size(); i++) {
                                userBean = new ContactsBean();
                                userBean.setAppId(data.getData().get(i).getAppId());
                                userBean.setContactName(data.getData().get(i).getContactName());
                                userBean.setChannelId(data.getData().get(i).getChannelId());
                                userBean.setId(data.getData().get(i).getId());
                                userBean.setCheck(false);
                                contactListOne.add(userBean);
                            }

                            // Saved selections are reapplied only while spinnerAppId1 still equals
                            // the id of the name shown in spinner 1. Otherwise the panel is drawn
                            // all unchecked.
                            if (spinnerAppId1.equals(getAppId(spinner_app1.getText().toString().trim()))) {
                                showLabelUp(1);
                            } else {
                                showLabelUp(3);
                            }

                        } else if ((spinnerType == 0 || spinnerType == 2) && TextUtils.equals(data.getData().get(0).getAppId(), spinnerAppId2)) {//下拉框2查询

                            // Builds the destination list in the same way: every item unchecked,
                            // replacing the previous list.
                            contactListTwo = new ArrayList<>();
                            for (int i = 0; i < data.getData().size(); i++) {
                                userBean = new ContactsBean();
                                userBean.setAppId(data.getData().get(i).getAppId());
                                userBean.setContactName(data.getData().get(i).getContactName());
                                userBean.setChannelId(data.getData().get(i).getChannelId());
                                userBean.setId(data.getData().get(i).getId());
                                userBean.setCheck(false);
                                contactListTwo.add(userBean);
                            }


                            if (spinnerAppId2.equals(getAppId(spinner_app2.getText().toString().trim()))) {
                                showLabelDown(1);
                            } else {
                                showLabelDown(3);
                            }

                        } else {
                            // A reply matching neither app only clears the view of the spinner
                            // that last fired. Any value other than 1 clears panel two, and the
                            // list contents are kept.
                            if (spinnerType == 1) {
                                ll_users.removeAllViews();
                            } else {
                                ll_users_fa.removeAllViews();
                            }
                        }
                    } else {
                        // An empty reply clears both the list and the panel of the spinner that
                        // last fired, so tv_ok then submits no contacts for it.
                        if (spinnerType == 1) {
                            contactListOne = new ArrayList<>();
                            ll_users.removeAllViews();
                        } else {
                            contactListTwo = new ArrayList<>();
                            ll_users_fa.removeAllViews();
                        }
                    }
                }


            } else if (requestType == 5) {

                if ("success".equals(data.getStatus())) {

                    // The keyword list is replaced with unchecked items. Edit mode then re-checks
                    // the saved keywords through mode 1.
                    keywordsList = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {
                        keysBean = new ContactsBean();
                        keysBean.setKeyword(data.getData().get(i).getKeyword());
                        keysBean.setChannelId(data.getData().get(i).getChannelId());
                        keysBean.setId(data.getData().get(i).getId());
                        keysBean.setCheck(false);
                        keywordsList.add(keysBean);
                    }

                    if (intentType == 1) {

                        showKeysLayout(1);

                    } else {
                        showKeysLayout(3);
                    }
                }


            } else if (requestType == 6) {
                if ("success".equals(data.getStatus())) {

                    // An existFlag of 1 means the keyword already exists. Otherwise the first data
                    // item is appended as checked and the panel is redrawn without reapplying
                    // saved keywords.
                    if (data.getExistFlag() != 1) {

                        keysBean = new ContactsBean();
                        keysBean.setKeyword(data.getData().get(0).getKeyword());
                        keysBean.setChannelId(data.getData().get(0).getChannelId());
                        keysBean.setId(data.getData().get(0).getId());
                        keysBean.setCheck(true);
                        keywordsList.add(keysBean);
                        showKeysLayout(3);
                    } else {
                        MyToast.show(FhtAddActivity.this, "关键词已存在");
                    }
                }

            }
        } else {
            // A null reply of any type closes the loading dialog.
            promptDialog.dismiss();
            MyToast.show(FhtAddActivity.this, "返回数据为空");
        }
    }

    /**
     * Sets RESULT_OK with an empty intent and finishes. It is used both for back navigation and
     * after a successful add or update.
     */
    private void setResultActivity() {
        intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
