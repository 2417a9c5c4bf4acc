/*
 * Helpers for SMS-page tests of a GSM host. host() writes a device record through the same storage
 * calls the add screen uses, then makes the record read back from storage the current device in
 * MessageCenter. detail() then opens SmsDetailActivity on that device. The grid, row and send
 * helpers tap views by id and pass the confirm pop-up to smsText, so every returned string is the
 * sms_body of an ACTION_SENDTO Intent addressed to PHONE. Call host or detail before any page
 * helper.
 */
package com.cydavex.sms;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydavex.sms.index.SmsDetailActivity;
import com.cydavex.test.AppTest;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.widget.GsmDataDBTools;
import com.cydavex.utils.widget.GsmDeviceInfoTools;
import com.cydavex.utils.widget.formitem.BaseItem;
import com.cydavex.wifi.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the GSM host's SMS pages as a user does: a host stored as the add screen stores it, its
 * detail screen, the grids, the rows' own dialogs, and the send pop-up, whose "send" opens the
 * phone's SMS app (the ACTION_SENDTO Intent read here).
 */
public abstract class SmsPages extends AppTest {
    /**
     * Number every stored host gets; smsText checks the SMS Intent's data against "smsto:"
     * followed by this value.
     */
    static final String PHONE = "5550100";
    /**
     * View ids of the four RecyclerView grids on SmsDetailActivity, passed as the grid argument of
     * title, count, command and open.
     */
    static final int SHORTCUT = R.id.rv_sms_detail_shortcut, ARM = R.id.rv_sms_detail_arm,
            SYSTEM = R.id.rv_sms_detail_system, ACCESS = R.id.rv_sms_detail_access;

    /** Stores a host of the given model in the device list and picks it as the device list does. */
    static void host(String model, String pwd) {
        // A bare Activity serves only as the Context for the device record and the database calls.
        Activity any = start(Activity.class, null);
        GsmDeviceInfo dev = new GsmDeviceInfo(any, model);
        dev.nickNameString = "Host " + model;
        dev.phoneString = PHONE;
        // H35 models get no password here, so pwd is ignored for them.
        if (!dev.isH35()) {
            dev.passwordString = pwd;
        }
        GsmDeviceInfoTools.initNewDeviceInfo(dev);
        GsmDataDBTools.addDeviceInfo(any, dev);
        // The record read back from the database, not dev itself, becomes the current device, so
        // pages see what storage holds; saveFileNameString is the key matched.
        for (GsmDeviceInfo stored : GsmDataDBTools.getDeviceListInfo(any)) {
            if (stored.saveFileNameString.equals(dev.saveFileNameString)) {
                MessageCenter.getInstance().setDev(stored);
                return;
            }
        }
        // Reached when no stored record has the new record's saveFileNameString.
        throw new AssertionError("host not stored");
    }

    /**
     * The Intent names SmsDetailActivity, which start checks against the class it builds.
     */
    static SmsDetailActivity detail(String model, String pwd) {
        host(model, pwd);
        return start(SmsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SmsDetailActivity.class));
    }

    /**
     * Text of the content label in the grid's row at that adapter position, scrolled into view
     * first.
     */
    static String title(Activity detail, int grid, int position) {
        return text(row(detail.findViewById(grid), position), R.id.tv_alarm_detail_rv_item_content);
    }

    /**
     * Zero when the grid has no adapter yet.
     */
    static int count(Activity detail, int grid) {
        return count((RecyclerView) detail.findViewById(grid));
    }

    /** Taps a grid item that sends a command and returns the SMS text. */
    static String command(Activity detail, int grid, int position) {
        row(detail.findViewById(grid), position).performClick();
        return sms(detail);
    }

    /** Taps a grid item (or row) that opens a page, and opens it with the Intent the app started. */
    static <T extends Activity> T open(Activity from, int grid, int position, Class<T> page) {
        row(from.findViewById(grid), position).performClick();
        return next(from, page);
    }

    /** Presses "send" in the confirm pop-up; returns the text the SMS app opens with. */
    static String sms(Activity page) {
        return smsText(page, PHONE);
    }

    /** Presses the page's send button n (1-based) and returns the SMS text. */
    static String send(Activity page, int n) {
        // n is 1-based: n = 1 reads List_SMS_Send_Id[0], and n = 0 throws
        // ArrayIndexOutOfBoundsException.
        click(page, AlarmSmartConstants.List_SMS_Send_Id[n - 1]);
        return sms(page);
    }

    /** Presses send button n (1-based) and checks that the page refuses with the given message. */
    static void refused(Activity page, int n, int message) {
        // Cleared first so the toast compared below can only come from this click.
        ShadowToast.reset();
        click(page, AlarmSmartConstants.List_SMS_Send_Id[n - 1]);
        assertNull("pop-up shown", shownPopup());
        // No SMS app may have been opened either.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(page.getString(message), ShadowToast.getTextOfLatestToast());
    }

    static BaseItem row(Activity page, int n) {
        // Same 1-based indexing as send, over List_SMS_Item_Id.
        return page.findViewById(AlarmSmartConstants.List_SMS_Item_Id[n - 1]);
    }

    /** Fills the open IP dialog and presses OK. */
    static void ip(String address) {
        // Splits on a literal dot; the regex escape is needed because a bare dot matches any
        // character. An address with fewer than four parts throws on parts[i].
        String[] parts = address.split("\\.");
        int[] ids = {R.id.ip_editText1, R.id.ip_editText2, R.id.ip_editText3, R.id.ip_editText4};
        for (int i = 0; i < 4; i++) {
            ((EditText) dialogView(ids[i])).setText(parts[i]);
        }
        tapInDialog(R.id.tv_dialog_input_ok);
    }
}
