package h1tmp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.assistant.R;
import com.chat.assistant.activity.RegisterActivity;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H1SmokeTest {

    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void titleBarAndDialogs() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TitleBar bar = a.findViewById(R.id.tb_bar);
        assertNotNull(findText(bar, "注册"));
        View left = findText(bar, "返回");
        assertNotNull(left);
        left.performClick();
        assertTrue(a.isFinishing());

        RegisterActivity b = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        PromptDialog pd = new PromptDialog(b);
        List<String> clicks = new ArrayList<>();
        pd.showWarnAlert("确定要删除吗？", new PromptButton("取消", l -> pd.dismiss()), new PromptButton("确定", l -> { clicks.add("ok"); pd.showLoading("接口请求中……"); }));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View content = d.getWindow().getDecorView();
        assertNotNull(findText(content, "确定要删除吗？"));
        findText(content, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks.size());
        assertFalse(d.isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(findText(loading.getWindow().getDecorView(), "接口请求中……"));
        pd.dismiss();
        assertFalse(loading.isShowing());

        pd.getAlertDefaultBuilder().textSize(14).textColor(0xff000000);
        pd.showAlertSheet("", true, new PromptButton("取消", null), new PromptButton("拍照", l -> clicks.add("cam")), new PromptButton("相册", l -> clicks.add("gal")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        findText(sheet.getWindow().getDecorView(), "相册").performClick();
        assertEquals("gal", clicks.get(1));
        assertFalse(sheet.isShowing());

        pd.showSuccess("机器人问答添加成功");
        Dialog s = ShadowDialog.getLatestDialog();
        assertTrue(s.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertFalse(s.isShowing());
    }

    @Test
    public void xRecycler() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        XRecyclerView rv = new XRecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        TextView header = new TextView(a);
        header.setText("HEADER");
        rv.addHeaderView(header);
        List<String> events = new ArrayList<>();
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() { events.add("refresh"); }
            public void onLoadMore() { events.add("more"); }
        });
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 60; i++) items.add("item" + i);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) { TextView tv = new TextView(p.getContext()); tv.setMinHeight(100); return new RecyclerView.ViewHolder(tv) {}; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int pos) { ((TextView) h.itemView).setText(items.get(pos)); }
            public int getItemCount() { return items.size(); }
        });
        a.setContentView(rv, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HEADER", ((TextView) rv.getChildAt(0)).getText().toString());
        assertEquals("item0", ((TextView) rv.getChildAt(1)).getText().toString());
        drag(rv, 100, 700);
        assertEquals("[refresh]", events.toString());
        drag(rv, 100, 700);
        assertEquals(1, events.size());
        rv.refreshComplete();
        items.add("new");
        rv.getAdapter().notifyItemInserted(60);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        System.out.println("H1 h=" + rv.getHeight() + " last=" + lm.findLastVisibleItemPosition() + " count=" + lm.getItemCount());
        for (int k = 0; k < 20 && events.size() < 2; k++) {
            drag(rv, 700, 100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            System.out.println("H1 last=" + lm.findLastVisibleItemPosition() + " state=" + rv.getScrollState() + " " + events);
        }
        assertEquals("[refresh, more]", events.toString());
    }

    static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 200, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 200, to, 0));
    }

    @Test
    public void takePhoto() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        List<String> out = new ArrayList<>();
        InvokeParam[] saved = new InvokeParam[1];
        TakePhoto.TakeResultListener l = new TakePhoto.TakeResultListener() {
            public void takeSuccess(TResult r) { out.add(r.getImage().getOriginalPath()); }
            public void takeFail(TResult r, String m) { out.add("fail " + m); }
            public void takeCancel() { out.add("cancel"); }
        };
        TakePhoto tp = (TakePhoto) TakePhotoInvocationHandler.of(p -> {
            PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(a), p.getMethod());
            if (PermissionManager.TPermissionType.WAIT.equals(type)) saved[0] = p;
            return type;
        }).bind(new TakePhotoImpl(a, l));
        File f = new File(a.getCacheDir(), "x.png");
        tp.onPickFromCapture(Uri.fromFile(f));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        assertNotNull(saved[0]);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionManager.handlePermissionsResult(a, PermissionManager.onRequestPermissionsResult(2000, new String[]{Manifest.permission.CAMERA}, new int[]{0}), saved[0], l);
        org.robolectric.shadows.ShadowActivity.IntentForResult ir = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", ir.intent.getAction());
        f.createNewFile();
        tp.onActivityResult(ir.requestCode, Activity.RESULT_OK, null);
        assertEquals(f.getAbsolutePath(), out.get(0));

        tp.onPickFromGallery();
        ir = shadowOf(a).getNextStartedActivityForResult();
        Uri u = Uri.parse("content://media/external/images/media/5");
        shadowOf(a.getContentResolver()).registerInputStream(u, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        tp.onActivityResult(ir.requestCode, Activity.RESULT_OK, new Intent().setData(u));
        System.out.println("H1 " + out);
        assertEquals(3, new File(out.get(1)).length());
        tp.onActivityResult(ir.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("cancel", out.get(2));
    }

    @Test
    public void pinyinAndUmeng() {
        assertEquals("ZHANGSANab1", Pinyin.toPinyin("张三ab1", ""));
        assertEquals("LV SE", Pinyin.toPinyin("绿色", " "));
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        List<String> out = new ArrayList<>();
        UMTokenResultListener l = new UMTokenResultListener() {
            public void onTokenSuccess(String s) { out.add("ok " + s); }
            public void onTokenFailed(String s) { out.add("fail " + s); }
        };
        UMVerifyHelper h = UMVerifyHelper.getInstance(c, l);
        h.setAuthSDKInfo("x");
        h.getLoginToken(c, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(c.getSystemService(TelephonyManager.class)).setLine1Number("+8613800000000");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        h.getLoginToken(c, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("H1 " + out);
        assertTrue(out.get(0).startsWith("fail"));
        UMTokenRet r = UMTokenRet.fromJson(out.get(1).substring(3));
        assertEquals("600000", r.getCode());
        assertEquals("13800000000", new String(android.util.Base64.decode(r.getToken(), 0)));
    }
}
