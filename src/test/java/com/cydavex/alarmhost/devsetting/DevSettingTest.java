/*
 * Drives a host's settings menu under Robolectric, from login to the stored parameters. Each test
 * opens the settings of a host of one model, taps rows into setting pages, and then checks two
 * things: what the screens show and what the server now holds. Rows are addressed by index through
 * the shared List_Item_Id table, so a list of visible indices is a model's menu layout. Written
 * values are read back with para or flat, then again after reopening the page, which proves they
 * were stored and reloaded. Tests that add a second host to the same account reach it through
 * settingsOf, which goes back to the main list first.
 */
package com.cydavex.alarmhost.devsetting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cydavex.alarmhost.devsetting.alarm.AlarmPhoneActivity;
import com.cydavex.alarmhost.devsetting.alarm.DevPhoneSetActivity;
import com.cydavex.alarmhost.devsetting.alarm.FastCallActivity;
import com.cydavex.alarmhost.devsetting.alarm.InfoReprotActivity;
import com.cydavex.alarmhost.devsetting.sysinform.CcidSearchActivity;
import com.cydavex.alarmhost.devsetting.sysinform.ModuleQueryActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of a host's settings menu, from the host's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DevSettingTest extends SettingsTest {

    @Test
    public void settingsMenuShowsTheRowsOfEachModel() {
        // openSettings also creates the account and the main screen; the models below are added to
        // that same account with addHost and reached through settingsOf.
        DevSettingActivity w20 = openSettings("00020001", "V1.0", "V1.0.00");
        // Only the first 17 rows are inspected, and the list holds the indices whose row is
        // VISIBLE, so a gap such as 5 or 7 means this model hides that setting.
        assertEquals(asList(0, 1, 2, 3, 4, 6, 8, 12), shownRows(w20, 17));
        // W5, W20 hardware V3.0, 518C, 518D, W1 and 518F (deviceNO prefix, hardware version)
        String[][] models = {{"00010001", "V1.0"}, {"00020002", "V3.0"}, {"00080001", "V1.0"}, {"00090001", "V1.0"},
                {"00100001", "V1.0"}, {"00110001", "V1.0"}};
        // shown[i] belongs to models[i]; the loop indexes both arrays together, so they must keep
        // the same order and length.
        Integer[][] shown = {{0, 1, 2, 3, 4, 6, 11, 13}, {0, 1, 2, 3, 4, 6, 8, 12, 13}, {0, 1, 2, 3, 4, 8, 10, 11, 12, 13},
                {0, 1, 2, 3, 4, 8, 10, 11, 12, 13, 14, 15}, {0, 1, 2, 3, 4, 5, 6, 7, 8, 12, 13, 16},
                {0, 1, 2, 3, 4, 5, 8, 13, 15, 16}};
        for (int i = 0; i < models.length; i++) {
            // Each pass adds another host to the same account, so the device list grows, and
            // openHost finds the new one by its deviceNO.
            DevSettingActivity menu = settingsOf(addHost(models[i][0], models[i][1], "V1.0.00"));
            // The deviceNO is the failure message, so a mismatch names the model whose layout
            // differs.
            assertEquals(models[i][0], asList(shown[i]), shownRows(menu, 17));
        }
        // 518D and 518E open their own CMS page
        DevSettingActivity d518 = settingsOf(addHost("00090002", "V1.0", "V1.0.00"));
        // For deviceNO 00090002, row 14 opens CMS518DEActivity rather than a shared page.
        open(d518, row(d518, 14), CMS518DEActivity.class);
    }

    @Test
    public void deviceInformationShowsStatusRenamesAndOpensQrCodeModuleQueryAndSimSearch() {
        DevSettingActivity menu = openSettings("00080001", "V1.0", "V1.0.00");
        // state 0 is the host itself; 1..8 are AC power, battery, ... as the host reports them
        StringBuilder states = new StringBuilder();
        // Builds nine entries, stateID 0 to 8, with value 1 only for stateID 1; for i = 2 it
        // appends ,{'stateID':'2','stateValue':0}, and the comma is skipped only before the first
        // entry so the array stays valid.
        for (int i = 0; i < 9; i++) {
            states.append(i == 0 ? "" : ",").append("{'stateID':'").append(i).append("','stateValue':").append(i == 1 ? 1 : 0).append("}");
        }
        // The states must reach the server before the information page opens, because the page
        // reads them when it starts.
        server.setStates(dev, "1", "[{'deviceState':[" + states + "],'signalState':[{'stateID':'1','stateValue':4}],"
                + "'selectModelState':[{'stateID':'1','stateValue':5}],'modelFaultState':[{'stateID':'1','stateValue':4}]}]");
        DevInformationActivity info = open(menu, row(menu, 0), DevInformationActivity.class);
        RecyclerView status = info.findViewById(R.id.rv_dev_sys_query);
        // The list fills only after the page's query returns, so the count is polled rather than
        // read once.
        waitFor(() -> status.getAdapter().getItemCount() == 9);
        // Row 0 is AC power, the state given value 1, shown with the zone_state_02 text; row 8 is
        // expected to show high signal.
        assertEquals("AC power", text(row(status, 0), R.id.tv_foritem_title));
        assertEquals(info.getString(R.string.zone_state_02), value(row(status, 0)));
        assertEquals(info.getString(R.string.high_signal), value(row(status, 8)));
        // The second list starts with the host's deviceNO.
        assertEquals("00080001", text(row(info.findViewById(R.id.rv_alarm_devset_information), 0), R.id.tv_command_value));

        FormItem name = info.findViewById(R.id.formitem2);
        // Renaming goes through a text dialog; the row changes only once the server accepts, and
        // the account's device list must then carry the new name.
        tapRow(name);
        typeInDialog("Holiday home");
        waitFor(() -> value(name).equals("Holiday home"));
        assertTrue(server.devices(USER).contains("\"deviceName\":\"Holiday home\""));

        ModuleQueryActivity modules = open(info, info.findViewById(R.id.formitem3), ModuleQueryActivity.class);
        RecyclerView list = modules.findViewById(R.id.rv_dev_sys_query_module);
        // Sixteen module rows are expected; the three checked below take their texts from the
        // module states given to the server above.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertEquals(info.getString(R.string.zone_state_02), value(row(list, 2)));
        assertEquals(info.getString(R.string.zone_state_01), value(row(list, 0)));
        assertEquals(info.getString(R.string.not_use), value(row(list, 1)));

        // 518D: power and signal block, SIM card search and the host's QR code
        dev = addHost("00090001", "V1.0", "V1.0.00");
        DevSettingActivity d518 = settingsOf(dev);
        // State groups 12 and 11 are plain objects with named fields, which the 518D page reads
        // into its own form items.
        server.setStates(dev, "12", "{'acState':'Normal','batteryState':'Normal','batteryVoltage':'12.6V'}");
        server.setStates(dev, "11", "{'CCID':'89860012345678901234','gsmSignal':'23','temperature':'25'}");
        DevInformationActivity info518 = open(d518, row(d518, 0), DevInformationActivity.class);
        FormItem ccid = info518.findViewById(R.id.formitem_ccid);
        // The CCID row fills once group 11 is read; the same value is passed on to the SIM search
        // page.
        waitFor(() -> value(ccid).equals("89860012345678901234"));
        assertEquals("12.6V", value(info518.findViewById(R.id.formitem_voltage)));
        assertTrue(info518.findViewById(R.id.formitem_temperature).isShown());

        // The QR row opens a dialog whose image must carry a drawable; confirm closes it before
        // the next page is opened.
        tapRow(info518.findViewById(R.id.formitem_qrcode));
        assertNotNull(((ImageView) dialogView(R.id.iv_dialog_iamge)).getDrawable());
        confirm();

        CcidSearchActivity sim = open(info518, ccid, CcidSearchActivity.class);
        WebView page = sim.findViewById(R.id.fullWebView);
        // The search page loads a URL ending in the cardStr parameter with the CCID, so the lookup
        // uses the value shown on the row.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("cardStr=89860012345678901234"));
    }

    @Test
    public void deviceTimeIsReadSetAndTakesAChosenTimeZone() {
        DevSettingActivity menu = openSettings("00110001", "V1.0", "V1.0.00");
        // The host's zone is set before the time page opens, so the page shows it from the start.
        server.setHostField(dev, "timeZone", "Asia/Shanghai");
        DevTimeActivity time = open(menu, row(menu, 1), DevTimeActivity.class);
        // Today's date is formatted in the host's zone, not the default zone, so the expected text
        // matches the page even near midnight.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        FormItem date = time.findViewById(R.id.formitem1);
        waitFor(() -> value(date).equals(day.format(new Date())));
        assertEquals("Shanghai (GMT+08:00)", value(time.findViewById(R.id.formitem3)));

        tapRow(date);
        // pick takes an index; index 15 is expected to be 2025, which implies the year list starts
        // at 2010.
        pick(2025 - 2010);
        waitFor(() -> value(date).startsWith("2025-"));
        // Reopening reads the date from the host again, so the new year must have been stored, not
        // just shown.
        FormItem dateAgain = reopen(time).findViewById(R.id.formitem1);
        waitFor(() -> value(dateAgain).startsWith("2025-"));

        DevTimeActivity shown = open(menu, row(menu, 1), DevTimeActivity.class);
        TimeZoneActivity zones = open(shown, shown.findViewById(R.id.formitem3), TimeZoneActivity.class);
        // The index is looked up in the same zone-id resource the picker lists, so the test finds
        // Paris wherever it sits.
        int paris = asList(zones.getResources().getStringArray(R.array.devset_time_zone_ids)).indexOf("Europe/Paris");
        View parisRow = row(zones.findViewById(R.id.rv_devset_time_zone), paris);
        assertEquals("Paris (GMT+01:00)", text(parisRow, R.id.tv_foritem_title));
        parisRow.performClick();
        // Picking a zone finishes the picker; only after that is the new id checked on the server.
        waitFor(zones::isFinishing);
        assertEquals("Europe/Paris", server.hostField(dev, "timeZone"));
        FormItem zone = reopen(shown).findViewById(R.id.formitem3);
        waitFor(() -> value(zone).equals("Paris (GMT+01:00)"));
    }

    @Test
    public void alarmSettingsAndTheirPhonesInfoReportAndFastCall() {
        DevSettingActivity menu = openSettings("01010001", "V1.0", "V1.0.00");
        DevAlarmSetActivity alarm = open(menu, row(menu, 2), DevAlarmSetActivity.class);
        // Twelve of the first 23 alarm rows are visible for this model.
        assertEquals(asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 11, 15, 19), shownRows(alarm, 23));
        FormItem powerFailure = row(alarm, 0);
        toggle(powerFailure);
        // The wait needs both flat parameter 21 equal to "1" and the switch showing on, so the
        // server and the UI are checked together.
        waitFor(() -> "1".equals(flat("21")) && powerFailure.isOn());

        // alarm phones: the list of slots, then slot 3
        AlarmPhoneActivity phones = open(alarm, alarm.findViewById(R.id.textItem1), AlarmPhoneActivity.class);
        RecyclerView slots = phones.findViewById(R.id.rv_alarm_devset_alarm_alarmphone);
        waitFor(() -> slots.getAdapter().getItemCount() == 8);
        // Row index 2 is slot 3, as the title check shows, and its values are stored under
        // paraSort "3".
        row(slots, 2).performClick();
        DevPhoneSetActivity slot = page(phones, DevPhoneSetActivity.class);
        assertEquals(slot.getString(R.string.alarm_phone_NO) + "3", text(slot, R.id.tv_top_bar));
        // Row 0 takes the number, row 1 a choice at index 2 and row 2 a switch; the top-right menu
        // saves all three at once and closes the page.
        tapRow(row(slot, 0));
        typeInDialog("13912345678");
        tapRow(row(slot, 1));
        pick(2);
        toggle(row(slot, 2));
        click(slot, R.id.iv_top_right_menu);
        waitFor(slot::isFinishing);
        // Each row of the slot has its own paraID, 1 to 3, under format 1, paraType 2, paraSort 3;
        // the switch on is stored as "1".
        assertEquals("13912345678", para(server, dev, "1", "2", "3", "1"));
        assertEquals("2", para(server, dev, "1", "2", "3", "2"));
        assertEquals("1", para(server, dev, "1", "2", "3", "3"));
        RecyclerView slotsAgain = reopen(phones).findViewById(R.id.rv_alarm_devset_alarm_alarmphone);
        // After reopening, slot 3 shows the saved number as its intro text.
        waitFor(() -> text(row(slotsAgain, 2), R.id.tv_foritem_intro).equals("13912345678"));

        InfoReprotActivity report = open(alarm, alarm.findViewById(R.id.textItem2), InfoReprotActivity.class);
        assertEquals(asList(0, 1, 2, 3), shownRows(report, 4));
        tapRow(row(report, 0));
        // Choice index 2 is written at once to flat parameter 151 as "2"; after reopening, the row
        // shows the CID alarm type text.
        pick(2);
        waitFor(() -> "2".equals(flat("151")));
        FormItem channel = row(reopen(report), 0);
        waitFor(() -> value(channel).equals(report.getString(R.string.alarm_type_cid)));

        FastCallActivity fast = open(alarm, alarm.findViewById(R.id.textItem3), FastCallActivity.class);
        RecyclerView calls = fast.findViewById(R.id.rv_alarmdevset_fastCall);
        waitFor(() -> calls.getAdapter().getItemCount() == 4);
        // Row 1 is fast-call entry 2, stored under paraType 8, paraSort 2, paraID 1; the list
        // keeps four entries and shows the number as the title.
        row(calls, 1).performClick();
        typeInDialog("112");
        waitFor(() -> "112".equals(para(server, dev, "1", "8", "2", "1")));
        RecyclerView callsAgain = reopen(fast).findViewById(R.id.rv_alarmdevset_fastCall);
        waitFor(() -> callsAgain.getAdapter().getItemCount() == 4 && text(row(callsAgain, 1), R.id.tv_foritem_title).equals("112"));
    }

    @Test
    public void passwordsIncludingTheEightUserPasswords() {
        DevSettingActivity menu = openSettings("00080001", "V1.0", "V1.0.00");
        DevPwdSetActivity pwd = open(menu, row(menu, 3), DevPwdSetActivity.class);
        // Of the first three rows, only the device password row is visible.
        assertEquals(asList(0), shownRows(pwd, 3));
        tapRow(row(pwd, 0));
        // pickInPopup enters one digit per pick, giving "123456", which goes to flat parameter 2.
        pickInPopup(1, 2, 3, 4, 5, 6);
        waitFor(() -> "123456".equals(flat("2")));
        // pwd is replaced by the reopened page, and the user list below is read from that new
        // instance.
        pwd = reopen(pwd);
        FormItem devPwd = row(pwd, 0);
        waitFor(() -> value(devPwd).equals("123456"));

        RecyclerView users = pwd.findViewById(R.id.rv_dev_set_pwd);
        // Eight user password rows; row 4 opens user 5, as the title confirms.
        assertEquals(8, users.getAdapter().getItemCount());
        row(users, 4).performClick();
        DevPwdTableTwoActivity user5 = page(pwd, DevPwdTableTwoActivity.class);
        assertEquals(pwd.getString(R.string.user) + "5", text(user5, R.id.tv_top_bar));
        tapRow(row(user5, 1));
        pickInPopup(2, 4, 6, 8);
        // User 5's password is stored under paraType 9, paraSort 5, paraID 2, and the choice
        // picked next under paraID 1.
        waitFor(() -> "2468".equals(para(server, dev, "1", "9", "5", "2")));
        tapRow(row(user5, 0));
        pick(1);
        waitFor(() -> "1".equals(para(server, dev, "1", "9", "5", "1")));
        DevPwdTableTwoActivity again = reopen(user5);
        // After reopening, choice index 1 is shown as Arm and disarm.
        waitFor(() -> value(row(again, 1)).equals("2468") && value(row(again, 0)).equals("Arm and disarm"));
    }

    @Test
    public void remoteProgrammingSetsAnAddressAndQueriesItBack() {
        DevSettingActivity menu = openSettings("00080001", "V1.0", "V1.0.00");
        DevProgramSearchActivity program = open(menu, row(menu, 10), DevProgramSearchActivity.class);
        SmsItem address = program.findViewById(R.id.SmsItem1);
        tapRow(address);
        // The address is three digits picked in turn, giving "012", which becomes the paraID of
        // the stored key.
        pickInPopup(0, 1, 2);
        tapRow(program.findViewById(R.id.SmsItem2));
        typeInDialog("12*3");
        click(program, R.id.tv_sms_send_sms01);
        // "12*3" is typed but "12A3" is expected on the server, so the page turns the asterisk
        // into A before sending.
        waitFor(() -> "12A3".equals(server.para(dev, CloudServer.key("0", "", "program", "", "012"))));

        FormItem query = program.findViewById(R.id.formitem1);
        tapRow(query);
        // Querying the same address reads the stored data back into the second form row.
        pickInPopup(0, 1, 2);
        FormItem data = program.findViewById(R.id.formitem2);
        waitFor(() -> value(data).equals("12A3"));
    }

    @Test
    public void factoryResetRunsOnlyAfterConfirmation() {
        DevSettingActivity menu = openSettings("00020001", "V1.0", "V1.0.00");
        // A flat parameter is set first so that its removal by the reset can be seen.
        server.setPara(dev, CloudServer.key("0", "", "", "", "21"), "1");
        click(menu, R.id.tv_alarm_devset_information_reset);
        // Cancelling must send no remote control request at all.
        tapInDialog(R.id.tv_dialog_Yes_Or_No_cancel);
        assertNull(server.lastRequest("devremoteControl"));

        click(menu, R.id.tv_alarm_devset_information_reset);
        confirm();
        waitFor(() -> menu.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Confirming sends remote control type 9, shows the success toast and removes the
        // parameter set above.
        assertTrue(server.lastRequest("devremoteControl").contains("\"controlType\":\"9\""));
        assertNull(flat("21"));
    }
}
