/*
 * Shows a splash screen that counts down three seconds and then opens the login page, finishing
 * itself. On first launch a privacy dialog comes first: agreeing records IS_SHOW_DIALOG so later
 * launches skip the dialog, while declining still starts the countdown but leaves the flag unset.
 * The skip button and the timer both end in toLogin, and onDestroy cancels a timer that is still
 * running.
 */
package com.chat.assistant;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.assistant.activity.LoginActivity;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.util.ActivityUtil;
import com.chat.assistant.util.DialogUtils;
import com.chat.assistant.util.PrefUtils;

/**
 * 启动页：首次启动先同意隐私协议，倒计时结束或点击跳过后进入登录页
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.tg)
    TextView tvGo;
    @BindView(R.id.tv_time_num)
    TextView tv_num;
    private CountDownTimer countDownTimer;

    @Override
    protected int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        if (PrefUtils.getBoolean(this, "IS_SHOW_DIALOG", false)) {
            startCountDown();
        } else {
            //同意后才可使用本机号码登录，不同意也可用账号密码登录
            DialogUtils.showDialog(this, getString(R.string.text_privacy_title), getString(R.string.text_privacy_content),
                    (dialog, which) -> {
                        PrefUtils.setBoolean(this, "IS_SHOW_DIALOG", true);
                        startCountDown();
                    },
                    (dialog, which) -> startCountDown());
        }
    }

    private void startCountDown() {
        // Ticks once a second for 3000 ms, and the shown count rounds up: 2999 ms left shows 3,
        // and 1500 ms left shows 2.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_num.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                toLogin();
            }
        }.start();
    }

    @OnClick(R.id.tg)
    public void onViewClicked(View view) {
        // The timer exists only once the countdown has begun, so a tap while the privacy dialog is
        // still open does nothing.
        if (countDownTimer != null) {
            toLogin();
        }
    }

    @Override
    protected void onDestroy() {
        //离开启动页后倒计时不再打开登录页
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void toLogin() {
        // Cancelling first keeps onFinish from calling toLogin a second time after a skip tap.
        countDownTimer.cancel();
        ActivityUtil.startActivityAndFinish(this, LoginActivity.class);
    }
}
