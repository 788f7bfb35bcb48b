/*
 * Robolectric tests that log in as the seeded user, open MainActivity and drive its app grid
 * through each way of authorising an app: account and password, a shared QR code, and phone plus
 * code. They also cover revoking an app, rejected input, editing the app selection on the
 * more-apps page, and the links to other pages. openMain must run first, because it sets
 * `controller` and `main`. tapApp then stores the login dialog in `dialog`, which type and tick
 * write into. Results are checked both on screen and on the stub `server` for channel "1001".
 */
package com.chat.assistant;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chat.assistant.activity.FeedBackActivity;
import com.chat.assistant.activity.MessageTransferActivity;
import com.chat.assistant.activity.SettingListActivity;
import com.chat.assistant.activity.SettingMoreAppActivity;
import com.chat.assistant.dao.controller.D_APP_DATAController;
import com.chat.assistant.net.response.info.MainAppListResponseInfo.DataList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 主页：APP 列表、按各登录方式授权和取消授权、更多 APP、进入其他页面 */
public class MainScreenJobsTest extends AppTestBase {
    /**
     * Kept so a test can pause and resume the same activity and make it reload its grid.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private Dialog dialog;

    /** 登录后打开主页，等 APP 列表和客服状态 */
    private void openMain() {
        loginAsSeed();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The grid and the agent status fill in asynchronously. The wait needs four cells (the
        // three selected apps plus the trailing "更多" cell) and a non-empty status. Without it,
        // cell() would find no children.
        waitFor(() -> grid().getChildCount() == 4 && str(main.findViewById(R.id.tv_agent_status)).length() > 0);
    }

    private GridView grid() {
        return main.findViewById(R.id.grid_app);
    }

    private static String str(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Indexes the laid-out children of the grid, so position matches the adapter position only
     * because all four cells are on screen after openMain.
     */
    private View cell(int position, int id) {
        return grid().getChildAt(position).findViewById(id);
    }

    /**
     * Reads the adapter's model object rather than the cell view, so status checks see the data
     * the grid renders.
     */
    private DataList app(int position) {
        return (DataList) grid().getAdapter().getItem(position);
    }

    private void tapApp(int position) {
        cell(position, R.id.view_item).performClick();
        // Waits for a showing dialog, not just any dialog. A dismissed one from an earlier tap is
        // then never picked up. type, tick and the dialog asserts all act on this stored dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        dialog = ShadowDialog.getLatestDialog();
    }

    private void type(int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void tick(int id) {
        ((CheckBox) dialog.findViewById(id)).setChecked(true);
    }

    /** 服务器上已授权，出现成功对话框，格子已授权 */
    private void assertAuthorised(int position, String appId) {
        waitFor(() -> server.isAuthorized("1001", appId));
        // The success dialog is a new latest dialog, separate from the login dialog in `dialog`.
        // Its title is the app name plus "授权成功", for example "QQ授权成功" at position 1.
        waitFor(() -> str(ShadowDialog.getLatestDialog().findViewById(R.id.tv_app_name)).equals(app(position).getAppName() + "授权成功"));
        // 1 marks an authorised cell; after revoking, the same field reads 0.
        assertEquals(1, app(position).getAuthorizedStatus());
    }

    @Test
    public void appGridShowsSelectedAppsFillsAppTableAndAgentStatus() {
        openMain();
        for (int i = 0; i < 4; i++) {
            assertEquals(new String[]{"微信", "QQ", "钉钉", "更多"}[i], str(cell(i, R.id.name)));
        }
        // Only the three real apps go into the local table, not the "更多" cell. QQ maps to app id
        // "2".
        assertEquals(3, D_APP_DATAController.getInstance().queryAll().size());
        assertEquals("2", D_APP_DATAController.getInstance().queryAppId("QQ"));
        assertEquals("客服离线", str(main.findViewById(R.id.tv_agent_status)));
    }

    @Test
    public void authoriseByAccountPasswordThenDeauthorise() {
        openMain();
        tapApp(1);
        type(R.id.et_user_name, "qq10001");
        type(R.id.et_user_pass, "secret");
        tick(R.id.checkbox_sqxy);
        dialog.findViewById(R.id.btn_authorization).performClick();
        // Position 1 is QQ, whose app id is "2".
        assertAuthorised(1, "2");
        assertFalse(dialog.isShowing());
        // The status turns online once an app is authorised and back to offline after it is
        // revoked below.
        waitFor(() -> "客服在线".equals(str(main.findViewById(R.id.tv_agent_status))));

        // The toggle inside the cell revokes straight away, with no dialog.
        cell(1, R.id.open_close_robot).performClick();
        waitForToast("QQ已取消授权");
        assertFalse(server.isAuthorized("1001", "2"));
        assertEquals(0, app(1).getAuthorizedStatus());
        waitFor(() -> "客服离线".equals(str(main.findViewById(R.id.tv_agent_status))));
    }

    @Test
    public void authoriseByQrSavesSharedImageThenConfirms() {
        openMain();
        tapApp(0);
        View share = dialog.findViewById(R.id.btn_authorization_ewm);
        share.performClick(); // 分享：存图，3 秒后才显示下一步，其间界面不卡
        assertEquals("请将该二维码分享到可信位置（朋友），然后用本机微信扫描该二维码", str(dialog.findViewById(R.id.tv_qr_tip)));
        // The toast starts with the fixed seven-character prefix "二维码已保存到". So substring(7) is the
        // saved file's path, which the next line checks is a non-empty file.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("二维码已保存到"));
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(7)).length() > 0);
        // Saving the QR image alone must not authorise the app.
        assertFalse(server.isAuthorized("1001", "1"));
        // Advances the main looper's clock by the three seconds the dialog waits before showing
        // the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("已经分享二维码到可信位置", str(dialog.findViewById(R.id.tv_qr_tip)));
        tick(R.id.checkbox_sqxy_ewm);
        // The second click on the same button, now with the agreement ticked, performs the
        // authorisation.
        share.performClick();
        assertAuthorised(0, "1");
    }

    @Test
    public void authoriseByPhoneAndCode() {
        openMain();
        tapApp(2);
        type(R.id.et_mobile, "13800138000");
        dialog.findViewById(R.id.tv_send_code).performClick();
        // The code must be sent before submitting, or there is nothing for the stub to check the
        // code against.
        waitForToast("验证码已发送");
        type(R.id.et_verification_code, "1234");
        tick(R.id.checkbox_sqxy);
        dialog.findViewById(R.id.btn_authorization).performClick();
        assertAuthorised(2, "3");
    }

    @Test
    public void emptyFieldsUntickedAgreementAndWrongCodeAuthoriseNothing() {
        openMain();
        tapApp(1);
        // Empty fields are checked before the agreement box. Each failure only shows a toast and
        // leaves the dialog open.
        dialog.findViewById(R.id.btn_authorization).performClick();
        assertEquals("请输入QQ账号密码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_user_name, "qq10001");
        type(R.id.et_user_pass, "secret");
        dialog.findViewById(R.id.btn_authorization).performClick();
        assertEquals("请同意《用户授权协议》", ShadowToast.getTextOfLatestToast());
        // Dismissed so that tapApp waits for the new dialog for position 2, not this one.
        dialog.dismiss();

        tapApp(2);
        type(R.id.et_mobile, "13800138000");
        // The stub rejects "0000", while "1234" is accepted in the phone test.
        type(R.id.et_verification_code, "0000");
        tick(R.id.checkbox_sqxy);
        dialog.findViewById(R.id.btn_authorization).performClick();
        waitForToast("验证码错误");
        // Also checks app "2", so the earlier QQ attempt without the agreement is shown to have
        // authorised nothing.
        assertFalse(server.isAuthorized("1001", "2") || server.isAuthorized("1001", "3") || app(2).getAuthorizedStatus() == 1);
    }

    @Test
    public void moreAppsEditedAndSavedShowOnMainScreen() {
        openMain();
        // Position 3 is the "更多" cell, which opens SettingMoreAppActivity.
        cell(3, R.id.view_item).performClick();
        SettingMoreAppActivity more = next(main, SettingMoreAppActivity.class);
        GridView up = more.findViewById(R.id.grid_up);
        GridView down = more.findViewById(R.id.grid_down);
        more.findViewById(R.id.text_edit).performClick();
        // In edit mode the upper grid holds the three selected apps and the lower grid the two
        // others.
        waitFor(() -> up.getChildCount() == 3 && down.getChildCount() == 2);
        up.getChildAt(2).findViewById(R.id.iv_del).performClick();   // 钉钉移到下面
        waitFor(() -> down.getChildCount() == 3);
        down.getChildAt(1).findViewById(R.id.iv_add).performClick(); // 飞书移到上面
        more.findViewById(R.id.text_edit).performClick();            // 完成
        // Saving stores 微信, QQ and 飞书 on the server as ids 1, 2 and 5, in that order.
        waitFor(() -> server.selectedAppIds("1001").equals(Arrays.asList("1", "2", "5")));
        more.finish();

        // Resuming makes MainActivity fetch the selection again, so 飞书 replaces 钉钉 in the third
        // cell.
        controller.pause().resume();
        waitFor(() -> grid().getChildCount() == 4 && "飞书".equals(str(cell(2, R.id.name))));
        assertEquals("5", D_APP_DATAController.getInstance().queryAppId("飞书"));
        assertNull(D_APP_DATAController.getInstance().queryAppId("钉钉"));
    }

    @Test
    public void moreAppsSaveFailureIsShown() {
        openMain();
        cell(3, R.id.view_item).performClick();
        SettingMoreAppActivity more = next(main, SettingMoreAppActivity.class);
        more.findViewById(R.id.text_edit).performClick();
        // The first click entered edit mode; going offline before the second click makes the save
        // request fail.
        goOffline();
        more.findViewById(R.id.text_edit).performClick(); // 完成：保存失败
        waitForFailure("POST连接失败");
    }

    @Test
    public void waysOnOpenSettingsTransferAndFeedback() {
        openMain();
        main.findViewById(R.id.tv_setting_list).performClick();
        SettingListActivity settings = next(main, SettingListActivity.class);
        // The settings page receives the three selected apps in the "AppDataListYes" extra.
        assertEquals(3, ((List<?>) settings.getIntent().getSerializableExtra("AppDataListYes")).size());
        main.findViewById(R.id.tv_message_transfer).performClick();
        assertEquals("微信", str(next(main, MessageTransferActivity.class).findViewById(R.id.spinner_app1)));
        main.findViewById(R.id.tv_feedback).performClick();
        next(main, FeedBackActivity.class);
    }
}
