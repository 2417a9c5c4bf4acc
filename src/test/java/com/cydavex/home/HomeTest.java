/*
 * Sets up the state that every home-tab test starts from, and reads the device rows back.
 * account() registers the user before each test; host() then puts hosts on that account, and
 * openHome() logs in, binds cameras, stores GSM hosts and opens MainActivity, whose reference the
 * row helpers read. openHome() must run before count(), item(), name() or state(), since they look
 * the lists up in main.
 */
package com.cydavex.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydavex.test.AppTest;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;
import com.p2p.core.P2PHandler;

import org.junit.Before;

/**
 * The home tab as a user reaches it: logged in, with hosts on the cloud stand-in, cameras on the camera-cloud
 * stand-in and GSM hosts in the phone's storage.
 */
public abstract class HomeTest extends AppTest {
    static final String USER = "dora@example.com", PWD = "secret4";
    /**
     * Ids of the three RecyclerViews; the helpers below take one of them to choose a list.
     */
    static final int HOSTS = R.id.rv_device_alarm_dev, CAMERAS = R.id.rv_device_smart_camera, GSM = R.id.rv_device_gsm_dev;

    MainActivity main;

    @Before
    public void account() {
        server.addUser(USER, PWD);
    }

    /** Puts a host on the user's account; its name is its deviceNO. Returns its deviceID. */
    String host(String deviceNO) {
        return hostOnAccount(USER, deviceNO, "", "", "1234");
    }

    /**
     * Logs in, binds the cameras (id, name pairs; password "123") to the camera-cloud account as the add-camera
     * screen does, stores the GSM hosts ("type∫phone∫name∫password") where the app keeps them, and opens the
     * home tab with its hosts listed. When there are cameras, the P2P service that the tab starts is run and
     * the user comes back. The user waits until the lists have loaded (a late list would show an older state).
     */
    void openHome(int hosts, String[] cameras, String... gsmHosts) {
        Intent intent = logIn(USER, PWD);
        for (int i = 0; i < cameras.length; i += 2) {
            P2PHandler.addCamera(cameras[i], "123");
            bindCamera(userKey(), cameras[i], "123", cameras[i + 1]);
        }
        storeGsmHosts(gsmHosts);
        main = start(MainActivity.class, intent);
        // Hosts load with the tab itself, while cameras only appear after the P2P service has run
        // and the tab reloads on coming back.
        waitFor(() -> count(HOSTS) == hosts);
        if (cameras.length > 0) {
            runP2pService();
            comeBack(main);
            waitFor(() -> count(CAMERAS) == cameras.length / 2);
        }
        settle();
    }

    RecyclerView list(int id) {
        return main.findViewById(id);
    }

    int count(int list) {
        return count(list(list));
    }

    View item(int list, int position) {
        return item(main, list, position);
    }

    String name(int list, int position) {
        return text(item(list, position), R.id.tv_device_rv_item_device);
    }

    /**
     * Both readers take a row's text from its views: the name from the device line, the state from
     * the state line.
     */
    String state(int list, int position) {
        return text(item(list, position), R.id.tv_device_rv_item_state);
    }
}
