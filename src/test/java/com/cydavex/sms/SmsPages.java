package com.cydavex.sms;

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
import com.cydavex.sms.index.SmsDetailActivity;
import com.cydavex.test.AppTest;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.widget.GsmDataDBTools;
import com.cydavex.utils.widget.GsmDeviceInfoTools;
import com.cydavex.utils.widget.formitem.BaseItem;
import com.cydavex.wifi.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the GSM host's SMS pages as a user does: a host stored as the add screen stores it, its
 * detail screen, the grids, the rows' own dialogs, and the send pop-up, whose "send" opens the
 * phone's SMS app (the ACTION_SENDTO Intent read here).
 */
public abstract class SmsPages extends AppTest {
    static final String PHONE = "5550100";
    static final int SHORTCUT = R.id.rv_sms_detail_shortcut, ARM = R.id.rv_sms_detail_arm,
            SYSTEM = R.id.rv_sms_detail_system, ACCESS = R.id.rv_sms_detail_access;

    /** Stores a host of the given model in the device list and picks it as the device list does. */
    static void host(String model, String pwd) {
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        GsmDeviceInfo dev = new GsmDeviceInfo(any, model);
        dev.nickNameString = "Host " + model;
        dev.phoneString = PHONE;
        if (!dev.isH35()) {
            dev.passwordString = pwd;
        }
        GsmDeviceInfoTools.initNewDeviceInfo(dev);
        GsmDataDBTools.addDeviceInfo(any, dev);
        for (GsmDeviceInfo stored : GsmDataDBTools.getDeviceListInfo(any)) {
            if (stored.saveFileNameString.equals(dev.saveFileNameString)) {
                MessageCenter.getInstance().setDev(stored);
                return;
            }
        }
        throw new AssertionError("host not stored");
    }

    static SmsDetailActivity detail(String model, String pwd) {
        host(model, pwd);
        return start(SmsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SmsDetailActivity.class));
    }

    /** Runs what the clicks left queued (ButterKnife enables its clicks again from there). */
    @After
    public void runQueued() {
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View cell(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        return holder.itemView;
    }

    static String title(Activity detail, int grid, int position) {
        View cell = cell(detail.findViewById(grid), position);
        return ((TextView) cell.findViewById(R.id.tv_alarm_detail_rv_item_content)).getText().toString();
    }

    static int count(Activity detail, int grid) {
        return ((RecyclerView) detail.findViewById(grid)).getAdapter().getItemCount();
    }

    /** Taps a grid item that sends a command and returns the SMS text. */
    static String command(Activity detail, int grid, int position) {
        cell(detail.findViewById(grid), position).performClick();
        return confirm(detail);
    }

    /** Taps a grid item (or row) that opens a page, and opens it with the Intent the app started. */
    static <T extends Activity> T open(Activity from, int grid, int position, Class<T> page) {
        cell(from.findViewById(grid), position).performClick();
        return next(from, page);
    }

    static <T extends Activity> T next(Activity from, Class<T> page) {
        Intent intent = startedScreen(from);
        assertNotNull(page.getSimpleName() + " not started", intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return start(page, intent);
    }

    static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Presses "send" in the confirm pop-up; returns the text the SMS app opens with. */
    static String confirm(Activity page) {
        idle();
        PopupWindow popup = popup();
        assertNotNull("no confirm pop-up", popup);
        popup.getContentView().findViewById(R.id.tv_pop_sms_push_send).performClick();
        assertNull(popup());
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + PHONE, sms.getDataString());
        return sms.getStringExtra("sms_body");
    }

    /** Presses the page's send button n (1-based) and returns the SMS text. */
    static String send(Activity page, int n) {
        click(page, AlarmSmartConstants.List_SMS_Send_Id[n - 1]);
        return confirm(page);
    }

    /** Presses send button n (1-based) and checks that the page refuses with the given message. */
    static void refused(Activity page, int n, int message) {
        ShadowToast.reset();
        click(page, AlarmSmartConstants.List_SMS_Send_Id[n - 1]);
        assertNull("pop-up shown", popup());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(page.getString(message), ShadowToast.getTextOfLatestToast());
    }

    static BaseItem row(Activity page, int n) {
        return page.findViewById(AlarmSmartConstants.List_SMS_Item_Id[n - 1]);
    }

    static String value(Activity page, int n) {
        return ((TextView) row(page, n).findViewById(R.id.tv_foritem_value)).getText().toString();
    }

    /** Taps row n (1-based) of a page; its own dialog opens. */
    static void tap(Activity page, int n) {
        BaseItem row = row(page, n);
        assertTrue(row.isShown());
        row.findViewById(R.id.cl_1).performClick();
        idle();
    }

    /** Turns the wheels of the open picker dialog to the given rows and confirms. */
    static void pick(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setCurrentItem(rows[i]);
        }
        dialog.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
    }

    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView && view.getParent() != null) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Turns the digit wheels of the open wheel pop-up and confirms. */
    static void digits(int... digits) {
        View content = popup().getContentView();
        int[] ids = {R.id.wheelView1, R.id.wheelView2, R.id.wheelView3, R.id.wheelView4,
                R.id.wheelView5, R.id.wheelView6, R.id.wheelView7, R.id.wheelView8};
        for (int i = 0; i < digits.length; i++) {
            ((WheelView) content.findViewById(ids[i])).setCurrentItem(digits[i]);
        }
        content.findViewById(R.id.tv_wheel_ok).performClick();
        idle();
    }

    /** Types into the open input dialog and presses OK. */
    static void type(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_dialog_input_message)).setText(text);
        dialog.findViewById(R.id.tv_dialog_input_ok).performClick();
        idle();
    }

    /** Fills the open IP dialog and presses OK. */
    static void ip(String address) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[] parts = address.split("\\.");
        int[] ids = {R.id.ip_editText1, R.id.ip_editText2, R.id.ip_editText3, R.id.ip_editText4};
        for (int i = 0; i < 4; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(parts[i]);
        }
        dialog.findViewById(R.id.tv_dialog_input_ok).performClick();
        idle();
    }

    /** Toggles the given days (0 = Monday) in the open week dialog and presses OK. */
    static void week(int... days) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_common_list);
        for (int day : days) {
            cell(list, day).performClick();
        }
        dialog.findViewById(R.id.tv_dialog_input_ok).performClick();
        idle();
    }
}
