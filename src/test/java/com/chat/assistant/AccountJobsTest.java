/*
 * Robolectric tests that drive the account screens through their views: they type into fields,
 * click buttons, then wait until an activity starts, a toast appears or a loading dialog closes.
 * Each test then checks the saved preferences and the accounts held by the backend stub in server.
 * The stub's demo account, with password demo123, channel 1001 and phone 13800138000, is the
 * fixture most tests log in with or change. One test skips the screens and calls the auth-code and
 * update-password presenters directly through a recording view.
 */
package com.chat.assistant;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.chat.assistant.activity.ForgetPassActivity;
import com.chat.assistant.activity.LoginActivity;
import com.chat.assistant.activity.RegisterActivity;
import com.chat.assistant.mvp.contacts.AuthCodeContacts;
import com.chat.assistant.mvp.contacts.UpdatePassContacts;
import com.chat.assistant.mvp.presenter.AuthCodePresenter;
import com.chat.assistant.mvp.presenter.UpdatePassPresenter;
import com.chat.assistant.net.request.info.GetAuthCodeInfo;
import com.chat.assistant.net.request.info.UpdatePasswordInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;
import com.chat.assistant.util.PermissionUtils;
import com.chat.assistant.util.PrefUtils;
import com.chat.assistant.view.CustomizePasEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 账号：登录、手机号登录、注册、忘记密码、验证码与修改密码
 */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void loginStoresAccountAndReachesMain() {
        // A correct login must both start MainActivity and leave the username, channel id, channel
        // name and the stub's logo in preferences.
        LoginActivity login = login("demo", "demo123");
        next(waitForStart(login), MainActivity.class);
        assertEquals("demo", PrefUtils.getString(login, "LOGIN_USERNAME", ""));
        assertEquals("1001", PrefUtils.getString(login, "LOGIN_CHANNEL_ID", ""));
        assertEquals("demo", PrefUtils.getString(login, "LOGIN_CHANNEL_NAME", ""));
        assertEquals(server.account("demo").logo, PrefUtils.getString(login, "LOGIN_ICON", ""));
        // The empty default shows that the typed password was never written under LOGIN_PASSWORD.
        assertEquals("no plain password kept", "", PrefUtils.getString(login, "LOGIN_PASSWORD", ""));
    }

    @Test
    public void loginErrors() {
        // An empty account name must be caught locally: the toast appears and no loading dialog is
        // ever shown, which the test takes to mean that no request was sent.
        LoginActivity login = login("", "demo123");
        assertEquals("请输入账号名", ShadowToast.getTextOfLatestToast());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        type(login, R.id.et_user_name, "demo");
        type(login, R.id.et_user_pass, "wrong");
        click(login, R.id.btn_login);
        waitForToast("密码错误");

        // This test never sets IS_SHOW_DIALOG, so phone login is refused until the privacy dialog
        // has been agreed to.
        click(login, R.id.phone_login);
        assertEquals("请先同意隐私协议", ShadowToast.getTextOfLatestToast());

        // Replaces the active network with a disconnected Wi-Fi one; with a correct password typed
        // again, the login must stop at the no-network toast and start nothing.
        shadowOf(login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        type(login, R.id.et_user_pass, "demo123");
        click(login, R.id.btn_login);
        assertEquals("无网络链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneLoginOffersDeviceNumber() {
        LoginActivity login = phoneReadyLogin();
        // The device number carries the +86 prefix, yet the saved USER_PHONE_NUMBER below is the
        // bare eleven digits, so the flow must drop the prefix.
        shadowOf(login.getSystemService(TelephonyManager.class)).setLine1Number("+8613800138000");
        // 首次使用：点击后系统询问读取手机状态，用户允许后直接接着登录
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionUtils.READ_PHONE_STATE);
        click(login, R.id.phone_login);
        // With the permission denied, the click asks for the permission instead of showing the
        // number popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(PermissionUtils.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // 系统的权限页由测试代答：从已启动的页面里取走，下面等的是主页
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(login).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.READ_PHONE_STATE);
        // Delivers the grant to the activity by hand, in place of the user's answer; the popup
        // must then appear without another click.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // findButton takes the first Button in depth-first order, so the confirm button must come
        // before any other Button in the popup layout.
        Button confirm = findButton(popup.getContentView());
        assertEquals("本机号码一键登录", confirm.getText().toString());
        confirm.performClick();
        assertTrue(!popup.isShowing());
        next(waitForStart(login), MainActivity.class);
        assertEquals("13800138000", PrefUtils.getString(login, "USER_PHONE_NUMBER", ""));
        assertEquals("1001", PrefUtils.getString(login, "LOGIN_CHANNEL_ID", ""));
    }

    @Test
    public void phoneLoginWithoutDeviceNumberUsesOneTap() {
        LoginActivity login = phoneReadyLogin();
        // 本机报不出号码；运营商知道上网卡的号码
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        // The line1 number is left unset, so the number has to come from the default data
        // subscription; login is expected to go straight to MainActivity without the confirm
        // popup.
        shadowOf(login.getSystemService(SubscriptionManager.class)).setPhoneNumber(1, "13800138000");
        click(login, R.id.phone_login);
        next(waitForStart(login), MainActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("13800138000", PrefUtils.getString(login, "USER_PHONE_NUMBER", ""));
        assertEquals("demo", PrefUtils.getString(login, "LOGIN_USERNAME", ""));
    }

    @Test
    public void registerCreatesAccountThatCanLogIn() {
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.et_user_name, "张三");
        // Typing the Chinese name fills the domain field with its romanized form, zhangsan, which
        // later becomes the channel name.
        assertEquals("zhangsan", ((EditText) register.findViewById(R.id.et_zsym)).getText().toString());
        type(register, R.id.et_user_pass, "pass123");
        click(register, R.id.but_register);
        waitForToast("注册并登录成功");
        next(register, MainActivity.class);
        BackendStub.Account account = server.account("张三");
        assertEquals("zhangsan", account.channelName);
        assertEquals(account.channelId, PrefUtils.getString(register, "LOGIN_CHANNEL_ID", ""));
        assertEquals("zhangsan", PrefUtils.getString(register, "LOGIN_CHANNEL_NAME", ""));
        assertEquals("no plain password kept", "", PrefUtils.getString(register, "LOGIN_PASSWORD", ""));

        // A second LoginActivity shows that the stub stored the new account's password.
        next(waitForStart(login("张三", "pass123")), MainActivity.class);
    }

    @Test
    public void registerErrors() {
        RegisterActivity register = start(RegisterActivity.class, null);
        // Empty fields are checked in a fixed order (domain, then user name, then password), and
        // each one blocks the request.
        click(register, R.id.but_register);
        assertEquals("专属域名不可为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_zsym, "wangwu");
        click(register, R.id.but_register);
        assertEquals("用户名不可为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_user_name, "王五");
        click(register, R.id.but_register);
        assertEquals("密码不可为空", ShadowToast.getTextOfLatestToast());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        // Renaming to the existing demo account means 王五 never reaches the server, which the final
        // null lookup confirms, and the stub rejects the duplicate name.
        type(register, R.id.et_user_name, "demo");
        type(register, R.id.et_user_pass, "pass123");
        click(register, R.id.but_register);
        waitForToast("用户名已存在");
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(server.account("王五"));
    }

    @Test
    public void forgottenPasswordIsReset() {
        // The stub accepts code 1234 for the demo account's phone and resets its password to
        // newpass.
        ForgetPassActivity forget = forget("13800138000", "1234", "newpass");
        waitForToast("修改密码成功");
        next(forget, MainActivity.class);
        assertEquals("newpass", server.account("demo").password);

        // The old password must now fail and the new one must succeed.
        login("demo", "demo123");
        waitForToast("密码错误");
        next(waitForStart(login("demo", "newpass")), MainActivity.class);
    }

    @Test
    public void forgottenPasswordErrors() {
        // The checks run new password first, then phone, then code, all before any request.
        ForgetPassActivity forget = forget("", "", "");
        assertEquals("新密码不可为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_user_new_pass, "newpass");
        click(forget, R.id.btn_ok);
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_user_phone, "13800138000");
        click(forget, R.id.btn_ok);
        assertEquals("验证码不可为空", ShadowToast.getTextOfLatestToast());
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        type(forget, R.id.et_get_yzm, "0000");
        click(forget, R.id.btn_ok);
        // The loading dialog is captured right after the click so the wait can watch it close when
        // the stub's reply to the wrong code 0000 arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertNull(shadowOf(forget).getNextStartedActivity());
        // A rejected code leaves the stored password unchanged and opens no page.
        assertEquals("demo123", server.account("demo").password);
    }

    @Test
    public void registerAndResetShowWhenTheServerIsGone() {
        // With the server unreachable, both register and reset must show the POST connection
        // failure message.
        goOffline();
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.et_user_name, "张三");
        type(register, R.id.et_user_pass, "pass123");
        click(register, R.id.but_register);
        waitForFailure("POST连接失败");
        forget("13800138000", "1234", "newpass");
        waitForFailure("POST连接失败");
    }

    @Test
    public void authCodeAndUpdatePassAnswerThroughTheirViews() {
        RecordingView view = new RecordingView();
        GetAuthCodeInfo code = new GetAuthCodeInfo();
        code.setMobilePhone("13800138000");
        new AuthCodePresenter(view).getAuthCode(code);
        // showLoading must run synchronously inside getAuthCode, since the flag is asserted before
        // any wait.
        assertTrue(view.loading);
        waitFor(() -> view.answer != null);
        assertEquals("success", view.answer.getStatus());

        UpdatePasswordInfo pass = new UpdatePasswordInfo();
        pass.setUsername("demo");
        pass.setOldPassword("wrong");
        pass.setNewPassword("newpass");
        // Clearing the answer before each call makes waitFor wait for the new reply rather than
        // the previous one.
        view.answer = null;
        new UpdatePassPresenter(view).updatePass(pass);
        waitFor(() -> view.answer != null);
        // A wrong old password must come back as fail and leave the stub's password as it was.
        assertEquals("fail", view.answer.getStatus());
        assertEquals("demo123", server.account("demo").password);

        pass.setOldPassword("demo123");
        view.answer = null;
        new UpdatePassPresenter(view).updatePass(pass);
        waitFor(() -> view.answer != null);
        assertEquals("success", view.answer.getStatus());
        assertEquals("newpass", server.account("demo").password);
    }

    /** 验证码和修改密码两个联系类的 View（两者的 doSuccess 相同） */
    private static class RecordingView implements AuthCodeContacts.IAuthCodeView, UpdatePassContacts.IUpdatePassView {
        /**
         * Volatile, so the reply written where the presenter delivers it is visible to the waitFor
         * polling loop.
         */
        volatile SuccessResponseInfo answer;
        boolean loading;

        @Override
        public void doSuccess(SuccessResponseInfo info, int type) {
            answer = info;
        }

        @Override
        public void showLoading() {
            loading = true;
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onError(String error) {
        }
    }

    /** 已同意隐私协议、已授予应用所需权限（含读取手机状态）时的登录页 */
    private static LoginActivity phoneReadyLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the same flag SplashActivity writes on agreement so that phone login is allowed,
        // and grants every permission in PermissionUtils.permissions before the activity starts.
        PrefUtils.setBoolean(app, "IS_SHOW_DIALOG", true);
        shadowOf(app).grantPermissions(PermissionUtils.permissions);
        return start(LoginActivity.class, null);
    }

    private static LoginActivity login(String name, String pass) {
        // Starts its own LoginActivity on each call, so a test can log in several times; the
        // caller does the waiting.
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_user_name, name);
        type(login, R.id.et_user_pass, pass);
        click(login, R.id.btn_login);
        return login;
    }

    private static ForgetPassActivity forget(String phone, String code, String pass) {
        ForgetPassActivity forget = start(ForgetPassActivity.class, null);
        type(forget, R.id.et_user_phone, phone);
        type(forget, R.id.et_get_yzm, code);
        type(forget, R.id.et_user_new_pass, pass);
        click(forget, R.id.btn_ok);
        return forget;
    }

    private static <T extends Activity> T waitForStart(T activity) {
        // Only peeks, so the started intent stays queued for the caller to check.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // The custom password field is tested first and cast to its own type; anything else must
        // be an EditText, or the cast fails.
        if (view instanceof CustomizePasEditText) {
            ((CustomizePasEditText) view).setText(text);
        } else {
            ((EditText) view).setText(text);
        }
    }

    /** 点击后让主线程空转一次（ButterKnife 的防连点在主线程上恢复） */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        // The loop runs only for ViewGroups; a leaf that is not a Button ends with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = findButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
