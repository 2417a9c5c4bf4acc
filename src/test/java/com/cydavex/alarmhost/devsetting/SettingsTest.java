package com.cydavex.alarmhost.devsetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.login.LoginTest;
import com.cydavex.standin.CloudServer;
import com.cydavex.test.AppTest;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.okbean.Device;
import com.cydavex.utils.widget.formitem.BaseItem;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens a host's settings as a user does: log in, tap the host (it goes to SmartCenter as the device
 * list does), then "device settings" on its detail screen; and works the rows, dialogs and wheels.
 */
public abstract class SettingsTest extends AppTest {
    static final String USER = "owner@example.com";

    String dev;
    private final List<ActivityController<DeviceDetailActivity>> detailScreens = new ArrayList<>();

    /** The detail screens poll their host on a Timer thread; they end with the test. */
    @After
    public void closeDetailScreens() {
        for (ActivityController<DeviceDetailActivity> detail : detailScreens) {
            detail.pause().stop().destroy();
        }
    }

    /** A new account with one host of the model (deviceNO prefix, e.g. "0002" W20), logged in, at its settings menu. */
    DevSettingActivity openSettings(String deviceNO, String hardVersion, String softVersion) {
        server.addUser(USER, "secret1");
        dev = addHost(deviceNO, hardVersion, softVersion);
        LoginTest.logIn(USER, "secret1");
        return settingsOf(dev);
    }

    String addHost(String deviceNO, String hardVersion, String softVersion) {
        String id = server.addHost(deviceNO, "AC:CF:23:" + deviceNO.substring(4, 6) + ":" + deviceNO.substring(6) + ":01",
                "86" + deviceNO + "00000", "1234");
        server.setHostField(id, "hardVersion", hardVersion);
        server.setHostField(id, "softVersion", softVersion);
        server.putHostOnAccount(USER, id);
        return id;
    }

    DevSettingActivity settingsOf(String id) {
        settle(); // a detail screen opened before may still be storing its host in SmartCenter
        for (JsonElement e : JsonParser.parseString(server.devices(USER)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("deviceID").getAsString().equals(id)) {
                SmartCenter.getInstance().setDev(new Gson().fromJson(e, Device.class));
            }
        }
        ActivityController<DeviceDetailActivity> controller = Robolectric.buildActivity(DeviceDetailActivity.class, new Intent()).setup();
        detailScreens.add(controller);
        DeviceDetailActivity detail = controller.get();
        click(detail, R.id.tv_alarm_detail_dev_set);
        return next(detail, DevSettingActivity.class);
    }

    /** The screen that from started, which must be of the given class, started. */
    static <T extends Activity> T next(Activity from, Class<T> page) {
        Intent intent = nextStarted(from);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return start(page, intent);
    }

    /** Taps a row and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, FormItem row, Class<T> page) {
        tap(row);
        return next(from, page);
    }

    /** Leaves the page and opens it again, as from the menu. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T reopen(T page) {
        page.finish();
        return (T) start(page.getClass(), page.getIntent());
    }

    static String para(CloudServer server, String dev, String fmt, String paraType, String paraSort, String paraID) {
        return server.para(dev, CloudServer.key(fmt, "", paraType, paraSort, paraID));
    }

    String flat(String paraID) {
        return para(server, dev, "0", "", "", paraID);
    }

    static FormItem row(Activity page, int index) {
        return (FormItem) page.findViewById(AlarmSmartConstants.List_Item_Id[index]);
    }

    static List<Integer> shownRows(Activity page, int count) {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (row(page, i).getVisibility() == View.VISIBLE) shown.add(i);
        }
        return shown;
    }

    static void tap(BaseItem row) {
        assertTrue(row.isShown());
        row.findViewById(R.id.cl_1).performClick();
        waitFor(() -> true);
    }

    static void toggle(FormItem row) {
        assertTrue(row.isShown());
        row.findViewById(R.id.tb_foritem_push).performClick();
    }

    static String value(BaseItem row) {
        return text(row, R.id.tv_foritem_value);
    }

    /** The newest dialog's views (input dialogs, confirmations, pickers). */
    static View dialog() {
        waitFor(() -> true);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Types into the input dialog and presses OK. */
    static void type(String text) {
        View d = dialog();
        ((EditText) d.findViewById(R.id.edit_dialog_input_message)).setText(text);
        d.findViewById(R.id.tv_dialog_input_ok).performClick();
    }

    /** Turns the picker's wheels to the given rows and presses its submit. */
    static void pick(int... rows) {
        View d = dialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(d, wheels);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setCurrentItem(rows[i]);
        }
        d.findViewWithTag("submit").performClick();
    }

    /** Turns the digit wheels of the popup (one per digit) and presses OK. */
    static void digits(String digits) {
        waitFor(() -> true);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] wheels = {R.id.wheelView1, R.id.wheelView2, R.id.wheelView3, R.id.wheelView4, R.id.wheelView5,
                R.id.wheelView6, R.id.wheelView7, R.id.wheelView8};
        for (int i = 0; i < digits.length(); i++) {
            ((WheelView) popup.findViewById(wheels[i])).setCurrentItem(digits.charAt(i) - '0');
        }
        popup.findViewById(R.id.tv_wheel_ok).performClick();
    }

    /** The row view of the list at the position, scrolled to and laid out. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    private static void collect(View v, List<WheelView> into) {
        if (v instanceof WheelView) into.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
