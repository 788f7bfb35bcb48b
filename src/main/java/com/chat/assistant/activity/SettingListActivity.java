/*
 * Shows one of three setting pages (robot, timer, FHT) in ll_layout and switches between them with
 * the three tab rows. The title bar's right button opens the add screen for the page that is
 * showing. The timer and FHT add screens are started for a result, and when they return the
 * matching fragment reloads its data. On startup, the app ids marked authorized in the list sent
 * by the caller are copied into the shared Constants.authAppSet.
 */
package com.chat.assistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.assistant.R;
import com.chat.assistant.base.BaseActivity;
import com.chat.assistant.base.IPresenter;
import com.chat.assistant.constants.Constants;
import com.chat.assistant.fragment.FHTFragment;
import com.chat.assistant.fragment.RobotFragment;
import com.chat.assistant.fragment.TimerFragment;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.List;

public class SettingListActivity extends BaseActivity {
    @BindView(R.id.ll_robot)
    LinearLayout ll_robot;
    @BindView(R.id.ll_timer)
    LinearLayout ll_timer;
    @BindView(R.id.ll_fht)
    LinearLayout ll_fht;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.tv_robot)
    TextView tv_robot;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_fht)
    TextView tv_fht;
    private Intent intent;
    private Fragment[]  fragments;
    private RobotFragment robotFragment;
    private TimerFragment timerFragment;
    private FHTFragment fhtFragment;
    /**
     * Index into fragments of the page now showing (0 robot, 1 timer, 2 FHT); it is read both when
     * switching pages and when choosing which add screen to open.
     */
    private int lastFragment = 0;


    @Override
    protected void initData() {
        // The authorized set is filled before the fragments are created and the first one is
        // shown.
        setAuthAppSet();
        initFragment();
        tbBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Intent intent_add = new Intent();
                // The page now showing picks the add screen. For example, with the timer tab
                // active (lastFragment 1), TimerAddActivity starts with request code 2, and
                // onActivityResult then refreshes timerFragment. The robot screen is started
                // without a result, so nothing is refreshed when it closes.
                switch (lastFragment){
                    case 0:
                        intent_add.putExtra("ROBOT",2);
                        intent_add.setClass(SettingListActivity.this,RobotAddActivity.class);
                        startActivity(intent_add);
                        break;
                    case 1:
                        intent_add.putExtra("TIMER",2);
                        intent_add.setClass(SettingListActivity.this,TimerAddActivity.class);
                        startActivityForResult(intent_add,2);
                        break;
                    case 2:
                        intent_add.putExtra("FHT",2);
                        intent_add.setClass(SettingListActivity.this,FhtAddActivity.class);
                        startActivityForResult(intent_add,3);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_list_setting;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    public void setAuthAppSet(){
        // The set is emptied before it is refilled, so ids from an earlier launch do not carry
        // over.
        Constants.authAppSet.clear();
        intent = getIntent();
        // The caller must supply this extra; if it is absent, the list is null and the for-each
        // loop throws a NullPointerException.
        List<MainAppListResponseInfo.DataList> listDate = (List<MainAppListResponseInfo.DataList>) intent.getSerializableExtra("AppDataListYes");
        for (MainAppListResponseInfo.DataList bean : listDate){
            // Only entries with an authorized status of exactly 1 are added; every other value is
            // skipped.
            if (bean.getAuthorizedStatus() == 1){
                Constants.authAppSet.add(bean.getAppId());
                System.out.println(bean.getAppId() + ": " + bean.getAppName());
            }
        }

    }

    @OnClick({R.id.ll_robot,R.id.ll_timer,R.id.ll_fht})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_robot:
                setFragmentPosition(0);
                break;
            case R.id.ll_timer:
                setFragmentPosition(1);
                break;
            case R.id.ll_fht:
                setFragmentPosition(2);
                break;
            default:
                break;
        }

    }
    /**
     * All three fragments are created once and kept in fragments, so switching tabs reuses the
     * same instances.
     */
    private void initFragment() {
        //实例化Fragment
        robotFragment = new RobotFragment();
        timerFragment = new TimerFragment();
        fhtFragment =  new FHTFragment();
        //把Fragment加入集合
        fragments = new Fragment[]{robotFragment, timerFragment,fhtFragment};
        //设置默认Fragment
        setFragmentPosition(0);
    }

    /**
     * Hides the page at lastFragment, adds the chosen page the first time it is shown, then shows
     * it. For example, going from 0 to 2 hides robotFragment, adds fhtFragment if it is not yet
     * added, and shows it. On the first call both indices are 0, so the robot page is added and
     * shown.
     */
    private void setFragmentPosition(int position){
        //改变文字颜色
        changeState(position);
        //开启事务
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //隐藏上一个Fragment
        fragmentTransaction.hide(fragments[lastFragment]);
        //判断当前的Fragment是否被加入
        if (!fragments[position].isAdded()) {
            fragmentTransaction.add(R.id.ll_layout,fragments[position]);//把点击的Fragment加入
        }
        //显示当前Fragment
        fragmentTransaction.show(fragments[position]).commitAllowingStateLoss();
        lastFragment = position;
    }

    /**
     * Highlights the selected tab's label and darkens the other two; a position outside 0 to 2
     * leaves all the colors unchanged.
     */
    private void changeState(int position){
        //改变点击项的文字颜色
        if (position == 0) {
            tv_robot.setTextColor(getResources().getColor(R.color.main_blue));
            tv_timer.setTextColor(getResources().getColor(R.color.main_black));
            tv_fht.setTextColor(getResources().getColor(R.color.main_black));
        }else if (position == 1){
            tv_timer.setTextColor(getResources().getColor(R.color.main_blue));
            tv_robot.setTextColor(getResources().getColor(R.color.main_black));
            tv_fht.setTextColor(getResources().getColor(R.color.main_black));
        }else if (position == 2){
            tv_fht.setTextColor(getResources().getColor(R.color.main_blue));
            tv_robot.setTextColor(getResources().getColor(R.color.main_black));
            tv_timer.setTextColor(getResources().getColor(R.color.main_black));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2 and 3 match the ones used in onRightClick. The result code is not
        // checked, so the fragment reloads even when the add screen was cancelled.
        if (requestCode == 2){
            timerFragment.postData();
        }else if(requestCode == 3){
            fhtFragment.postData();
        }

    }
}
