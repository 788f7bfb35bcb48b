/*
 * Home screen that loads the user's app list from the server, splits it into selected and
 * unselected apps, shows the selected ones in a grid and caches them in the local app table.
 * Presenter replies arrive in doSuccess with a type code, and the branch for that code updates the
 * grid, the agent status text or the authorization flow. Authorization relies on two fields:
 * current, the app being handled, and authStep, the kind of request sent last. Both are set before
 * a request goes out and read when its reply arrives, so they must not change in between.
 */
package com.chat.assistant;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chat.assistant.activity.FeedBackActivity;
import com.chat.assistant.activity.MessageTransferActivity;
import com.chat.assistant.activity.SettingListActivity;
import com.chat.assistant.activity.SettingMoreAppActivity;
import com.chat.assistant.adapter.MainGridAdapter;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.bean.D_APP_DATA;
import com.chat.assistant.dao.controller.D_APP_DATAController;
import com.chat.assistant.mvp.contacts.MainAppListContacts;
import com.chat.assistant.mvp.presenter.MainAppListPresenter;
import com.chat.assistant.net.request.info.AuthByLoginInfoInfo;
import com.chat.assistant.net.request.info.AuthPhoneCodeInfo;
import com.chat.assistant.net.request.info.GetAgentStatusInfo;
import com.chat.assistant.net.request.info.GetAuthStatusInfo;
import com.chat.assistant.net.request.info.MainAppListInfo;
import com.chat.assistant.net.request.info.StartServiceInfo;
import com.chat.assistant.net.request.info.StopServiceInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.util.DialogUtils;
import com.chat.assistant.util.DownloadSaveImg;
import com.chat.assistant.util.MyToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页：已选 APP 列表、授权 / 取消授权、进入设置、消息转移和意见反馈
 */
public class MainActivity extends BaseActivity implements MainAppListContacts.IMainAppListView {
    /**
     * Login method codes from the server list item: 2 goes straight to the QR flow, 3 opens the
     * account dialog in its verification-code mode (showCode 2), and any other value opens it with
     * showCode 0.
     */
    private static final int LOGIN_METHOD_EWM = 2;
    private static final int LOGIN_METHOD_PHONE = 3;
    private TextView tv_agent_status;
    private GridView grid_app;
    private MainGridAdapter adapter;
    /**
     * Only cleared and refilled in place, never reassigned, so the instance handed to the adapter
     * in initData stays the one that is updated; it is an ArrayList, which lets toPage cast it to
     * Serializable.
     */
    private List<MainAppListResponseInfo.DataList> listYes = new ArrayList<>();
    /**
     * Unselected apps, used here only to hand to the "more" screen.
     */
    private List<MainAppListResponseInfo.DataList> listNo = new ArrayList<>();
    /**
     * App being authorized or unauthorized; set by shouQuan and read later by the dialog callbacks
     * and by doSuccess cases 2 to 5.
     */
    private MainAppListResponseInfo.DataList current;
    //最近一次授权请求：1账号密码 2发送验证码 3验证码 4二维码
    private int authStep;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected IPresenter bindPresenter() {
        return new MainAppListPresenter(this);
    }

    @Override
    protected void initData() {
        tv_agent_status = findViewById(R.id.tv_agent_status);
        grid_app = findViewById(R.id.grid_app);
        adapter = new MainGridAdapter(this, listYes);
        grid_app.setAdapter(adapter);
        // Each of these pages receives the current selected list under the key AppDataListYes.
        findViewById(R.id.tv_setting_list).setOnClickListener(v -> toPage(SettingListActivity.class));
        findViewById(R.id.tv_message_transfer).setOnClickListener(v -> toPage(MessageTransferActivity.class));
        findViewById(R.id.tv_feedback).setOnClickListener(v -> toPage(FeedBackActivity.class));
    }

    //客服状态随已授权的 APP 变化
    private void getAgentStatus() {
        GetAgentStatusInfo agentStatusInfo = new GetAgentStatusInfo();
        agentStatusInfo.setChannelId(channelId);
        agentStatusInfo.setUsername(userName);
        ((MainAppListPresenter) mPresenter).getAgentStatus(agentStatusInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次回到主页都刷新，显示“更多”里修改后的选择
        promptDialog.showLoading("加载中……");
        MainAppListInfo info = new MainAppListInfo();
        info.setChannelId(channelId);
        info.setUsername(userName);
        ((MainAppListPresenter) mPresenter).getAppList(info);
        getAgentStatus();
    }

    private void toPage(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Unlike toAppMore, the list field itself is put into the extra, not a new ArrayList built
        // from it.
        intent.putExtra("AppDataListYes", (Serializable) listYes);
        startActivity(intent);
    }

    /**
     * 更多：编辑已选和未选的 APP
     */
    public void toAppMore() {
        Intent intent = new Intent(this, SettingMoreAppActivity.class);
        // Both lists are wrapped in new ArrayLists, so the extras hold the contents as they are at
        // this moment.
        intent.putExtra("AppDataListYes", new ArrayList<>(listYes));
        intent.putExtra("AppDataListNo", new ArrayList<>(listNo));
        startActivity(intent);
    }

    /**
     * 授权（type 1）或取消授权（type 2）
     */
    public void shouQuan(int position, int type) {
        // position indexes listYes, the list the grid shows. Type 2 stops the service for that
        // app; any other type starts authorization according to the app's login method.
        current = listYes.get(position);
        if (type == 2) {
            StopServiceInfo info = new StopServiceInfo();
            info.setChannelId(channelId);
            info.setUsername(userName);
            info.setAppId(current.getAppId());
            ((MainAppListPresenter) mPresenter).stopService(info);
        } else if (current.getLoginMethod() == LOGIN_METHOD_EWM) {
            authByEwm();
        } else {
            // Example: loginMethod 3 opens the dialog with showCode 2, while loginMethod 1 opens
            // it with showCode 0.
            showNamePassDialog(current.getLoginMethod() == LOGIN_METHOD_PHONE ? 2 : 0, "", "");
        }
    }

    private void showNamePassDialog(int showCode, String loginName, String nameCode) {
        // Callbacks in order: switch to QR authorization, submit account and password, submit the
        // verification code, show the agreement text.
        DialogUtils.showAuthorizationNamePassDialog(this, showCode, loginName, nameCode, current,
                this::authByEwm,
                (account, password) -> {
                    // An empty password marks the send-code request (authStep 2) and a non-empty
                    // one a password login (authStep 1). Both go through authByLogin, and
                    // doSuccess case 4 tells them apart only by authStep.
                    authStep = "".equals(password) ? 2 : 1;
                    AuthByLoginInfoInfo info = new AuthByLoginInfoInfo();
                    info.setChannelId(channelId);
                    info.setUsername(userName);
                    info.setAppId(current.getAppId());
                    info.setAppUsername(account);
                    info.setAppPassword(password);
                    ((MainAppListPresenter) mPresenter).authByLogin(info);
                },
                (account, password, codes) -> {
                    // The account and password passed to this callback are not sent; the request
                    // carries only the ids and the entered code.
                    authStep = 3;
                    AuthPhoneCodeInfo info = new AuthPhoneCodeInfo();
                    info.setChannelId(channelId);
                    info.setUsername(userName);
                    info.setAppId(current.getAppId());
                    info.setValidCode(codes);
                    ((MainAppListPresenter) mPresenter).authPhoneNum(info);
                },
                this::showAgreement);
    }

    private void authByEwm() {
        // authStep 4 makes the next case-4 reply open the QR dialog instead of starting the
        // service.
        authStep = 4;
        StopServiceInfo info = new StopServiceInfo();
        info.setChannelId(channelId);
        info.setUsername(userName);
        info.setAppId(current.getAppId());
        ((MainAppListPresenter) mPresenter).authByLoginEwm(info);
    }

    private void showAgreement() {
        DialogUtils.showDialog(this, getString(R.string.text_auth_agreement_title), getString(R.string.text_auth_agreement), null, null);
    }

    private void startService() {
        StartServiceInfo info = new StartServiceInfo();
        info.setChannelId(channelId);
        info.setUsername(userName);
        info.setAppId(current.getAppId());
        // All three flags are switched on for a service started after authorization.
        info.setRobotFlag(1);
        info.setTimerFlag(1);
        info.setRepeaterFlag(1);
        ((MainAppListPresenter) mPresenter).startService(info);
    }

    @Override
    public void doSuccess(MainAppListResponseInfo info, int type) {
        // Closed before any check, so the prompt goes away on every reply, including empty or
        // failed ones.
        promptDialog.dismiss();
        if (info == null) {
            MyToast.show(this, "返回数据为空");
            return;
        }
        // A reply whose status is not exactly "success" only shows its msg and leaves the lists
        // and state unchanged.
        if (!"success".equals(info.getStatus())) {
            MyToast.show(this, info.getMsg());
            return;
        }
        switch (type) {
            case 1:
                setAppList(info.getData());
                break;
            case 2:
                // Closes the open authorization dialog, marks current as authorized (1), redraws
                // the grid, then asks for the agent status again.
                DialogUtils.mDialog.dismiss();
                current.setAuthorizedStatus(1);
                adapter.notifyDataSetChanged();
                DialogUtils.showAuthorizationSuccessDialog(this, current.getAppIcon(), current.getAppName());
                getAgentStatus();
                break;
            case 3:
                // Marks current as unauthorized (0) and redraws the grid, without a server reload
                // of the list.
                current.setAuthorizedStatus(0);
                adapter.notifyDataSetChanged();
                MyToast.show(this, current.getAppName() + "已取消授权");
                getAgentStatus();
                break;
            case 4:
                // authStep decides what a case-4 reply means: 4 shows the QR dialog, 2 confirms
                // the code was sent, and any other value (1 or 3 from the dialogs) starts the
                // service.
                if (authStep == 4) {
                    //从手机号对话框切换到二维码时关掉原对话框
                    DialogUtils.dismissDialog();
                    // QR dialog callbacks in order: go back to the account dialog with showCode 0,
                    // ask for the authorization status, save the QR image to the gallery with a
                    // toast giving the saved path, and show the agreement.
                    DialogUtils.showAuthorizationEWMDialog(this, 3, false, info.getQrUrl(), current,
                            () -> showNamePassDialog(0, "", ""),
                            () -> {
                                GetAuthStatusInfo statusInfo = new GetAuthStatusInfo();
                                statusInfo.setChannelId(channelId);
                                statusInfo.setUsername(userName);
                                statusInfo.setAppId(current.getAppId());
                                ((MainAppListPresenter) mPresenter).getAuthStatus(statusInfo);
                            },
                            () -> DownloadSaveImg.saveImgToGallery(this, info.getQrUrl(),
                                    path -> MyToast.show(this, "二维码已保存到" + path)),
                            this::showAgreement);
                } else if (authStep == 2) {
                    MyToast.show(this, "验证码已发送");
                } else {
                    startService();
                }
                break;
            case 5:
                startService();
                break;
            case 7:
                // The agent status line shows the reply's msg text directly.
                tv_agent_status.setText(info.getMsg());
                break;
        }
    }

    //已选的显示在主页，并写入本地 APP 表供其他页面选择
    private void setAppList(List<MainAppListResponseInfo.DataList> data) {
        // Both lists are rebuilt from scratch. For example, apps A(1), B(0) and C(1) give listYes
        // [A, C], listNo [B] and two D_APP_DATA rows.
        listYes.clear();
        listNo.clear();
        List<D_APP_DATA> appData = new ArrayList<>();
        for (MainAppListResponseInfo.DataList bean : data) {
            if (bean.getSelectedStatus() == 1) {
                listYes.add(bean);
                appData.add(new D_APP_DATA(bean.getAppId(), bean.getAppName()));
            } else {
                listNo.add(bean);
            }
        }
        // The table is emptied before the insert, so apps deselected since the last load drop out
        // and it holds exactly this reply's selected apps.
        D_APP_DATAController.getInstance().delete();
        D_APP_DATAController.getInstance().insertList(appData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Uses an empty message, unlike the "加载中……" text shown in onResume.
        promptDialog.showLoading("");
    }

    @Override
    public void hideLoading() {
        promptDialog.dismiss();
    }

    @Override
    public void onError(String error) {
        MyToast.show(this, error);
    }
}
