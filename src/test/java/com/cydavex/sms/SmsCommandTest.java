/*
 * Robolectric tests that drive the SMS command pages of a device app and check the exact text each
 * page would send. Each test builds a detail screen from a model code and, for most models, a
 * value that prefixes every expected command. It then opens a page by grid and slot, fills rows
 * through dialogs, pickers and pop-ups, and compares the text returned by send, command or sms.
 * All of these helpers and the grid ids are inherited from SmsPages. Each value-entry helper must
 * follow the tapRow call that opens its dialog. Entered values persist, so reopening a page shows
 * and sends them again.
 */
package com.cydavex.sms;

import android.app.Activity;
import android.view.View;

import com.cydavex.sms.access.SmsLightSetActivity;
import com.cydavex.sms.access.SmsRelay518Activity;
import com.cydavex.sms.access.SmsRelayActivity;
import com.cydavex.sms.access.SmsRemoteControlSGActivity;
import com.cydavex.sms.access.SmsSirenSGActivity;
import com.cydavex.sms.access.SmsSocket518AActivity;
import com.cydavex.sms.access.SmsSocketSGActivity;
import com.cydavex.sms.access.SmsSocketW20518CActivity;
import com.cydavex.sms.access.SmsSocketW7Activity;
import com.cydavex.sms.access.SmsWirlessSirenActivity;
import com.cydavex.sms.access.SmsZoneHomeListActivity;
import com.cydavex.sms.access.SmsZoneNameActivity;
import com.cydavex.sms.access.SmsZoneNoSgw01Activity;
import com.cydavex.sms.access.SmsZoneSgw01Activity;
import com.cydavex.sms.access.SmsZoneTypeActivity;
import com.cydavex.sms.access.ZoneTriggerTypeActivity;
import com.cydavex.sms.arm.SmsAlarmPhoneActivity;
import com.cydavex.sms.arm.SmsAlarmSoundActivity;
import com.cydavex.sms.arm.SmsArmDelayActivity;
import com.cydavex.sms.arm.SmsFastCallActivity;
import com.cydavex.sms.arm.SmsInfoReport518Activity;
import com.cydavex.sms.arm.SmsInfoReportActivity;
import com.cydavex.sms.arm.SmsRfidActivity;
import com.cydavex.sms.arm.SmsSOSActivity;
import com.cydavex.sms.index.SmsDetailActivity;
import com.cydavex.sms.index.SmsTimeArmDisarmActivity;
import com.cydavex.sms.sys.SmsCenterAccountActivity;
import com.cydavex.sms.sys.SmsHeartIntervalActivity;
import com.cydavex.sms.sys.SmsHistoryActivity;
import com.cydavex.sms.sys.SmsLanguageActivity;
import com.cydavex.sms.sys.SmsLinkageOutputActivity;
import com.cydavex.sms.sys.SmsNetCenter518DEActivity;
import com.cydavex.sms.sys.SmsNetCenterActivity;
import com.cydavex.sms.sys.SmsNetSetActivity;
import com.cydavex.sms.sys.SmsOpenCloseActivity;
import com.cydavex.sms.sys.SmsProgramNOActivity;
import com.cydavex.sms.sys.SmsProgramSearchActivity;
import com.cydavex.sms.sys.SmsProgramSetActivity;
import com.cydavex.sms.sys.SmsPwdActivity;
import com.cydavex.sms.sys.SmsSwitchActivity;
import com.cydavex.sms.sys.SmsSwitchH7Activity;
import com.cydavex.sms.sys.SmsSwitchSGActivity;
import com.cydavex.sms.sys.SmsSwitchW20Activity;
import com.cydavex.sms.sys.SmsSwitchW7Activity;
import com.cydavex.sms.sys.SmsTestTimerActivity;
import com.cydavex.sms.sys.SmsTimeClockActivity;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities on the JVM, so their views, toasts, pop-ups and started intents
 * can be inspected without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCommandTest extends SmsPages {

    /**
     * Checks how many items each grid holds per model, that the last system and accessory items
     * are restore-factory and clear-access, and which switch page system slot 1 opens. For
     * example, "0005" has 10 system items, so slot 9 must read restore_factory.
     */
    @Test
    public void detailShowsTheGridsOfEachModel() {
        // model, items in the shortcut, arm, system and accessory grids, the switch page
        Object[][] models = {
                {"0000", 7, 4, 7, 5, SmsSwitchW20Activity.class},
                {"0001", 7, 5, 8, 7, SmsSwitchW7Activity.class},
                {"0002", 7, 4, 8, 4, null},
                {"0003", 7, 4, 8, 4, null},
                {"0004", 7, 5, 11, 4, SmsSwitchH7Activity.class},
                {"0005", 10, 4, 10, 5, SmsSwitchActivity.class},
                {"0006", 10, 4, 12, 4, SmsSwitchActivity.class},
                {"0007", 10, 4, 13, 5, SmsSwitchActivity.class},
                {"0009", 8, 5, 7, 7, SmsSwitchSGActivity.class},
                {"0010", 9, 2, 8, 2, null},
                {"0011", 9, 2, 8, 2, null}};
        // Every row uses the same prefix value; only the model code changes what the grids
        // contain.
        for (Object[] m : models) {
            SmsDetailActivity detail = detail((String) m[0], "123456");
            // The model code is the assertion message, so a failing count names the model it came
            // from.
            String model = (String) m[0];
            assertEquals(model, m[1], count(detail, SHORTCUT));
            assertEquals(model, m[2], count(detail, ARM));
            assertEquals(model, m[3], count(detail, SYSTEM));
            assertEquals(model, m[4], count(detail, ACCESS));
            // The factory-reset entry is expected in the final slot, so the index is the count
            // minus one, e.g. 7 - 1 = 6 for "0000".
            assertEquals(detail.getString(R.string.restore_factory), title(detail, SYSTEM, (int) m[3] - 1));
            assertEquals(detail.getString(R.string.clear_access), title(detail, ACCESS, (int) m[4] - 1));
            // Models with a null switch page skip this check, because their system slot 1 is not a
            // switch page.
            if (m[5] != null) {
                assertEquals(detail.getString(R.string.sys_switch), title(detail, SYSTEM, 1));
                // open receives the page class expected for system slot 1 on this model.
                open(detail, SYSTEM, 1, (Class<? extends Activity>) m[5]);
            }
        }
    }

    /**
     * Checks the shortcut and grid items that send a fixed code directly, and how the prefix
     * depends on the model.
     */
    @Test
    public void quickCommandsOpenSmsAppWithModelText() {
        SmsDetailActivity w20 = detail("0000", "123456");
        // Slot 3 is null because on this model it opens the timed-arm page rather than sending a
        // code. The codes are not in slot order; slot 6 sends 04.
        String[] codes = {"01", "02", "03", null, "05", "06", "04"};
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] != null) {
                // Expected text is the prefix, a comma, then the two-digit code, e.g. "123456,01".
                assertEquals("123456," + codes[i], command(w20, SHORTCUT, i));
            }
        }
        // On "0000", system slot 6 is the last of seven items (restore factory) and sends 99.
        // Accessory slot 4 is the last of five (clear access) and sends 98.
        assertEquals("123456,08", command(w20, SYSTEM, 4));
        assertEquals("123456,07", command(w20, SYSTEM, 5));
        assertEquals("123456,99", command(w20, SYSTEM, 6));
        assertEquals("123456,98", command(w20, ACCESS, 4));

        // cancel in the pop-up: no SMS app
        row(w20.findViewById(SHORTCUT), 0).performClick();
        // Cancelling the confirmation pop-up must close it and must start nothing.
        popup().findViewById(R.id.tv_pop_sms_push_cancel).performClick();
        assertNull(shownPopup());
        assertNull(shadowOf(w20).getNextStartedActivity());

        // "0005" has ten shortcut items; its three extra slots send 12, 10 and 11.
        SmsDetailActivity d518a = detail("0005", "8888");
        assertEquals("8888,12", command(d518a, SHORTCUT, 7));
        assertEquals("8888,10", command(d518a, SHORTCUT, 8));
        assertEquals("8888,11", command(d518a, SHORTCUT, 9));
        // "0009" has eight shortcut items, and its eighth slot also sends 12.
        assertEquals("1111,12", command(detail("0009", "1111"), SHORTCUT, 7));

        // "0010" has no timer slot among its shortcuts, so all nine send codes, and slot 3 sends
        // 05 where "0000" opens a page.
        SmsDetailActivity d518d = detail("0010", "2222");
        String[] de = {"01", "02", "03", "05", "06", "04", "12", "10", "11"};
        for (int i = 0; i < de.length; i++) {
            assertEquals("2222," + de[i], command(d518d, SHORTCUT, i));
        }
        // H3/H5 take no password and no leading comma
        assertEquals("01", command(detail("0002", null), SHORTCUT, 0));
        // "0003" has eight system items, so slot 7 is the factory reset and sends a bare 99.
        assertEquals("99", command(detail("0003", null), SYSTEM, 7));
    }

    /**
     * Fills the arm-grid pages of several models and checks each command built from the entered
     * values.
     */
    @Test
    public void alarmPagesSendTheirCommands() {
        SmsDetailActivity w7 = detail("0001", "123456");
        // Numbers entered in rows 1 and 6 each fill their own slot. Command 211 carries only the
        // first number, and 212 carries the second in its second slot.
        SmsAlarmPhoneActivity phones = open(w7, ARM, 0, SmsAlarmPhoneActivity.class);
        tapRow(row(phones, 1));
        typeInDialog("5550111");
        tapRow(row(phones, 6));
        typeInDialog("5550166");
        tapRow(row(phones, 9));
        pick(2);
        assertEquals("123456,211,5550111,,,", send(phones, 1));
        assertEquals("123456,212,,5550166,,", send(phones, 2));
        assertEquals("123456,213,4,0,0,0,0,0,0,0", send(phones, 3));
        // the values show again when the page reopens
        phones = open(w7, ARM, 0, SmsAlarmPhoneActivity.class);
        assertEquals("5550111", value(row(phones, 1)));
        // Row 9's title shows the number typed into row 1.
        assertEquals("5550111", row(phones, 9).getTitle());
        assertEquals("123456,213,4,0,0,0,0,0,0,0", send(phones, 3));

        SmsFastCallActivity fast = open(w7, ARM, 1, SmsFastCallActivity.class);
        tapRow(row(fast, 2));
        typeInDialog("5550122");
        // The number from row 2 lands in the second of four comma-separated slots of command 34.
        assertEquals("123456,34,,5550122,,", send(fast, 1));

        SmsInfoReportActivity report = open(w7, ARM, 2, SmsInfoReportActivity.class);
        tapRow(row(report, 1));
        pick(3);
        tapRow(row(report, 5));
        pickInPopup(1, 2, 3, 4);
        // The picked 3 becomes the first field, and the four pop-up digits form the last field,
        // 1234.
        assertEquals("123456,22,3,0,1234", send(report, 1));

        SmsArmDelayActivity delay = open(w7, ARM, 3, SmsArmDelayActivity.class);
        tapRow(row(delay, 1));
        pick(20);
        // Only the first field comes from the picker, 20. The 30 and 3 after it are values the
        // page starts with.
        assertEquals("123456,26,20,30,3", send(delay, 1));

        SmsAlarmSoundActivity sound = open(w7, ARM, 4, SmsAlarmSoundActivity.class);
        tapRow(row(sound, 1));
        tapRow(row(sound, 2));
        pick(1);
        tapRow(row(sound, 3));
        pickInPopup(2, 30);
        // The two pop-up values 2 and 30 come out as 150, which matches 2 × 60 + 30.
        assertEquals("123456,27,0,1,150", send(sound, 1));

        // On "0005", arm slot 1 opens a different report page, which sends command 40.
        SmsInfoReport518Activity report518 = open(detail("0005", "8888"), ARM, 1, SmsInfoReport518Activity.class);
        tapRow(row(report518, 2));
        assertEquals("8888,40,111,0110", send(report518, 1));

        SmsSOSActivity sos = open(detail("0010", "2222"), ARM, 1, SmsSOSActivity.class);
        tapRow(row(sos, 1));
        typeInDialog("Help at home");
        // Free text typed in the dialog is sent unchanged after code 59.
        assertEquals("2222,59,Help at home", send(sos, 1));
    }

    /**
     * Fills the system-grid pages of several models and checks each command.
     */
    @Test
    public void systemPagesSendTheirCommands() {
        SmsDetailActivity c518 = detail("0007", "8888");
        SmsLanguageActivity language = open(c518, SYSTEM, 0, SmsLanguageActivity.class);
        tapRow(row(language, 1));
        pick(3);
        assertEquals("8888,0090", send(language, 1));
        // The picked language persists; a freshly opened language page shows it as its row value.
        assertEquals("Türkçe", value(row(open(c518, SYSTEM, 0, SmsLanguageActivity.class), 1)));

        SmsSwitchActivity switches = open(c518, SYSTEM, 1, SmsSwitchActivity.class);
        tapRow(row(switches, 1));
        // Tapping row 1 puts 0 in the first field, while the other three stay 1.
        assertEquals("8888,38,0,1,1,1", send(switches, 1));
        SmsTestTimerActivity timer = open(c518, SYSTEM, 2, SmsTestTimerActivity.class);
        tapRow(row(timer, 1));
        tapRow(row(timer, 2));
        pick(11);
        // Picker index 11 is sent as 12, so the picker list starts at 1.
        assertEquals("8888,30,1,12", send(timer, 1));
        SmsPwdActivity pwd = open(c518, SYSTEM, 3, SmsPwdActivity.class);
        tapRow(row(pwd, 1));
        // The six pop-up digits appear as 123456, ahead of the 1234 and 5678 fields.
        pickInPopup(1, 2, 3, 4, 5, 6);
        assertEquals("8888,35,123456,1234,5678", send(pwd, 1));
        SmsHeartIntervalActivity heart = open(c518, SYSTEM, 4, SmsHeartIntervalActivity.class);
        tapRow(row(heart, 1));
        // Picker index 59 is sent as 60; the list again starts at 1.
        pick(59);
        assertEquals("8888,60,60", send(heart, 1));
        SmsNetSetActivity net = open(c518, SYSTEM, 5, SmsNetSetActivity.class);
        tapRow(row(net, 1));
        assertEquals("8888,48,1,0", send(net, 1));
        SmsProgramSetActivity program = open(c518, SYSTEM, 6, SmsProgramSetActivity.class);
        tapRow(row(program, 1));
        pickInPopup(1, 2, 3);
        tapRow(row(program, 2));
        typeInDialog("45");
        assertEquals("8888,40,123,45", send(program, 1));
        SmsProgramSearchActivity search = open(c518, SYSTEM, 7, SmsProgramSearchActivity.class);
        tapRow(row(search, 1));
        pickInPopup(1, 2, 3);
        assertEquals("8888,41,123", send(search, 1));
        SmsNetCenterActivity cms = open(c518, SYSTEM, 8, SmsNetCenterActivity.class);
        tapRow(row(cms, 3));
        pick(1);
        tapRow(row(cms, 4));
        pickInPopup(0, 0, 1);
        tapRow(row(cms, 5));
        pickInPopup(1, 2, 3, 4);
        tapRow(row(cms, 7));
        typeInDialog("alarm.example.com");
        tapRow(row(cms, 8));
        typeInDialog("7000");
        // The three pop-up digits give 001 and the four give 1234. Host and port are sent as
        // typed.
        assertEquals("8888,611,1,0,1,001,1234,alarm.example.com,7000", send(cms, 1));
        // A reopened centre page must rebuild the same command from the saved values.
        cms = open(c518, SYSTEM, 8, SmsNetCenterActivity.class);
        assertEquals("8888,611,1,0,1,001,1234,alarm.example.com,7000", send(cms, 1));
        SmsCenterAccountActivity account = open(c518, SYSTEM, 9, SmsCenterAccountActivity.class);
        tapRow(row(account, 1));
        pickInPopup(1, 2, 3, 4);
        // The four picked digits appear as 1234 followed by 00 in the last field.
        assertEquals("8888,40,110,123400", send(account, 1));

        SmsDetailActivity h7 = detail("0004", "123456");
        assertEquals("123456,38,1,1,1", send(open(h7, SYSTEM, 1, SmsSwitchH7Activity.class), 1));
        SmsHistoryActivity history = open(h7, SYSTEM, 4, SmsHistoryActivity.class);
        tapRow(row(history, 1));
        // Two picker indices 2 and 14 become "03-15", each one higher than its index.
        pick(2, 14);
        assertEquals("123456,31,03-15", send(history, 1));
        SmsOpenCloseActivity doors = open(h7, SYSTEM, 5, SmsOpenCloseActivity.class);
        row(doors.findViewById(R.id.rv_sms_open_close_door), 0).performClick();
        // Door-list positions 0 and 11 become 01 and 12, joined as "0112".
        row(doors.findViewById(R.id.rv_sms_open_close_door), 11).performClick();
        tapRow(row(doors, 1));
        // The door page's command is read with sms after the top-right menu action, not with send.
        click(doors, R.id.iv_top_right_menu);
        assertEquals("123456,33,1,0,0112", sms(doors));
        SmsTimeClockActivity clocks = open(h7, SYSTEM, 6, SmsTimeClockActivity.class);
        tapRow(row(clocks, 2));
        pickInPopup(8, 30);
        // Only the first time changes to 0830; the three untouched times are sent as 2400.
        assertEquals("123456,36,1,0830,2400,2400,2400", send(clocks, 1));
        SmsLinkageOutputActivity output = open(h7, SYSTEM, 7, SmsLinkageOutputActivity.class);
        tapRow(row(output, 3));
        pickInPopup(8, 0);
        tapRow(row(output, 4));
        pickInPopup(18, 0);
        assertEquals("123456,37,1,1,0800,1800,1234567", send(output, 1));

        // "0002" has no prefix, so its number command starts with the bare code 20.
        SmsProgramNOActivity numbers = open(detail("0002", null), SYSTEM, 4, SmsProgramNOActivity.class);
        tapRow(row(numbers, 1));
        typeInDialog("5550133");
        assertEquals("20,5550133,,", send(numbers, 1));
        SmsSwitchW20Activity w20 = open(detail("0000", "123456"), SYSTEM, 1, SmsSwitchW20Activity.class);
        tapRow(row(w20, 3));
        pickInPopup(6, 5, 4, 3, 2, 1);
        // The six pop-up digits go into the command in the order picked, 654321.
        assertEquals("123456,38,0,1,654321,1,1", send(w20, 1));
        assertEquals("123456,38,0,1,1,1,1,1,1", send(open(detail("0001", "123456"), SYSTEM, 1, SmsSwitchW7Activity.class), 1));
        assertEquals("123456,38,1,1,1,1", send(open(detail("0009", "123456"), SYSTEM, 1, SmsSwitchSGActivity.class), 1));
        SmsNetCenter518DEActivity de = open(detail("0010", "2222"), SYSTEM, 4, SmsNetCenter518DEActivity.class);
        tapRow(row(de, 4));
        pickInPopup(1, 2, 3, 4, 5, 6);
        tapRow(row(de, 5));
        ip("192.168.1.20");
        tapRow(row(de, 6));
        typeInDialog("7001");
        // The IP entered through the ip helper and the typed port follow the six picked digits.
        assertEquals("2222,611,1,0,123456,192.168.1.20,7001", send(de, 1));
    }

    /**
     * Fills the accessory-grid pages of several models and checks their commands.
     */
    @Test
    public void accessoryPagesSendTheirCommands() {
        SmsDetailActivity sg = detail("0009", "123456");
        SmsRemoteControlSGActivity remote = open(sg, ACCESS, 0, SmsRemoteControlSGActivity.class);
        tapRow(row(remote, 1));
        pick(2);
        // Picker index 2 becomes remote number 3.
        assertEquals("123456,60,3,1,1,1,1", send(remote, 1));
        tapRow(row(remote, 2));
        // Tapping row 2 sends code 70 at once with the remote number chosen above, 3.
        assertEquals("123456,70,3", sms(remote));
        SmsRfidActivity rfid = open(sg, ACCESS, 1, SmsRfidActivity.class);
        tapRow(row(rfid, 2));
        typeInDialog("5550144");
        tapRow(row(rfid, 3));
        typeInDialog("Card A");
        assertEquals("123456,321,1,5550144", send(rfid, 1));
        assertEquals("123456,322,Card A,", send(rfid, 2));
        SmsSirenSGActivity siren = open(sg, ACCESS, 2, SmsSirenSGActivity.class);
        tapRow(row(siren, 6));
        pick(1);
        tapRow(row(siren, 7));
        pick(4);
        // Picker indices 1 and 4 become 2 and 5 in the siren command.
        assertEquals("123456,62,1,1,1,1,2,5,1", send(siren, 1));
        tapRow(row(siren, 1));
        assertEquals("123456,72,1", sms(siren));
        SmsSocketSGActivity socket = open(sg, ACCESS, 3, SmsSocketSGActivity.class);
        tapRow(row(socket, 2));
        assertEquals("123456,50,1,1,0", send(socket, 1));
        tapRow(row(socket, 7));
        pickInPopup(8, 0);
        tapRow(row(socket, 8));
        pickInPopup(9, 0);
        tapRow(row(socket, 9));
        // The days start all ticked, so ticking indices 5 and 6 removes the last two days and
        // leaves 12345.
        tickInDialog(5, 6);
        assertEquals("123456,52,1,1,1,0800,0900,12345", send(socket, 2));
        tapRow(row(socket, 12));
        pick(2);
        assertEquals("123456,51,1,0,01,10", send(socket, 3));
        assertEquals("123456,73,1", send(socket, 4));
        assertEquals("123456,63,1,0,0,0,10", send(socket, 5));
        SmsZoneSgw01Activity zone = open(sg, ACCESS, 4, SmsZoneSgw01Activity.class);
        tapRow(row(zone, 3));
        pick(3);
        tapRow(row(zone, 7));
        typeInDialog("Front door");
        assertEquals("123456,61,1,3,0,1,0,Front door", send(zone, 1));
        tapRow(row(zone, 1));
        assertEquals("123456,71,1", sms(zone));
        assertEquals("123456,47,1,1,2400,2400", send(open(sg, ACCESS, 5, SmsLightSetActivity.class), 1));
        // "0009" has seven accessory items; slot 6 is clear access and sends 98.
        assertEquals("123456,98", command(sg, ACCESS, 6));

        SmsDetailActivity w7 = detail("0001", "123456");
        rfid = open(w7, ACCESS, 0, SmsRfidActivity.class);
        tapRow(row(rfid, 2));
        typeInDialog("5550155");
        // On "0001" the card commands carry only the typed number, without the extra field used on
        // "0009".
        assertEquals("123456,321,5550155", send(rfid, 1));
        assertEquals("123456,323,5550155", send(rfid, 3));
        SmsWirlessSirenActivity wireless = open(w7, ACCESS, 1, SmsWirlessSirenActivity.class);
        tapRow(row(wireless, 2));
        pickInPopup(0, 1, 2, 3, 0, 1, 2, 3);
        // Eight pop-up digits are joined into a single field, 01230123.
        assertEquals("123456,28,1,01230123", send(wireless, 1));
        SmsSocketW7Activity w7socket = open(w7, ACCESS, 2, SmsSocketW7Activity.class);
        tapRow(row(w7socket, 1));
        pick(15);
        // Picker index 15 becomes socket 16.
        assertEquals("123456,50,16,0,0", send(w7socket, 1));
        SmsRelayActivity relay = open(w7, ACCESS, 3, SmsRelayActivity.class);
        tapRow(row(relay, 6));
        pickInPopup(7, 0);
        tapRow(row(relay, 7));
        pickInPopup(7, 30);
        assertEquals("123456,56,1,0,0", send(relay, 1));
        assertEquals("123456,58,1,1,0700,0730,1234567", send(relay, 2));
        assertEquals("123456,57,1,0,00,10", send(relay, 3));
        SmsZoneNoSgw01Activity zones = open(w7, ACCESS, 4, SmsZoneNoSgw01Activity.class);
        // Row 4 is hidden on "0001"; on "0005" the same row opens the trigger-type page.
        assertEquals(View.GONE, row(zones, 4).getVisibility());
        tapRow(row(zones, 1));
        // next returns the page that the row tap started, typed to the class given.
        SmsZoneNameActivity names = next(zones, SmsZoneNameActivity.class);
        tapRow(row(names, 3));
        typeInDialog("Garage");
        assertEquals("123456,242,Garage,", send(names, 2));
        tapRow(row(zones, 2));
        SmsZoneTypeActivity types = next(zones, SmsZoneTypeActivity.class);
        tapRow(row(types, 9));
        pick(4);
        assertEquals("123456,232,4,2,2,2,2,2,2,2", send(types, 2));
        tapRow(row(zones, 3));
        SmsZoneHomeListActivity home = next(zones, SmsZoneHomeListActivity.class);
        row(home.findViewById(R.id.rv_sms_zone_home_list), 0).performClick();
        row(home.findViewById(R.id.rv_sms_zone_home_list), 16).performClick();
        click(home, R.id.iv_top_right_menu);
        // Zones 1 to 16 start selected. Tapping position 0 drops 01 and tapping 16 adds 17, giving
        // 02 through 17.
        assertEquals("123456,25,020304050607080910111213141516" + "17", sms(home));

        SmsDetailActivity w20 = detail("0000", "123456");
        SmsSocketW20518CActivity w20socket = open(w20, ACCESS, 2, SmsSocketW20518CActivity.class);
        assertEquals("123456,45,1,0", send(w20socket, 1));
        tapRow(row(w20socket, 5));
        pickInPopup(8, 0);
        tapRow(row(w20socket, 6));
        pickInPopup(18, 0);
        tapRow(row(w20socket, 8));
        pick(1);
        assertEquals("123456,46,2,1,1,0800,1800,1234567", send(w20socket, 2));
        SmsSocketW20518CActivity c518socket = open(detail("0007", "8888"), ACCESS, 1, SmsSocketW20518CActivity.class);
        assertEquals("8888,50,1,0", send(c518socket, 1));
        // On "0007" the socket page hides its timing section and sends code 50 instead of 45.
        assertEquals(View.GONE, c518socket.findViewById(R.id.ll_sms_timing_socket).getVisibility());

        SmsDetailActivity a518 = detail("0005", "8888");
        SmsSocket518AActivity a518socket = open(a518, ACCESS, 1, SmsSocket518AActivity.class);
        assertEquals("8888,50,1,0,0", send(a518socket, 1));
        assertEquals("8888,52,1,1,2400,2400,1234567", send(a518socket, 2));
        assertEquals("8888,51,1,0,00,10", send(a518socket, 3));
        SmsRelay518Activity relay518 = open(a518, ACCESS, 2, SmsRelay518Activity.class);
        assertEquals("8888,42,1,0,10", send(relay518, 1));
        tapRow(row(relay518, 4));
        assertEquals("8888,43,1", send(relay518, 2));
        zones = open(a518, ACCESS, 3, SmsZoneNoSgw01Activity.class);
        tapRow(row(zones, 4));
        ZoneTriggerTypeActivity trigger = next(zones, ZoneTriggerTypeActivity.class);
        tapRow(row(trigger, 1));
        pick(1);
        // Picker index 1 sets the first field of command 39 to 0 here, while the other seven
        // fields keep 0.
        assertEquals("8888,39,1,0,0,0,0,0,0,0", send(trigger, 1));
    }

    /**
     * Checks the timed-arm page: its times and weekdays, persistence after reopening, and the
     * per-model codes.
     */
    @Test
    public void timedArmScheduleSendsTimerTimesAndWeekDays() {
        SmsDetailActivity w20 = detail("0000", "123456");
        SmsTimeArmDisarmActivity timer = open(w20, SHORTCUT, 3, SmsTimeArmDisarmActivity.class);
        // Row 3 is hidden on "0000"; on "0009" row 3 is tapped and changes the command.
        assertEquals(View.GONE, row(timer, 3).getVisibility());
        tapRow(row(timer, 1));
        pick(1);
        tapRow(row(timer, 4));
        // Pop-up values 21 and 30 are sent as the four-digit time 2130.
        pickInPopup(21, 30);
        tapRow(row(timer, 6));
        // Starting from all seven days ticked, ticking 5 and 6 unticks them and leaves 12345.
        tickInDialog(5, 6);
        assertEquals("123456,292,1,2130,0700,12345", send(timer, 1));
        timer = open(w20, SHORTCUT, 3, SmsTimeArmDisarmActivity.class);
        assertEquals("123456,292,1,2130,0700,12345", send(timer, 1));
        // The picker opens with the saved days, so ticking Sunday adds it to them.
        tapRow(row(timer, 6));
        tickInDialog(6);
        assertEquals("123456,292,1,2130,0700,123457", send(timer, 1));

        // "0002" sends the untouched schedule without a prefix: code 29, 2200, 0700, all seven
        // days.
        assertEquals("29,2200,0700,1234567", send(open(detail("0002", null), SHORTCUT, 3, SmsTimeArmDisarmActivity.class), 1));
        SmsTimeArmDisarmActivity sg = open(detail("0009", "123456"), SHORTCUT, 3, SmsTimeArmDisarmActivity.class);
        tapRow(row(sg, 1));
        pick(3);
        tapRow(row(sg, 3));
        pick(1);
        // "0009" sends code 294 where "0000" sends 292.
        assertEquals("123456,294,1,2200,0700,1234567", send(sg, 1));
    }

    /**
     * Checks the messages shown when a required field is blank, equal or out of range, and the
     * values that are kept or sent instead.
     */
    @Test
    public void emptyOrOutOfRangeFieldIsRefused() {
        SmsDetailActivity c518 = detail("0007", "8888");
        SmsProgramSetActivity program = open(c518, SYSTEM, 6, SmsProgramSetActivity.class);
        // refused gets the send index and the string resource expected for the gap that blocks it.
        refused(program, 1, R.string.please_input_order_address);
        tapRow(row(program, 1));
        pickInPopup(1, 2, 3);
        refused(program, 1, R.string.please_input_order_data);
        tapRow(row(program, 2));
        // An empty entry is turned away with the no_empty toast.
        typeInDialog("");
        assertEquals(program.getString(R.string.no_empty), ShadowToast.getTextOfLatestToast());
        refused(open(c518, SYSTEM, 7, SmsProgramSearchActivity.class), 1, R.string.please_input_order_address);

        SmsNetCenterActivity cms = open(c518, SYSTEM, 8, SmsNetCenterActivity.class);
        refused(cms, 1, R.string.please_input_ip);
        tapRow(row(cms, 6));
        ip("10.0.0.9");
        refused(cms, 1, R.string.please_input_port);
        tapRow(row(cms, 8));
        typeInDialog("70000");
        // A port above 65535 is stored as 65535, the largest port number.
        assertEquals("65535", value(row(cms, 8)));
        // The picker and digit fields left blank go out empty, and only IP and port are filled.
        assertEquals("8888,611,1,0,0,,,10.0.0.9,65535", send(cms, 1));
        refused(open(detail("0010", "2222"), SYSTEM, 4, SmsNetCenter518DEActivity.class), 1, R.string.please_input_ip);

        SmsLinkageOutputActivity output = open(detail("0004", "123456"), SYSTEM, 7, SmsLinkageOutputActivity.class);
        // With both times still at their starting values, the page asks for two different times.
        refused(output, 1, R.string.select_different_time);
        tapRow(row(output, 3));
        pickInPopup(8, 0);
        tapRow(row(output, 5));
        // All seven days start ticked, so ticking every day leaves none; the page then refuses
        // with please_select_date.
        tickInDialog(0, 1, 2, 3, 4, 5, 6);
        refused(output, 1, R.string.please_select_date);
        SmsTimeArmDisarmActivity timer = open(detail("0001", "123456"), SHORTCUT, 3, SmsTimeArmDisarmActivity.class);
        tapRow(row(timer, 6));
        tickInDialog(0, 1, 2, 3, 4, 5, 6);
        refused(timer, 1, R.string.please_select_date);
        SmsSocketW20518CActivity socket = open(detail("0000", "123456"), ACCESS, 2, SmsSocketW20518CActivity.class);
        refused(socket, 2, R.string.select_different_time);

        SmsSOSActivity sos = open(detail("0011", "2222"), ARM, 1, SmsSOSActivity.class);
        tapRow(row(sos, 1));
        typeInDialog("");
        assertEquals(sos.getString(R.string.no_empty), ShadowToast.getTextOfLatestToast());
        // After the empty entry is refused, the row value stays empty.
        assertEquals("", value(row(sos, 1)));
        SmsZoneNoSgw01Activity zones = open(detail("0001", "123456"), ACCESS, 4, SmsZoneNoSgw01Activity.class);
        tapRow(row(zones, 3));
        SmsZoneHomeListActivity home = next(zones, SmsZoneHomeListActivity.class);
        row(home.findViewById(R.id.rv_sms_zone_home_list), 20).performClick();
        // Zones 1 to 16 already fill the list, so selecting position 20 is refused with the
        // enouth_16 toast.
        assertEquals(home.getString(R.string.enouth_16), ShadowToast.getTextOfLatestToast());
        click(home, R.id.iv_top_right_menu);
        // The refused tap leaves the selection at zones 01 through 16.
        assertEquals("123456,25,01020304050607080910111213141516", sms(home));
    }
}
