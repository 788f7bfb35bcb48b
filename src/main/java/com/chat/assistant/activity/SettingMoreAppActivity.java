/*
 * Lets the user move apps between two grids: the apps that are selected (listUp) and those that
 * are not (listDown). Both lists arrive as intent extras from the caller. The edit button toggles
 * both adapters between view and edit modes. In edit mode, updateListUp moves an entry from one
 * list to the other. Leaving edit mode sends the selected app ids to the server through
 * SelectAppStatusPresenter, and the reply comes back in doSuccess or onError.
 */
package com.chat.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.chat.assistant.R;
import com.chat.assistant.adapter.GridAdapter;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.mvp.contacts.SelectAppStatusContacts;
import com.chat.assistant.mvp.presenter.SelectAppStatusPresenter;
import com.chat.assistant.net.request.info.SelectAppStatusInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.util.MyToast;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.view.MyGridView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SettingMoreAppActivity extends BaseActivity implements SelectAppStatusContacts.ISelectAppStatusView {
    @BindView(R.id.text_edit)
    CheckedTextView text_edit;
    @BindView(R.id.grid_up)
    MyGridView grid_up;
    @BindView(R.id.grid_down)
    MyGridView grid_down;
    @BindView(R.id.tb_bar)
    TitleBar tb_bar;
    private GridAdapter upAdapter, downAdapter;
    private List<List<MainAppListResponseInfo.DataList>> list = new ArrayList<>();
    private List<MainAppListResponseInfo.DataList> listUp = new ArrayList<>();
    private List<MainAppListResponseInfo.DataList> listDown = new ArrayList<>();
    private MainAppListResponseInfo.DataList bean;
    private Intent intent;
    private SelectAppStatusInfo info;
    private boolean finishType;

    @Override
    protected void initData() {
        intent = getIntent();
        // These replace the empty initial lists with the caller's lists; updateListUp then edits
        // them in place.
        listUp = (List<MainAppListResponseInfo.DataList>) intent.getSerializableExtra("AppDataListYes");
        listDown = (List<MainAppListResponseInfo.DataList>) intent.getSerializableExtra("AppDataListNo");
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
        text_edit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                // The up adapter's editable flag decides which way the toggle goes. Leaving edit
                // mode restores the label, turns editing off on both grids and saves the
                // selection. Entering edit mode swaps the label for a drawable and turns editing
                // on.
                if (upAdapter.isEditable()) {
                    finishType = false;
                    text_edit.setText("编辑");
                    text_edit.setBackgroundColor(getResources().getColor(R.color.white));
                    upAdapter.setEditable(false);
                    downAdapter.setEditable(false);
                    postData();
                } else {
                    finishType = true;
                    text_edit.setText("");
                    text_edit.setBackground(getResources().getDrawable(R.mipmap.but_end));
                    upAdapter.setEditable(true);
                    downAdapter.setEditable(true);
                }
                // Both grids are redrawn so their items reflect the new mode.
                upAdapter.notifyDataSetChanged();
                downAdapter.notifyDataSetChanged();
            }
        });
        refresh();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_setting_more;
    }

    @Override
    protected IPresenter bindPresenter() {
        return new SelectAppStatusPresenter(this);
    }

    /**
     * Sends the ids from listUp joined with commas, with no trailing comma. For example, ids 3, 7
     * and 9 give "3,7,9", and an empty listUp gives "". The channel id and user name come from
     * preferences and default to "" when they are not stored.
     */
    private void postData() {
        // The loading dialog shown here is dismissed in onError or doSuccess.
        promptDialog.showLoading("");
        info = new SelectAppStatusInfo();
        info.setChannelId(PrefUtils.getString(SettingMoreAppActivity.this, "LOGIN_CHANNEL_ID", ""));
        info.setUsername(PrefUtils.getString(SettingMoreAppActivity.this, "LOGIN_USERNAME", ""));
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < listUp.size(); i++) {
            stringBuffer.append(listUp.get(i).getAppId());
            if (i != listUp.size() - 1) {
                stringBuffer.append(",");
            }
        }
        info.setSelectedAppIds(stringBuffer.toString());
        ((SelectAppStatusPresenter) mPresenter).selectStatus(info);
    }

    /**
     * With type 1, the entry at position moves from listDown to listUp with a selected status of
     * 1. With any other type, it moves from listUp to listDown with a status of 0. The loop copies
     * the fields into a new bean only where i equals position. For example, type 1 with position 2
     * copies listDown[2], appends it to the end of listUp, and then removes it from listDown.
     */
    public void updateListUp(int position, int type) {
        if (type == 1) {
            for (int i = 0; i < listDown.size(); i++) {
                if (position == i) {
                    bean = new MainAppListResponseInfo.DataList();
                    bean.setAppIcon(listDown.get(position).getAppIcon());
                    bean.setAppId(listDown.get(position).getAppId());
                    bean.setAppName(listDown.get(position).getAppName());
                    bean.setAppPackage(listDown.get(position).getAppPackage());
                    bean.setAuthorizedStatus(listDown.get(position).getAuthorizedStatus());
                    bean.setLoginMethod(listDown.get(position).getLoginMethod());
                    bean.setSelectedStatus(1);
                    listUp.add(bean);
                }
            }
            // The removal comes after the copy, so the entry is read before it leaves the list. If
            // position is out of range, nothing is copied and this remove throws.
            listDown.remove(position);
        } else {
            for (int i = 0; i < listUp.size(); i++) {
                if (position == i) {
                    bean = new MainAppListResponseInfo.DataList();
                    bean.setAppIcon(listUp.get(position).getAppIcon());
                    bean.setAppId(listUp.get(position).getAppId());
                    bean.setAppName(listUp.get(position).getAppName());
                    bean.setAppPackage(listUp.get(position).getAppPackage());
                    bean.setAuthorizedStatus(listUp.get(position).getAuthorizedStatus());
                    bean.setLoginMethod(listUp.get(position).getLoginMethod());
                    bean.setSelectedStatus(0);
                    listDown.add(bean);

                }
            }
            listUp.remove(position);
        }
        // Both adapters are notified because the same change removed an item from one list and
        // added it to the other.
        upAdapter.notifyDataSetChanged();
        downAdapter.notifyDataSetChanged();


    }

    private void setResult() {
        list.add(listUp);
        list.add(listDown);
        intent = new Intent();
        intent.putExtra("listUp", (Serializable) listUp);
        intent.putExtra("listDown", (Serializable) listDown);
        intent.putExtra("list", (Serializable) list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The up grid is built from listUp and the down grid from listDown. updateListUp changes these
     * same lists and then notifies both adapters.
     */
    private void refresh() {
        upAdapter = new GridAdapter(this, listUp, 1);
        downAdapter = new GridAdapter(this, listDown, 0);
        grid_up.setAdapter(upAdapter);
        grid_down.setAdapter(downAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        // The dialog opened in postData is closed before the error text is shown.
        promptDialog.dismiss();
        MyToast.show(this, msg);
    }

    @Override
    public void doSuccess(GetRobotResponseInfo response, int requestType) {
        promptDialog.dismiss();
        // Only request type 1 is checked for a status other than "success". Other request types
        // show nothing when the response is not null, and a null response always shows the
        // empty-data message.
        if (response != null) {
            if (requestType == 1 && !"success".equals(response.getStatus())) {
                MyToast.show(this, "添加/删除软件操作失败");
            }
        } else {
            MyToast.show(this, "返回数据为空");
        }

    }
}
