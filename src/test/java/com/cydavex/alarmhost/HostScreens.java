package com.cydavex.alarmhost;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.login.LoginTest;
import com.cydavex.standin.CloudServer;
import com.cydavex.test.AppTest;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The way to an alarm host's screens: log in, tap the host in the device list, use its detail screen. Screens opened
 * here are destroyed after each test, so their polling timers (the detail screen polls every 20 s) end with it.
 */
public abstract class HostScreens extends AppTest {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return track(Robolectric.buildActivity(type, intent).setup()).get();
    }

    /** Runs what is still queued first: butterknife re-enables its (static) click debounce by a post. */
    @After
    public void closeScreens() {
        waitFor(() -> true);
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                OPENED.get(i).destroy();
            }
        }
        OPENED.clear();
    }

    /** A user with one W20 host (hardware V3.0) on the account; returns the host's deviceID. */
    static String userWithHost(CloudServer server, String user) {
        server.addUser(user, "secret1");
        String dev = server.addHost("00020001", "AA:BB:CC:00:00:01", "860000000000001", "1234");
        server.setHostField(dev, "hardVersion", "V3.0");
        server.putHostOnAccount(user, dev);
        return dev;
    }

    /** Logs in, taps the host in the device list and opens the detail screen it starts. */
    static DeviceDetailActivity openHost(String user) {
        MainActivity main = open(MainActivity.class, LoginTest.logIn(user, "secret1"));
        RecyclerView list = main.findViewById(R.id.rv_device_alarm_dev);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent intent = nextStarted(main);
        assertEquals(DeviceDetailActivity.class.getName(), intent.getComponent().getClassName());
        return open(DeviceDetailActivity.class, intent);
    }

    /** The row at an adapter position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** Taps the tile of the host menu grid with the given name; returns the screen it starts. */
    static Intent openMenu(DeviceDetailActivity detail, int name) {
        RecyclerView grid = detail.findViewById(R.id.rv_alarm_detail_manage);
        for (int p = 0; p < grid.getAdapter().getItemCount(); p++) {
            if (detail.getString(name).equals(rowText(grid, p, R.id.tv_alarm_detail_rv_item_content))) {
                row(grid, p).performClick();
                return nextStarted(detail);
            }
        }
        throw new AssertionError("no tile " + detail.getString(name));
    }

    /** Clicks a control and waits for the toast it ends with. */
    static void control(DeviceDetailActivity detail, int id, int toast) {
        ShadowToast.reset();
        click(detail, id);
        waitFor(() -> detail.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view with the id in the shown dialog fragment (CommanDialog's dialogs). */
    static View dialogView(AppCompatActivity activity, int id) {
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogUtil && f.getView() != null && f.getView().findViewById(id) != null) {
                    found[0] = f.getView().findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String dialogText(AppCompatActivity activity, int id) {
        return ((TextView) dialogView(activity, id)).getText().toString();
    }
}
