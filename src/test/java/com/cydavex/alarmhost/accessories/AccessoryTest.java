package com.cydavex.alarmhost.accessories;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.login.LoginTest;
import com.cydavex.test.AppTest;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the accessory pages: a user with one host opens the host's detail screen from the device list;
 * pages are then reached by their grid tiles and rows, and dialogs are answered as a user would.
 */
public abstract class AccessoryTest extends AppTest {
    protected String dev;
    protected DeviceDetailActivity detail;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen and keeps it, so that it is closed (its timers stopped) when the test ends. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** The user comes back to a screen from the one above it: it is paused, stopped, restarted and resumed. */
    public static void comeBack(Activity page) {
        for (ActivityController<?> c : opened) {
            if (c.get() == page) c.pause().stop().restart().start().resume();
        }
        waitFor(() -> true);
    }

    /** Waits for the last request the server got on an endpoint to hold all the given JSON pieces; returns it. */
    protected String request(String endpoint, String... pieces) {
        String[] last = new String[1];
        waitFor(() -> {
            last[0] = server.lastRequest(endpoint);
            if (last[0] == null) return false;
            for (String piece : pieces) if (!last[0].contains(piece)) return false;
            return true;
        });
        return last[0];
    }

    /** Lets a short while pass (for checks that nothing was sent). */
    public static void settle() {
        settle(300);
    }

    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The user leaves a screen with its back icon. */
    public static void back(Activity page) {
        waitFor(() -> true);   // lets the icons' click debouncing settle
        click(page, R.id.iv_top_back);
        waitFor(page::isFinishing);
    }

    /** A list row of a free slot is drawn collapsed. */
    public static boolean collapsed(View row) {
        return row.getLayoutParams().height == 0;
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        opened.clear();
        DirectionRequest.isSetPara = false;
    }

    /** Logs in a new user owning a host with the given device number (and host fields, name/value) and opens its
     * detail screen. */
    protected DeviceDetailActivity openHost(String deviceNO, String... fields) {
        DirectionRequest.isSetPara = false;
        server.addUser("owner@example.com", "secret1");
        dev = server.addHost(deviceNO, "AA:BB:CC:DD:EE:01", "860000000000001", "123456");
        for (int i = 0; i < fields.length; i += 2) server.setHostField(dev, fields[i], fields[i + 1]);
        server.putHostOnAccount("owner@example.com", dev);
        MainActivity main = open(MainActivity.class, LoginTest.logIn("owner@example.com", "secret1"));
        RecyclerView hosts = main.findViewById(R.id.rv_device_alarm_dev);
        waitFor(() -> row(hosts, 0) != null);
        row(hosts, 0).performClick();
        Intent intent = nextStarted(main);
        assertEquals(DeviceDetailActivity.class.getName(), intent.getComponent().getClassName());
        return detail = open(DeviceDetailActivity.class, intent);
    }

    /** Gives the open gateway the parts ("type:mac:name", online) and opens its parts list. */
    protected AccessoriesListActivity openParts(String... parts) {
        StringBuilder json = new StringBuilder("[");
        for (String p : parts) {
            String[] f = p.split(":");
            json.append(json.length() > 1 ? "," : "").append("{kind:'1',type:'").append(f[0]).append("',mac:'").append(f[1])
                    .append("',name:'").append(f[2]).append("',status:'1',time:'2024-01-01 10:00:00'}");
        }
        server.setStates(dev, "parts", json.append("]").toString());
        AccessoriesListActivity list = openTile(R.string.alarm_detail_accessories, AccessoriesListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_alarm_devset_alarm_inforeprot);
        waitFor(() -> rows(rows) == parts.length && list.status != -1 && !DirectionRequest.isSetPara);
        return list;
    }

    /** Taps the part with the given name in the parts list and starts its page, once it has loaded. */
    protected static <T extends Activity> T part(AccessoriesListActivity list, String name, Class<T> page) {
        RecyclerView rows = list.findViewById(R.id.rv_alarm_devset_alarm_inforeprot);
        for (int i = 0; i < rows(rows); i++) {
            if (name.equals(text(row(rows, i), R.id.tv_accessories_rv_item_Title))) {
                row(rows, i).performClick();
                T opened = next(list, page);
                waitFor(() -> !DirectionRequest.isSetPara);
                return opened;
            }
        }
        throw new AssertionError("no part " + name);
    }

    /** Like waitFor, but lets the app's clock run on too (for screens that poll with delayed posts). */
    public static void waitClock(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the host menu tile with the given name and starts the page it opens. */
    protected <T extends Activity> T openTile(int name, Class<T> page) {
        RecyclerView grid = detail.findViewById(R.id.rv_alarm_detail_manage);
        String text = detail.getString(name);
        for (int i = 0; ; i++) {
            View tile = row(grid, i);
            assertNotNull("no tile " + text, tile);
            if (text.equals(((TextView) tile.findViewById(R.id.tv_alarm_detail_rv_item_content)).getText().toString())) {
                tile.performClick();
                return next(detail, page);
            }
        }
    }

    /** The page the given one started, checked for its type and started. */
    protected static <T extends Activity> T next(Activity from, Class<T> page) {
        Intent intent = nextStarted(from);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return open(page, intent);
    }

    /** Row i of a list, laid out first (null when the list has fewer rows). */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The value shown in a form row. */
    public static String value(Activity page, int id) {
        return text(page.findViewById(id), R.id.tv_foritem_value);
    }

    /** Taps a form row as a user would (its own click handling). */
    public static void tapRow(Activity page, int id) {
        FormItem item = page.findViewById(id);
        assertTrue(item.isShown());
        item.findViewById(R.id.cl_1).performClick();
        waitFor(() -> true);
    }

    /** Taps a form row's switch. */
    public static void tapSwitch(Activity page, int id) {
        page.findViewById(id).findViewById(R.id.tb_foritem_push).performClick();
    }

    public static boolean switchOn(Activity page, int id) {
        return page.findViewById(id).findViewById(R.id.tb_foritem_push).isSelected();
    }

    /** The shown dialog holding the view with the given id (app dialogs and pickers). */
    public static View dialogWith(int id) {
        View[] found = new View[1];
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && (found[0] = d.getWindow().getDecorView().findViewById(id)) != null;
        });
        return found[0];
    }

    /** Clicks a view of the shown dialog. */
    public static void inDialog(int id) {
        dialogWith(id).performClick();
        waitFor(() -> true);
    }

    /** Types into the input dialog and confirms it. */
    public static void typeInDialog(String text) {
        ((EditText) dialogWith(R.id.edit_dialog_input_message)).setText(text);
        inDialog(R.id.tv_dialog_input_ok);
    }

    /** Long-presses a row and picks an entry of the menu it opens. */
    public static void menu(View row, int entry) {
        row.performLongClick();
        inDialog(entry);
    }

    /** Taps a row and picks an entry of the menu it opens. */
    public static void tapMenu(View row, int entry) {
        row.performClick();
        inDialog(entry);
    }

    /** Turns the picker's wheels to the given rows and submits. */
    public static void pick(int... items) {
        View[] root = new View[1];
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && (root[0] = d.getWindow().getDecorView()).findViewWithTag("submit") != null;
        });
        List<WheelView> wheels = new ArrayList<>();
        collect(root[0], wheels);
        for (int i = 0; i < items.length; i++) {
            wheels.get(i).setCurrentItem(items[i]);
        }
        root[0].findViewWithTag("submit").performClick();
        waitFor(() -> true);
    }

    /** Turns the wheels of the last popup wheel picker and presses its OK. */
    public static void pickInPopup(int... items) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<WheelView> wheels = new ArrayList<>();
        collect(popup.getContentView(), wheels);
        for (int i = 0; i < items.length; i++) {
            wheels.get(i).setCurrentItem(items[i]);
        }
        popup.getContentView().findViewById(R.id.tv_wheel_ok).performClick();
        waitFor(() -> true);
    }

    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
