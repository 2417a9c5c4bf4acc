package com.cydavex.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cydavex.standin.CloudServer;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.wifi.base.ActivityCollector;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the cloud stand-in for each test and points the app at it through its own public fields.
 */
public abstract class AppTest {
    protected CloudServer server;

    @Before
    public void startServer() throws Exception {
        server = CloudServer.start(8038);
        ResouceConstants.Domain_Name_Ch = "http://127.0.0.1";
        ResouceConstants.Domain_Name_De = "http://127.0.0.1";
        ResouceConstants.Domain_Name_Hk = "http://127.0.0.1";
        ResouceConstants.Domain_auto = "http://127.0.0.1";
        ResouceConstants.Domain_default = "http://127.0.0.1";
        // ButterKnife's click debounce is a static flag that a posted runnable sets back; a test that ends right after
        // a click drops that runnable with its looper, and every bound view of later tests would ignore clicks.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Lets the app's cloud requests end before the server stops, so no late reply reaches the next test. */
    @After
    public void stopServer() {
        settle();
        // Screens left open would keep their timers and RxBus subscriptions into the next test.
        for (Activity activity : new ArrayList<>(ActivityCollector.activities)) {
            try {
                ActivityController.of(activity).pause().stop().destroy();
            } catch (RuntimeException e) {
                ActivityCollector.removeActivity(activity);
            }
        }
        settle();
        server.stop();
    }

    /** Waits until the app's cloud requests have all answered. */
    public static void settle() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The screen that the given one started, waiting for it as the app's own Intents go. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = startedScreen(from)) != null);
        return next[0];
    }

    /** The next screen of the app that was started, passing over the platform's permission requests. */
    public static Intent startedScreen(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isShown());
        view.performClick();
    }
}
