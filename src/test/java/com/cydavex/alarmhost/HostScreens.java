/*
 * Gives the host-screen tests one route from an account to a host's pages. userWithHost puts a
 * user and a W20 host on the server, openHost logs in with the same fixed password and taps the
 * host by name, and openTile and control act on the detail screen. The same "00020001" string is
 * given to hostOnAccount and searched for in the list, so both must change together.
 */
package com.cydavex.alarmhost;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.test.AppTest;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

import org.robolectric.shadows.ShadowToast;

/**
 * The way to an alarm host's screens: log in, tap the host in the device list, use its detail screen and the tiles
 * of its menu.
 */
public abstract class HostScreens extends AppTest {

    /** A user with one W20 host (hardware V3.0) on the account; returns the host's deviceID. */
    protected String userWithHost(String user) {
        // This password must match the one openHost logs in with.
        server.addUser(user, "secret1");
        return hostOnAccount(user, "00020001", "AA:BB:CC:00:00:01", "860000000000001", "1234", "hardVersion", "V3.0");
    }

    /** Logs in and opens the detail screen of the user's W20 host. */
    protected static DeviceDetailActivity openHost(String user) {
        return openHost(mainScreen(user, "secret1"), "00020001");
    }

    /** Taps the host of that name in the main screen's device list and opens the detail screen it starts. */
    protected static DeviceDetailActivity openHost(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_device_alarm_dev);
        // A one-element array lets the lambda record the matching row. The loop stops at the first
        // match, and the wait repeats until the list has loaded the host.
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < count(list) && at[0] < 0; i++) {
                if (name.equals(text(row(list, i), R.id.tv_device_rv_item_device))) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        row(list, at[0]).performClick();
        return next(main, DeviceDetailActivity.class);
    }

    /** Taps the tile of the host menu grid with the given name and starts the page it opens. */
    protected static <T extends Activity> T openTile(DeviceDetailActivity detail, int name, Class<T> page) {
        RecyclerView grid = detail.findViewById(R.id.rv_alarm_detail_manage);
        // Tiles are matched by their label in the current language, and a missing tile fails the
        // test with that label.
        for (int p = 0; p < count(grid); p++) {
            if (detail.getString(name).equals(text(row(grid, p), R.id.tv_alarm_detail_rv_item_content))) {
                row(grid, p).performClick();
                return next(detail, page);
            }
        }
        throw new AssertionError("no tile " + detail.getString(name));
    }

    /** Clicks a control and waits for the toast it ends with. */
    protected static void control(DeviceDetailActivity detail, int id, int toast) {
        // The toast record is cleared before the click, so an older toast with the same text
        // cannot end the wait.
        ShadowToast.reset();
        click(detail, id);
        waitFor(() -> detail.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
    }
}
