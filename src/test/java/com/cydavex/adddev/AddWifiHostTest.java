/*
 * Drives the add-device screens from end to end under Robolectric for two Wi-Fi host models: W21
 * is linked by multicast smartlink, and W20 through its own access point by ApLinker. Each test
 * starts with the phone on HomeNet and a local AP host listening. It walks the hub, guide and
 * Wi-Fi pages with the inherited AddHostSteps helpers. It then checks what the host received, how
 * the phone's Wi-Fi ended up and whether the cloud server lists the device. The failure tests
 * check the failure screen, and that nothing was added or restarted.
 */
package com.cydavex.adddev;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import com.cydavex.alarmhost.adddev.ap.AddApActivity;
import com.cydavex.alarmhost.adddev.ap.ApBindActivity;
import com.cydavex.alarmhost.adddev.ap.ApChooseTypeActivity;
import com.cydavex.alarmhost.adddev.ap.ApReadyActivity;
import com.cydavex.alarmhost.adddev.wifi.SmartLinkConnectActivity;
import com.cydavex.alarmhost.adddev.wifi.SmartLinkHomeActivity;
import com.cydavex.alarmhost.adddev.wifi.SmartLinkSetWiFiActivity;
import com.cydavex.standin.ApHost;
import com.cydavex.utils.aplink.ApLinker;
import com.cydavex.utils.aplink.JsonApLinkSender;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.AddMainActivity;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddWifiHostTest extends AddHostSteps {
    /**
     * Model numbers passed to tile() to pick a tile in the hub's Wi-Fi list; W20 opens the AP-mode
     * chooser and W21 the smartlink guide, as the helpers below walk them.
     */
    static final int W20 = 1, W21 = 2;
    /**
     * Answers the AP link's messages; its ssid(), password() and restarted() report what the link
     * sent it.
     */
    ApHost apHost;

    @Before
    public void phoneAtHome() throws Exception {
        // Static state left by an earlier test is cleared first: the smartlink modules, and the
        // ApLinker singleton, whose destroy() stops any run and drops the instance so the next
        // getInstance builds a new one with a new sender.
        MulticastSmartLinker.reset();
        ApLinker.getInstance(RuntimeEnvironment.getApplication()).destroy();
        onWifi("HomeNet");
        apHost = ApHost.start("ACCF23000020", "192.168.1.20");
        // The AP link's sender is aimed at this host's local port through static fields, set
        // before any link page starts a run.
        JsonApLinkSender.HOST = "127.0.0.1";
        JsonApLinkSender.PORT = apHost.port();
    }

    @After
    public void stopHost() throws Exception {
        // Each test starts its own AP host in phoneAtHome, so this one is stopped after it.
        apHost.stop();
    }

    /** From the hub: a model without AP mode goes to the smartlink guide, then to the Wi-Fi page. */
    SmartLinkSetWiFiActivity smartlinkWifiPage(int model) {
        AddMainActivity hub = openHub();
        SmartLinkHomeActivity home = start(SmartLinkHomeActivity.class, tile(hub, R.id.rv_addDev_wifi, model));
        click(home, R.id.tv_adddev_wifi_home_next);
        SmartLinkSetWiFiActivity wifi = start(SmartLinkSetWiFiActivity.class, nextStarted(home));
        // The Wi-Fi name is filled in from the phone's current network, which phoneAtHome set to
        // HomeNet.
        assertEquals("HomeNet", text(wifi, R.id.edit_login_input_phone));
        type(wifi, R.id.edit_login_input_pwd, "homepass1");
        click(wifi, R.id.tv_adddev_wifi_setwifi_next);
        return wifi;
    }

    @Test
    public void addWifiHostBySmartlink() {
        server.addHost("W21-7001", "ACCF23000021", "", "");
        // With this module waiting, the smartlink run finds the MAC that the server already holds
        // for W21-7001.
        MulticastSmartLinker.addWaitingModule("ACCF23000021", "192.168.1.21");
        SmartLinkSetWiFiActivity wifi = smartlinkWifiPage(W21);
        SmartLinkConnectActivity connect = start(SmartLinkConnectActivity.class, nextStarted(wifi));
        waitFor(() -> connect.getString(R.string.add_success).equals(text(connect, R.id.tv_top_bar)));

        // The linked module keeps what the phone sent: the home SSID and the password typed on the
        // Wi-Fi page.
        SmartLinkedModule module = MulticastSmartLinker.getLinkedModules().get(0);
        assertEquals("HomeNet", module.getReceivedSsid());
        assertEquals("homepass1", module.getReceivedPassword());
        // Adding the device sends the linked MAC to the cloud.
        assertTrue(server.lastRequest("devaddDevice").contains("\"deviceMAC\":\"ACCF23000021\""));
        click(connect, R.id.tv_adddev_wifi_connect_next22);
        assertTrue(connect.isFinishing());
        assertListed("W21-7001");
    }

    @Test
    public void smartlinkTimeOutShowsFailureScreen() {
        // No module is waiting, so nothing answers and the one-second limit ends the run with the
        // failure screen.
        MulticastSmartLinker.TIMEOUT_MS = 1000;
        SmartLinkSetWiFiActivity wifi = smartlinkWifiPage(W21);
        SmartLinkConnectActivity connect = start(SmartLinkConnectActivity.class, nextStarted(wifi));
        waitFor(() -> connect.getString(R.string.wifi_contect_fail).equals(text(connect, R.id.tv_top_bar)));
        assertTrue(text(connect, R.id.tv_link_result_txt).startsWith(connect.getString(R.string.wifi_contect_fail_tips_1)));
        assertShown(connect, R.id.tv_adddev_wifi_connect_next);
        // Nothing was added to the user's devices.
        assertEquals("[]", server.devices(USER));
    }

    /** The phone's scan finds the home network and the host's AP. */
    static void apInScan() {
        // Only the second entry is the host's AP, and it advertises no security ([ESS]).
        shadowOf(wifiManager()).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2-PSK]", -40, 2412),
                ShadowScanResult.newInstance("W20_000020", "AC:CF:23:00:00:20", "[ESS]", -50, 2437)));
    }

    /** From the hub to the AP-mode page: quick link, Wi-Fi password, the host's AP picked from the scan. */
    ApReadyActivity apPicked() {
        apInScan();
        AddMainActivity hub = openHub();
        ApChooseTypeActivity choose = start(ApChooseTypeActivity.class, tile(hub, R.id.rv_addDev_wifi, W20));
        click(choose, R.id.cc_ap_choosetype_quick);
        SmartLinkHomeActivity home = start(SmartLinkHomeActivity.class, nextStarted(choose));
        click(home, R.id.tv_adddev_wifi_home_next);
        SmartLinkSetWiFiActivity wifi = start(SmartLinkSetWiFiActivity.class, nextStarted(home));
        type(wifi, R.id.edit_login_input_pwd, "homepass2");
        click(wifi, R.id.tv_adddev_wifi_setwifi_next);

        ApReadyActivity ready = start(ApReadyActivity.class, nextStarted(wifi));
        // The page needs time to list the scan; a single row means only the host's AP is offered,
        // not HomeNet.
        idle(1000);
        waitFor(() -> ready.getString(R.string.ap_add_linkAP_find_success).equals(text(ready, R.id.text_tips1)));
        assertEquals(1, ((RecyclerView) ready.findViewById(R.id.rv_ap_wifi_list)).getAdapter().getItemCount());
        row(ready.findViewById(R.id.rv_ap_wifi_list), 0).performClick();
        return ready;
    }

    /** The link page, started from the AP picked. */
    AddApActivity apLinkPage() {
        ApReadyActivity ready = apPicked();
        click(ready, R.id.next);
        return start(AddApActivity.class, nextStarted(ready));
    }

    static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** The phone joined the host's open AP and is back on the home network (id 1). */
    static void assertBackHomeAfterAp() {
        boolean joined = false;
        // True if any saved network with the AP's quoted SSID was enabled; joinAp wraps the name
        // in quotes, so the bare name would not match.
        for (WifiConfiguration c : wifiManager().getConfiguredNetworks()) {
            joined |= c.SSID.equals("\"W20_000020\"") && shadowOf(wifiManager()).isNetworkEnabled(c.networkId);
        }
        assertTrue(joined);
        // ApLinker's finally block re-enables the network id it read before joining, so the last
        // network enabled must be home (id 1), with others disabled.
        assertEquals(Pair.create(1, true), shadowOf(wifiManager()).getLastEnabledNetwork());
    }

    @Test
    public void addWifiHostInApMode() {
        server.addHost("W20-7002", "ACCF23000020", "", "");
        ApReadyActivity ready = apPicked();
        // the phone's last scan results lost the host's AP; the link's own scan finds it again
        shadowOf(wifiManager()).setScanResults(new ArrayList<>());
        click(ready, R.id.next);
        AddApActivity link = start(AddApActivity.class, nextStarted(ready));
        // ApLinker's scan registers a receiver for this broadcast and waits on a latch; waiting
        // for the receiver makes the results set next the ones the link reads.
        Intent scanned = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(scanned));
        apInScan();
        // The broadcast releases the latch, so the link goes on to join the AP.
        RuntimeEnvironment.getApplication().sendBroadcast(scanned);
        ApBindActivity bind = start(ApBindActivity.class, nextStarted(link));
        // The host got the home network's name, the password typed on the Wi-Fi page, and then the
        // restart command.
        assertEquals("HomeNet", apHost.ssid());
        assertEquals("homepass2", apHost.password());
        assertTrue(apHost.restarted());
        assertBackHomeAfterAp();
        // The MAC shown comes from the host's replies and matches the one the AP host was started
        // with.
        assertEquals("ACCF23000020", text(bind, R.id.tv_mac));

        click(bind, R.id.tv_big_next);
        waitFor(bind::isFinishing);
        assertListed("W20-7002");
    }

    @Test
    public void apHostRefusingTheWifiShowsFailureScreen() {
        // Config is answered with a non-zero result, so ApLinker reports AP_CONFIG_FAILED and
        // never sends restart.
        apHost.setRefuseConfig(true);
        AddApActivity link = apLinkPage();
        // The failure text is the error's enum name.
        waitFor(() -> "AP_CONFIG_FAILED".equals(text(link, R.id.tv_link_result_txt)));
        assertEquals(link.getString(R.string.wifi_contect_fail), text(link, R.id.tv_top_bar));
        assertShown(link, R.id.tv_little_retry);
        // ApLinker's finally block puts the phone back on the home network even after a failed
        // step.
        assertBackHomeAfterAp();
        // No bind screen follows a failure.
        assertNull(startedScreen(link));
        assertFalse(apHost.restarted());
    }
}
