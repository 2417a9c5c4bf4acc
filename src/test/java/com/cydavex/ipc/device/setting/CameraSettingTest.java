/*
 * Robolectric tests that work each page of the camera's settings as a user would, checking what
 * the page shows and what reaches the simulated camera returned by P2PHandler.camera. Each test
 * sets fields on that camera object before opening a page, so the page reads them when it loads.
 * The test then taps rows, picks values or toggles switches, and polls with waitFor until the page
 * and the camera agree. The last group covers refusals: a changed camera password, a missing SD
 * card, no newer firmware and a full push-binding list.
 */
package com.cydavex.ipc.device.setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PHandler.Camera;
import com.p2p.core.P2PSpecial.HttpSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingTest extends CameraPages {
    /**
     * Positions of the rows in the settings list, passed to settingsPage and used as child indexes
     * in the SD-card test.
     */
    static final int INFO = 0, TIME = 1, SOUND = 2, NETWORK = 3, RECORD = 4, ALARM = 5;

    static void assertToast(String expected) {
        // Polls until the newest toast matches. Before any toast the latest text is null, and
        // equals on null is false, so the wait goes on instead of failing.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void setClock(Camera cam, String time) throws Exception {
        // Stores the gap between the given minute and now, so the camera's clock reads that minute
        // whenever the test runs. Locale.US fixes the parsing, while the time zone is the JVM
        // default.
        cam.clockOffset = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time).getTime() - System.currentTimeMillis();
    }

    @Test
    public void deviceInformationShowsVersionIpAndMacAndRenamesCamera() {
        DeviceSettingActivity settings = settings("info@example.com");
        // The information page is started only further down, so the values set on the camera here
        // are the ones it loads.
        Camera cam = P2PHandler.camera(CAM);
        cam.version = "13.0.2.8";
        DeviceInformationActivity info = settingsPage(settings, INFO);
        waitFor(() -> !text(info, R.id.tv_device_set_information_LAN_ip).isEmpty()
                && !text(info, R.id.tv_device_set_information_firmware_version).isEmpty());
        assertEquals(cam.ip, text(info, R.id.tv_device_set_information_LAN_ip));
        int h = CAM.hashCode();
        // The expected MAC is 00:1a followed by the four bytes of the camera ID's hash code,
        // lowest byte first. The top byte uses >>> so it stays in 0..255 without a mask.
        assertEquals(String.format("00:1a:%02x:%02x:%02x:%02x", h & 0xFF, h >> 8 & 0xFF, h >> 16 & 0xFF, h >>> 24),
                text(info, R.id.tv_device_set_information_MAC_address));
        assertEquals(CAM, text(info, R.id.tv_device_set_information_ID));
        assertEquals("13.0.2.8", text(info, R.id.tv_device_set_information_firmware_version));
        assertEquals("Porch", text(info, R.id.tv_device_set_information_name));

        click(info, R.id.ll_device_set_information_name);
        typeInDialog("Garden");
        waitFor(() -> "Garden".equals(text(info, R.id.tv_device_set_information_name)));
        // The rename reaches the cloud account, not just the label, which the device list fetched
        // for this user confirms.
        assertEquals("Garden", HttpSend.devices("info@example.com").get(0).getRemarkName());
    }

    @Test
    public void firmwareUpdateInstallsTheNewVersion() {
        DeviceSettingActivity settings = settings("update@example.com");
        Camera cam = P2PHandler.camera(CAM);
        cam.version = "13.0.2.8";
        // A newVersion set above version makes the check offer an update; without it the page
        // shows no_new_version, as a later test checks.
        cam.newVersion = "13.0.2.9";
        DeviceInformationActivity info = settingsPage(settings, INFO);
        waitFor(() -> !text(info, R.id.tv_device_set_information_firmware_version).isEmpty());

        click(info, R.id.tv_device_set_information_updata_version);
        assertTrue(dialogText(R.id.tv_dialog_Yes_Or_No_message).contains("13.0.2.9"));
        confirm();
        // After one update step the dialog's cancel button reads 50%. Two more steps reach the
        // finish message, and the camera's version becomes the new one.
        idle(P2PHandler.UPDATE_STEP_MS);
        assertEquals("50%", dialogText(R.id.tv_dialog_Yes_Or_No_cancel));
        idle(2 * P2PHandler.UPDATE_STEP_MS);
        assertEquals(info.getString(R.string.dialog_firmware_finish), dialogText(R.id.tv_dialog_Yes_Or_No_message));
        assertEquals("13.0.2.9", cam.version);

        // The top-right button reloads the page, which must now read the installed version back
        // from the camera.
        click(info, R.id.iv_top_right_menu);
        waitFor(() -> "13.0.2.9".equals(text(info, R.id.tv_device_set_information_firmware_version)));
    }

    @Test
    public void timePageReadsAndSetsCameraDateTimeAndZone() throws Exception {
        DeviceSettingActivity settings = settings("time@example.com");
        Camera cam = P2PHandler.camera(CAM);
        setClock(cam, "2023-03-04 05:06");
        // Zone index 19 shows as UTC 8 and index 20 as UTC 9 further down, so one index step is
        // one hour.
        cam.timeZone = 19;
        TimeSettingActivity time = settingsPage(settings, TIME);
        waitFor(() -> "2023-03-04".equals(value(time, R.id.formitem_calendar)) && "UTC 8".equals(value(time, R.id.formitem_timeZone)));
        assertEquals("05:06", value(time, R.id.formitem_time));

        tapRow(time, R.id.formitem_calendar);
        // Picker indexes: year 15 counted from 2010 gives 2025, month 5 counted from zero gives
        // June, and day 14 from zero gives the 15th, hence 2025-06-15.
        pick(2025 - 2010, 5, 14);
        waitFor(() -> "2025-06-15".equals(value(time, R.id.formitem_calendar)));
        // Only the date part changes; the time of day set by setClock stays.
        assertTrue(cam.time().startsWith("2025-06-15 "));

        tapRow(time, R.id.formitem_time);
        pick(7, 30);
        waitFor(() -> "07:30".equals(value(time, R.id.formitem_time)));
        assertTrue(cam.time().endsWith(" 07:30"));

        tapRow(time, R.id.formitem_timeZone);
        pick(20);
        waitFor(() -> "UTC 9".equals(value(time, R.id.formitem_timeZone)));
        assertEquals(20, cam.timeZone);
    }

    @Test
    public void soundAndPictureSetsVolumeVideoFormatAndFlip() {
        DeviceSettingActivity settings = settings("sound@example.com");
        Camera cam = P2PHandler.camera(CAM);
        SoundPictureSettingActivity page = settingsPage(settings, SOUND);
        SeekBar volume = page.findViewById(R.id.seekb_device_set_sound_volume);
        // On load, the camera's volume shows as 55% with the bar at step 5.
        waitFor(() -> "55%".equals(value(page, R.id.formitem_soundVolum)));
        assertEquals(5, volume.getProgress());
        assertEquals(page.getString(R.string.ipcset_ntsc), value(page, R.id.formitem_video));

        // A touch on the bar's last pixel moves it to its top step, which the camera stores as 9
        // and the page shows as 100%.
        touch(volume, volume.getWidth() - 1, volume.getHeight() / 2f);
        waitFor(() -> "100%".equals(value(page, R.id.formitem_soundVolum)));
        assertEquals(9, cam.volume);

        tapRow(page, R.id.formitem_video);
        pick(1);
        waitFor(() -> page.getString(R.string.ipcset_pal).equals(value(page, R.id.formitem_video)));
        assertEquals(1, cam.videoFormat);

        toggle(page, R.id.formitem_turnOver);
        waitFor(() -> switchOn(page, R.id.formitem_turnOver));
        // Switching the flip on stores 1 on the camera.
        assertEquals(1, cam.imageReverse);
    }

    @Test
    public void networkSwitchesToWiredAndChoosesAWifiWithItsPassword() {
        DeviceSettingActivity settings = settings("net@example.com");
        Camera cam = P2PHandler.camera(CAM);
        // netType 1 with ssid Home makes the page show Wi-Fi and mark the first listed network,
        // Home, as the one in use. The three lists are filled together, so each index describes
        // one network.
        cam.netType = 1;
        cam.ssid = "Home";
        for (String name : new String[]{"Home", "Office"}) {
            cam.wifiNames.add(name);
            cam.wifiTypes.add(1);
            cam.wifiStrengths.add(3);
        }
        NetWorkSettingActivity net = settingsPage(settings, NETWORK);
        RecyclerView list = net.findViewById(R.id.rv_device_set_network_netList);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(net.getString(R.string.wifi), text(net, R.id.tv_device_set_network_type));
        assertEquals("Office", text(list.getChildAt(1), R.id.tv_device_set_network_rv_item_title));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_device_set_network_rv_item_photo).getVisibility());

        click(net, R.id.ll_device_set_network_type);
        // Choosing wired is sent at once, and the camera's netType becomes 0.
        pick(0);
        waitFor(() -> net.getString(R.string.wired).equals(text(net, R.id.tv_device_set_network_type)));
        assertEquals(0, cam.netType);

        // Choosing a Wi-Fi network asks for confirmation and then its password. Sending it
        // switches the camera back to Wi-Fi and returns the app to the main screen.
        list.getChildAt(1).performClick();
        confirm();
        typeInDialog("office-pass");
        Intent home = nextStarted(net);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Office", cam.ssid);
        assertEquals("office-pass", cam.wifiPwd);
        assertEquals(1, cam.netType);
    }

    @Test
    public void recordingShowsSdCardAndSetsQualityModesPlanAndFormatsCard() {
        DeviceSettingActivity settings = settings("record@example.com");
        Camera cam = P2PHandler.camera(CAM);
        // One recording on the card gives the format at the end something to erase.
        P2PHandler.addRecording(CAM, new Date(), 800, 'M');
        VedioSettingActivity rec = settingsPage(settings, RECORD);
        waitFor(() -> "7580M".equals(value(rec, R.id.formitem_memoryCapacity)) && !value(rec, R.id.formitem_vedioQuality).isEmpty());
        assertEquals("7480M", value(rec, R.id.formitem_surplus_capacity));
        assertEquals(rec.getString(R.string.SD), value(rec, R.id.formitem_vedioQuality));

        tapRow(rec, R.id.formitem_vedioQuality);
        // Quality index 3 shows as HD and is stored on the camera as 3.
        pick(3);
        waitFor(() -> rec.getString(R.string.HD).equals(value(rec, R.id.formitem_vedioQuality)));
        assertEquals(3, cam.videoQuality);

        toggle(rec, R.id.formitem_video_Switch);
        waitFor(() -> switchOn(rec, R.id.formitem_video_Switch));
        assertEquals(1, cam.remoteRecord);

        // Record type 1 reveals the duration row and type 2 the plan row, so each row is tapped
        // only after it is shown.
        tapRow(rec, R.id.formitem_vedio_Type);
        pick(1);
        waitFor(() -> rec.findViewById(R.id.formitem_video_Duration).isShown());
        assertEquals(1, cam.recordType);
        tapRow(rec, R.id.formitem_video_Duration);
        // Duration index 2 shows as three minutes and is stored as 2.
        pick(2);
        waitFor(() -> rec.getString(R.string.three_minute).equals(value(rec, R.id.formitem_video_Duration)));
        assertEquals(2, cam.recordTime);

        tapRow(rec, R.id.formitem_vedio_Type);
        pick(2);
        waitFor(() -> rec.findViewById(R.id.formitem_vedio_Timingy).isShown());
        tapRow(rec, R.id.formitem_vedio_Timingy);
        int[] pickers = {R.id.numberpicker1, R.id.numberpicker2, R.id.numberpicker3, R.id.numberpicker4};
        int[] values = {8, 30, 17, 45};
        for (int i = 0; i < 4; i++) {
            // NumberPicker.setValue does not notify the value-change listener, so the hidden
            // setValueInternal is called with notify true to act like a user's scroll. Values 8,
            // 30, 17 and 45 give a start of 08:30 and an end of 17:45.
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, dialogView(pickers[i]), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        }
        tapInDialog(R.id.tv_numberPicker_ok);
        waitFor(() -> "08:30-17:45".equals(value(rec, R.id.formitem_vedio_Timingy)));
        assertEquals("08:30-17:45", cam.planTime);

        // Formatting empties the camera's recordings and reports success by toast.
        click(rec, R.id.tv_device_set_vedio_format_sd_card);
        confirm();
        assertToast(rec.getString(R.string.format_success));
        assertTrue(cam.recordings.isEmpty());
    }

    @Test
    public void alarmPageSetsMotionSensitivityBuzzerAndPushBinding() {
        DeviceSettingActivity settings = settings("alarm@example.com");
        Camera cam = P2PHandler.camera(CAM);
        // The signed-in user's id, which push binding adds to the camera's bind list.
        String me = SPUtils.getInstance().getString("UserId");
        AlarmSettingActivity alarm = settingsPage(settings, ALARM);
        // Defaults on load: motion detection on, sensitivity 3, buzzer one minute, push binding
        // off.
        waitFor(() -> switchOn(alarm, R.id.formitem_moveSense_switch) && "3".equals(value(alarm, R.id.formitem_Motion_Sens)));
        assertEquals(alarm.getString(R.string.one_minute), value(alarm, R.id.formitem_Alarm_Buzzer));
        assertFalse(switchOn(alarm, R.id.formitem_alarmSet_switch));

        toggle(alarm, R.id.formitem_moveSense_switch);
        waitFor(() -> !switchOn(alarm, R.id.formitem_moveSense_switch));
        assertEquals(0, cam.motion);

        tapRow(alarm, R.id.formitem_Motion_Sens);
        pick(5);
        waitFor(() -> "5".equals(value(alarm, R.id.formitem_Motion_Sens)));
        assertEquals(5, cam.motionSens);

        tapRow(alarm, R.id.formitem_Alarm_Buzzer);
        pick(3);
        waitFor(() -> alarm.getString(R.string.three_minute).equals(value(alarm, R.id.formitem_Alarm_Buzzer)));
        assertEquals(3, cam.buzzer);

        toggle(alarm, R.id.formitem_alarmSet_switch);
        waitFor(() -> switchOn(alarm, R.id.formitem_alarmSet_switch));
        // Binding adds exactly this user's id, and unbinding removes it, leaving the list empty.
        assertEquals(me, String.join(",", cam.bindIds));
        toggle(alarm, R.id.formitem_alarmSet_switch);
        waitFor(() -> !switchOn(alarm, R.id.formitem_alarmSet_switch));
        assertTrue(cam.bindIds.isEmpty());
    }

    @Test
    public void unbindRemovesCameraFromAccountAndGoesHome() {
        DeviceSettingActivity settings = settings("unbind@example.com");
        // Deleting the device removes it from the account, closes settings and starts the main
        // screen.
        click(settings, R.id.tv_device_set_del_device);
        confirm();
        Intent home = nextStarted(settings);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(HttpSend.devices("unbind@example.com").isEmpty());
    }

    // rules and error paths the pages rest on

    @Test
    public void changedCameraPasswordShowsPasswordErrorAndNoData() {
        DeviceSettingActivity settings = settings("stale@example.com");
        // The camera's password changes after the account has stored the old one, so the page's
        // request is refused: a password_error toast and empty fields.
        P2PHandler.camera(CAM).pwd = "Other999";
        DeviceInformationActivity info = settingsPage(settings, INFO);
        assertToast(info.getString(R.string.password_error));
        assertEquals("", text(info, R.id.tv_device_set_information_LAN_ip));
        assertEquals("", text(info, R.id.tv_device_set_information_firmware_version));
    }

    @Test
    public void cameraWithoutSdCardMarksRecordingRowAndKeepsItClosed() {
        cameraInList("nosd@example.com");
        // This is set after the list loads but before settings opens, so the settings page sees a
        // camera without a card.
        P2PHandler.camera(CAM).sdCard = false;
        DeviceSettingActivity settings = start(cameraMenu(R.id.tv_dialog_fifth));
        RecyclerView rows = settings.findViewById(R.id.rv_ipc_set);
        String noCard = settings.getString(R.string.video_no_exist);
        // Waiting for the row count first keeps getChildAt(RECORD) from returning null while the
        // list is still filling.
        waitFor(() -> rows.getChildCount() > RECORD
                && noCard.equals(text(rows.getChildAt(RECORD), R.id.tv_command_value)));
        rows.getChildAt(RECORD).performClick();
        waitFor(() -> true);
        // A row marked as having no card opens no screen when tapped.
        assertNull(startedScreen(settings));
    }

    @Test
    public void firmwareCheckWithoutNewVersionSaysSo() {
        // No newVersion is set on the camera, so the update check finds nothing.
        DeviceSettingActivity settings = settings("current@example.com");
        DeviceInformationActivity info = settingsPage(settings, INFO);
        waitFor(() -> !text(info, R.id.tv_device_set_information_firmware_version).isEmpty());
        click(info, R.id.tv_device_set_information_updata_version);
        assertToast(info.getString(R.string.no_new_version));
    }

    @Test
    public void pushBindingIsRefusedWhenTheCameraHasNoRoomLeft() {
        DeviceSettingActivity settings = settings("full@example.com");
        Camera cam = P2PHandler.camera(CAM);
        for (int i = 0; i < P2PHandler.MAX_BIND_IDS; i++) {
            // Filling the list to MAX_BIND_IDS with ids that are not this user's leaves no room
            // for another binding.
            cam.bindIds.add("900000" + i);
        }
        AlarmSettingActivity alarm = settingsPage(settings, ALARM);
        waitFor(() -> "3".equals(value(alarm, R.id.formitem_Motion_Sens)));
        toggle(alarm, R.id.formitem_alarmSet_switch);
        assertToast(alarm.getString(R.string.chaoguo));
        waitFor(() -> true);
        // The refused binding leaves both the count and the switch unchanged.
        assertEquals(P2PHandler.MAX_BIND_IDS, cam.bindIds.size());
        assertFalse(switchOn(alarm, R.id.formitem_alarmSet_switch));
    }
}
