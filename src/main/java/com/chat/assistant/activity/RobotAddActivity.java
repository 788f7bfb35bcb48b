/*
 * Screen for adding one robot question-and-answer pair: the submit button sends the typed question
 * and answer through RobotAddPresenter, and a successful reply closes the screen. The request's
 * category is the channel name stored at registration, and qid is always "-1" for this add.
 * showLoading and hideLoading drive promptDialog, and onError dismisses it before showing the
 * error.
 */
package com.chat.assistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.assistant.R;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.RobotAddContacts;
import com.chat.assistant.mvp.presenter.RobotAddPresenter;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 机器人问题添加
 */
public class RobotAddActivity extends BaseActivity implements RobotAddContacts.IRobotAddView {

    @BindView(R.id.tb_bar)
    TitleBar tb_bar;
    @BindView(R.id.et_questions)
    EditText et_questions;
    @BindView(R.id.et_answers)
    EditText et_answers;
    @BindView(R.id.but_submit)
    Button but_submit;
    private UpdateRobotInfo info;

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
    }

    @OnClick(R.id.but_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_submit:
                // The loading dialog is opened before the request is built and sent. Question and
                // answer are sent trimmed.
                showLoading();
                info = new UpdateRobotInfo();
                info.setQuestion(et_questions.getText().toString().trim());
                info.setAnswer(et_answers.getText().toString().trim());
                info.setQid("-1");
                info.setCategory(PrefUtils.getString(this, "LOGIN_CHANNEL_NAME", ""));
                ((RobotAddPresenter) mPresenter).addRobot(info);
                break;
            default:
                break;
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return new RobotAddPresenter(this);
    }

    @Override
    public void doSuccess(SuccessResponseInfo info, int method) {
        if (null != info) {
            // Only method 1 with a success status is acted on here: a success message is shown and
            // the screen finishes. Other method codes or statuses are ignored.
            if (method == 1) {
                if (TextUtils.equals("success", info.getStatus())) {
                    promptDialog.showSuccess("机器人问答添加成功");
                    finish();
                }
            }
        }
    }

    @Override
    public void showLoading() {
        promptDialog.showLoading("接口请求中……");
    }

    @Override
    public void hideLoading() {
        promptDialog.dismiss();
    }

    /**
     * Errors dismiss the loading dialog first, then show the error text as a toast.
     */
    @Override
    public void onError(String error) {
        promptDialog.dismiss();
        MyToast.show(this, error);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_robot_add;
    }
}
