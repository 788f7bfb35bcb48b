/*
 * Tests the timer-task tab of SettingListActivity and the TimerAddActivity page that creates and
 * edits tasks, all against the stub server under channel CH. Data is seeded outside the UI.
 * seedContact calls the contacts API, seedTask posts a multipart body straight to the stub with
 * OkHttp, and image writes a small PNG to the cache directory. openTimerTab logs in, fills the
 * local app table and opens the settings page on the timer tab with those three apps selected.
 * Rows are found by scanning the TimerFragment list's children for a matching title; waitForRow
 * polls until one appears.
 */
package com.chat.assistant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.chat.assistant.activity.SettingListActivity;
import com.chat.assistant.activity.TimerAddActivity;
import com.chat.assistant.bean.D_APP_DATA;
import com.chat.assistant.dao.controller.D_APP_DATAController;
import com.chat.assistant.fragment.TimerFragment;
import com.chat.assistant.mvp.contacts.TimerAddContacts;
import com.chat.assistant.mvp.presenter.TimerAddPresenter;
import com.chat.assistant.net.NetWorkManager;
import com.chat.assistant.net.request.RequestBodyInfo;
import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.UpdateTimerInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo.DataList;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;
import com.chat.assistant.util.DialogUtils;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.view.WrapLayout;
import com.chat.assistant.view.datepicker.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.*;

import backend.BackendStub;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.*;
import static com.chat.assistant.RobotJobsTest.clickInDialog;
import static org.robolectric.Shadows.shadowOf;

/** 定时消息：列表、删除、添加、修改，以及 TimerAddPresenter.updateTimerList */
public class TimerJobsTest extends AppTestBase {
    /**
     * Every seeded task and contact uses this channel, and the server-side checks after UI actions
     * read it too.
     */
    private static final String CH = "1001";

    @Test
    public void listShowsTasksAndReloadsWhenShownAgain() throws Exception {
        SettingListActivity s = openTimerTab();
        // The tab starts empty; the task is seeded only after this first load.
        waitForToast("没有定时器任务列表数据");
        seedTask("2", "早上好", Arrays.asList(seedContact("2", "张三"), seedContact("2", "李四")), image("a.png"));
        // Switching to the robot tab and back makes the timer tab load again, which picks up the
        // seeded task.
        tap(s, R.id.ll_robot);
        tap(s, R.id.ll_timer);
        View row = waitForRow(s, "早上好");
        assertEquals("QQ", text(row, R.id.tv_app_name));
        // taskInfo sends "2030-1-2 08:30:00" and a repeat of 2 h 30 min. The row shows them
        // zero-padded and as "重复   2时30分".
        assertEquals("2030-01-02 08:30:00", text(row, R.id.tv_time));
        assertEquals("重复   2时30分", text(row, R.id.tv_chongfu));
        // Contact names are joined with commas in the order the task was seeded.
        assertEquals("张三,李四", text(row, R.id.tv_users));
        waitFor(() -> ((ImageView) row.findViewById(R.id.iv_title)).getDrawable() != null);
    }

    @Test
    public void failedLoadLeavesNoLoadingBehind() {
        SettingListActivity s = openTimerTab();
        waitForToast("没有定时器任务列表数据");
        goOffline();
        tap(s, R.id.ll_robot);
        tap(s, R.id.ll_timer); // 切回来时重新加载
        waitForToast("POST连接失败");
        assertNoLoadingLater();
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnImages() throws Exception {
        // One task with an image plus twelve without gives more rows than fit, so scrolling
        // recycles row views.
        seedTask("1", "有图", null, image("e.png"));
        for (int i = 0; i < 12; i++) {
            seedTask("1", "无图" + i, null);
        }
        View first = waitForRow(openTimerTab(), "有图");
        waitFor(() -> ((ImageView) first.findViewById(R.id.iv_title)).getDrawable() != null);
        ViewGroup list = (ViewGroup) first.getParent();
        RobotJobsTest.drag(list, 400, -3000); // 往下滑，上面的行被下面的条目复用
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows bound to image-less tasks are checked. Children without a tv_title are
            // skipped.
            if (row.findViewById(R.id.tv_title) != null && text(row, R.id.tv_title).startsWith("无图")) {
                assertNull(((ImageView) row.findViewById(R.id.iv_title)).getDrawable());
            }
        }
    }

    @Test
    public void deleteAsksFirstThenListReloadsWithoutIt() throws Exception {
        seedTask("1", "任务一", null);
        seedTask("1", "任务二", null);
        SettingListActivity s = openTimerTab();
        tap(waitForRow(s, "任务一").findViewById(R.id.iv_delete));
        clickInDialog("取消");
        // Cancelling the confirmation leaves both tasks on the server.
        assertEquals(2, server.tasks(CH).size());
        tap(waitForRow(s, "任务一").findViewById(R.id.iv_delete));
        clickInDialog("确定");
        waitForToast("定时器任务列表删除成功");
        assertEquals("任务二", only(server.tasks(CH)).message);
        // After a successful delete the list reloads and drops the row.
        waitFor(() -> row(s, "任务一") == null && row(s, "任务二") != null);
        tap(row(s, "任务二").findViewById(R.id.iv_delete));
        clickInDialog("确定");
        waitFor(() -> row(s, "任务二") == null); // 删掉最后一条，列表随之清空
    }

    @Test
    public void addStoresTaskWithContactsTimeAndImage() throws Exception {
        // 李四 is seeded for app "2", so adding the same name for that app later is rejected as a
        // duplicate.
        String liSi = seedContact("2", "李四");
        SettingListActivity s = openTimerTab();
        waitForToast("没有定时器任务列表数据");
        tap(((ViewGroup) s.findViewById(R.id.tb_bar)).getChildAt(2)); // 标题栏右边的添加
        // The intent is captured so the add result can later be delivered back to `s` under that
        // same intent.
        Intent addIntent = shadowOf(s).getNextStartedActivity();
        TimerAddActivity add = start(TimerAddActivity.class, addIntent);
        tap(add, R.id.spinner_type);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        WrapLayout users = add.findViewById(R.id.ll_users);
        waitFor(() -> users.getChildCount() == 1);
        // Tapping the seeded chip selects 李四, which ends up in the task's contact ids.
        tap(users.getChildAt(0));
        type(add, R.id.et_new_user, "王五");
        tap(add, R.id.tv_add);
        waitFor(() -> users.getChildCount() == 2);
        type(add, R.id.et_new_user, "李四");
        tap(add, R.id.tv_add);
        // Adding 李四 again only shows a toast and adds no chip.
        waitForToast("联系人已存在");

        tap(add, R.id.tv_post_time);
        View pop = DialogUtils.mTimeHelper.getPop().getContentView();
        WheelView year = pop.findViewById(R.id.year);
        int before = year.getCurrentItem();
        // A 300 px upward drag over one second turns the year wheel away from its start.
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 10, 100, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 100, 0));
        assertNotEquals(before, year.getCurrentItem());
        String chosen = text(pop, R.id.tv_show_time);
        // The wheel's index 0 is 1990, so index 40 would give a preview starting "2030-".
        assertTrue(chosen, chosen.startsWith((year.getCurrentItem() + 1990) + "-"));
        tap(pop.findViewById(R.id.btnOK));
        // OK copies the preview text into the page's time field unchanged.
        assertEquals(chosen, text(add, R.id.tv_post_time));

        type(add, R.id.et_questions, "下午开会");
        ((CheckBox) add.findViewById(R.id.checkbox)).setChecked(true);
        type(add, R.id.et_hours, "3");
        GridView grid = add.findViewById(R.id.grid_add_iv);
        // Index 0 of the image grid is the add slot; getView builds a fresh view to click.
        tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.image));
        clickInDialog("相册");
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The gallery result hands back a file Uri for the PNG written by image().
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image("b.png")))));
        tap(add, R.id.but_submit);
        waitFor(add::isFinishing);

        BackendStub.Task t = only(server.tasks(CH));
        // The ticked checkbox gives repeatFlag 1 and the hours field gives repeatHour 3.
        assertEquals(Arrays.asList("2", "下午开会", 1, 3), Arrays.asList(t.appId, t.message, t.repeatFlag, t.repeatHour));
        // The preview uses unpadded month and day, so it is parsed with the same "yyyy-M-d"
        // pattern.
        assertEquals(new SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(chosen).getTime(), t.sendTime);
        // Both contacts count: the seeded 李四 and the newly added 王五.
        assertEquals(2, t.contactIds.size());
        assertTrue(t.contactIds.contains(liSi));
        assertTrue(server.imageNames().contains(only(t.images)));
        // Returning RESULT_OK to the settings page makes its list reload and show the new task.
        shadowOf(s).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        waitForRow(s, "下午开会");
    }

    @Test
    public void addNeedsAppMessageAndTimeAndSendsNothingWithout() {
        loginAsSeed();
        // Opened before the app table is filled, so the type spinner has no apps.
        TimerAddActivity add = start(TimerAddActivity.class, new Intent().putExtra("TIMER", 2));
        waitForToast("APP列表为空");
        tap(add, R.id.but_submit);
        waitForToast("请选择软件类型");
        fillAppTable();
        // Restarted after filling the table so the page reads the apps at creation.
        add = start(TimerAddActivity.class, new Intent().putExtra("TIMER", 2));
        tap(add, R.id.but_submit);
        waitForToast("请输入要发送的信息");
        type(add, R.id.et_questions, "你好");
        tap(add, R.id.but_submit);
        waitForToast("请选择发送时间");
        // None of the rejected submits reached the server.
        assertTrue(server.tasks(CH).isEmpty());
    }

    @Test
    public void submitFailuresAreShownAndStayOnPage() {
        loginAsSeed();
        fillAppTable();
        TimerAddActivity add = start(TimerAddActivity.class, new Intent().putExtra("TIMER", 2));
        type(add, R.id.et_questions, "你好");
        ((TextView) add.findViewById(R.id.tv_post_time)).setText("2030-1-2 08:30:00");
        PrefUtils.setString(add, "LOGIN_CHANNEL_ID", ""); // 渠道已失效，服务器拒绝
        type(add, R.id.et_new_user, "王五");
        tap(add, R.id.tv_add);
        waitForToast("添加联系人失败");
        tap(add, R.id.but_submit);
        waitForFailure("数据上传失败");
        // Offline, the same submit also fails, and the page stays open.
        goOffline();
        tap(add, R.id.but_submit);
        waitForFailure("数据上传失败");
        assertFalse(add.isFinishing());
    }

    @Test
    public void editFillsFromTaskAndDeletedImageIsGone() throws Exception {
        String zhang = seedContact("2", "张三");
        seedContact("2", "李四");
        // The task has only 张三 and two images, so the edit page must mark exactly one chip as
        // selected.
        seedTask("2", "旧消息", Collections.singletonList(zhang), image("c.png"), image("d.png"));
        List<String> images = only(server.tasks(CH)).images;
        SettingListActivity s = openTimerTab();
        tap(waitForRow(s, "旧消息").findViewById(R.id.iv_update));
        Intent editIntent = shadowOf(s).getNextStartedActivity();
        TimerAddActivity edit = start(TimerAddActivity.class, editIntent);
        assertEquals("QQ", text(edit, R.id.spinner_type));
        assertEquals("2030-01-02 08:30:00", text(edit, R.id.tv_post_time));
        WrapLayout users = edit.findViewById(R.id.ll_users);
        waitFor(() -> users.getChildCount() == 2);
        // A selected chip shows white text; an unselected one does not.
        assertEquals(Color.WHITE, ((TextView) users.getChildAt(0)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) users.getChildAt(1)).getCurrentTextColor());
        GridView grid = edit.findViewById(R.id.grid_add_iv);
        // Three cells: the add slot plus the task's two images.
        assertEquals(3, grid.getAdapter().getCount());
        // The add slot is at index 0, so index 1 is the first image, images.get(0). Deleting it
        // leaves images.get(1).
        tap(grid.getAdapter().getView(1, null, grid).findViewById(R.id.image_del));
        clickInDialog("确定");
        type(edit, R.id.et_questions, "新消息");
        tap(edit, R.id.but_submit);
        waitFor(edit::isFinishing);

        BackendStub.Task t = only(server.tasks(CH));
        assertEquals(Arrays.asList("新消息", "2", Collections.singletonList(zhang), Collections.singletonList(images.get(1))),
                Arrays.asList(t.message, t.appId, t.contactIds, t.images));
        // The deleted image's file is also removed from the server.
        assertFalse(server.imageNames().contains(images.get(0)));
        shadowOf(s).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        waitForRow(s, "新消息");
    }

    @Test
    public void presenterUpdatesTaskAndAnswersThroughItsView() throws Exception {
        seedTask("1", "原消息", null);
        List<Object> calls = new ArrayList<>();
        // This view records each callback, except hideLoading, so the order of calls can be
        // compared.
        TimerAddPresenter presenter = new TimerAddPresenter(new TimerAddContacts.ITimerView() {
            public void doSuccess(MonolayerCodeResponseInfo info, int type) { calls.add(info.getStatus() + type); }
            public void showLoading() { calls.add("loading"); }
            public void hideLoading() { }
            public void onError(String error) { calls.add(error); }
        });
        // Uses the seeded task's id and moves the task to app "3" with a new message.
        presenter.updateTimerList(taskInfo(only(server.tasks(CH)).id, "3", "改过的"));
        waitFor(() -> calls.size() == 2);
        // doSuccess records the status plus the type, so a status "success" with type 2 gives
        // "success2".
        assertEquals(Arrays.asList("loading", "success2"), calls);
        assertEquals(Arrays.asList("改过的", "3"), Arrays.asList(only(server.tasks(CH)).message, only(server.tasks(CH)).appId));
    }

    // ---- 辅助 ----

    /** 像 MainActivity 那样写入本地 APP 表 */
    private static List<D_APP_DATA> fillAppTable() {
        List<D_APP_DATA> apps = Arrays.asList(new D_APP_DATA("1", "微信"), new D_APP_DATA("2", "QQ"), new D_APP_DATA("3", "钉钉"));
        // Clearing first makes the table hold exactly these three rows, whatever an earlier step
        // stored.
        D_APP_DATAController.getInstance().delete();
        D_APP_DATAController.getInstance().insertList(apps);
        return apps;
    }

    /** 带上已选 APP（如 MainActivity 所传）打开设置页，切到定时消息 */
    private static SettingListActivity openTimerTab() {
        loginAsSeed();
        ArrayList<DataList> yes = new ArrayList<>();
        for (D_APP_DATA d : fillAppTable()) {
            DataList app = new DataList();
            app.setAppId(d.getAPP_ID());
            app.setAppName(d.getAPP_NAME());
            // Marked as selected, as they would be in the list MainActivity passes.
            app.setSelectedStatus(1);
            yes.add(app);
        }
        SettingListActivity s = start(SettingListActivity.class, new Intent().putExtra("AppDataListYes", yes));
        tap(s, R.id.ll_timer);
        return s;
    }

    private static UpdateTimerInfo taskInfo(String id, String appId, String message) {
        UpdateTimerInfo info = new UpdateTimerInfo();
        info.setId(id);
        info.setAppId(appId);
        info.setChannelId(CH);
        info.setMessage(message);
        // These fixed send-time and repeat values are what the list test expects to see formatted
        // on the row.
        info.setSendTime("2030-1-2 08:30:00");
        info.setRepeatFlag("1");
        info.setRepeatHour("2");
        info.setRepeatMinute("30");
        return info;
    }

    /** 像 TimerAddActivity 那样把任务和图片文件以 multipart 传给服务器 */
    private static void seedTask(String appId, String message, List<String> contactIds, String... images) throws Exception {
        UpdateTimerInfo info = taskInfo("-1", appId, message);
        info.setContactIdList(contactIds);
        // Image paths are joined with commas and the same string is handed to convertToRequestBody
        // for the file parts.
        info.setImage_upload(String.join(",", images));
        // Goes straight to the stub's addRpaTask URL with a plain client. The response is closed
        // to release the connection.
        new OkHttpClient().newCall(new Request.Builder().url("http://api.example/addRpaTask")
                .post(RequestBodyInfo.getInstance().convertToRequestBody(info, info.getImage_upload())).build()).execute().close();
    }

    private static String seedContact(String appId, String name) {
        AddContactsInfo info = new AddContactsInfo();
        info.setChannelId(CH);
        info.setAppId(appId);
        info.setContactName(name);
        // Blocks until the call returns and gives back the id of the contact the server created.
        return NetWorkManager.getInstance().getRequestServer().addContacts(info).blockingFirst().body().getData().get(0).getId();
    }

    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A real 2×2 PNG, so image views and uploads get a file they can decode. The quality
            // argument is ignored for PNG.
            android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** 点击前先让主线程跑完（ButterKnife 的点击在同一帧里只认第一次） */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so views outside the content area are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static <T> T only(List<T> list) {
        // On failure the message shows the whole list.
        assertEquals(list.toString(), 1, list.size());
        return list.get(0);
    }

    private static View row(SettingListActivity s, String message) {
        for (androidx.fragment.app.Fragment f : s.getSupportFragmentManager().getFragments()) {
            // Only TimerFragment's list is searched; other fragments are skipped.
            ViewGroup list = f instanceof TimerFragment ? f.getView().findViewById(R.id.lv_list) : null;
            // Only rows currently laid out are seen; a row scrolled away counts as missing.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View title = list.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && message.equals(((TextView) title).getText().toString())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static View waitForRow(SettingListActivity s, String message) {
        waitFor(() -> row(s, message) != null);
        // Looked up again after the wait, so the returned view is the row bound at that moment.
        return row(s, message);
    }
}
