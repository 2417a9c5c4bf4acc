/*
 * Covers the settings pages' failure and edge paths: a write the host refuses, the language code
 * mapping, the input checks on the programming page, and which hosts can set time or time zone.
 * Each test opens the menu the same way the page tests do. It then checks a toast, a server slot
 * or a row's visibility instead of a successful round trip.
 */
package com.cydavex.alarmhost.devsetting;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The rules and failure paths the settings pages rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DevSettingRulesTest extends SettingsTest {

    @Test
    public void aWriteTheHostRefusesShowsFailureAndKeepsTheOldValue() {
        DevSettingActivity menu = openSettings("00020001", "V1.0", "V1.0.00");
        DevVoiceSetActivity voice = open(menu, row(menu, 4), DevVoiceSetActivity.class);
        // With lineState "0" the write is expected to fail: the failure toast shows, the switch
        // stays off and key 55 is never stored.
        server.setHostField(dev, "lineState", "0");
        FormItem tone = row(voice, 4);
        toggle(tone);
        waitFor(() -> voice.getString(R.string.set_defeat).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tone.isOn());
        assertNull(flat("55"));
    }

    @Test
    public void hostLanguageIsSentAsItsCodeAndShownFromTheFullList() {
        DevSettingActivity menu = openSettings("00020001", "V1.0", "V1.0.00");
        DevInformationActivity info = open(menu, row(menu, 0), DevInformationActivity.class);
        tapRow(info.findViewById(R.id.formitem1));
        // Language index 5 is sent as code "9" and shown as "Deutsch", so the stored value is a
        // code and not the list position.
        pick(5);
        FormItem language = info.findViewById(R.id.formitem1);
        waitFor(() -> "9".equals(flat("1")) && value(language).equals("Deutsch"));
        FormItem again = reopen(info).findViewById(R.id.formitem1);
        waitFor(() -> value(again).equals("Deutsch"));
    }

    @Test
    public void programmingRefusesAnEmptyAddressOrData() {
        DevSettingActivity menu = openSettings("00080001", "V1.0", "V1.0.00");
        DevProgramSearchActivity program = open(menu, row(menu, 10), DevProgramSearchActivity.class);
        // Sending with no address gives the address toast. After an address is picked, the data
        // check comes next, and neither tap may send a devsetTerminalPara request.
        click(program, R.id.tv_sms_send_sms01);
        assertEquals(program.getString(R.string.please_input_order_address), ShadowToast.getTextOfLatestToast());
        tapRow(program.findViewById(R.id.SmsItem1));
        pickInPopup(0, 0, 7);
        click(program, R.id.tv_sms_send_sms01);
        assertEquals(program.getString(R.string.please_input_order_data), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertNull(server.lastRequest("devsetTerminalPara"));
    }

    @Test
    public void deviceTimeIsSetOnlyOn518DEFAnd518DEHaveNoTimeZone() {
        DevSettingActivity menu = openSettings("00020001", "V1.0", "V1.0.00");
        DevTimeActivity w20 = open(menu, row(menu, 1), DevTimeActivity.class);
        FormItem date = w20.findViewById(R.id.formitem1);
        waitFor(() -> !value(date).isEmpty());
        // The dialog record is cleared first, so a null latest dialog proves the tap on the date
        // opened none on this host.
        ShadowDialog.reset();
        tapRow(date);
        assertNull(ShadowDialog.getLatestDialog());

        DevSettingActivity d518 = settingsOf(addHost("00090001", "V1.0", "V1.0.00"));
        DevTimeActivity time518 = open(d518, row(d518, 1), DevTimeActivity.class);
        // On model 00090001 the time zone row formitem3 is expected hidden.
        assertFalse(time518.findViewById(R.id.formitem3).isShown());
    }
}
