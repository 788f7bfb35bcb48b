/*
 * Shows a refreshable list of entries for the channel saved at login, fetched through
 * FhtPresenter, and lets the user delete or edit an entry. Each fetch starts a three-second timer
 * that shows a loading dialog only if the reply is slow; doSuccess and onError cancel that timer.
 * doSuccess handles both list replies (type 1) and delete replies (any other type). A successful
 * delete triggers a fresh fetch, and returning from the edit screen does the same.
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
import com.chat.assistant.activity.FhtAddActivity;
import com.chat.assistant.adapter.FhtListAdapters;
import com.chat.assistant.base.BaseFragment;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.FhtContacts;
import com.chat.assistant.mvp.presenter.FhtPresenter;
import com.chat.assistant.net.request.info.ChannelIdInfo;
import com.chat.assistant.net.request.info.DeleteFHTInfo;
import com.chat.assistant.net.response.info.GetFHTListResponseInfo;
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

public class FHTFragment extends BaseFragment implements FhtContacts.IFhtView {

    @BindView(R.id.lv_list)
    XRecyclerView lvList;
    private PromptDialog promptDialog;
    /**
     * Holds the last fetched rows; doSuccess replaces it with the reply list or clears it, and
     * setAdapter wraps whichever list is current.
     */
    private List<GetFHTListResponseInfo.DataList> list = new ArrayList<>();
    private FhtListAdapters adapter;
    private ChannelIdInfo info;
    private CountDownTimer countDownTimer;
    private DeleteFHTInfo deleteFHTInfo;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_robot_timer_fht;
    }

    @Override
    public void initData() {
        promptDialog = new PromptDialog(mActivity);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        lvList.setLayoutManager(layoutManager1);
        //进度条头部显示
        View header = LayoutInflater.from(mActivity).inflate(R.layout.recycler_view_header, null);
        lvList.addHeaderView(header);
        //设置刷新样式
        lvList.setRefreshProgressStyle(9);
        lvList.addItemDecoration(new FhtListAdapters.SpacesItemDecoration(20));
        // Pull-to-refresh starts a new fetch but rebuilds the adapter at once from the rows
        // already held; the fetched rows appear when doSuccess rebuilds it again. Load-more only
        // ends its spinner, since no page is requested here.
        lvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                postData();//网络请求，获取列表数据
                setAdapter();
                lvList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                lvList.loadMoreComplete();
            }
        });
        postData();//网络请求，获取列表数据
    }

    /**
     * Only the shown case refetches, so the list is reloaded each time this fragment becomes
     * visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            LogUtil.showLogE("----fht--onHiddenChanged-");
            postData();//网络请求，获取列表数据
        }
    }

    @Override
    public IPresenter onCreatePresenter() {
        return new FhtPresenter(this);
    }

    //网络请求，获取列表数据
    public void postData() {
        startPostTimer();
        info = new ChannelIdInfo();
        info.setChannelId(PrefUtils.getString(mActivity, "LOGIN_CHANNEL_ID", ""));
        ((FhtPresenter) mPresenter).getFhtList(info);
    }

    //适配器加载
    private void setAdapter() {
        // A new adapter is built on each call instead of notifying the old one, because doSuccess
        // may point the list field at a different list object.
        adapter = new FhtListAdapters(mActivity, this, list);
        lvList.setAdapter(adapter);
    }

    @Override
    public void doSuccess(GetFHTListResponseInfo bean, int type) {
        promptDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (bean != null) {
            if (type == 1) {
                if (bean.getData().size() > 0) {
                    list = bean.getData();
                    setAdapter();
                } else {
                    list.clear();
                    setAdapter();
                    MyToast.show(mActivity, "没有烽火台列表数据");
                }
            } else {
                // The deleted entry is not removed locally; the list is fetched again so it
                // matches the server.
                if ("success".equals(bean.getStatus())) {
                    MyToast.show(mActivity, "烽火台列表删除成功");
                    postData();//网络请求，获取列表数据
                }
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
    public void onError(String errorMsg) {
        // Same cleanup as doSuccess, so the delayed loading dialog does not open after a failure.
        promptDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MyToast.show(mActivity, errorMsg);
    }

    //删除
    public void deleteFhtItem(int repeaterIds) {
        // The delete request is sent only when the confirmation button is pressed, and its reply
        // reaches doSuccess with a type other than 1.
        DialogUtils.showPromptDialog(promptDialog, new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.showLoading("接口请求中……");
                deleteFHTInfo = new DeleteFHTInfo();
                deleteFHTInfo.setRepeaterIds(repeaterIds);
                ((FhtPresenter) mPresenter).deleteFhtList(deleteFHTInfo);
            }
        }, "确定要删除吗？");
    }

    //编辑
    public void updateFHTItem(GetFHTListResponseInfo.DataList fhtBean) {
        // Request code 1 ties this launch to the refetch in onActivityResult; the entry and the
        // extra FHT=1 go to FhtAddActivity.
        Intent intent = new Intent();
        intent.putExtra("FHT", 1);
        intent.putExtra("fhtBean", fhtBean);
        intent.setClass(getActivity(), FhtAddActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回传监听，判断是哪个 Activity 回传的
        switch (requestCode) {
            // Refetches for request code 1 whatever the result code, so leaving the edit screen
            // without saving also reloads the list.
            case 1:
                postData();//网络请求，获取列表数据
                break;
        }
    }

    /**
     * Replaces any pending timer so only the newest request can open the dialog. Example: two
     * fetches 1 s apart leave one timer, firing 3 s after the second unless a reply cancels it.
     * onTick does nothing.
     */
    protected void startPostTimer() {
        //上一个请求的计时不再需要
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onFinish() {
                promptDialog.showLoading("");
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }
}
