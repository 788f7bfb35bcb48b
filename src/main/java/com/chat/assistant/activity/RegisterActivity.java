/*
 * Registration screen: as the user types a name, a lowercase alphanumeric domain name is derived
 * from its pinyin and written into the domain field. Tapping register checks that the domain, name
 * and password are filled, shows a loading dialog and sends them through RegisterPresenter. A
 * successful reply stores the login values in preferences, including the channel id and channel
 * name that other screens read, and opens MainActivity in place of this screen. Any other reply
 * closes the dialog and shows a message.
 */
package com.chat.assistant.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.assistant.MainActivity;
import com.chat.assistant.R;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.RegisterContacts;
import com.chat.assistant.mvp.presenter.RegisterPresenter;
import com.chat.assistant.net.request.info.RegisterInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.util.ActivityUtil;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import me.leefeng.promptlibrary.PromptDialog;

public class RegisterActivity extends BaseActivity implements RegisterContacts.IRegisterView {

    @BindView(R.id.tb_bar)
    TitleBar tb_bar;
    @BindView(R.id.et_zsym)
    EditText et_zsym;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_pass)
    EditText et_user_pass;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.et_get_yzm)
    EditText et_get_yzm;
    @BindView(R.id.tv_get_yzm)
    TextView tv_get_yzm;
    @BindView(R.id.but_register)
    Button but_register;
    /**
     * Loading dialog shown while the register request runs; each callback dismisses it.
     */
    private PromptDialog promptDialog;

    @Override
    protected void initData() {
        promptDialog = new PromptDialog(this);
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

        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Converts the whole name to pinyin with no separator, lowercases it, then strips
                // spaces and every non-alphanumeric character. For example "Tom_1 x" becomes
                // "tom_1 x", then "tom_1x", then "tom1x". Each name change overwrites the domain
                // field, so a hand-edited domain is lost once the name changes again.
                String domainName = Pinyin.toPinyin(et_user_name.getText().toString(), "").toLowerCase()
                        .replaceAll(" ", "").replaceAll("[^a-zA-Z0-9]", "");
                et_zsym.setText(domainName);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tv_get_yzm, R.id.but_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_yzm:
                // Only shows a hint toast; no code request is made.
                MyToast.show(this, "验证码请输入1234");
                break;
            case R.id.but_register:
                if (authNullView()) {
                    promptDialog.showLoading("接口请求中……");
                    RegisterInfo info = new RegisterInfo();
                    info.setDomainName(et_zsym.getText().toString().trim());
                    info.setPassword(et_user_pass.getText().toString().trim());
                    info.setUsername(et_user_name.getText().toString().trim());
                    ((RegisterPresenter) mPresenter).register(info);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the domain, name and password in that order. The first blank one shows its own toast
     * and returns false, so only one message appears per tap.
     */
    private boolean authNullView() {
        if ("".equals(et_zsym.getText().toString().trim())) {
            MyToast.show(this, "专属域名不可为空");
            return false;
        }
        if ("".equals(et_user_name.getText().toString().trim())) {
            MyToast.show(this, "用户名不可为空");
            return false;
        }
        if ("".equals(et_user_pass.getText().toString().trim())) {
            MyToast.show(this, "密码不可为空");
            return false;
        }
        return true;
    }

    @Override
    protected IPresenter bindPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void doSuccess(SuccessResponseInfo info, int method) {
        // Dismissed first so the dialog closes on every path below.
        promptDialog.dismiss();
        if (info != null) {
            if (TextUtils.equals(info.getStatus(), "success")) {
                PrefUtils.setString(this, "LOGIN_USERNAME", et_user_name.getText().toString().trim());
                //不保存明文密码，并清掉以前保存的
                PrefUtils.setString(this, "LOGIN_PASSWORD", "");
                // MessageTransferActivity sends this channel id with its contact requests, and
                // RobotAddActivity uses the stored channel name as its question category.
                PrefUtils.setString(this, "LOGIN_CHANNEL_ID", info.getChannelId());
                PrefUtils.setString(this, "LOGIN_CHANNEL_NAME", et_zsym.getText().toString().trim());
                MyToast.show(this, "注册并登录成功");
                ActivityUtil.startActivityAndFinish(this, MainActivity.class);
            } else {
                MyToast.show(this, info.getMsg());
            }
        } else {
            MyToast.show(this, "注册失败");
        }

    }

    /**
     * Left empty because this screen drives promptDialog directly from the click handler and the
     * callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {
        promptDialog.dismiss();
        MyToast.show(this, error);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_register;
    }
}
