/*
 * Base class for camera-screen tests. cameraInList builds the signed-in user's main screen with
 * the camera bound and stores it in main, which cameraRow, cameraMenu and settings all read, so
 * cameraInList (or settings, which calls it) must run first. From there a test makes the taps a
 * user makes: long-press the camera row, pick a menu entry, start the screen that entry asks for,
 * then pick a row of the settings list.
 */
package com.cydavex.ipc.device.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydavex.test.AppTest;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

/** A user with one own camera in the device list, and the camera's screens opened as the app opens them. */
public abstract class CameraPages extends AppTest {
    protected static final String CAM = "7654321";
    protected static final String CAM_PWD = "Cam12345";
    protected MainActivity main;

    /**
     * Logs a new user in, binds the camera to the account with the requests the add-camera screens send, and opens
     * the main screen; the device tab asks for the P2P link service, which runs as the system would run it, and the
     * user comes back to the screen to see the camera listed.
     */
    protected MainActivity cameraInList(String user) {
        main = mainScreenWithCamera(user, "Secret12", CAM, CAM_PWD, "Porch");
        runP2pService();
        comeBack(main);
        // The list fills only after the P2P service has reported, so this wait must follow
        // runP2pService and comeBack.
        waitFor(() -> cameraRow() != null);
        return main;
    }

    protected View cameraRow() {
        RecyclerView list = main.findViewById(R.id.rv_device_smart_camera);
        // Null while the list is still empty, which is what the wait in cameraInList polls for.
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }

    /** Long-press on the camera, then an entry of its menu; returns the screen it starts. */
    protected Intent cameraMenu(int entry) {
        menu(cameraRow(), entry);
        return nextStarted(main);
    }

    /** The camera's settings screen, opened from its menu in the device list. */
    protected DeviceSettingActivity settings(String user) {
        cameraInList(user);
        return start(cameraMenu(R.id.tv_dialog_fifth));
    }

    /** One row of the settings list; returns the screen it opens. */
    protected <T extends Activity> T settingsPage(DeviceSettingActivity settings, int row) {
        row(settings.findViewById(R.id.rv_ipc_set), row).performClick();
        return start(nextStarted(settings));
    }
}
