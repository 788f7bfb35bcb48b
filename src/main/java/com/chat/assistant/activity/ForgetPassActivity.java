/*
 * Resets a password from a phone number, a verification code and a new password. The confirm
 * button runs authNullView first. Only if all three fields are filled does it show a loading
 * dialog and pass a ForgetPassInfo to the presenter. The outcome arrives in doSuccess or onError,
 * which both dismiss that dialog, and a successful reset opens MainActivity.
 */
package com.chat.assistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.assistant.MainActivity;
import com.chat.assistant.R;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.ForgetPassContacts;
import com.chat.assistant.mvp.presenter.ForgetPassPresenter;
import com.chat.assistant.net.request.info.ForgetPassInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.util.ActivityUtil;
import com.chat.assistant.util.MyToast;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class ForgetPassActivity extends BaseActivity
        implements ForgetPassContacts.IForgetPassView {

    @BindView(R.id.tb_bar)
    TitleBar tb_bar;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.et_get_yzm)
    EditText et_get_yzm;
    @BindView(R.id.et_user_new_pass)
    EditText et_user_new_pass;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @Override
    protected void initData() {
        tb_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    /**
     * Both ids arrive here through the click listeners set in the binding class; any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.tv_get_yzm, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok://验证通过进入主界面
                if (authNullView()) {
                    promptDialog.showLoading("接口请求中……");
                    //接口请求body类型
                    ForgetPassInfo forgetPassInfo = new ForgetPassInfo();
                    // Values are trimmed, and authNullView has already rejected whitespace-only
                    // input, so each field sent here is non-empty.
                    forgetPassInfo.setMobilePhone(et_user_phone.getText().toString().trim());
                    forgetPassInfo.setPassword(et_user_new_pass.getText().toString().trim());
                    forgetPassInfo.setValidCode(et_get_yzm.getText().toString().trim());
                    ((ForgetPassPresenter) mPresenter).forgetPass(forgetPassInfo);
                }
                break;
            case R.id.tv_get_yzm:
                MyToast.show(ForgetPassActivity.this, "验证码请输入1234");
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order (new password, then phone, then code) and stops at the
     * first empty one, so only one toast is shown. For example, with phone and password both
     * blank, the user sees just the new-password message. Whitespace-only input counts as empty
     * because of trim.
     */
    private boolean authNullView() {
        if ("".equals(et_user_new_pass.getText().toString().trim())) {
            MyToast.show(ForgetPassActivity.this, "新密码不可为空");
            return false;
        }
        if ("".equals(et_user_phone.getText().toString().trim())) {
            MyToast.show(ForgetPassActivity.this, "手机号不可为空");
            return false;
        }
        if ("".equals(et_get_yzm.getText().toString().trim())) {
            MyToast.show(ForgetPassActivity.this, "验证码不可为空");
            return false;
        }
        return true;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected IPresenter bindPresenter() {
        return new ForgetPassPresenter(this);
    }

    @Override
    public void doSuccess(SuccessResponseInfo responseInfo, int requestId) {
        // The dialog is closed on every outcome, before the body is inspected.
        promptDialog.dismiss();
        if (responseInfo != null){
            // TextUtils.equals treats a null status as unequal, so a null status goes to the else
            // branch and shows the server's msg.
            if (TextUtils.equals(responseInfo.getStatus(),"success")) {
                MyToast.show(ForgetPassActivity.this, "修改密码成功");
                ActivityUtil.startActivityAndFinish(ForgetPassActivity.this, MainActivity.class);
            } else {
                MyToast.show(ForgetPassActivity.this, responseInfo.getMsg());
            }
        }else{
            // A null body gets a fixed failure message instead.
            MyToast.show(ForgetPassActivity.this, "修改密码失败");
        }
    }

    @Override
    public void onError(String msg) {
        promptDialog.dismiss();
        // Same dialog handling as doSuccess, so the user can retry after the error toast.
        MyToast.show(ForgetPassActivity.this, msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
