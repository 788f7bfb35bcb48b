/*
 * Drives the login screen in two modes: an account and password typed into the two fields, or
 * phone login, which reads the device's own number once READ_PHONE_STATE is granted. A known
 * number is offered in a popup and submitted directly. With no number, the one-tap verification
 * SDK opens its auth page, and its token goes to the presenter to be exchanged for a mobile
 * number, which is then submitted as a phone login. Every network result comes back through
 * doSuccess, keyed by type, where a successful login stores the account and channel details and
 * opens MainActivity. The loading dialog is shown before each request and is dismissed by the
 * callbacks.
 */
package com.chat.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.assistant.MainActivity;
import com.chat.assistant.R;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.LoginContacts;
import com.chat.assistant.mvp.presenter.LoginPresenter;
import com.chat.assistant.net.request.info.LoginInfo;
import com.chat.assistant.net.request.info.PhoneLoginInfo;
import com.chat.assistant.net.request.info.UmengLoginInfo;
import com.chat.assistant.net.response.info.NormalResponseInfo;
import com.chat.assistant.util.AESUtils;
import com.chat.assistant.util.ActivityUtil;
import com.chat.assistant.util.LogUtil;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.NetworkUtil;
import com.chat.assistant.util.PermissionUtils;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.util.umlogin.AuthPageConfig;
import com.chat.assistant.util.umlogin.BaseUIConfig;
import com.chat.assistant.util.umlogin.ConstantsLogin;
import com.chat.assistant.view.CustomizePasEditText;
import com.chat.assistant.view.PhoneLoginPopupWindow;
import com.google.gson.Gson;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements LoginContacts.ILoginView {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.et_user_name)
    CustomizePasEditText et_user_name;
    @BindView(R.id.et_user_pass)
    CustomizePasEditText et_user_pass;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.phone_login)
    TextView phone_login;
    private Gson gson = new Gson();
    /**
     * Time of the first back press in milliseconds, where 0 means no press is pending; it is
     * volatile because a Timer thread resets it.
     */
    private volatile long ExitTime = 0;
    private PromptDialog promptDialog;
    /**
     * True when the telephony manager reports exactly two phones; set in checkPerm.
     */
    private boolean isDouble;
    private PhoneLoginPopupWindow popupWindow;
    /**
     * Number offered for phone login; it is filled from the SIM line, from the cached
     * USER_PHONE_NUMBER preference, or from the exchange result in doSuccess.
     */
    private String phoneNumber = "";

    private UMAuthUIControlClickListener umAuthUIControlClickListener;

    private ConstantsLogin.UI_TYPE mUIType;

    /**
     * The token listener, the SDK helper and the auth page config are created in initData, in that
     * order, and are shared by oneKeyLogin and the token callbacks.
     */
    private UMTokenResultListener mTokenResultListener;
    private UMVerifyHelper mPhoneNumberAuthHelper;
    private AuthPageConfig mUIConfig;

    /**
     * 初始化数据相关的方法 子类在此方法中进行相关的数据获取
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initData() {
        promptDialog = new PromptDialog(this);
        //保存屏幕宽高
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();//屏幕宽
        int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();//屏幕高
        // The screen size is cached in preferences under SCREEN_WIDTH and SCREEN_HEIGHT.
        PrefUtils.setInt(this, "SCREEN_WIDTH", screenWidth);
        PrefUtils.setInt(this, "SCREEN_HEIGHT", screenHeight);
        //设置文本提示
        et_user_name.hideImg();
        et_user_name.setEditTextHint("请输入账号");
        et_user_pass.setEditTextHint("请输入密码");
        // Only the saved user name is put back into its field; successful logins store an empty
        // LOGIN_PASSWORD.
        userName = PrefUtils.getString(LoginActivity.this, "LOGIN_USERNAME", "");
        userPass = PrefUtils.getString(LoginActivity.this, "LOGIN_PASSWORD", "");
        if (!TextUtils.isEmpty(userName)) {
            et_user_name.setText(userName);
        }
        // Storage permissions are requested only when IS_SHOW_DIALOG is true (it defaults to
        // false), and they use request code 100, the same code checkPerm is annotated with.
        if (!EasyPermissions.hasPermissions(this, PermissionUtils.permissions) && PrefUtils.getBoolean(this, "IS_SHOW_DIALOG", false)) {
            //申请权限
            EasyPermissions.requestPermissions(this, "需要读写本地权限", 100, PermissionUtils.permissions);
        }

        /*号码一键登录*/
        sdkInit();

        // Must come after sdkInit, which creates the helper this config is built around; built
        // earlier, it would receive null.
        mUIConfig = BaseUIConfig.init(ConstantsLogin.UI_TYPE.DIALOG_BOTTOM, this, mPhoneNumberAuthHelper);
    }

    /**
     * Runs on the phone login tap, and the annotation also ties it to request code 100 so it can
     * run again after that request is granted.
     */
    @AfterPermissionGranted(100)
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(this, PermissionUtils.READ_PHONE_STATE)) {
            LogUtil.showLogE("权限通过 ");
            TelephonyManager manger = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM line number may be null or empty, in which case the cached number is used
            // instead.
            phoneNumber = manger.getLine1Number();
            LogUtil.showLogE("----" + manger.getLine1Number());
            isDouble = manger.getPhoneCount() == 2 ? true : false;
            LogUtil.showLogE("----" + manger.getPhoneCount());
            if (phoneNumber == null || "".equals(phoneNumber)) {
                //读取缓存的号码
                phoneNumber = PrefUtils.getString(this, "USER_PHONE_NUMBER", "");
            } else {
                //去掉+86前缀并缓存号码
                if (phoneNumber.length() >= 11 && phoneNumber.contains("+86")) {
                    phoneNumber = phoneNumber.substring(phoneNumber.length() - 11);
                }
                Log.e("--------phoneNumber---", phoneNumber + "");
                PrefUtils.setString(this, "USER_PHONE_NUMBER", phoneNumber);
            }
            // A non-empty number skips the SDK entirely; only a missing number falls through to
            // the one-tap auth page.
            if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
                //弹窗选择
                popWindowShow(phoneNumber);
            } else {
                //直接进行一键登录
                oneKeyLogin();
            }
        } else {
            // Without the permission, it is requested only when IS_SHOW_DIALOG is true; otherwise
            // the user is asked to accept the privacy agreement first.
            if (PrefUtils.getBoolean(this, "IS_SHOW_DIALOG", false)) {
                EasyPermissions.requestPermissions(this, "需要获取手机号码权限", 100, PermissionUtils.READ_PHONE_STATE);
            } else {
                MyToast.show(this, "请先同意隐私协议");
            }
        }

    }

    @SuppressLint("NewApi")
    @OnClick({R.id.tv_register, R.id.tv_forget, R.id.btn_login, R.id.phone_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //注册
            case R.id.tv_register:
                ActivityUtil.startActivity(LoginActivity.this, RegisterActivity.class);
                break;
            //忘记密码
            case R.id.tv_forget:
                ActivityUtil.startActivity(LoginActivity.this, ForgetPassActivity.class);
                break;
            case R.id.btn_login:
                // Both fields are checked after trimming, so input made only of spaces counts as
                // empty.
                if (et_user_name.getText().toString().trim().isEmpty()) {
                    MyToast.show(LoginActivity.this, "请输入账号名");
                } else if (et_user_pass.getText().toString().trim().isEmpty()) {
                    MyToast.show(LoginActivity.this, "请输入密码");
                } else {
                    // Type 2 selects the account-and-password path in submitLogin, and the phone
                    // argument is ignored there.
                    submitLogin(2, "");
                }
                break;
            case R.id.phone_login:
                checkPerm();
                break;
        }
    }


    /**
     * Type 1 closes the popup and sends phone, together with a token from AESUtils, to phoneLogin;
     * any other type trims the two fields into userName and userPass and calls login. Results
     * arrive in doSuccess or onError.
     */
    private void submitLogin(int type, String phone) {
        promptDialog.showLoading("接口请求中……");
        if (NetworkUtil.isNetworkConnected(LoginActivity.this)) {
            if (type == 1) {
                //一键登录的
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                PhoneLoginInfo info = new PhoneLoginInfo(phone, AESUtils.getToken());
                ((LoginPresenter) mPresenter).phoneLogin(info);
            } else {
                //手动登录的
                userName = et_user_name.getText().toString().trim();
                userPass = et_user_pass.getText().toString().trim();
                LoginInfo info = new LoginInfo(userName, userPass);
                ((LoginPresenter) mPresenter).login(info);
            }
        } else {
            MyToast.show(LoginActivity.this, "无网络链接");
        }
    }

    private void popWindowShow(String phoneNumber) {
        // The popup's confirm callback submits this number as a phone login, and submitLogin then
        // dismisses the popup.
        popupWindow = new PhoneLoginPopupWindow(LoginActivity.this, () -> submitLogin(1, phoneNumber), phoneNumber);
        popupWindow.setOutsideTouchable(false);
        // Anchored at the bottom of phone_login's window, shifted 50 pixels on x.
        popupWindow.showAtLocation(phone_login, Gravity.BOTTOM, 50, 0);
    }

    @Override
    protected IPresenter bindPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    //监听手机的返回健，实现点击两次退出app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press records the time and starts a 2000 ms Timer that clears it; a later
        // press exits only if more than 300 ms have passed. For example, presses at 0 and 150 ms
        // do nothing, presses at 0 and 1000 ms exit, and with presses at 0 and 2500 ms the timer
        // has already cleared ExitTime, so the second press counts as a first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ExitTime == 0) {
                ExitTime = System.currentTimeMillis();
                MyToast.show(this, "再按一次退出APP");
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ExitTime = 0;
                    }
                }, 2000);
            } else {
                if (System.currentTimeMillis() - ExitTime > 300) {
                    ExitTime = 0;
                    System.exit(0);
                }
            }
            // Whenever the back key is pressed it is consumed, so the default back handling does
            // not run on this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doSuccess(NormalResponseInfo info, int type) {
        promptDialog.dismiss();
        // Types 1 and 2 are the results of phone and password login and are handled the same way;
        // type 3 carries the mobile number exchanged from the SDK token.
        switch (type) {
            case 1:
            case 2:
                // A null or empty status is reported as a fetch failure, and any status other than
                // "success" is shown to the user as the message itself.
                if (info.getStatus() != null && !"".equals(info.getStatus())) {
                    if (info.getStatus().equals("success")) {
                        LogUtil.showLogE("-----登录成功--" + info.toString());
                        PrefUtils.setString(this, "LOGIN_USERNAME", info.getData().getUsername());
                        //不保存明文密码，并清掉以前保存的
                        PrefUtils.setString(this, "LOGIN_PASSWORD", "");
                        PrefUtils.setString(this, "LOGIN_CHANNEL_ID", info.getData().getChannelId());
                        PrefUtils.setString(this, "LOGIN_CHANNEL_NAME", info.getData().getChannelName());
                        PrefUtils.setString(this, "LOGIN_ICON", info.getData().getLogo());
                        // channelId and channelName are set in the fields as well as in
                        // preferences before MainActivity opens.
                        channelId = info.getData().getChannelId();
                        channelName = info.getData().getChannelName();
                        ActivityUtil.startActivity(LoginActivity.this, MainActivity.class);
                    } else {
                        MyToast.show(LoginActivity.this, info.getStatus());
                    }
                } else {
                    MyToast.show(LoginActivity.this, "获取数据失败");
                }
                break;
            case 3:
                if (info.isSuccess()) {
                    // An empty mobile number ends the flow here, with no login request and no
                    // message.
                    if (!TextUtils.isEmpty(info.getData().getMobile())) {
                        LogUtil.showLogE("----umeng--获取手机号成功请求登录接口--");
                        // The number is cached so that later checkPerm calls can offer it in the
                        // popup without going through the SDK.
                        PrefUtils.setString(LoginActivity.this, "USER_PHONE_NUMBER", info.getData().getMobile());
                        phoneNumber = info.getData().getMobile();
                        submitLogin(1, phoneNumber);
                    }
                } else {
                    MyToast.show(LoginActivity.this, "获取数据失败");
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        promptDialog.showLoading("正在登录……");
    }

    @Override
    public void hideLoading() {
        promptDialog.dismiss();
    }

    @Override
    public void onError(String error) {
        MyToast.show(LoginActivity.this, error);
        promptDialog.dismiss();
    }

    public void sdkInit() {
        // Failure always closes the auth page and releases the config; success does so only when
        // the code is "600000", after handing the token to getResultWithToken. Both callbacks
        // dismiss the dialog shown by getLoginToken.
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                promptDialog.dismiss();
                UMTokenRet tokenRet = null;
                try {
                    // A parse error is caught and printed, so neither the token hand-off nor the
                    // page close runs.
                    tokenRet = UMTokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.e("TAG", "获取token成功");
                        getResultWithToken(tokenRet.getToken());
                        //关闭授权页面
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();//释放资源
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("TAG", "获取token失败：" + s);
                promptDialog.dismiss();
                MyToast.show(LoginActivity.this, "一键登录失败请用账号密码登录");
                mPhoneNumberAuthHelper.quitLoginPage();
                mUIConfig.release();//释放资源
            }
        };
        // The helper is bound to this listener; oneKeyLogin fetches the instance again with the
        // same listener.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(LoginActivity.this, mTokenResultListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SECRET");
    }

    /**
     * Requires initData to have run, since mTokenResultListener and mUIConfig come from there.
     */
    private void oneKeyLogin() {
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(getApplicationContext(), mTokenResultListener);
        //设置auth UI
        mUIConfig.configAuthPage();
        //一键登录
        getLoginToken(5000);
    }

    /**
     * 获取登录Token
     */
    public void getLoginToken(int timeOut) {
        // The loading dialog shown next is dismissed by whichever token callback fires.
        mPhoneNumberAuthHelper.getLoginToken(LoginActivity.this, timeOut);
        promptDialog.showLoading("正在获取本机号码...");
    }

    // 获取到token之后交给服务端换取手机号码
    private void getResultWithToken(String token) {
        LogUtil.showLogE("----umeng--获取手机号token--");
        // This dialog stays up until doSuccess or onError dismisses it.
        promptDialog.showLoading("");
        UmengLoginInfo info = new UmengLoginInfo();
        info.setToken(token);
        ((LoginPresenter) mPresenter).getPhoneNumber(info);
    }

}
