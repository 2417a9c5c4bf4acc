/*
 * Shared steps for the host settings tests: creating an account with hosts, going from the main
 * list to a host's settings menu, tapping rows, opening and reopening pages, and reading stored
 * parameters. The current host id and the main screen are kept in fields, so openSettings must run
 * before settingsOf, flat or addHost. Every page is settled after it starts, so its values from
 * the host are loaded before any assertion.
 */
package com.cydavex.alarmhost.devsetting;

import android.app.Activity;
import android.view.View;

import com.cydavex.alarmhost.HostScreens;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a host's settings as a user does: log in, tap the host in the device list, then "device settings" on its
 * detail screen; and works the rows of the setting pages.
 */
public abstract class SettingsTest extends HostScreens {
    static final String USER = "owner@example.com";

    /**
     * The host that flat reads from; a test may point it at a host it added later.
     */
    String dev;
    MainActivity main;

    /** A new account with one host of the model (deviceNO prefix, e.g. "0002" W20), logged in, at its settings menu. */
    DevSettingActivity openSettings(String deviceNO, String hardVersion, String softVersion) {
        server.addUser(USER, "secret1");
        dev = addHost(deviceNO, hardVersion, softVersion);
        main = mainScreen(USER, "secret1");
        return settingsOf(dev);
    }

    String addHost(String deviceNO, String hardVersion, String softVersion) {
        // Identifiers are derived from deviceNO: for "00080001", characters 4-5 give "08" and 6
        // onward "01" in the MAC-like value, and the other is "86" + deviceNO + "00000", so each
        // model and serial gets distinct values.
        return hostOnAccount(USER, deviceNO, "AC:CF:23:" + deviceNO.substring(4, 6) + ":" + deviceNO.substring(6) + ":01",
                "86" + deviceNO + "00000", "1234", "hardVersion", hardVersion, "softVersion", softVersion);
    }

    /** Back on the main screen (its list loads again), the host is tapped, then "device settings". */
    DevSettingActivity settingsOf(String id) {
        settle(); // a detail screen opened before may still be storing its host in SmartCenter
        // Returning to main reloads its list, so a host added after login shows up.
        comeBack(main);
        DeviceDetailActivity detail = openHost(main, server.hostField(id, "deviceNO"));
        click(detail, R.id.tv_alarm_detail_dev_set);
        return next(detail, DevSettingActivity.class);
    }

    /** The setting page that from started, once it has read its values from the host (a user waits for them). */
    static <T extends Activity> T page(Activity from, Class<T> page) {
        T opened = next(from, page);
        settle();
        return opened;
    }

    /** Taps a row and starts the page it opens. */
    static <T extends Activity> T open(Activity from, View row, Class<T> page) {
        tapRow(row);
        return page(from, page);
    }

    /** Leaves the page and opens it again, as from the menu. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T reopen(T page) {
        page.finish();
        // The page restarts with its own class and intent, so it gets the same extras it was first
        // opened with.
        T again = (T) start(page.getClass(), page.getIntent());
        settle();
        return again;
    }

    static String para(CloudServer server, String dev, String fmt, String paraType, String paraSort, String paraID) {
        // Parameters are keyed by format, paraType, paraSort and paraID, with the second part
        // always empty here.
        return server.para(dev, CloudServer.key(fmt, "", paraType, paraSort, paraID));
    }

    String flat(String paraID) {
        // Flat parameters use format "0" with empty type and sort.
        return para(server, dev, "0", "", "", paraID);
    }

    static FormItem row(Activity page, int index) {
        // The index selects from the shared List_Item_Id table, so row 0 has the same view id on
        // every page; the cast requires that view to be a FormItem.
        return (FormItem) page.findViewById(AlarmSmartConstants.List_Item_Id[index]);
    }

    static List<Integer> shownRows(Activity page, int count) {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Every index below count must exist on the page: findViewById returns null for a
            // missing id, and getVisibility then throws.
            if (row(page, i).getVisibility() == View.VISIBLE) shown.add(i);
        }
        return shown;
    }
}
