/*
 * Robolectric tests of adding GPRS and LAN alarm hosts and of the GPRS APN and DNS SMS screens.
 * Each test registers hosts on the server, then opens a screen from the add hub or the Mine tab.
 * It drives that screen through its views and popups, then checks toasts, dialogs, sent SMS text,
 * server requests and the device list. pickPassword and scan reproduce the password wheels and the
 * scanner round trip on top of the helpers inherited from AddHostSteps.
 */
package com.cydavex.adddev;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cydavex.alarmhost.adddev.gprs.GPRSLinkHomeActivity;
import com.cydavex.alarmhost.adddev.gprs.GPRSLinkSetAPN2Activity;
import com.cydavex.alarmhost.adddev.gprs.GPRSLinkSetApnActivity;
import com.cydavex.alarmhost.adddev.gprs.GPRSLinkSetDevActivity;
import com.cydavex.alarmhost.adddev.lan.LanLinkHomeActivity;
import com.cydavex.alarmhost.adddev.lan.LanLinkSetDevActivity;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.AddMainActivity;
import com.cydavex.zxing.activity.CaptureActivity;
import com.cydavex.zxing.encoding.EncodingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddGprsLanHostTest extends AddHostSteps {
    /** The last two rows of the hub's Wi-Fi list. */
    static final int MOBILE_ALARM = 6, LAN_ALARM = 7;

    /** Taps the password field and turns its six wheels to the digits. */
    static void pickPassword(Activity activity, int field, String digits) {
        activity.findViewById(field).performClick();
        // Each digit character becomes its wheel row; for example, "123456" gives rows 1 to 6, and
        // the field check below confirms that row d shows digit d.
        int[] rows = new int[digits.length()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = digits.charAt(i) - '0';
        }
        pickInPopup(rows);
        assertEquals(digits, text(activity, field));
    }

    GPRSLinkSetDevActivity gprsPage() {
        AddMainActivity hub = openHub();
        // The GPRS flow starts from the MOBILE_ALARM tile of the hub's Wi-Fi list.
        GPRSLinkHomeActivity home = start(GPRSLinkHomeActivity.class, tile(hub, R.id.rv_addDev_wifi, MOBILE_ALARM));
        click(home, R.id.tv_adddev_gprs_home_setLoginOk);
        // Starts the Intent the home screen itself sent, so the test follows the app's own
        // navigation.
        return start(GPRSLinkSetDevActivity.class, nextStarted(home));
    }

    /** The scanner started from the page reads the host's code and hands it back to the page. */
    static void scan(Activity page, String code) {
        page.findViewById(R.id.iv_adddev_gprs_setdev_qr).performClick();
        Intent toScanner = nextStarted(page);
        // The scanner runs with the page's own Intent, extras included.
        CaptureActivity scanner = start(CaptureActivity.class, toScanner);
        // A 400x400 code drawn by EncodingHandler goes through decodeBitmap, which also runs the
        // scan handling, so the decoded text must equal the input.
        assertEquals(code, scanner.decodeBitmap(EncodingHandler.createQRCode(code, 400, 400, null)));
        assertTrue(scanner.isFinishing());
        // Delivers the scanner's result code and Intent to the page the way onActivityResult would
        // receive them.
        shadowOf(page).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void addGprsHostByIdImeiAndPassword() {
        // Registers a host with an ID, an empty MAC, an IMEI and a program password, matching what
        // the form sends below.
        server.addHost("G-7003", "", "860000000007003", "123456");
        GPRSLinkSetDevActivity page = gprsPage();
        type(page, R.id.edit_adddev_gprs_setdev_id, "G-7003");
        type(page, R.id.edit_adddev_gprs_setdev_IMEI, "860000000007003");
        pickPassword(page, R.id.edit_adddev_gprs_setdev_programPwd, "123456");
        click(page, R.id.tv_adddev_gprs_setdev_send);
        // The page closes itself only after the server has accepted the host.
        waitFor(page::isFinishing);
        assertEquals(page.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertListed("G-7003");
    }

    @Test
    public void gprsAddShowsTheServersErrorAnswers() {
        server.addHost("G-7006", "", "860000000007006", "111111");
        server.addUser("erin@example.com", "secret5");
        hostOnAccount("erin@example.com", "G-7007", "", "860000000007007", "111111");
        GPRSLinkSetDevActivity page = gprsPage();
        type(page, R.id.edit_adddev_gprs_setdev_id, "G-7006");
        type(page, R.id.edit_adddev_gprs_setdev_IMEI, "860000000007006");
        click(page, R.id.tv_adddev_gprs_setdev_send);
        // Sending with no password shows the password field's hint as a toast, and no add request
        // reaches the server.
        assertEquals(((TextView) page.findViewById(R.id.edit_adddev_gprs_setdev_programPwd)).getHint().toString(),
                ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("devaddDevice"));
        waitFor(() -> true);

        // Each row holds an ID, IMEI, password and the expected dialog text. The first three rows
        // each differ from the registered host in one field, and the last uses a host already on
        // another account.
        String[][] cases = {
                {"G-7999", "860000000007006", "111111", page.getString(R.string.messagecode_311)},
                {"G-7006", "860000000009999", "111111", page.getString(R.string.error_MAC_IMEI)},
                {"G-7006", "860000000007006", "222222", page.getString(R.string.pwd_error_input_again)},
                {"G-7007", "860000000007007", "111111", page.getString(R.string.messagecode_302)},
        };
        for (String[] c : cases) {
            type(page, R.id.edit_adddev_gprs_setdev_id, c[0]);
            type(page, R.id.edit_adddev_gprs_setdev_IMEI, c[1]);
            pickPassword(page, R.id.edit_adddev_gprs_setdev_programPwd, c[2]);
            click(page, R.id.tv_adddev_gprs_setdev_send);
            // The ID is the assertion message, so a failure names its row.
            assertEquals(c[0], c[3], dialogText(R.id.tv_dialog_Yes_Or_No_message));
            // Dismisses the dialog before the next row is tried.
            confirm();
        }
        assertFalse(page.isFinishing());
        // No attempt added anything to the user's device list.
        assertEquals("[]", server.devices(USER));
    }

    @Test
    public void setGprsApnAndDnsBySms() {
        openHub();
        press(main, R.id.rb_main_mine);
        // The APN screen is reached from a row of the Mine tab, not from the add hub.
        tapRow(main, R.id.formitem7);
        GPRSLinkSetApnActivity apn = start(GPRSLinkSetApnActivity.class, nextStarted(main));
        type(apn, R.id.setapn_EditText_simCard, "+15550007003");
        pickPassword(apn, R.id.setapn_EditText_programPwd, "123456");
        type(apn, R.id.setapn_EditText_accessPointName, "internet");
        type(apn, R.id.setapn_EditText_userName, "gprsuser");
        type(apn, R.id.setapn_EditText_userPwd, "gprspass");
        click(apn, R.id.tv_adddev_gprs_setapn_send);
        // The SMS found for the SIM number joins the program password, 80, the APN, the user name
        // and the password with commas.
        assertEquals("123456,80,internet,gprsuser,gprspass", smsText(apn, "+15550007003"));

        click(apn, R.id.iv_top_right_menu);
        GPRSLinkSetAPN2Activity dns = start(GPRSLinkSetAPN2Activity.class, nextStarted(apn));
        // The DNS screen opens with the SIM number already filled in from the APN screen.
        assertEquals("+15550007003", text(dns, R.id.setapn2_EditText_simCard));
        type(dns, R.id.setapn2_EditText_primaryDNSIP, "8.8.8.8");
        type(dns, R.id.setapn2_EditText_secondaryDNSIP, "1.1.1.1");
        click(dns, R.id.tv_adddev_gprs_setapn2_send);
        // The same layout, with 81 followed by the two DNS addresses.
        assertEquals("123456,81,8.8.8.8,1.1.1.1", smsText(dns, "+15550007003"));
    }

    @Test
    public void addLanHostByScannedCode() {
        server.addHost("L-7004", "ACCF23007004", "", "654321");
        AddMainActivity hub = openHub();
        LanLinkHomeActivity home = start(LanLinkHomeActivity.class, tile(hub, R.id.rv_addDev_wifi, LAN_ALARM));
        click(home, R.id.tv_adddev_lan_home_next);
        LanLinkSetDevActivity page = start(LanLinkSetDevActivity.class, nextStarted(home));
        scan(page, "ID:L-7004;MAC:ACCF23007004;PASSWORD:654321");
        // The scanned MAC lands in the form, so nothing has to be typed.
        assertEquals("ACCF23007004", text(page, R.id.edit_adddev_lan_setdev_Mac));
        click(page, R.id.tv_adddev_lan_setdev_send);
        waitFor(page::isFinishing);
        // A LAN host is sent with addType "2".
        assertTrue(server.lastRequest("devaddDevice").contains("\"addType\":\"2\""));
        assertListed("L-7004");
    }
}
