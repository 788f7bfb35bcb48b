/*
 * Shows a paged list of question and answer entries for the channel name saved at login, fetched
 * through RobotPresenter, with pull-to-refresh, load-more, delete and inline edit. The flags
 * onePost and refresh, set before each fetch, tell doSuccess whether to replace or append the rows
 * and whether to rebuild the adapter or only notify it. Delete and edit replies arrive through the
 * same doSuccess, told apart by type, and change the local list in place instead of refetching.
 * List fetches start a three-second timer that opens a loading dialog for slow replies until
 * doSuccess or onError cancels it.
 */
package com.chat.assistant.fragment;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chat.assistant.R;
import com.chat.assistant.adapter.RobotListAdapters;
import com.chat.assistant.base.BaseFragment;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.RobotContacts;
import com.chat.assistant.mvp.presenter.RobotPresenter;
import com.chat.assistant.net.request.info.DeleteRobotInfo;
import com.chat.assistant.net.request.info.GetRobotListInfo;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;
import com.chat.assistant.util.DialogUtils;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 机器人问答列表
 */
public class RobotFragment extends BaseFragment implements RobotContacts.IRobotView {

    @BindView(R.id.lv_list)
    XRecyclerView lvList;
    private PromptDialog promptDialog;
    private List<GetRobotResponseInfo.DataList> list = new ArrayList<>();
    private RobotListAdapters adapter;
    /**
     * pageNum starts at 1; refresh resets it to 1 and each load-more adds 1, so two load-mores ask
     * for page 3 with 10 rows per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private GetRobotListInfo info;
    /**
     * True only after load-more, where doSuccess notifies the existing adapter; false for the
     * first fetch and refresh, which build a new adapter.
     */
    private boolean refresh;
    /**
     * True only after refresh, where doSuccess replaces the rows with the reply; false for the
     * first fetch and load-more, which append.
     */
    private boolean onePost;
    /**
     * id, question and answer hold the pending edit so doSuccess can write it into the matching
     * row once the server reports success.
     */
    private int id;
    private String question;
    private String answer;
    /**
     * Row index of the pending delete, set when the user confirms and used by doSuccess to remove
     * that row.
     */
    private int delPosition;
    private GetRobotResponseInfo.DataList bean;
    private CountDownTimer countDownTimer;
    private DeleteRobotInfo deleteRobotInfo;
    private UpdateRobotInfo updateRobotInfo;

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
        lvList.setLoadingMoreProgressStyle(9);
        lvList.addItemDecoration(new RobotListAdapters.SpacesItemDecoration(20));
        // The first fetch runs with both flags false, so its rows are appended to the empty list
        // and a new adapter is built.
        postData();
        lvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The adapter is rebuilt at once from the rows already held; doSuccess then swaps
                // in the reply list and rebuilds it again.
                pageNum = 1;
                refresh = false;
                onePost = true;
                postData();
                setAdapter();
                lvList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request; after an empty reply it stays
                // raised, so the next load-more asks for the page after.
                pageNum++;
                refresh = true;
                onePost = false;
                postData();
                lvList.loadMoreComplete();
            }
        });
    }

    //网络请求，获取列表数据
    private void postData() {
        startPostTimer();
        info = new GetRobotListInfo();
        // Page number, size and the LOGIN_CHANNEL_NAME category are sent as strings; a missing
        // category is sent as an empty string.
        info.setPageNumber("" + pageNum);
        info.setPageSize("" + pageSize);
        info.setCategory(PrefUtils.getString(mActivity, "LOGIN_CHANNEL_NAME", ""));
        ((RobotPresenter) mPresenter).getRobotList(info);
    }

    //适配器加载
    private void setAdapter() {
        adapter = new RobotListAdapters(mActivity, this, list);
        lvList.setAdapter(adapter);
    }

    @Override
    public IPresenter onCreatePresenter() {
        return new RobotPresenter(this);
    }

    @Override
    public void doSuccess(GetRobotResponseInfo bean, int type) {
        promptDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (bean != null) {
            if (type == 1) {
                if (bean.getList().size() > 0) {
                    if (onePost) {
                        list = bean.getList();
                    } else {
                        list.addAll(bean.getList());
                    }
                    if (refresh) {
                        // Notifying is enough here because the rows were appended to the same list
                        // object the adapter already holds.
                        adapter.notifyDataSetChanged();
                    } else {
                        setAdapter();
                    }
                } else {
                    MyToast.show(mActivity, "没有机器人问答列表数据");
                }
            } else if (type == 2) {
                if ("success".equals(bean.getStatus())) {
                    MyToast.show(mActivity, "机器人问答列表删除成功");
                    // Removes by the index saved at confirmation, so it matches the intended row
                    // only if the list has not been reloaded or reordered since.
                    list.remove(delPosition);
                    adapter.notifyDataSetChanged();
                } else {
                    MyToast.show(mActivity, "机器人问答列表删除失败");
                }
            } else {
                if ("success".equals(bean.getStatus())) {
                    MyToast.show(mActivity, "机器人问答列表修改成功");
                    // Every row whose qid equals the edited id gets the new text, and its butType
                    // is set back to 0.
                    for (int i = 0; i < list.size(); i++) {
                        if (id == list.get(i).getQid()) {
                            list.get(i).setQuestion(question);
                            list.get(i).setAnswer(answer);
                            list.get(i).setButType(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    MyToast.show(mActivity, "机器人问答列表修改失败");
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
        promptDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MyToast.show(mActivity, errorMsg);
    }

    //删除
    public void deleteRobotItem(int id, int position) {
        // The position is stored only when the confirmation button is pressed, just before the
        // request goes out.
        DialogUtils.showPromptDialog(promptDialog, new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                delPosition = position;
                promptDialog.showLoading("接口请求中……");
                deleteRobotInfo = new DeleteRobotInfo();
                deleteRobotInfo.setId(id);
                ((RobotPresenter) mPresenter).deleteRobotList(deleteRobotInfo);
            }
        }, "确定要删除吗？");
    }

    //编辑
    @SuppressLint("UseRequireInsteadOfGet")
    public void updateRobotItem(int id, String question, String answer) {
        // doSuccess reads only the reply status, so the edit is kept in fields for it to copy into
        // the list after success.
        this.id = id;
        this.question = question;
        this.answer = answer;
        promptDialog.showLoading("任务列表修改中...");
        updateRobotInfo = new UpdateRobotInfo();
        updateRobotInfo.setQuestion(question);
        updateRobotInfo.setAnswer(answer);
        updateRobotInfo.setQid(String.valueOf(id));
        // requireNonNull throws if the fragment is no longer attached to an activity when the edit
        // is sent.
        updateRobotInfo.setCategory(PrefUtils.getString(Objects.requireNonNull(getActivity()), "LOGIN_CHANNEL_NAME", ""));
        ((RobotPresenter) mPresenter).updateRobot(updateRobotInfo);
    }

    /**
     * Cancels any earlier timer so only the newest list request can open the dialog, 3 s after the
     * request unless a reply cancels it first. Edits and deletes do not use this timer; they show
     * the dialog at once.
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
