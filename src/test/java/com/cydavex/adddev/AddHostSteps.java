package com.cydavex.adddev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.cydavex.login.LoginTest;
import com.cydavex.test.AppTest;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.AddMainActivity;
import com.cydavex.wifi.base.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.BindException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the add-host tests share: log in, open the add-device hub, tap list rows, read the device list. */
abstract class AddHostSteps extends AppTest {
    static final String USER = "dana@example.com", PWD = "secret4";
    ActivityController<MainActivity> main;

    /**
     * As AppTest, waiting while port 8038 is taken (other checkouts on this machine run their tests on it too). Taps
     * are let through first: a test before may have ended between a tap and ButterKnife's re-enabling of taps.
     */
    @Before
    @Override
    public void startServer() throws Exception {
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                super.startServer();
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** The phone is on the home Wi-Fi with this SSID. */
    static void phoneOnWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Logs in, shows the main screen and taps "+" on the device tab. */
    AddMainActivity openHub() {
        server.addUser(USER, PWD);
        main = Robolectric.buildActivity(MainActivity.class, LoginTest.logIn(USER, PWD)).setup();
        waitFor(() -> main.get().findViewById(R.id.iv_device_add) != null);
        click(main.get(), R.id.iv_device_add);
        Intent hub = nextStarted(main.get());
        assertEquals(AddMainActivity.class.getName(), hub.getComponent().getClassName());
        return start(AddMainActivity.class, hub);
    }

    static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The user comes back to the main screen: the device tab reloads its list, which must show the host. */
    void assertListed(String deviceName) {
        main.pause().stop().restart().start().resume();
        RecyclerView list = main.get().findViewById(R.id.rv_device_alarm_dev);
        waitFor(() -> hasText(list, deviceName));
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void assertShown(Activity activity, int id) {
        assertTrue(activity.findViewById(id).isShown());
    }
}
