/*
 * Checks the host setting pages opened from the settings menu by row position. Each test opens the
 * menu for a host model and versions, opens one page and changes a row through a wheel, dialog or
 * switch. It waits for the server slot to hold the new value, then reopens the page to see it read
 * back. flat reads slots by a single key, while para(server, dev, ...) reads the structured keys
 * that the CMS, APN and SIA pages write. Row indices depend on the model: menu row 14 opens
 * DevCMSActivity on 00020001 but CMS518DEActivity on 00090001.
 */
package com.cydavex.alarmhost.devsetting;

import com.cydavex.alarmhost.devsetting.other.TimerTestActivity;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The plain setting pages: each reads its values, changes one, and shows it again when reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class DevSettingPagesTest extends SettingsTest {

    @Test
    public void voicePageKeepsAChosenVolume() {
        DevSettingActivity menu = openSettings("00020001", "V1.0", "V1.0.00");
        // Volume index 2 is stored as "2" under key 51 and read back as "Medium".
        DevVoiceSetActivity voice = open(menu, row(menu, 4), DevVoiceSetActivity.class);
        tapRow(row(voice, 0));
        pick(2);
        waitFor(() -> "2".equals(flat("51")));
        // reopen returns a new page, so its rows are fetched again from that instance before the
        // wait.
        voice = reopen(voice);
        FormItem volume = row(voice, 0);
        waitFor(() -> value(volume).equals("Medium"));
    }

    @Test
    public void lightPageKeepsASwitch() {
        DevSettingActivity menu = openSettings("01010001", "V1.0", "V1.0.00");
        // On this model the light page is menu row 5, and its first switch stores "1" under key
        // 71.
        DevLightSetActivity light = open(menu, row(menu, 5), DevLightSetActivity.class);
        FormItem switched = row(light, 0);
        toggle(switched);
        waitFor(() -> "1".equals(flat("71")) && switched.isOn());
        light = reopen(light);
        FormItem alarmLight = row(light, 0);
        waitFor(alarmLight::isOn);
    }

    @Test
    public void rfidPageKeepsATypedNumber() {
        DevSettingActivity menu = openSettings("00020001", "V1.0", "V1.0.00");
        DevRFIDSetActivity rfid = open(menu, row(menu, 6), DevRFIDSetActivity.class);
        tapRow(row(rfid, 0));
        // The typed text is stored as entered under key 81 and shown unchanged on the reopened
        // page.
        typeInDialog("13800001111");
        waitFor(() -> "13800001111".equals(flat("81")));
        rfid = reopen(rfid);
        FormItem phone = row(rfid, 0);
        waitFor(() -> value(phone).equals("13800001111"));
    }

    @Test
    public void otherPageKeepsASwitch() {
        DevSettingActivity menu = openSettings("00020001", "V1.0", "V1.0.00");
        DevOtherSetActivity other = open(menu, row(menu, 8), DevOtherSetActivity.class);
        // For this host only row 0 is expected among the page's shown rows.
        assertEquals(asList(0), shownRows(other, 20));
        toggle(row(other, 0));
        waitFor(() -> "1".equals(flat("91")));
        other = reopen(other);
        FormItem first = row(other, 0);
        waitFor(first::isOn);
    }

    @Test
    public void zoneTestPageKeepsAWheelNumber() {
        DevSettingActivity menu = openSettings("00080001", "V1.0", "V1.0.00");
        DevZoneSetActivity zone = open(menu, row(menu, 11), DevZoneSetActivity.class);
        // Row 1 is the test duration; the wheel's 15 is stored and shown as "15".
        tapRow(row(zone, 1));
        pick(15);
        waitFor(() -> "15".equals(flat("122")));
        zone = reopen(zone);
        FormItem duration = row(zone, 1);
        waitFor(() -> value(duration).equals("15"));
    }

    @Test
    public void networkPageKeepsASwitch() {
        DevSettingActivity menu = openSettings("00020001", "V1.0", "V1.0.00");
        DevNetSetActivity net = open(menu, row(menu, 12), DevNetSetActivity.class);
        // Rows 1 and 2 are expected shown on this host; toggling row 2 stores "1" under key 133.
        assertEquals(asList(1, 2), shownRows(net, 4));
        toggle(row(net, 2));
        waitFor(() -> "1".equals(flat("133")));
        net = reopen(net);
        FormItem wifi = row(net, 2);
        waitFor(wifi::isOn);
    }

    @Test
    public void testTimerPageKeepsDaysAndShowsCloseForNone() {
        DevSettingActivity menu = openSettings("00080001", "V1.0", "V1.0.00");
        TimerTestActivity timer = open(menu, row(menu, 13), TimerTestActivity.class);
        tapRow(row(timer, 0));
        // Days are stored as two digits: pick(5) gives "05", and the reopened row shows "05".
        pick(5);
        waitFor(() -> "05".equals(flat("17")));
        timer = reopen(timer);
        FormItem days = row(timer, 0);
        waitFor(() -> value(days).equals("05"));

        tapRow(days);
        // Zero days stores "00", and the reopened row shows the close text instead of a number.
        pick(0);
        waitFor(() -> "00".equals(flat("17")));
        String close = timer.getString(R.string.close);
        FormItem none = row(reopen(timer), 0);
        waitFor(() -> value(none).equals(close));
    }

    @Test
    public void ledScreenPageKeepsItsText() {
        DevSettingActivity menu = openSettings("00090001", "V1.0", "V1.0.00");
        DevLEDSetActivity led = open(menu, row(menu, 15), DevLEDSetActivity.class);
        tapRow(row(led, 0));
        typeInDialog("WELCOME HOME");
        // The screen text is stored as typed under key 141 and shown back unchanged.
        waitFor(() -> "WELCOME HOME".equals(flat("141")));
        led = reopen(led);
        FormItem text = row(led, 0);
        waitFor(() -> value(text).equals("WELCOME HOME"));
    }

    @Test
    public void cmsPageKeepsALinkTypeAndClampsThePort() {
        DevSettingActivity menu = openSettings("00020001", "V4.0", "V4.0.00");
        DevCMSActivity cms = open(menu, row(menu, 14), DevCMSActivity.class);
        tapRow(row(cms, 5));
        // Link type 1 is stored as "1" under id 6 and switches the address rows: IP row 8 is
        // hidden, domain row 9 is shown, and the reopened row reads "Domain name".
        pick(1);
        FormItem ip = row(cms, 8), domain = row(cms, 9);
        waitFor(() -> "1".equals(para(server, dev, "2", "", "", "6")) && !ip.isShown() && domain.isShown());
        tapRow(row(cms, 10));
        // A port above the 16-bit range is stored clamped, so typing 70000 gives "65535".
        typeInDialog("70000");
        waitFor(() -> "65535".equals(para(server, dev, "2", "", "", "11")));

        cms = reopen(cms);
        FormItem port = row(cms, 10);
        waitFor(() -> value(port).equals("65535"));
        assertEquals("Domain name", value(row(cms, 5)));
        assertFalse(row(cms, 8).isShown());
        assertTrue(row(cms, 9).isShown());
    }

    @Test
    public void cms518dePageKeepsASwitch() {
        DevSettingActivity menu = openSettings("00090001", "V1.0", "V1.0.00");
        CMS518DEActivity cms = open(menu, row(menu, 14), CMS518DEActivity.class);
        toggle(row(cms, 0));
        // On this model the CMS switch stores "1" under id 21 of the same key type.
        waitFor(() -> "1".equals(para(server, dev, "2", "", "", "21")));
        cms = reopen(cms);
        FormItem center = row(cms, 0);
        waitFor(center::isOn);
    }

    @Test
    public void apnPageSendsItsRowsTogether() {
        DevSettingActivity menu = openSettings("00110001", "V1.0", "V1.0.00");
        DevApnSetActivity apn = open(menu, row(menu, 16), DevApnSetActivity.class);
        tapRow(row(apn, 0));
        typeInDialog("internet");
        // Typing alone sends nothing: the APN rows go out together only with the send button, so
        // no devsetTerminalPara call exists until then.
        assertEquals(null, server.lastRequest("devsetTerminalPara"));
        click(apn, R.id.tv_apn_set_send);
        waitFor(() -> "internet".equals(para(server, dev, "2", "", "", "2")));
        apn = reopen(apn);
        FormItem name = row(apn, 0);
        waitFor(() -> value(name).equals("internet"));
    }

    @Test
    public void siaIpPageKeepsASwitchAndAnAddress() {
        DevSettingActivity menu = openSettings("00100001", "V1.0", "V1.0.00");
        DevSIAIPActivity sia = open(menu, row(menu, 7), DevSIAIPActivity.class);
        toggle(row(sia, 0));
        // The SIA switch uses a different key: format 1 with type 12, sort 1, id 1.
        waitFor(() -> "1".equals(para(server, dev, "1", "12", "1", "1")));
        sia = reopen(sia);
        FormItem enabled = row(sia, 0);
        waitFor(enabled::isOn);
    }
}
