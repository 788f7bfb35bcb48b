/*
 * Robolectric tests drive the message-transfer and feedback screens through real clicks, then
 * check the result on screen and in the in-memory backend held in server. Each test logs in with
 * the seeded account first. The helpers open a NiceSpinner or a date field and then click inside
 * the newest popup window, so each helper must run straight after the click that opens its popup.
 * Server answers come back later, so every step that depends on one waits through waitFor or
 * waitForToast before asserting.
 */
package com.chat.assistant;

import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.assistant.activity.FeedBackActivity;
import com.chat.assistant.activity.MessageTransferActivity;
import com.chat.assistant.dao.controller.D_APP_DATAController;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.view.WrapLayout;
import com.chat.assistant.view.spinner.NiceSpinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 消息转移和意见反馈 */
public class TransferFeedbackJobsTest extends AppTestBase {

    /** 点开下拉框，选第 position 项 */
    static void choose(NiceSpinner spinner, int position) {
        spinner.performClick();
        // The newest popup's content is cast to ListView, so this click must be what opened the
        // spinner's list. The row index is passed as both position and id.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
    }

    /**
     * Types the name and presses add. The answer arrives later, so callers wait on the chip count
     * or a toast.
     */
    private static void addContact(MessageTransferActivity t, String name) {
        ((EditText) t.findViewById(R.id.et_new_user)).setText(name);
        t.findViewById(R.id.tv_add).performClick();
    }

    /** 页面收到联系人列表的答复时换上新的 contactList */
    private static Object contactList(MessageTransferActivity t) {
        try {
            // Reads the private field by reflection. Callers compare the result by identity only,
            // so a fresh list from a contact-list answer is noticed even when its contents are
            // equal. A renamed field fails the test with an AssertionError.
            java.lang.reflect.Field field = MessageTransferActivity.class.getDeclaredField("contactList");
            field.setAccessible(true);
            return field.get(t);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean ticked(WrapLayout users, int i) {
        // White text marks a ticked contact chip, and any other colour counts as unticked. Every
        // child of users must be a TextView, or the cast fails.
        return ((TextView) users.getChildAt(i)).getCurrentTextColor() == Color.WHITE;
    }

    /** 时间框弹出 PopChooseTimeHelper，点确定写入日期 */
    private static String pickDate(MessageTransferActivity t, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife 的 @OnClick 两次点击之间要过一帧
        t.findViewById(id).performClick();
        // Confirms the popup that was just opened without changing anything in it, then returns
        // the date text the same view now shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnOK).performClick();
        return ((TextView) t.findViewById(id)).getText().toString();
    }

    @Test
    public void messageTransferLoadsTicksAndAddsContactsTakesDatesAndCloses() {
        loginAsSeed();
        MainActivity main = start(MainActivity.class, null);
        // The main screen fills D_APP_DATA with the app list, and three rows mean it has loaded.
        // The transfer screen's spinners read from this table.
        waitFor(() -> D_APP_DATAController.getInstance().queryAll().size() == 3);
        main.findViewById(R.id.tv_message_transfer).performClick();
        MessageTransferActivity t = next(main, MessageTransferActivity.class);
        NiceSpinner from = t.findViewById(R.id.spinner_app1);
        WrapLayout users = t.findViewById(R.id.ll_users);
        // Taken before choosing an app, so the wait below can tell when the contact list has been
        // replaced.
        Object before = contactList(t);
        choose(from, 1); // QQ
        waitFor(() -> contactList(t) != before); // 联系人载入后再添加，两个答复不会交错
        addContact(t, "张三");
        waitFor(() -> users.getChildCount() == 1);
        // A contact that was just added comes back ticked.
        assertTrue(ticked(users, 0));
        addContact(t, "张三");
        waitForToast("联系人已存在");
        assertEquals(1, users.getChildCount());
        // The duplicate left a single record: one contact for channel 1001 under app id "2", the
        // id the test expects for spinner position 1.
        assertEquals(1, server.contacts("1001", "2").size());
        assertEquals("张三", server.contacts("1001", "2").get(0).contactName);

        // 换来源 APP 再换回：联系人从服务器载入，未勾选；点一下勾选，再点取消
        choose(from, 0);
        // The app at position 0 has no contacts, so the chips clear. Going back to position 1
        // reloads 张三 from the server, this time unticked.
        waitFor(() -> users.getChildCount() == 0);
        choose(from, 1);
        waitFor(() -> users.getChildCount() == 1);
        assertFalse(ticked(users, 0));
        users.getChildAt(0).performClick();
        assertTrue(ticked(users, 0));
        users.getChildAt(0).performClick();
        assertFalse(ticked(users, 0));
        PrefUtils.setString(t, "LOGIN_CHANNEL_ID", ""); // 渠道已失效，服务器拒绝
        addContact(t, "王五");
        waitForToast("添加联系人失败");

        NiceSpinner to = t.findViewById(R.id.spinner_app2);
        // Position 2 of the target spinner is expected to read 钉钉.
        choose(to, 2);
        assertEquals("钉钉", to.getText().toString());
        // Each date needs a four-digit year; month and day may have one or more digits.
        assertTrue((pickDate(t, R.id.tv_time1) + " " + pickDate(t, R.id.tv_time2)).matches("\\d{4}-\\d+-\\d+ \\d{4}-\\d+-\\d+"));
        // Lets a frame pass after the second date pick, so the tv_ok click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        t.findViewById(R.id.tv_ok).performClick();
        assertTrue(t.isFinishing());
    }

    @Test
    public void messageTransferWithEmptyAppTableAddsNothing() {
        loginAsSeed();
        // Started directly, without MainActivity filling D_APP_DATA, so the app table is empty and
        // a toast reports it on start.
        MessageTransferActivity t = start(MessageTransferActivity.class, null);
        assertEquals("APP列表为空", ShadowToast.getTextOfLatestToast());
        addContact(t, "张三");
        waitForToast("请选择来源于哪个APP");
        // With no source app chosen, nothing is stored for channel 1001 under an empty app id.
        assertTrue(server.contacts("1001", "").isEmpty());
    }

    @Test
    public void feedbackSendsTypeAndDescriptionThanksAndCloses() {
        loginAsSeed();
        FeedBackActivity f = start(FeedBackActivity.class, null);
        // The type at position 1 is expected to be sent as 界面优化.
        choose(f.findViewById(R.id.spinner_type), 1);
        ((EditText) f.findViewById(R.id.et_questions)).setText("列表字太小");
        f.findViewById(R.id.but_submit).performClick();
        waitForToast("感谢您对本产品提出的意见，我们会尽快优化！");
        // The server keeps each feedback as a map in the order channelId, username, type,
        // description, which makes its toString a fixed string. demo and 1001 come from the seeded
        // account.
        assertEquals("[{channelId=1001, username=demo, type=界面优化, description=列表字太小}]", server.feedbacks().toString());
        assertTrue(f.isFinishing());
    }

    @Test
    public void feedbackFailureIsShownAndStays() {
        loginAsSeed();
        FeedBackActivity f = start(FeedBackActivity.class, null);
        ((EditText) f.findViewById(R.id.et_questions)).setText("列表字太小");
        // Going offline after the text is set makes the POST fail, and the screen must stay open.
        goOffline();
        f.findViewById(R.id.but_submit).performClick();
        waitForFailure("POST连接失败");
        assertFalse(f.isFinishing());
    }
}
