/*
 * Starts the app from the package manager's launch intent, accepts the dialog the splash screen
 * shows, and advances the main looper three seconds so the splash moves on. It then checks the
 * login screen that was started: its visible texts, an empty stored channel id, and a PNG of the
 * screen written to target/start-screen.png.
 */
package com.chat.assistant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.assistant.activity.LoginActivity;
import com.chat.assistant.util.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the launcher activity as Android would, accepts the privacy terms,
 * lets the splash count down and shows the screen it reaches.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherReachesLoginScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.chat.assistant");
        // The class comes from the resolved component, so the test follows whatever activity the
        // manifest marks as launcher; asSubclass throws ClassCastException if it is not an
        // Activity.
        Activity splash = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // Assumes an alert dialog is already showing; with none, getLatestAlertDialog returns null
        // and this line throws.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's work is queued on the main looper, so it must run before the stored flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefUtils.getBoolean(splash, "IS_SHOW_DIALOG", false));
        // Advancing the looper clock by three seconds runs the splash's delayed posts due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        List<String> texts = new ArrayList<>();
        collectTexts(login.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + login.getClass().getSimpleName() + " " + texts);
        assertTrue(texts.toString(), texts.contains("登录") && texts.contains("请输入账号"));
        assertEquals("", PrefUtils.getString(login, "LOGIN_CHANNEL_ID", ""));

        View root = login.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first in parent-before-child order; an invisible view returns early, so
     * its whole subtree is skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText extends TextView, so this check must come first: an empty field adds its hint
        // ("null" if it has none), and a filled one falls through to the TextView branch.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            texts.add(String.valueOf(((EditText) view).getHint()));
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
