/*
 * Tests the FHT tab of the settings screen against the backend server. Each test seeds records
 * through the app's own request interface with blocking calls, opens SettingListActivity on that
 * tab, and drives the list, the delete confirmation and FhtAddActivity for adding and editing. It
 * checks both the row texts on screen and what the server stored. openFht fills the settings
 * field, which openAdd and returnResult read, so it must run first in any test that uses them.
 */
package com.chat.assistant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chat.assistant.activity.FhtAddActivity;
import com.chat.assistant.activity.SettingListActivity;
import com.chat.assistant.bean.D_APP_DATA;
import com.chat.assistant.dao.controller.D_APP_DATAController;
import com.chat.assistant.fragment.FHTFragment;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.RequestServer;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.AddFHTTipsInfo;
import com.chat.assistant.net.request.info.UpdateFHTRepeaterInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.util.PrefUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.chat.assistant.RobotJobsTest.clickInDialog;
import static com.chat.assistant.RobotJobsTest.label;
import static com.chat.assistant.RobotJobsTest.rows;
import static com.chat.assistant.RobotJobsTest.text;
import static com.chat.assistant.TransferFeedbackJobsTest.choose;
import static org.robolectric.Shadows.shadowOf;

/** 烽火台：列表、删除、添加、修改 */
public class FhtJobsTest extends AppTestBase {

    /**
     * The app's own request interface, so seeded records reach the same server that the screens
     * load from.
     */
    private final RequestServer api = NetWorkManager.getInstance().getRequestServer();
    private SettingListActivity settings;

    /** 经应用的接口加联系人（appId 为 null 时加关键词），返回 id */
    private String item(String appId, String name) {
        // A null appId selects the keyword request. Either way, blockingFirst waits for the reply
        // and the id of the first returned item is taken, so the record exists before any screen
        // opens.
        if (appId == null) {
            AddFHTTipsInfo info = new AddFHTTipsInfo();
            info.setChannelId("1001");
            info.setKeyword(name);
            return api.addKeyData(info).blockingFirst().body().getData().get(0).getId();
        }
        AddContactsInfo info = new AddContactsInfo();
        info.setChannelId("1001");
        info.setAppId(appId);
        info.setContactName(name);
        return api.addContacts(info).blockingFirst().body().getData().get(0).getId();
    }

    private void repeater(String send, String receive, List<String> sendIds, List<String> receiveIds, List<String> keyIds) {
        UpdateFHTRepeaterInfo info = new UpdateFHTRepeaterInfo();
        info.setId("-1");
        info.setChannelId("1001");
        info.setSendAppId(send);
        info.setReceiveAppId(receive);
        info.setSendContactIdList(sendIds);
        info.setReceiveContactIdList(receiveIds);
        info.setKeywordIdList(keyIds);
        // Seeded records start with receive status 1. The edit test relies on this when it expects
        // one click to store 0.
        info.setReceiveStatus(1);
        api.addFHT("http://saas.example/addRpaRepeater", info).blockingFirst();
    }

    /** 设置页切到烽火台，微信已授权；本地 APP 表按 MainActivity 的做法写入已选的 APP */
    private XRecyclerView openFht() {
        // Channel 1001 stored here is the channel that every seeding call uses, so the list
        // request finds those records.
        loginAsSeed();
        // Local app ids 1, 2 and 3 are what the add page's spinners offer. The add test picks them
        // by index 0, 1 and 2 and expects those ids in return.
        D_APP_DATAController.getInstance().insertList(List.of(
                new D_APP_DATA("1", "微信"), new D_APP_DATA("2", "QQ"), new D_APP_DATA("3", "钉钉")));
        MainAppListResponseInfo.DataList wechat = new MainAppListResponseInfo.DataList();
        wechat.setAppId("1");
        wechat.setAuthorizedStatus(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingListActivity.class);
        // Only app 1 is passed in as authorised.
        settings = start(SettingListActivity.class, intent.putExtra("AppDataListYes", new ArrayList<>(List.of(wechat))));
        settings.findViewById(R.id.ll_fht).performClick();
        // Idling lets the tab switch finish before the fragment list is searched.
        // findFirst().get() throws NoSuchElementException if no FHTFragment is attached.
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FHTFragment)
                .findFirst().get().getView().findViewById(R.id.lv_list);
    }

    /** 第 i 条烽火台的文字：来源APP|发送到APP|来源联系人|接收联系人|关键词 */
    private static String row(XRecyclerView list, int i) {
        // Data row i is read at adapter position i + 1. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, so this only works on rows currently on screen.
        View v = list.findViewHolderForAdapterPosition(i + 1).itemView;
        // An empty contact list yields an empty field, which gives the "||" run in the expected
        // strings.
        return String.join("|", text(v.findViewById(R.id.tv_app_name_left)), text(v.findViewById(R.id.tv_app_name_right)),
                text(v.findViewById(R.id.ll_users_left)), text(v.findViewById(R.id.ll_users_right)), text(v.findViewById(R.id.key_work)));
    }

    /** 标签已勾选（白字） */
    private static boolean ticked(Activity a, int layout, String name) {
        // label returns null for a missing name, so a tag must be confirmed with shown before
        // ticked is called on it.
        return label(a.findViewById(layout), name).getCurrentTextColor() == Color.WHITE;
    }

    private static boolean shown(Activity a, int layout, String name) {
        return label(a.findViewById(layout), name) != null;
    }

    private static void add(Activity a, int edit, int button, String text) {
        ((EditText) a.findViewById(edit)).setText(text);
        a.findViewById(button).performClick();
    }

    private FhtAddActivity openAdd() {
        ((ViewGroup) settings.findViewById(R.id.tb_bar)).getChildAt(2).performClick();
        return next(settings, FhtAddActivity.class);
    }

    /** 添加/修改页关闭后把结果交回设置页 */
    private void returnResult(Activity page) {
        assertTrue(page.isFinishing());
        // Hands the finished page's result to settings under the request code it was started with,
        // so the list's result handling runs and reloads.
        shadowOf(settings).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void listShowsAppsContactsKeywordsAndGreysUnauthorised() {
        // Contacts appear joined by newlines, and keywords are joined by commas after the "关键词："
        // prefix, as the expected row shows.
        repeater("1", "2", List.of(item("1", "张三"), item("1", "王五")), List.of(item("2", "李四")),
                List.of(item(null, "退款"), item(null, "发货")));
        repeater("4", "5", List.of(), List.of(), List.of());
        XRecyclerView list = openFht();
        waitFor(() -> rows(list) == 2);
        assertEquals("微信|QQ|张三\n王五|李四|关键词：退款,发货", row(list, 0));
        assertEquals("企业微信|飞书|||关键词：", row(list, 1));
        // 两端 APP 都未授权的一条灰底
        assertNull(list.findViewHolderForAdapterPosition(1).itemView.getBackground());
        assertNotNull(list.findViewHolderForAdapterPosition(2).itemView.getBackground());
    }

    @Test
    public void recycledRowsTakeTheirOwnBackground() {
        // Thirteen rows with the one background-carrying row first. Dragging 3000 pixels up makes
        // lower rows reuse holders. Every on-screen row past adapter position 1 must then have no
        // background, or the first row's background was carried over.
        repeater("4", "5", List.of(), List.of(), List.of()); // 灰底的一条在最上面
        for (int i = 0; i < 12; i++) {
            repeater("1", "2", List.of(), List.of(), List.of());
        }
        XRecyclerView list = openFht();
        waitFor(() -> rows(list) == 13);
        RobotJobsTest.drag(list, 400, -3000); // 往下滑，上面的行被下面的条目复用
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) > 1) {
                assertNull(list.getChildAt(i).getBackground());
            }
        }
    }

    @Test
    public void failedOrRepeatedLoadsLeaveNoLoadingBehind() {
        XRecyclerView list = openFht();
        waitForToast("没有烽火台列表数据");
        // Counts toasts after the empty-list message, so each of the two pull-downs must add
        // exactly one more.
        int toasts = ShadowToast.shownToastCount();
        RobotJobsTest.drag(list, 50, 500); // 连着两次下拉刷新
        RobotJobsTest.drag(list, 50, 500);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        // Advancing four seconds passes the three-second loading timer.
        assertNoLoadingLater();
        // With the server stopped, the refresh fails at the connection level instead.
        goOffline();
        RobotJobsTest.drag(list, 50, 500);
        waitForToast("POST连接失败");
        assertNoLoadingLater();
    }

    @Test
    public void addFailuresAreShownAndFreeTheScreen() {
        loginAsSeed();
        // With no intent and no local apps, confirming stops at the first check. getLatestDialog
        // must be non-null here, so a loading dialog was created and then dismissed.
        FhtAddActivity add = start(FhtAddActivity.class, null); // 本地还没有 APP，下拉框是空的
        add.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择来源于哪个APP", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        D_APP_DATAController.getInstance().insertList(List.of(new D_APP_DATA("1", "微信"), new D_APP_DATA("2", "QQ")));
        FhtAddActivity again = start(FhtAddActivity.class, null);
        // An empty channel id makes the server reject both the contact add and the task add.
        PrefUtils.setString(again, "LOGIN_CHANNEL_ID", ""); // 渠道已失效，服务器拒绝
        add(again, R.id.et_new_user, R.id.tv_add, "王五");
        waitForToast("添加联系人失败");
        again.findViewById(R.id.tv_ok).performClick();
        waitForFailure("添加烽火台任务失败");
        goOffline();
        again.findViewById(R.id.tv_ok).performClick();
        waitForFailure("POST连接失败");
    }

    @Test
    public void deleteAsksThenReloadsWithoutIt() {
        repeater("1", "2", List.of(), List.of(), List.of());
        repeater("3", "2", List.of(), List.of(), List.of());
        XRecyclerView list = openFht();
        waitFor(() -> rows(list) == 2);
        View delete = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete);
        delete.performClick();
        // Cancelling leaves both server records in place. Confirming removes the first row (send
        // app 1), and the reload shows only the one from app 3.
        clickInDialog("取消");
        assertEquals(2, server.repeaters("1001").size());
        delete.performClick();
        clickInDialog("确定");
        waitFor(() -> rows(list) == 1);
        assertEquals("钉钉|QQ|||关键词：", row(list, 0));
        assertEquals(1, server.repeaters("1001").size());
        assertEquals("3", server.repeaters("1001").get(0).sendAppId);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        clickInDialog("确定");
        // Deleting the last remaining row has to empty the list rather than leave a stale row.
        waitFor(() -> rows(list) == 0); // 删掉最后一条，列表随之清空
    }

    @Test
    public void addStoresTickedContactsAndKeywords() {
        String zhang = item("1", "张三");
        item("2", "孙七");
        item(null, "退款");
        XRecyclerView list = openFht();
        waitForToast("没有烽火台列表数据");
        // Pulls to refresh on an empty list before the add page opens.
        RobotJobsTest.drag(list, 50, 500); // 空列表下拉刷新
        FhtAddActivity add = openAdd();
        waitFor(() -> shown(add, R.id.ll_key, "退款"));
        choose(add.findViewById(R.id.spinner_app1), 0);
        waitFor(() -> shown(add, R.id.ll_users, "张三"));
        choose(add.findViewById(R.id.spinner_app2), 1);
        waitFor(() -> shown(add, R.id.ll_users_fa, "孙七"));
        label(add.findViewById(R.id.ll_users_fa), "孙七").performClick();
        // Switching the receive app to index 2 must drop 孙七 together with its tick, and no
        // contacts appear for the new app.
        choose(add.findViewById(R.id.spinner_app2), 2); // 钉钉没有联系人：QQ 勾过的孙七不能带过去
        waitFor(() -> !shown(add, R.id.ll_users_fa, "孙七"));
        // Contacts and keywords added on the page come back ticked (checked below), while existing
        // ones start unticked.
        add(add, R.id.et_new_user, R.id.tv_add, "王五");
        waitFor(() -> shown(add, R.id.ll_users, "王五"));
        add(add, R.id.et_new_user_fa, R.id.tv_add_fa, "李四");
        waitFor(() -> shown(add, R.id.ll_users_fa, "李四"));
        // A keyword already on the server is refused with a toast and not added again.
        add(add, R.id.et_key, R.id.tv_add3, "退款");
        waitForToast("关键词已存在");
        add(add, R.id.et_key, R.id.tv_add3, "发货");
        waitFor(() -> shown(add, R.id.ll_key, "发货"));
        assertFalse(ticked(add, R.id.ll_users, "张三"));
        assertTrue(ticked(add, R.id.ll_users, "王五") && ticked(add, R.id.ll_key, "发货"));
        label(add.findViewById(R.id.ll_users), "张三").performClick();
        // A fresh add page starts at receive status 0, so this click stores 1.
        add.findViewById(R.id.receive_status).performClick();
        add.findViewById(R.id.tv_ok).performClick();
        waitForToast("添加烽火台任务成功");

        BackendStub.Repeater stored = server.repeaters("1001").get(0);
        assertEquals("1", stored.sendAppId);
        assertEquals("3", stored.receiveAppId);
        // Sent ids keep tick order: 张三, then 王五, the second contact of app 1. The receiver is 李四,
        // the only contact of app 3. The only keyword is 发货 (index 1) because 退款 stayed unticked.
        assertEquals(List.of(zhang, server.contacts("1001", "1").get(1).id), stored.sendContactIds);
        assertEquals(List.of(server.contacts("1001", "3").get(0).id), stored.receiveContactIds);
        assertEquals(List.of(server.keywords("1001").get(1).id), stored.keywordIds);
        assertEquals(1, stored.receiveStatus);
        // After the result is delivered, the list reloads and shows the new task.
        returnResult(add);
        waitFor(() -> rows(list) == 1);
        assertEquals("微信|钉钉|张三\n王五|李四|关键词：发货", row(list, 0));
    }

    @Test
    public void editOpensFilledAndUpdates() {
        String zhang = item("1", "张三");
        String zhao = item("1", "赵六");
        String refund = item(null, "退款");
        String ship = item(null, "发货");
        repeater("1", "2", List.of(zhang), List.of(item("2", "李四")), List.of(refund));
        XRecyclerView list = openFht();
        waitFor(() -> rows(list) == 1);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_update).performClick();
        FhtAddActivity edit = next(settings, FhtAddActivity.class);
        // Also waits for unticked tags, so the page has finished loading every list before its
        // ticks and spinners are checked.
        waitFor(() -> shown(edit, R.id.ll_users, "赵六") && shown(edit, R.id.ll_users_fa, "李四") && shown(edit, R.id.ll_key, "发货"));
        assertEquals("微信", text(edit.findViewById(R.id.spinner_app1)));
        assertEquals("QQ", text(edit.findViewById(R.id.spinner_app2)));
        assertTrue(ticked(edit, R.id.ll_users, "张三") && ticked(edit, R.id.ll_users_fa, "李四") && ticked(edit, R.id.ll_key, "退款"));
        assertFalse(ticked(edit, R.id.ll_users, "赵六") || ticked(edit, R.id.ll_key, "发货"));

        // Newly ticked items are appended after the preselected ones, giving [张三, 赵六] and [退款,
        // 发货]. The click flips the seeded status from 1 to 0.
        label(edit.findViewById(R.id.ll_users), "赵六").performClick();
        label(edit.findViewById(R.id.ll_key), "发货").performClick();
        edit.findViewById(R.id.receive_status).performClick();
        edit.findViewById(R.id.tv_ok).performClick();
        waitForToast("修改烽火台任务成功");
        BackendStub.Repeater stored = server.repeaters("1001").get(0);
        assertEquals(List.of(zhang, zhao), stored.sendContactIds);
        assertEquals(List.of(refund, ship), stored.keywordIds);
        assertEquals(0, stored.receiveStatus);
        returnResult(edit);
        // The holder is null-checked first because the reloaded row may not be laid out yet, and
        // row would then throw.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && row(list, 0).equals("微信|QQ|张三\n赵六|李四|关键词：退款,发货"));
    }
}
