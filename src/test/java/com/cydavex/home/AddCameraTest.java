/*
 * Walks the camera-adding flows from the home tab's add hub to a bound camera. The sound-wave and
 * hotspot tiles go through the Wi-Fi step and the ready page, then a wait page or a hotspot list;
 * the wired tile goes through a LAN search. All three end on the same AddIpcWiFiActivity form.
 * Each flow is checked in three places: the camera's settings in P2PHandler, the password the
 * camera cloud holds, and the home list. Time is driven with idle, so timeouts and search lengths
 * pass without real waiting. One test binds a camera on another account and redeems its invite,
 * and the rest check each step's refusals.
 */
package com.cydavex.home;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydavex.ipc.adddevice.apnew.First_AP_ListActivity;
import com.cydavex.ipc.adddevice.smart.AddIpcWiFiActivity;
import com.cydavex.ipc.adddevice.smart.AddWaitActivity;
import com.cydavex.ipc.adddevice.smart.DeviceReadyActivity;
import com.cydavex.ipc.adddevice.smart.RadarAddActivity;
import com.cydavex.ipc.adddevice.wire.LocalDeviceListActivity;
import com.cydavex.ipc.sharedev.AddShareDeviceActivity;
import com.cydavex.utils.widget.ConfirmDialog;
import com.cydavex.utils.widget.PromptDialog;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.AddMainActivity;
import com.cydavex.zxing.activity.CaptureActivity;
import com.jwkj.device.apmode.APManager;
import com.jwkj.device.shake.ShakeManager;
import com.jwkj.device.soundwave.SoundWaveSender;
import com.libhttp.entity.GetInviteCodeResult;
import com.libhttp.entity.HttpResult;
import com.libhttp.entity.LoginResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Adding cameras from the add-device hub (sound wave, AP hotspot, wired) and taking a shared one. */
@RunWith(RobolectricTestRunner.class)
public class AddCameraTest extends HomeTest {
    /**
     * HOTSPOT is built from the camera id, so the hotspot list can tie the network to this camera.
     */
    static final String CAM = "7012345", HOME_WIFI = "Home", HOTSPOT = "GW_AP_" + CAM;
    AddMainActivity hub;

    @Before
    public void quietNetwork() {
        // Runs before every test; the give-up test relies on no camera answering the sound wave.
        SoundWaveSender.reset();
    }

    /** Home tab, "+", and one of the hub's camera tiles. */
    Intent cameraTile(int tile) {
        openHome(0, new String[0]);
        hub = addHub(main);
        // Tile 0 is the sound-wave flow, 1 the hotspot flow and 2 the wired LAN search.
        return tile(hub, R.id.rv_addDev_ipc, tile);
    }

    /** The Wi-Fi step with the home network's password, then "I heard the prompt" on the ready page. */
    Intent wifiSteps(int tile, String wifiPwd) {
        RadarAddActivity radar = start(RadarAddActivity.class, cameraTile(tile));
        // The Wi-Fi field is filled from the network the phone is on, so callers set it with
        // onWifi first.
        assertEquals(HOME_WIFI, text(radar, R.id.edit_input_wifi));
        type(radar, R.id.edit_addDevice_radar_input_pwd, wifiPwd);
        click(radar, R.id.next);
        DeviceReadyActivity ready = next(radar, DeviceReadyActivity.class);
        click(ready, R.id.bt_listen);
        // Returns the intent the ready page started without launching it, so the caller picks the
        // activity class to start with it.
        return nextStarted(ready);
    }

    /** The wired tile's LAN search, after it has ended. */
    LocalDeviceListActivity lanSearch() {
        LocalDeviceListActivity found = start(LocalDeviceListActivity.class, cameraTile(2));
        // Idling the whole search length ends the search, which the completion toast confirms.
        idle(ShakeManager.SEARCH_MS);
        assertEquals(found.getString(R.string.shake_task_complete), ShadowToast.getTextOfLatestToast());
        return found;
    }

    /** Presses OK on the camera form; without a P2P link the app starts its service and the user presses again. */
    static void submit(AddIpcWiFiActivity form) {
        click(form, R.id.bt_to_ok);
        // If the press started a service, the first press only gets the relink toast and has to be
        // repeated after the service has run.
        if (runStartedService()) {
            assertEquals(form.getString(R.string.link_error_relink), ShadowToast.getTextOfLatestToast());
            click(form, R.id.bt_to_ok);
        }
        // A second of simulated time, then one looper pass, lets the bind reply arrive before the
        // caller checks the result.
        idle(1000);
        waitFor(() -> true);
    }

    /** Names the camera, types its password when the form asks for one, and binds it. */
    static void bind(AddIpcWiFiActivity form, String name, String pwd) {
        assertEquals(CAM, text(form, R.id.tv_device_id));
        // The password field is shown only when a password is passed: null means the form must
        // hide it, as in the hotspot flow.
        assertEquals(pwd != null, form.findViewById(R.id.edit_device_pwd).isShown());
        type(form, R.id.edit_device_name, name);
        if (pwd != null) {
            type(form, R.id.edit_device_pwd, pwd);
        }
        submit(form);
        waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
    }

    /** The password the camera cloud holds for the account's only camera. */
    static String boundPassword() {
        // The cloud holds the key encrypted; it is decrypted with the account's key, and the
        // account must have exactly one camera, read at index 0.
        return P2PHandler.getInstance().HTTPDecrypt(userKey(), HttpSend.devices(USER).get(0).getSecretKey(), 128);
    }

    /** Back on the home tab, the camera is listed under its name. */
    void listed(String name) {
        comeBack(main);
        // A service started on the way back is run and the main screen resumed again before the
        // list is counted.
        if (runStartedService()) {
            comeBack(main);
        }
        waitFor(() -> count(CAMERAS) == 1);
        assertEquals(name, name(CAMERAS, 0));
    }

    @Test
    public void addACameraBySoundWave() {
        // The camera must listen before the wait page starts; otherwise no answer comes and the
        // page runs into its two-minute limit.
        SoundWaveSender.addListeningDevice(CAM, "192.168.1.77");
        onWifi(HOME_WIFI);
        AddWaitActivity wait = start(AddWaitActivity.class, wifiSteps(0, "wifipass1"));
        // ANSWER_MS of simulated time lets the camera reply, after which the wait page finishes
        // and opens the form.
        idle(SoundWaveSender.ANSWER_MS);
        AddIpcWiFiActivity form = next(wait, AddIpcWiFiActivity.class);
        assertTrue(wait.isFinishing());
        bind(form, "Porch", "8642");
        // The camera has received the home network's name and the password typed on the form.
        assertEquals(HOME_WIFI, P2PHandler.camera(CAM).ssid);
        assertEquals("8642", P2PHandler.camera(CAM).pwd);
        assertEquals("8642", boundPassword());
        listed("Porch");
    }

    @Test
    public void addACameraThroughItsHotspot() {
        APManager.addApDevice(CAM, HOTSPOT);
        // Three networks are visible, but the list below must hold only the camera's hotspot.
        onWifi(HOME_WIFI, "Neighbours", HOTSPOT);
        First_AP_ListActivity hotspots = start(First_AP_ListActivity.class, wifiSteps(1, "wifipass1"));
        waitFor(() -> ((RecyclerView) hotspots.findViewById(R.id.list_local_device)).getAdapter().getItemCount() == 1);
        View hotspot = row(hotspots.findViewById(R.id.list_local_device), 0);
        assertEquals(HOTSPOT, text(hotspot, R.id.tx_device_id));
        hotspot.performClick();
        // Two AP steps plus two seconds of simulated time let the hotspot steps finish before the
        // form opens.
        idle(2000 + 2 * APManager.STEP_MS);
        bind(next(hotspots, AddIpcWiFiActivity.class), "Garden", null);
        assertTrue(P2PHandler.camera(CAM).online);
        assertEquals(HOME_WIFI, P2PHandler.camera(CAM).ssid);
        // The cloud holds "123" for the camera although the form asked for no password.
        assertEquals("123", boundPassword());
        listed("Garden");
    }

    @Test
    public void addAWiredCameraFoundOnTheLan() {
        // Two cameras exist but only CAM is on the LAN, so the search must list just that one.
        P2PHandler.addCamera(CAM, "4321").onLan = true;
        P2PHandler.addCamera("7012399", "1111");
        LocalDeviceListActivity found = lanSearch();
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.rc_devicelist)).getAdapter().getItemCount());
        View camera = row(found.findViewById(R.id.rc_devicelist), 0);
        assertEquals(CAM, text(camera, R.id.tx_device_id));
        assertEquals(P2PHandler.camera(CAM).ip, text(camera, R.id.tv_device_ip));
        camera.performClick();
        bind(next(found, AddIpcWiFiActivity.class), "Garage", "4321");
        assertEquals("4321", boundPassword());
        listed("Garage");
    }

    /** Another account binds the camera and asks for an invite; returns the invite code its share QR shows. */
    static String inviteFromAnotherAccount(String name) {
        HttpSend cloud = HttpSend.getInstance();
        // ask turns each callback into a return value; the account must be registered before it
        // can log in.
        ask((SubscriberListener<HttpResult> l) -> cloud.register("1", "ann@example.com", "", "", "pw1234", "pw1234", "", "", "", "1", l));
        LoginResult ann = ask((SubscriberListener<LoginResult> l) -> cloud.login("ann@example.com", "pw1234", l));
        P2PHandler.addCamera(CAM, "123");
        // The camera is bound to the other account with password "123" before an invite is
        // requested for it.
        bindCamera(userKey(ann.getUserID()), CAM, "123", name);
        String link = ask((SubscriberListener<GetInviteCodeResult> l) -> cloud.getInviteCodeByMode(CAM, "61", "1", l)).getShareLink();
        // "InviteCode=" is 11 characters long, so for a link containing
        // InviteCode=ABC&DeviceID=7012345 this returns ABC.
        return link.substring(link.indexOf("InviteCode=") + 11, link.indexOf("&DeviceID"));
    }

    @Test
    public void acceptACameraSharedByAnotherAccount() {
        String code = inviteFromAnotherAccount("Hall");
        openHome(0, new String[0]);
        AddShareDeviceActivity add = scanInvite(main, code);
        // The share page shows the camera id and fills in the name the other account gave it,
        // which the user then changes.
        assertEquals(add.getString(R.string.dev_id) + CAM, text(add, R.id.tv_sharedev_addDevice_id));
        assertEquals("Hall", text(add, R.id.edit_sharedev_addDevice_name));
        type(add, R.id.edit_sharedev_addDevice_name, "Ann's hall");
        click(add, R.id.tv_sharedev_addDevice_add);
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        listed("Ann's hall");

        // the invite is used up: a second scan is refused and the scanner stays open
        click(main, R.id.iv_device_scan);
        // Scanning the same code again must be refused, leaving the scanner open with no screen
        // started.
        CaptureActivity again = scan(nextStarted(main), code);
        assertEquals(again.getString(R.string.capture_invalid_code), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertNull(startedScreen(again));
    }

    @Test
    public void wifiStepRefusesNoWifiOrAnUnknownNetworkAndAsksBeforeAnEmptyPassword() {
        RadarAddActivity radar = start(RadarAddActivity.class, cameraTile(0));
        // With no Wi-Fi set yet, Next opens a confirm dialog instead of moving on.
        click(radar, R.id.next);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // "<unknown ssid>" counts as no network: Next shows the connect-Wi-Fi toast and starts
        // nothing.
        onWifi("<unknown ssid>");
        waitFor(() -> true);
        click(radar, R.id.next);
        assertEquals(radar.getString(R.string.please_connect_wifi), ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen(radar));

        onWifi(HOME_WIFI);
        // The Wi-Fi field is refreshed by a connectivity broadcast, so one is sent after switching
        // networks.
        radar.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        assertEquals(HOME_WIFI, text(radar, R.id.edit_input_wifi));
        click(radar, R.id.next);
        // An empty password is questioned first: cancelling stays on the page, and confirming
        // starts the ready page with an empty wifiPwd extra.
        tapInDialog(R.id.tv_dialog_Yes_Or_No_cancel);
        assertNull(startedScreen(radar));
        click(radar, R.id.next);
        confirm();
        Intent ready = nextStarted(radar);
        assertEquals(DeviceReadyActivity.class.getName(), ready.getComponent().getClassName());
        assertEquals("", ready.getStringExtra("wifiPwd"));
    }

    @Test
    public void cameraFormRefusesAnEmptyNameOrPasswordAndAWrongPassword() {
        P2PHandler.addCamera(CAM, "4321").onLan = true;
        LocalDeviceListActivity found = lanSearch();
        row(found.findViewById(R.id.rc_devicelist), 0).performClick();
        AddIpcWiFiActivity form = next(found, AddIpcWiFiActivity.class);
        // Checks run in order: the name, then the password, then the password against the camera's
        // own "4321".
        click(form, R.id.bt_to_ok);
        assertEquals(form.getString(R.string.input_contact_name), ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_device_name, "Garage");
        waitFor(() -> true);
        click(form, R.id.bt_to_ok);
        assertEquals(form.getString(R.string.input_contact_new_pwd), ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_device_pwd, "1234");
        waitFor(() -> true);
        submit(form);
        assertEquals(form.getString(R.string.pwd_error), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A wrong password binds nothing, so the account's cloud device list stays empty.
        assertTrue(HttpSend.devices(USER).isEmpty());
    }

    @Test
    public void soundWaveThatNoCameraAnswersGivesUpAfterTwoMinutes() {
        onWifi(HOME_WIFI);
        AddWaitActivity wait = start(AddWaitActivity.class, wifiSteps(0, "wifipass1"));
        // At 119 s of simulated time the wait page is still open; one more second reaches the 120
        // s limit, where it finishes without opening a screen and shows the failure toast and a
        // prompt dialog.
        idle(119000);
        assertFalse(wait.isFinishing());
        idle(1000);
        assertTrue(wait.isFinishing());
        assertNull(startedScreen(wait));
        assertEquals(wait.getString(R.string.set_wifi_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
