/*
 * Shared steps for the accessory tests, built on HostScreens. openNewHost signs in an owner with
 * one host and opens its detail screen. openParts then puts the gateway's parts on the server and
 * opens their list, and part opens one part's page from that list. The host id and detail screen
 * are kept in fields for later steps, so openNewHost must run first. The wait helpers poll until a
 * condition holds; waitClock also lets the app's clock run.
 */
package com.cydavex.alarmhost.accessories;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydavex.alarmhost.HostScreens;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.wifi.R;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Helpers for the accessory pages: a user with one host opens the host's detail screen from the device list;
 * pages are then reached by their grid tiles and rows, and dialogs are answered as a user would.
 */
public abstract class AccessoryTest extends HostScreens {
    /**
     * Host id returned when the host is put on the account. Every server parameter and state the
     * tests set is keyed by it.
     */
    protected String dev;
    /**
     * Detail screen opened by openNewHost; openParts and the tile helpers start from it.
     */
    protected DeviceDetailActivity detail;

    /** Waits for the last request the server got on an endpoint to hold all the given JSON pieces; returns it. */
    protected String request(String endpoint, String... pieces) {
        // A one-element array lets the lambda pass the matching request back out.
        String[] last = new String[1];
        waitFor(() -> {
            last[0] = server.lastRequest(endpoint);
            // Keeps waiting while the endpoint has had no request. When no pieces are given, any
            // request matches.
            if (last[0] == null) return false;
            for (String piece : pieces) if (!last[0].contains(piece)) return false;
            return true;
        });
        return last[0];
    }

    /** Lets a short while of real time pass while the app runs (for checks that nothing was sent). */
    public static void sleep(long ms) {
        // Polls through waitFor until the wall clock passes the end. For example, sleep(300)
        // returns a little over 300 ms later.
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The user leaves a screen with its back icon. */
    public static void back(Activity page) {
        waitFor(() -> true);   // lets the icons' click debouncing settle
        click(page, R.id.iv_top_back);
        // Returns only once the page is finishing, so the next step acts on the screen beneath it.
        waitFor(page::isFinishing);
    }

    /** A list row of a free slot is drawn collapsed. */
    public static boolean collapsed(View row) {
        // A height of 0 in the row's layout params marks a free slot; any other height is a used
        // slot.
        return row.getLayoutParams().height == 0;
    }

    /** Logs in a new user owning a host with the given device number (and host fields, name/value) and opens its
     * detail screen. */
    protected DeviceDetailActivity openNewHost(String deviceNO, String... fields) {
        server.addUser("owner@example.com", "secret1");
        // Only the device number and extra fields vary between tests; the other host values are
        // fixed.
        dev = hostOnAccount("owner@example.com", deviceNO, "AA:BB:CC:DD:EE:01", "860000000000001", "123456", fields);
        return detail = openHost(mainScreen("owner@example.com", "secret1"), deviceNO);
    }

    /** Gives the open gateway the parts ("type:mac:name", online) and opens its parts list. */
    protected AccessoriesListActivity openParts(String... parts) {
        StringBuilder json = new StringBuilder("[");
        for (String p : parts) {
            // Each part string is split on ':' into type, MAC and name, so a name must not contain
            // ':'. Every part is written as kind 1 with status 1.
            String[] f = p.split(":");
            // A comma goes before every object but the first, because until then the builder holds
            // only "[".
            json.append(json.length() > 1 ? "," : "").append("{kind:'1',type:'").append(f[0]).append("',mac:'").append(f[1])
                    .append("',name:'").append(f[2]).append("',status:'1',time:'2024-01-01 10:00:00'}");
        }
        server.setStates(dev, "parts", json.append("]").toString());
        AccessoriesListActivity list = openTile(detail, R.string.alarm_detail_accessories, AccessoriesListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_alarm_devset_alarm_inforeprot);
        // Waits for one row per part, a list status other than -1, and no setPara in progress.
        // With no parts, only the last two conditions matter.
        waitFor(() -> count(rows) == parts.length && list.status != -1 && !DirectionRequest.isSetPara);
        return list;
    }

    /** Taps the part with the given name in the parts list and starts its page, once it has loaded. */
    protected static <T extends Activity> T part(AccessoriesListActivity list, String name, Class<T> page) {
        RecyclerView rows = list.findViewById(R.id.rv_alarm_devset_alarm_inforeprot);
        // Finds the row by its title rather than by position, because the list does not keep the
        // given order.
        for (int i = 0; i < count(rows); i++) {
            if (name.equals(text(row(rows, i), R.id.tv_accessories_rv_item_Title))) {
                row(rows, i).performClick();
                T opened = next(list, page);
                // Waits for the opened page to finish its own parameter load before handing it
                // back.
                waitFor(() -> !DirectionRequest.isSetPara);
                return opened;
            }
        }
        // Fails the test when no row has that title.
        throw new AssertionError("no part " + name);
    }

    /** Like waitFor, but lets the app's clock run on too (for screens that poll with delayed posts). */
    public static void waitClock(BooleanSupplier condition) {
        // Fails after 20 s of real time. Each pass calls idle(200) so the app's clock moves on,
        // then sleeps 10 ms so background threads can run.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(200);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
