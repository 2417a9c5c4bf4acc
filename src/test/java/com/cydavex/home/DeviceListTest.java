/*
 * Drives the home tab's three device lists (alarm hosts, cameras and GSM hosts) through the user's
 * own taps and checks each outcome both on screen and in the services behind it. Every test places
 * devices with host() and openHome() from HomeTest, then reads rows back by list id and position
 * through item(), name() and state(). Changes made outside the app, such as a camera going
 * offline, only show once comeBack() makes the tab reload, so those checks use waitFor() instead
 * of a direct assertion. Row menus are driven by dialog entry ids, and each screen a menu opens is
 * checked through nextStarted() together with the device the app marked as current.
 */
package com.cydavex.home;

import android.content.Intent;
import android.widget.EditText;

import com.cydavex.alarmhost.adddev.gsm.GsmLinkConnectActivity;
import com.cydavex.alarmhost.devsetting.DevSettingActivity;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.alarmhost.sharedev.ShareListActivity;
import com.cydavex.ipc.device.RecordFilesActivity;
import com.cydavex.ipc.device.player.MonitoerActivity;
import com.cydavex.ipc.device.setting.DeviceSettingActivity;
import com.cydavex.ipc.sharedev.GuestListActivity;
import com.cydavex.sms.index.SmsDetailActivity;
import com.cydavex.utils.IpcCenter;
import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SmartCenter;
import com.cydavex.wifi.R;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest extends HomeTest {
    /**
     * Camera id and name pairs in the order openHome() reads them: an id at each even index,
     * followed by its name.
     */
    static final String[] TWO_CAMERAS = {"3001001", "Porch", "3001002", "Garage"};

    @Test
    public void listShowsHostsCamerasAndGsmHostsAndSearchNarrowsIt() {
        host("0002AB01");
        host("0007CD02");
        P2PHandler.addCamera("3001002", "123");
        // Two hosts, two cameras and one GSM host whose stored string splits into type, phone,
        // name and password; host rows follow the order the hosts were added.
        openHome(2, TWO_CAMERAS, "0000∫5550001∫Cellar∫123456");
        assertEquals("0002AB01", name(HOSTS, 0));
        assertEquals("0007CD02", name(HOSTS, 1));
        // A newly added host shows as disarmed: its trimmed state line is the state prefix
        // followed by the disarm word.
        assertEquals(main.getString(R.string.mydev_devlist_statetip) + main.getString(R.string.alarm_detail_Disarm), state(HOSTS, 0).trim());
        assertEquals("Porch", name(CAMERAS, 0));
        assertTrue(state(CAMERAS, 0).endsWith(main.getString(R.string.on_line)));
        assertEquals("Cellar", name(GSM, 0));
        // A GSM row's state line ends with the phone number from the stored string, not with an
        // online state.
        assertTrue(state(GSM, 0).endsWith("5550001"));

        P2PHandler.setOnline("3001002", false);
        // The offline change is only picked up when the tab reloads on coming back, so the check
        // below waits for it.
        comeBack(main);
        waitFor(() -> count(CAMERAS) == 2 && state(CAMERAS, 1).endsWith(main.getString(R.string.off_line)));

        ((EditText) main.findViewById(R.id.edit_device_search)).setText("Gar");
        // The search text set above filters all three lists at once: no host number and not the
        // GSM name contain "Gar", so only the Garage camera remains.
        assertEquals(0, count(HOSTS));
        assertEquals(1, count(CAMERAS));
        assertEquals("Garage", name(CAMERAS, 0));
        assertEquals(0, count(GSM));
        // Clearing the search restores every list to its full count.
        main.findViewById(R.id.iv_device_delete).performClick();
        assertEquals(2, count(HOSTS));
        assertEquals(2, count(CAMERAS));
        assertEquals(1, count(GSM));
    }

    @Test
    public void armAwayHomeAndDisarmAHostAndArmACameraFromTheList() {
        String dev = host("0002AB01");
        openHome(1, new String[]{"3001001", "Porch"});
        String[] states = {"1", "2", "0"};
        String[] names = {main.getString(R.string.alarm_detail_awayArm), main.getString(R.string.alarm_detail_HomeArm),
                main.getString(R.string.alarm_detail_Disarm)};
        // Pick index i selects the arm mode: 0 is away arm and stores state 1 on the server, 1 is
        // home arm and state 2, and 2 is disarm and state 0.
        for (int i = 0; i < 3; i++) {
            item(HOSTS, 0).findViewById(R.id.iv_device_rv_item_arm).performClick();
            pick(i);
            String expected = main.getString(R.string.mydev_devlist_statetip) + names[i];
            // The row only updates after the server answers, so the state text is awaited before
            // the server value is read.
            waitFor(() -> expected.equals(state(HOSTS, 0).trim()));
            assertEquals(states[i], server.armState(dev));
        }

        // A camera has no mode dialog: each tap flips its defence between 1 and 0, and the arm
        // icon's selected state follows.
        item(CAMERAS, 0).findViewById(R.id.iv_device_rv_item_arm).performClick();
        waitFor(() -> item(CAMERAS, 0).findViewById(R.id.iv_device_rv_item_arm).isSelected());
        assertEquals(1, P2PHandler.camera("3001001").defence);
        item(CAMERAS, 0).findViewById(R.id.iv_device_rv_item_arm).performClick();
        waitFor(() -> !item(CAMERAS, 0).findViewById(R.id.iv_device_rv_item_arm).isSelected());
        assertEquals(0, P2PHandler.camera("3001001").defence);
    }

    @Test
    public void hostMenuRenamesSilencesOpensShareAndSettingsAndDeletes() {
        String dev = host("0002AB01");
        openHome(1, new String[0]);
        // The second entry renames; the new name must reach the server's device list as well as
        // the row.
        menu(item(HOSTS, 0), R.id.tv_dialog_second);
        typeInDialog("Hall");
        waitFor(() -> "Hall".equals(name(HOSTS, 0)));
        assertTrue(server.devices(USER).contains("\"deviceName\":\"Hall\""));

        // The siren is switched on first so that the silence entry has something to turn off;
        // success shows as a toast.
        server.setHostField(dev, "siren", "1");
        menu(item(HOSTS, 0), R.id.tv_dialog_fifth);
        waitFor(() -> main.getString(R.string.close_siren_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.hostField(dev, "siren"));

        // The share and settings entries open their screens, and settings also makes this host the
        // current device in SmartCenter.
        menu(item(HOSTS, 0), R.id.tv_dialog_third);
        assertEquals(ShareListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        menu(item(HOSTS, 0), R.id.tv_dialog_fourth);
        assertEquals(DevSettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(dev, SmartCenter.getInstance().getDev().getDeviceId());

        // Delete goes through a confirm dialog and leaves the account's device list on the server
        // empty.
        menu(item(HOSTS, 0), R.id.tv_dialog_first);
        confirm();
        waitFor(() -> count(HOSTS) == 0);
        assertEquals("[]", server.devices(USER));
    }

    @Test
    public void cameraMenuRenamesChangesPasswordOpensShareRecordingsAndSettingsAndDeletes() {
        openHome(0, TWO_CAMERAS);
        // Working on the second row checks that each action reaches the row it was opened from,
        // not the first one.
        menu(item(CAMERAS, 1), R.id.tv_dialog_second);
        typeInDialog("Back door");
        waitFor(() -> "Back door".equals(name(CAMERAS, 1)));
        // The rename is stored as the camera's remark name on the camera-cloud account, at the
        // same position.
        assertEquals("Back door", HttpSend.devices(USER).get(1).getRemarkName());

        // The sixth entry changes the camera password, and the camera ends up with the typed one.
        menu(item(CAMERAS, 1), R.id.tv_dialog_six);
        typeInDialog("456");
        waitFor(() -> main.getString(R.string.change_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("456", P2PHandler.camera("3001002").pwd);
        // The list reloads after the change, and arming afterwards must still reach the camera.
        waitFor(() -> count(CAMERAS) == 2);
        item(CAMERAS, 1).findViewById(R.id.iv_device_rv_item_arm).performClick();
        waitFor(() -> P2PHandler.camera("3001002").defence == 1);

        Class<?>[] screens = {GuestListActivity.class, RecordFilesActivity.class, DeviceSettingActivity.class};
        int[] entries = {R.id.tv_dialog_third, R.id.tv_dialog_fourth, R.id.tv_dialog_fifth};
        // Share, recordings and settings each first make this camera current in IpcCenter, then
        // open their screen.
        for (int i = 0; i < 3; i++) {
            menu(item(CAMERAS, 1), entries[i]);
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
            assertEquals("3001002", IpcCenter.getInstance().getStateInfo().getContactIds());
        }

        // After deletion only Porch is left, both on the account and in the list.
        menu(item(CAMERAS, 1), R.id.tv_dialog_first);
        confirm();
        waitFor(() -> count(CAMERAS) == 1);
        assertEquals(1, HttpSend.devices(USER).size());
        assertEquals("Porch", name(CAMERAS, 0));
    }

    @Test
    public void gsmMenuRenamesOpensEditAndDeletes() {
        // GSM hosts live in the phone's storage, so no server state is involved here.
        openHome(0, new String[0], "0000∫5550001∫Cellar∫123456");
        waitFor(() -> count(GSM) == 1);
        menu(item(GSM, 0), R.id.tv_dialog_second);
        typeInDialog("Shed");
        waitFor(() -> "Shed".equals(name(GSM, 0)));

        // The edit entry opens the link screen in edit mode, with the renamed host as
        // MessageCenter's current device.
        menu(item(GSM, 0), R.id.tv_dialog_third);
        Intent edit = nextStarted(main);
        assertEquals(GsmLinkConnectActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEdit", false));
        assertEquals("Shed", MessageCenter.getInstance().getDev().nickNameString);

        menu(item(GSM, 0), R.id.tv_dialog_first);
        confirm();
        waitFor(() -> count(GSM) == 0);
        // Coming back reloads the list from storage, so a deletion that only touched the row would
        // show up again here.
        comeBack(main);
        assertEquals(0, count(GSM));
    }

    @Test
    public void openingADeviceOpensItsScreen() {
        String dev = host("0002AB01");
        openHome(1, new String[]{"3001001", "Porch"}, "0000∫5550001∫Cellar∫123456");
        // A tap on an online row opens that device's main screen and sets the matching singleton's
        // current device.
        item(HOSTS, 0).performClick();
        assertEquals(DeviceDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(dev, SmartCenter.getInstance().getDev().getDeviceId());
        item(CAMERAS, 0).performClick();
        assertEquals(MonitoerActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("3001001", IpcCenter.getInstance().getStateInfo().getContactIds());
        item(GSM, 0).performClick();
        assertEquals(SmsDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("5550001", MessageCenter.getInstance().getDev().phoneString);
    }

    @Test
    public void offlineHostAndCameraDoNotOpen() {
        String dev = host("0002AB01");
        // A lineState of 0 makes the host offline before the list loads: its arm icon is hidden
        // and a tap only shows a toast.
        server.setHostField(dev, "lineState", "0");
        openHome(1, new String[]{"3001001", "Porch"});
        assertFalse(item(HOSTS, 0).findViewById(R.id.iv_device_rv_item_arm).isShown());
        item(HOSTS, 0).performClick();
        assertEquals(main.getString(R.string.mydev_devlist_devoffline), ShadowToast.getTextOfLatestToast());
        P2PHandler.setOnline("3001001", false);
        comeBack(main);
        waitFor(() -> state(CAMERAS, 0).endsWith(main.getString(R.string.off_line)));
        item(CAMERAS, 0).performClick();
        assertEquals(main.getString(R.string.mydev_devlist_devoffline), ShadowToast.getTextOfLatestToast());
        // Neither offline tap started any screen.
        assertNull(startedScreen(main));
    }
}
