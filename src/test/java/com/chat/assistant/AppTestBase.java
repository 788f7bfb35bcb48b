package com.chat.assistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once (on the http.proxyPort the JVM routes the app's requests through)
 * and gives every test its seed data back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so the backend started by the first test is reused by later tests in the same JVM.
     */
    protected static BackendStub server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = BackendStub.start(Integer.getInteger("http.proxyPort"));
        }
        // Every test starts from the seed data, whatever earlier tests stored.
        server.reset();
        // the app's table controller keeps the first Application's database session; each test has a new one
        java.lang.reflect.Field controller = com.chat.assistant.dao.controller.D_APP_DATAController.class.getDeclaredField("mController");
        controller.setAccessible(true);
        controller.set(null, null);
        // ButterKnife drops a click until its re-enable runnable runs on the main looper; a test that ends right
        // after a click leaves that runnable unrun (the looper is reset), so every later @OnClick would be ignored
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper until the condition holds (network answers arrive from RxJava's io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock limit of 10 seconds, because the answers come from real threads, not from
        // looper time.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs whatever the io threads have posted before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                // Gives the background threads time to post their results before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The backend goes away: every request fails until the next test starts it again. */
    protected static void goOffline() {
        server.stop();
        // Clearing the field makes the next test's startServer start a fresh backend.
        server = null;
    }

    /** The request just sent failed: its message shows and the loading dialog is gone. */
    protected static void waitForFailure(String message) {
        // Taken before waiting, because a dialog shown later would replace it as the latest.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitForToast(message);
        assertFalse(loading.isShowing());
        // Without this, a later wait for the same text would match this toast at once.
        ShadowToast.reset();
    }

    /** Once a list's three-second loading timer is due, no loading dialog is left on screen. */
    protected static void assertNoLoadingLater() {
        // Four seconds moves past the three-second timer with a margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Null means no dialog was ever shown.
        assertTrue("loading dialog left on screen", latest == null || !latest.isShowing());
    }

    /** Logs the seed account in the way LoginActivity stores it. */
    protected static void loginAsSeed() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        com.chat.assistant.util.PrefUtils.setString(c, "LOGIN_USERNAME", "demo");
        com.chat.assistant.util.PrefUtils.setString(c, "LOGIN_CHANNEL_ID", "1001");
        com.chat.assistant.util.PrefUtils.setString(c, "LOGIN_CHANNEL_NAME", "demo");
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the given one started last, built from its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The started intent is consumed, so a second call for the same start finds none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), expected.getName().equals(intent.getComponent().getClassName()));
        // Built from the very intent that was sent, so its extras reach the new activity.
        return start(expected, intent);
    }
}
