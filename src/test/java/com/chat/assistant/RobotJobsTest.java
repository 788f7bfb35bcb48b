/*
 * Tests the robot Q&A list in SettingListActivity for the category stored under
 * "LOGIN_CHANNEL_NAME". "demo" holds 12 entries on the stub server, shown 10 per page in an
 * XRecyclerView whose adapter adds one header row. They cover paging, pull-to-refresh, an empty
 * category, an offline load, in-place editing, deleting and adding. The static helpers rows, text,
 * drag and clickInDialog are also used by TimerJobsTest.
 */
package com.chat.assistant;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.assistant.activity.RobotAddActivity;
import com.chat.assistant.activity.SettingListActivity;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.util.PrefUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 机器人问答：列表分页、就地编辑、删除、添加 */
public class RobotJobsTest extends AppTestBase {

    /**
     * Kept so the add test can reach the activity's title bar.
     */
    private SettingListActivity settings;

    private XRecyclerView open(String category) {
        loginAsSeed();
        // The category is written before the activity starts, so its first load asks for it.
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "LOGIN_CHANNEL_NAME", category);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingListActivity.class);
        // Passes an empty app list under the same extra MainActivity fills.
        settings = start(SettingListActivity.class, intent.putExtra("AppDataListYes", new ArrayList<>()));
        XRecyclerView list = settings.findViewById(R.id.lv_list);
        // Only "demo" has a first page to wait for. The other categories end in a toast, which
        // their tests wait for instead.
        if (category.equals("demo")) {
            waitFor(() -> rows(list) == 10);
        }
        return list;
    }

    /** 条数（不算头部） */
    static int rows(XRecyclerView list) {
        // The XRecyclerView adapter counts its header, so 11 items mean 10 Q&A rows. Before an
        // adapter is set the count is 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    /** 第 i 条问答（头部之后）里的 View */
    private static <T extends View> T at(XRecyclerView list, int i, int id) {
        // Adapter position i + 1 skips the header. The scroll plus idle binds the row first;
        // otherwise findViewHolderForAdapterPosition returns null for a row off screen.
        list.scrollToPosition(i + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(id);
    }

    private static String question(XRecyclerView list, int i) {
        return text(at(list, i, R.id.tv_question));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** root 里文字正好是 text 的 View，没有时为 null */
    static TextView label(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT also matches views whose text only contains `text`, ignoring case,
        // so the exact comparison keeps only equal labels.
        return (TextView) found.stream().filter(v -> text.equals(text(v))).findFirst().orElse(null);
    }

    /** 手指在列表上从 fromY 拖到 toY 松开 */
    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // The gesture is one DOWN, ten MOVE events 50 ms apart, then UP at 600 ms. From 400 to
        // -3000 each move advances 340 px, far enough to reach past the last row.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, toY, 0));
        // Lets the scroll settle and any load-more or refresh it started begin before the caller
        // waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** 最新对话框里文字正好是 text 的唯一一个按钮 */
    static void clickInDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Keeps only Buttons whose text is exactly `text`. The assert then prints what was found
        // unless there is exactly one.
        found.removeIf(v -> !(v instanceof Button) || !text.equals(text(v)));
        assertEquals(found.toString(), 1, found.size());
        found.get(0).performClick();
    }

    @Test
    public void listPagesOnLoadMoreAndRestartsOnRefresh() {
        XRecyclerView list = open("demo");
        assertEquals("你们的营业时间是？", question(list, 0));
        // Dragging upward past the bottom loads the next page. With 12 entries that adds 2 rows.
        drag(list, 400, -3000);
        waitFor(() -> rows(list) == 12);
        assertEquals("门店在哪里？", question(list, 11));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Dragging down from the top refreshes, which restarts at the first page of 10.
        drag(list, 50, 500);
        waitFor(() -> rows(list) == 10);
        assertEquals("你们的营业时间是？", question(list, 0));
    }

    @Test
    public void emptyCategoryShowsNoData() {
        XRecyclerView list = open("空渠道");
        waitForToast("没有机器人问答列表数据");
        assertEquals(0, rows(list));
    }

    @Test
    public void failedLoadLeavesNoLoadingBehind() {
        // Goes offline before opening, so the very first load fails.
        goOffline();
        open("demo离线");
        waitForToast("POST连接失败");
        assertNoLoadingLater();
    }

    @Test
    public void editInPlaceUpdatesRowAndServer() {
        XRecyclerView list = open("demo");
        at(list, 1, R.id.iv_update).performClick();
        EditText question = at(list, 1, R.id.et_question);
        EditText answer = at(list, 1, R.id.et_answer);
        assertEquals(View.VISIBLE, question.getVisibility());
        assertEquals("怎么联系人工客服？", question.getText().toString());
        // 答案为空：服务器答复失败，条目仍在编辑中
        question.setText("人工客服在哪？");
        answer.setText("");
        // A second click on the same icon submits the edit instead of opening it.
        at(list, 1, R.id.iv_update).performClick();
        waitForToast("机器人问答列表修改失败");
        assertEquals(View.VISIBLE, at(list, 1, R.id.et_question).getVisibility());
        answer.setText("回复“转人工”。");
        at(list, 1, R.id.iv_update).performClick();
        waitForToast("机器人问答列表修改成功");
        assertEquals("人工客服在哪？", question(list, 1));
        assertEquals("回复“转人工”。", text(at(list, 1, R.id.tv_answer)));
        assertEquals(View.GONE, at(list, 1, R.id.et_question).getVisibility());
        // Server index 1 is the same entry as list row 1.
        assertEquals("人工客服在哪？", server.qas("demo").get(1).question);
        assertEquals("回复“转人工”。", server.qas("demo").get(1).answer);
    }

    @Test
    public void deleteAsksThenRemovesFromServerAndList() {
        XRecyclerView list = open("demo");
        at(list, 0, R.id.iv_delete).performClick();
        clickInDialog("取消");
        // Cancelling leaves all 12 entries on the server.
        assertEquals(12, server.qas("demo").size());
        // 已在别处删掉的问答：删除答复失败，条目留着
        NetWorkManager.getInstance().getRequestServer().deleteRobotList(2).blockingFirst();
        at(list, 1, R.id.iv_delete).performClick();
        clickInDialog("确定");
        waitForToast("机器人问答列表删除失败");
        // A failed delete leaves the row list unchanged at 10.
        assertEquals(10, rows(list));
        at(list, 1, R.id.iv_update).performClick(); // 第二条编辑中，删掉第一条后各行重新显示
        at(list, 0, R.id.iv_delete).performClick();
        clickInDialog("确定");
        waitForToast("机器人问答列表删除成功");
        // Row 0 is gone and the former row 1 moves up to index 0.
        assertEquals(9, rows(list));
        assertEquals("怎么联系人工客服？", question(list, 0));
        at(list, 0, R.id.iv_update).performClick(); // 再点编辑：进入编辑，不提交
        assertEquals("怎么联系人工客服？", text(at(list, 0, R.id.et_question)));
        assertEquals(View.VISIBLE, at(list, 0, R.id.et_question).getVisibility());
        // 12 minus the entry deleted through the API, minus the one deleted from the list.
        assertEquals(10, server.qas("demo").size());
        assertEquals("支持哪些付款方式？", server.qas("demo").get(0).question);
    }

    @Test
    public void addGoesToChannelCategoryAndShowsInList() {
        XRecyclerView list = open("demo");
        ((ViewGroup) settings.findViewById(R.id.tb_bar)).getChildAt(2).performClick();
        RobotAddActivity add = next(settings, RobotAddActivity.class);
        ((EditText) add.findViewById(R.id.et_questions)).setText("周末营业吗？");
        ((EditText) add.findViewById(R.id.et_answers)).setText("周末照常营业。");
        add.findViewById(R.id.but_submit).performClick();
        waitFor(add::isFinishing);
        // The new entry is appended to the "demo" category as index 12.
        assertEquals(13, server.qas("demo").size());
        assertEquals("周末照常营业。", server.qas("demo").get(12).answer);
        // The new entry sits beyond the first page, so the list only shows it after loading more.
        drag(list, 400, -3000);
        waitFor(() -> rows(list) == 13);
        assertEquals("周末营业吗？", question(list, 12));
    }
}
