/*
 * Screen for creating or editing a scheduled message task: the user picks an app from a spinner,
 * chooses contacts, writes a message, sets a send time and repeat interval, and attaches images.
 * When the intent extra "TIMER" equals 1, the form is prefilled from a serialized task, and submit
 * posts to the update endpoint; otherwise it posts to the add endpoint. Contact lists and new
 * contacts go through TimerAddPresenter, whose results come back in doSuccess. Photos come from
 * TakePhoto, which reports to takeSuccess. The shared imageList always keeps an add-image
 * placeholder at index 0.
 */
package com.chat.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.assistant.R;
import com.chat.assistant.adapter.ImageGridAdapter;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.bean.ContactsBean;
import com.chat.assistant.bean.D_APP_DATA;
import com.chat.assistant.bean.TimerImageBean;
import com.chat.assistant.dao.controller.D_APP_DATAController;
import com.chat.assistant.mvp.contacts.TimerAddContacts;
import com.chat.assistant.mvp.presenter.TimerAddPresenter;
import com.chat.assistant.net.request.RequestBodyInfo;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.GetContactsInfo;
import com.chat.assistant.net.request.info.UpdateTimerInfo;
import com.chat.assistant.net.response.info.GetTimerListResponseInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.util.DialogUtils;
import com.chat.assistant.util.FileUtils;
import com.chat.assistant.util.LogUtil;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.util.TimeUtils;
import com.chat.assistant.view.MyGridView;
import com.chat.assistant.view.WrapLayout;
import com.chat.assistant.view.spinner.NiceSpinner;
import com.chat.assistant.view.spinner.OnSpinnerItemSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Acts as the presenter's view, as TakePhoto's permission hook (invoke) and as its result
 * listener, so picked images and permission requests return to this instance.
 */
public class TimerAddActivity extends BaseActivity implements TimerAddContacts.ITimerView, InvokeListener, TakePhoto.TakeResultListener {
    @BindView(R.id.spinner_type)
    NiceSpinner spinner_type;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.ll_users)
    WrapLayout ll_users;
    @BindView(R.id.tb_bar)
    TitleBar tb_bar;
    @BindView(R.id.et_new_user)
    EditText et_new_user;
    @BindView(R.id.tv_post_time)
    TextView tv_post_time;
    @BindView(R.id.et_day)
    EditText et_day;
    @BindView(R.id.et_hours)
    EditText et_hours;
    @BindView(R.id.et_mm)
    EditText et_mm;
    @BindView(R.id.but_submit)
    Button but_submit;
    @BindView(R.id.et_questions)
    EditText et_questions;
    @BindView(R.id.grid_add_iv)
    MyGridView grid_add_iv;
    @BindView(R.id.spread_status)
    CheckBox spread_status;
    private ImageGridAdapter adapter;
    /**
     * Scratch holder reused for the placeholder, for each server image and for each newly picked
     * image before it is added to imageList.
     */
    private TimerImageBean imageBean;
    /**
     * The task being edited; set only in edit mode, and submit reads its id only when intentType
     * is 1.
     */
    private GetTimerListResponseInfo.TimerList bean;
    /**
     * 1 means edit mode; any other value, including the -1 default for a missing extra, means add
     * mode.
     */
    private int intentType;
    private int size;
    private Uri uri;
    private AddContactsInfo contactsInfo;
    private UpdateTimerInfo info;
    private GetContactsInfo getContactsInfo;
    private ContactsBean userBean, updateUserBean;
    /**
     * The app id the edited task was saved under; stays "" when adding, so doSuccess never
     * preselects old contacts in add mode.
     */
    private String appId = "";
    /**
     * Contacts of the app currently in the spinner, each with a check flag; only checked ones are
     * submitted.
     */
    private List<ContactsBean> contactList = new ArrayList<>();
    /**
     * Contacts already attached to the edited task, used by showLabel(1) to pre-check matching
     * entries in contactList.
     */
    private List<ContactsBean> updateContactList = new ArrayList<>();
    private Intent intent;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private CropOptions cropOptions;
    private File file;
    /**
     * Index 0 is the add-image placeholder (type 0); type 1 entries are server images and type 2
     * entries are local picks.
     */
    private List<TimerImageBean> imageList = new ArrayList<>();
    /**
     * File names of server images the user removed, sent as deleted_images on submit.
     */
    private List<String> deleteImage = new ArrayList<>();
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // The crop output is a square with the screen's shorter side, e.g. 1080 for a 1080x2340
        // display.
        size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        cropOptions = new CropOptions.Builder().setOutputX(size).setOutputY(size).setWithOwnCrop(false).create();
        // Creates the TakePhoto instance early, so takingPictures and the result callbacks find it
        // non-null.
        getTakePhoto();
        intent = getIntent();
        imageList = new ArrayList<>();
        imageBean = new TimerImageBean();
        // Placeholder entry at index 0; ImageGridAdapter shows it as the add cell, and addImage
        // reacts only to position 0.
        imageBean.setUrl("image_url");
        imageBean.setType(0);
        imageList.add(imageBean);
        //先填充软件列表（默认显示第一项），修改页面再显示任务的软件
        selectDao();
        //1修改页面，其他为添加页面
        intentType = intent.getIntExtra("TIMER", -1);
        if (intentType == 1) {
            tb_bar.setTitle(R.string.text_update);
            bean = (GetTimerListResponseInfo.TimerList) getIntent().getSerializableExtra("timerBean");
            if (bean != null) {
                // Overwrites the first-item default that selectDao showed, so the task's own app
                // is displayed.
                spinner_type.setText(bean.getAppType());
                // Loads that app's contacts; the reply in doSuccess type 4 compares against appId,
                // set next, to pre-check saved contacts.
                getContactsList(bean.getAppType());
                appId = bean.getAppId();
                tv_post_time.setText(TimeUtils.getDate(bean.getSendTime()));
                if (bean.getRepeatFlag() == 1) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
                // Appending "" turns the numeric repeat values into text for the fields.
                et_day.setText(bean.getRepeatDay() + "");
                et_hours.setText(bean.getRepeatHour() + "");
                et_mm.setText(bean.getRepeatMinute() + "");
                et_questions.setText(bean.getMessage() + "");
                //批量赋值
                if (bean.getImageList().size() > 0) {
                    for (int i = 0; i < bean.getImageList().size(); i++) {
                        imageBean = new TimerImageBean();
                        imageBean.setUrl(bean.getImageList().get(i));
                        // Server images get type 1, so deleting one later records its name in
                        // deleteImage.
                        imageBean.setType(1); //1为调接口的图片
                        imageList.add(imageBean);
                    }
                }
                if (bean.getContactList() != null && bean.getContactList().size() > 0) {
                    for (int i = 0; i < bean.getContactList().size(); i++) {
                        updateUserBean = new ContactsBean();
                        updateUserBean.setId(bean.getContactList().get(i).getId());
                        updateUserBean.setChannelId(bean.getContactList().get(i).getChannelId());
                        updateUserBean.setContactName(bean.getContactList().get(i).getContactName());
                        // Marked checked because these are the contacts already saved on the task.
                        updateUserBean.setCheck(true);
                        updateUserBean.setAppId(bean.getAppId());
                        updateContactList.add(updateUserBean);
                    }
                }
                if (bean.getSpreadStatus() == 1) {
                    spread_status.setChecked(true);
                }
            }
        }
        // The adapter is built after all images are added, so server images show on first draw.
        adapter = new ImageGridAdapter(this, imageList);
        grid_add_iv.setAdapter(adapter);

        tb_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back in the title bar returns RESULT_OK just like a successful save.
                setResultActivity();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return new TimerAddPresenter(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_timer_add;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles adding a contact, picking the send time and submitting; the submit branch stops at
     * the first invalid field with a toast and sends nothing.
     */
    @OnClick({R.id.tv_post_time, R.id.but_submit, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add: //添加联系人
                // A blank contact name is ignored silently, with no toast.
                if (!TextUtils.isEmpty(et_new_user.getText().toString().trim())) {
                    contactsInfo = new AddContactsInfo();
                    if (ifSpinner()) {
                        contactsInfo.setAppId(getAppId(spinner_type.getText().toString().trim()));
                    } else {
                        MyToast.show(this, "请选择软件类型");
                        return;
                    }
                    contactsInfo.setChannelId(PrefUtils.getString(TimerAddActivity.this, "LOGIN_CHANNEL_ID", ""));
                    contactsInfo.setContactName(et_new_user.getText().toString().trim());
                    ((TimerAddPresenter) mPresenter).addContactsList(contactsInfo);
                }
                break;
            case R.id.tv_post_time: //发送日期
                DialogUtils.showTimeChooseNoSeconds(this, tv_post_time);
                break;
            case R.id.but_submit: //提交数据
                info = new UpdateTimerInfo();
                if (intentType == 1) {
                    // Edit mode reuses the task id; new tasks send "-1".
                    info.setId(bean.getId());
                } else {
                    info.setId("-1");
                }
                if (ifSpinner()) {
                    info.setAppId(getAppId(spinner_type.getText().toString().trim()));
                } else {
                    MyToast.show(this, "请选择软件类型");
                    return;
                }
                info.setChannelId(PrefUtils.getString(TimerAddActivity.this, "LOGIN_CHANNEL_ID", ""));
                if (!TextUtils.isEmpty(et_questions.getText().toString().trim())) {
                    info.setMessage(et_questions.getText().toString().trim());
                } else {
                    MyToast.show(this, "请输入要发送的信息");
                    return;
                }
                // Blank repeat fields default to "0" instead of blocking the submit.
                if (!TextUtils.isEmpty(et_day.getText().toString().trim())) {
                    info.setRepeatDay(et_day.getText().toString().trim());
                } else {
                    info.setRepeatDay("0");
                }
                if (!TextUtils.isEmpty(et_hours.getText().toString().trim())) {
                    info.setRepeatHour(et_hours.getText().toString().trim());
                } else {
                    info.setRepeatHour("0");
                }
                if (!TextUtils.isEmpty(et_mm.getText().toString().trim())) {
                    info.setRepeatMinute(et_mm.getText().toString().trim());
                } else {
                    info.setRepeatMinute("0");
                }
                if (!TextUtils.isEmpty(tv_post_time.getText().toString().trim())) {
                    info.setSendTime(tv_post_time.getText().toString().trim());
                } else {
                    MyToast.show(this, "请选择发送时间");
                    return;
                }
                if (checkbox.isChecked()) {
                    info.setRepeatFlag("1");
                } else {
                    info.setRepeatFlag("0");
                }
                // Only the check flags in contactList are read; updateContactList only matters
                // through the pre-checking done in showLabel(1).
                List<String> list = new ArrayList<>();
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).isCheck()) {
                        list.add(contactList.get(i).getId());
                    }
                }
                info.setContactIdList(list);
                StringBuffer buffer = new StringBuffer();
                // Skips the placeholder at index 0 and joins the rest with commas, e.g.
                // [placeholder, a.png, b.png] becomes "a.png,b.png"; server URLs and local paths
                // are joined alike.
                for (int i = 0; i < imageList.size(); i++) {
                    if (i != 0) {
                        buffer.append(imageList.get(i).getUrl());
                        if (i != imageList.size() - 1) {
                            buffer.append(",");
                        }
                    }
                }
                info.setImage_upload(buffer.toString());
                info.setDeleted_images(deleteImage);
                if (spread_status.isChecked()) {
                    info.setSpreadStatus("1");
                } else {
                    info.setSpreadStatus("0");
                }
                // Edit mode posts to the update endpoint, and anything else to the add endpoint.
                if (intentType == 1) {
                    postData(1);
                } else {
                    postData(2);
                }
                break;
        }
    }

    /**
     * True when the spinner shows a non-blank app name; submit and add-contact both depend on it.
     */
    private boolean ifSpinner() {
        if (!"".equals(spinner_type.getText().toString().trim())) {
            return true;
        }
        return false;
    }


    private Gson gson = new Gson();

    /**
     * Posts the built info with OkHttp on a new thread, because execute() blocks. The loading
     * dialog is dismissed on the UI thread either way: on success by closing the screen, and
     * otherwise through onError.
     */
    private void postData(int type) {
        LogUtil.showLogE("-----info-----" + info.toString());
        promptDialog.showLoading("数据上传中...");
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        RequestBodyInfo body = RequestBodyInfo.getInstance();
        // The image string is passed beside info, so RequestBodyInfo can build the body from both.
        RequestBody requestBody = body.convertToRequestBody(info, info.getImage_upload());
        LogUtil.showLogE("---------" + info.toString());
        Request request = null;
        if (type == 1) {
            request = new Request.Builder()
                    .url("http://api.example/updateTimerTask")
                    .method("POST", requestBody)
                    .build();
        } else {
            request = new Request.Builder()
                    .url("http://api.example/addRpaTask")
                    .method("POST", requestBody)
                    .build();
        }
        // A final copy is needed because the lambda cannot capture the reassigned local request.
        final Request finalRequest = request;
        new Thread(()->{
            try {
                Response response = client.newCall(finalRequest).execute();
                String res = response.body().string();
                LogUtil.showLogE("---res--"+res);
                Type type2 = new TypeToken<SuccessResponseInfo>() {
                }.getType();
                if(!TextUtils.isEmpty(res)){
                    SuccessResponseInfo successResponseInfo = gson.fromJson(res, type2);
                    // Success needs a non-empty body whose status is exactly "success"; an empty
                    // body or any other status falls through to the failure toast.
                    if(TextUtils.equals("success",successResponseInfo.getStatus())){
                        //界面只在主线程操作
                        runOnUiThread(() -> {
                            promptDialog.dismiss();
                            setResultActivity();
                        });
                        // Returns so the failure toast below does not also run.
                        return;
                    }
                }
                runOnUiThread(() -> onError("数据上传失败"));
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> onError("数据上传失败"));
            }
        }).start();
    }

    /**
     * Redraws the contact chips from contactList. Mode 1 first checks every contact whose id
     * matches one in updateContactList, then draws; mode 3 only redraws. Any other value leaves
     * the layout empty. In both modes a chip tap flips that contact's check flag and redraws with
     * mode 3, so the saved selection is applied only once per contact load.
     */
    private void showLabel(int previous) {
        ll_users.removeAllViews();
        if (previous == 1) {
            if (contactList.size() > 0 && updateContactList.size() > 0) {
                for (int i = 0; i < contactList.size(); i++) {
                    for (int j = 0; j < updateContactList.size(); j++) {
                        // Matching is by id, so a contact of the saved task that is missing from
                        // the freshly loaded list is simply not shown.
                        if (contactList.get(i).getId().equals(updateContactList.get(j).getId())) {
                            contactList.get(i).setCheck(true);
                        }
                    }
                }
            }
            ll_users.setContactData(contactList, this, 12, 1);
            ll_users.setMarkClickListener(new WrapLayout.MarkClickListener() {
                @Override
                public void clickMark(int i) {
                    for (int j = 0; j < contactList.size(); j++) {
                        if (j == i) {
                            contactList.get(j).setCheck(!contactList.get(j).isCheck());
                        }
                    }
                    showLabel(3);
                }
            });
        } else if (previous == 3) {
            ll_users.setContactData(contactList, this, 12, 1);
            ll_users.setMarkClickListener(new WrapLayout.MarkClickListener() {
                @Override
                public void clickMark(int i) {
                    for (int j = 0; j < contactList.size(); j++) {
                        if (j == i) {
                            contactList.get(j).setCheck(!contactList.get(j).isCheck());
                        }
                    }
                    showLabel(3);
                }
            });
        }
    }

    /**
     * Asks the presenter for the contacts of the named app; an empty name does nothing. The list
     * arrives in doSuccess type 4.
     */
    private void getContactsList(String s) {
        if (!"".equals(s)) {
            getContactsInfo = new GetContactsInfo();
            getContactsInfo.setAppId(getAppId(s));
            getContactsInfo.setChannelId(PrefUtils.getString(TimerAddActivity.this, "LOGIN_CHANNEL_ID", ""));
            ((TimerAddPresenter) mPresenter).getContactsList(getContactsInfo);
        }
    }


    /**
     * Maps an app name to its id through the local D_APP_DATA table, and returns "" for a blank
     * name or one not found.
     */
    private String getAppId(String s) {
        if (!"".equals(s)) {
            String appIdd = D_APP_DATAController.getInstance().queryAppId(s);
            if (appIdd != null) {
                return appIdd;
            }
        }
        return "";
    }

    /**
     * Fills the spinner with app names from the local table. Choosing an item reloads contacts for
     * that app. With an empty table the spinner gets no data and a toast is shown.
     */
    private void selectDao() {
        List<D_APP_DATA> list = D_APP_DATAController.getInstance().queryAll();
        List<String> appNames = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                appNames.add(list.get(i).getAPP_NAME());
            }
            spinner_type.attachDataSource(appNames);
            spinner_type.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                    getContactsList(appNames.get(position));
                }
            });
        } else {
            MyToast.show(this, "APP列表为空");
        }
    }

    @Override
    public void doSuccess(MonolayerCodeResponseInfo monolayerCodeResponseInfo, int type) {
        if (monolayerCodeResponseInfo != null) {
            if (type == 3) {
                if (!"success".equals(monolayerCodeResponseInfo.getStatus())) {
                    MyToast.show(this, "添加联系人失败");
                } else if (monolayerCodeResponseInfo.getExistFlag() != 1) {
                    userBean = new ContactsBean();
                    userBean.setAppId(monolayerCodeResponseInfo.getData().get(0).getAppId());
                    userBean.setContactName(monolayerCodeResponseInfo.getData().get(0).getContactName());
                    userBean.setChannelId(monolayerCodeResponseInfo.getData().get(0).getChannelId());
                    userBean.setId(monolayerCodeResponseInfo.getData().get(0).getId());
                    userBean.setCheck(true);
                    contactList.add(userBean);
                    showLabel(3);
                } else {
                    MyToast.show(this, "联系人已存在");
                }
            } else if (type == 4) {
                if ("success".equals(monolayerCodeResponseInfo.getStatus())) {
                    // The list is replaced rather than cleared, so old check flags from another
                    // app do not carry over.
                    contactList = new ArrayList<>();
                    if (monolayerCodeResponseInfo.getData().size() > 0) {
                        for (int i = 0; i < monolayerCodeResponseInfo.getData().size(); i++) {
                            userBean = new ContactsBean();
                            userBean.setAppId(monolayerCodeResponseInfo.getData().get(i).getAppId());
                            userBean.setContactName(monolayerCodeResponseInfo.getData().get(i).getContactName());
                            userBean.setChannelId(monolayerCodeResponseInfo.getData().get(i).getChannelId());
                            userBean.setId(monolayerCodeResponseInfo.getData().get(i).getId());
                            userBean.setCheck(false);
                            contactList.add(userBean);
                        }
                        // Saved contacts are pre-checked only while the spinner shows the app the
                        // task was saved under; after switching apps, every contact starts
                        // unchecked.
                        if (appId.equals(getAppId(spinner_type.getText().toString().trim()))) {
                            showLabel(1);
                        } else {
                            showLabel(3);
                        }
                    } else {
                        // An empty reply leaves no chips, while contactList stays empty for
                        // submit.
                        ll_users.removeAllViews();
                    }
                }
            }
        }
    }

    @Override
    public void onError(String s) {
        // Dismisses the upload dialog as well, since postData reports failures here.
        promptDialog.dismiss();
        MyToast.show(this, s);
    }

    /**
     * Called from the grid; only position 0, the placeholder, starts picking a photo, named after
     * the current time.
     */
    public void addImage(int i) {
        if (i == 0) {
            takingPictures("" + TimeUtils.getCurrTime());
        }
    }

    /**
     * Asks for confirmation and then removes the image at position i. For a server image (type 1),
     * the text after "imageName=" (10 characters) in its URL is recorded, e.g.
     * ".../img?imageName=a.png" gives "a.png".
     */
    public void deleteImage(int i) {
        DialogUtils.showPromptDialog(promptDialog, new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                for (int j = 0; j < imageList.size(); j++) {
                    if (j == i) {
                        //只有服务器上的图片（type 1）要告诉服务器删除
                        if (imageList.get(j).getType() == 1) {
                            String s = imageList.get(j).getUrl().substring(imageList.get(j).getUrl().indexOf("imageName=") + 10);
                            deleteImage.add(s);
                        }
                        imageList.remove(j);
                    }
                }
                adapter.notifyDataSetChanged();
                LogUtil.showLogE("-------" + imageList.toString());
                LogUtil.showLogE("-------" + deleteImage.toString());
            }
        }, "确定要删除吗？");
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Binding through TakePhotoInvocationHandler sends TakePhoto calls through invoke, so
        // permissions are checked first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        //设置压缩参数
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(500 * 1024).create(), true);
        return takePhoto;
    }

    /**
     * 获取图片原始路径并加入列表
     */
    @Override
    public void takeSuccess(TResult result) {
        // Uses the original path rather than a compressed one; an empty path adds nothing.
        final String imagePath = result.getImage().getOriginalPath();
        if (!TextUtils.isEmpty(imagePath)) {
            imageBean = new TimerImageBean();
            imageBean.setUrl(imagePath);
            // Type 2 marks a local file, which the delete path does not report to the server.
            imageBean.setType(2);
            imageList.add(imageBean);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 拍照失败
     */
    @Override
    public void takeFail(TResult result, String msg) {
        LogUtil.showLogE("======msg====" + msg);
        MyToast.show(this, "拍照失败");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理动态权限请求结果
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the stored invokeParam call, depending on the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending state before the activity state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards camera and gallery results to TakePhoto, which ends in takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Targets a .png under the app's base path and opens a bottom dialog that starts TakePhoto
     * with the square crop options.
     */
    public void takingPictures(String name) {
        file = new File(FileUtils.getBasePath(), name + ".png");
        LogUtil.showLogE("=========file======" + file.getAbsolutePath());
        uri = Uri.fromFile(file);
        DialogUtils.showBottomDialog(this, takePhoto, uri, cropOptions);
    }

    /**
     * Returns RESULT_OK with an empty intent and closes the screen; both the back button and a
     * successful upload end here.
     */
    private void setResultActivity() {
        intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
