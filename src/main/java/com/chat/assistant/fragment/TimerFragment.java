/*
 * Shows the logged-in channel's timer tasks in a pull-to-refresh list and lets an entry be deleted
 * or opened for editing. Each load reads the channel id saved under LOGIN_CHANNEL_ID and sends it
 * through TimerPresenter, which answers through doSuccess or onError. Both callbacks cancel the
 * 3-second countdown that startPostTimer arms, so the loading dialog only appears when a request
 * is slow. doSuccess treats type 1 as a list reply and rebuilds the adapter; it treats any other
 * type as a delete reply, which reloads the list on success. updateTimerItem opens
 * TimerAddActivity with request code 1, and returning from that activity reloads the list.
 */
package com.chat.assistant.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chat.assistant.R;
import com.chat.assistant.activity.TimerAddActivity;
import com.chat.assistant.adapter.FhtListAdapters;
import com.chat.assistant.adapter.TimerListAdapters;
import com.chat.assistant.base.BaseFragment;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.TimerContacts;
import com.chat.assistant.mvp.presenter.TimerPresenter;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.DeleteTimerInfo;
import com.chat.assistant.net.response.info.GetTimerListResponseInfo;
import com.chat.assistant.util.DialogUtils;
import com.chat.assistant.util.LogUtil;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class TimerFragment extends BaseFragment implements TimerContacts.ITimerView {
    @BindView(R.id.lv_list)
    XRecyclerView lvList;

    /**
     * A new adapter is built on every setAdapter call rather than notified of changes.
     */
    private TimerListAdapters adapter;
    private PromptDialog promptDialog;
    private ChannelIdInfo info;
    private DeleteTimerInfo deleteTimerInfo;
    private String channelId;
    /**
     * Rows handed to the adapter. A non-empty list reply replaces this reference with the
     * response's own list, and an empty reply clears whichever list is currently held.
     */
    private List<GetTimerListResponseInfo.TimerList> list = new ArrayList<>();
    /**
     * Delay before the loading dialog appears. Each startPostTimer replaces it, and any response
     * or error cancels it.
     */
    private CountDownTimer countDownTimer;
    private List<GetTimerListResponseInfo.TimerList.ContactList> contactsList;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_robot_timer_fht;
    }

    @Override
    public void initData() {
        promptDialog = new PromptDialog(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        lvList.setLayoutManager(linearLayoutManager);

        View headView = LayoutInflater.from(mActivity).inflate(R.layout.recycler_view_header, null);
        lvList.addHeaderView(headView);

        lvList.setRefreshProgressStyle(9);
        lvList.addItemDecoration(new FhtListAdapters.SpacesItemDecoration(20));
        lvList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Sends a fresh request, then rebinds the adapter to the rows already held and
                // ends the spinner at once; the rows are replaced again when doSuccess arrives.
                postData();
                setAdapter();
                lvList.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // Load-more only ends its indicator, because every request fetches the whole list.
                lvList.loadMoreComplete();
            }
        });

        // Loads the list for the first time once the view is set up.
        postData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment becomes visible again after being hidden. It reads
        // isHidden() rather than the hidden argument.
        if (!isHidden()) {
            LogUtil.showLogE("----timer--onHiddenChanged-");
            postData();
        }
    }

    public void postData() {
        // The timer is armed before the request goes out, so a reply that takes longer than 3 s
        // brings up the dialog. If no channel id was saved, an empty string is sent.
        startPostTimer();
        channelId = PrefUtils.getString(mActivity, "LOGIN_CHANNEL_ID", "");
        info = new ChannelIdInfo();
        info.setChannelId(channelId);
        ((TimerPresenter) mPresenter).getTimerList(info);
    }

    private void setAdapter() {
        adapter = new TimerListAdapters(mActivity, this, list);
        lvList.setAdapter(adapter);
    }

    @Override
    public IPresenter onCreatePresenter() {
        return new TimerPresenter(this);
    }

    @Override
    public void doSuccess(GetTimerListResponseInfo info, int type) {
        promptDialog.dismiss();
        // Cancelling the timer here stops the dialog from opening after the reply has already
        // arrived.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (info != null) {
            switch (type) {
                case 1:
                    if (info.getData().size() > 0) {
                        // Example: a type-1 reply with three entries replaces list, and the
                        // rebuilt adapter then shows three rows.
                        list = info.getData();
                        setAdapter();
                    } else {
                        // Clears the list in place so the rebuilt adapter shows no rows before the
                        // toast appears.
                        list.clear();
                        setAdapter();
                        MyToast.show(mActivity, "没有定时器任务列表数据");
                    }
                    break;
                default:
                    // A delete reply whose status is not "success" is dropped without a message.
                    if ("success".equals(info.getStatus())) {
                        MyToast.show(mActivity, "定时器任务列表删除成功");
                        // Fetches the list again so the deleted entry disappears.
                        postData();
                    }
                    break;
            }
        } else {
            MyToast.show(mActivity, "返回数据为空");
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

    @Override
    public void onError(String error) {
        promptDialog.dismiss();
        // Cancelling here keeps the dialog from appearing after the error toast.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MyToast.show(mActivity, error);
    }

    public void deleteTimerItem(String id) {
        // Nothing is sent until the prompt's button is pressed. The id goes unchanged into
        // setTaskIds.
        DialogUtils.showPromptDialog(promptDialog, new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                // The delete path shows the loading dialog at once, because it does not arm the
                // 3-second timer.
                promptDialog.showLoading("接口请求中……");
                deleteTimerInfo = new DeleteTimerInfo();
                deleteTimerInfo.setTaskIds(id);
                ((TimerPresenter) mPresenter).deleteTimerList(deleteTimerInfo);
            }

        }, "确定要删除吗？");

    }


    public void updateTimerItem(GetTimerListResponseInfo.TimerList timerBean) {
        Intent intent = new Intent();
        intent.putExtra("TIMER", 1);
        intent.putExtra("timerBean", timerBean);
        intent.setClass(getActivity(), TimerAddActivity.class);
        // Request code 1 is the value onActivityResult checks for; the extra TIMER=1 goes along
        // with the selected entry.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled edit, triggers a reload.
        if (requestCode == 1) {
            postData();
        }
    }


    protected void startPostTimer() {
        //上一个请求的计时不再需要
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 3000 ms in total, with 1000 ms ticks that do nothing; only onFinish has an effect.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Shows the dialog without text, and only if no reply or error cancelled the timer
                // first.
                promptDialog.showLoading("");
            }
        }.start();

    }


}
