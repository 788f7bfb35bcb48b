/*
 * Sends user feedback from a form with a title bar that closes the screen, a spinner of three
 * fixed categories, a text box and a submit button. Submit shows a loading dialog, builds a
 * FeedbackInfo from stored login values and the form, and hands it to the presenter. The result
 * comes back through doSuccess or onError, and each of them dismisses the dialog.
 */
package com.chat.assistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.chat.assistant.R;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.MainAppListContacts;
import com.chat.assistant.mvp.presenter.MainAppListPresenter;
import com.chat.assistant.net.request.info.FeedbackInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.view.spinner.NiceSpinner;
import com.chat.assistant.view.spinner.OnSpinnerItemSelectedListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class FeedBackActivity extends BaseActivity
        implements MainAppListContacts.IMainAppListView {

    @BindView(R.id.tb_bar)
    TitleBar tb_bar;
    @BindView(R.id.spinner_type)
    NiceSpinner spinner_type;
    @BindView(R.id.but_submit)
    Button but_submit;
    @BindView(R.id.et_questions)
    EditText et_questions;

    @Override
    protected void initData() {
        // The dialog is created here, before any submit click can show it.
        promptDialog = new PromptDialog(this);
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
        // The choices are, in order, "function error", "interface improvement" and "other". The
        // selected label text itself is sent as the feedback type, not its index.
        List<String> dataset = new ArrayList<>();
        dataset.add("功能出错");
        dataset.add("界面优化");
        dataset.add("其他");
        spinner_type.attachDataSource(dataset);
        spinner_type.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
            }
        });
        but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until doSuccess with request id 9 or onError dismisses it.
                promptDialog.showLoading("");
                //接口请求body类型
                FeedbackInfo feedbackInfo = new FeedbackInfo();
                // Missing login values fall back to empty strings rather than null, so the request
                // is still built and sent.
                feedbackInfo.setChannelId(PrefUtils.getString(FeedBackActivity.this, "LOGIN_CHANNEL_ID", ""));
                feedbackInfo.setUsername(PrefUtils.getString(FeedBackActivity.this, "LOGIN_USERNAME", ""));
                feedbackInfo.setType(spinner_type.getText().toString().trim());
                // Only surrounding whitespace is removed. An empty description is not rejected
                // here.
                feedbackInfo.setDescription(et_questions.getText().toString().trim());
                ((MainAppListPresenter) mPresenter).feedback(feedbackInfo);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected IPresenter bindPresenter() {
        return new MainAppListPresenter(this);
    }

    @Override
    public void doSuccess(MainAppListResponseInfo responseInfo, int requestId) {
        // Only request id 9 is handled; other ids leave the dialog and screen unchanged. On id 9
        // the dialog always closes. The screen closes with a thank-you toast only when the status
        // is exactly "success", while any other status or a null body leaves the form open with no
        // message.
        if (requestId == 9) {
            promptDialog.dismiss();
            if (responseInfo != null && TextUtils.equals("success", responseInfo.getStatus())) {
                MyToast.show(FeedBackActivity.this, "感谢您对本产品提出的意见，我们会尽快优化！");
                finish();
            }
        }
    }

    @Override
    public void onError(String msg) {
        promptDialog.dismiss();
        // The presenter's message is shown as given, and the form stays open for another try.
        MyToast.show(FeedBackActivity.this, msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
