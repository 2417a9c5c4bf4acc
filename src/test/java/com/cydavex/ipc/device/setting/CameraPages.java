package com.cydavex.ipc.device.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydavex.login.LoginTest;
import com.cydavex.service.MainService;
import com.cydavex.test.AppTest;
import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;
import com.contrarywind.view.WheelView;
import com.libhttp.entity.DeviceBindMasterResult;
import com.libhttp.entity.DeviceSync;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A user with one own camera in the device list, and the camera's screens opened as the app opens them. */
public abstract class CameraPages extends AppTest {
    protected static final String CAM = "7654321";
    protected static final String CAM_PWD = "Cam12345";
    private final List<ActivityController<?>> opened = new ArrayList<>();
    protected MainActivity main;

    /** Keeps what the camera cloud answered. */
    public static class Answer<T> extends SubscriberListener<T> {
        public T result;

        @Override
        public void onStart() {
        }

        @Override
        public void onNext(T t) {
            result = t;
        }

        @Override
        public void onError(String message, Throwable t) {
            throw new AssertionError(message);
        }
    }

    @Before
    public void resetCameras() {
        HttpSend.reset();
        P2PHandler.reset();
    }

    /** Screens stay registered on the static RxBus; destroy them so later tests do not reach them. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The user comes back to a screen that stayed under another one: it is stopped and started again. */
    protected void comeBack(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().start().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The account's key for camera secrets, as the app derives it from the camera-cloud user id. */
    protected static String userKey() {
        return "" + (0xFFFFFFFF80000000L | Long.parseLong(SPUtils.getInstance().getString("UserId")));
    }

    /**
     * Logs a new user in, binds the camera to the account with the requests the add-camera screens send, and opens
     * the main screen; the device tab asks for the P2P link service, which runs as the system would run it, and the
     * user comes back to the screen to see the camera listed.
     */
    protected MainActivity cameraInList(String user) {
        server.addUser(user, "Secret12");
        Intent toMain = LoginTest.logIn(user, "Secret12");
        P2PHandler.addCamera(CAM, CAM_PWD);
        P2PHandler p2p = P2PHandler.getInstance();
        DeviceSync sync = new DeviceSync(CAM, p2p.HTTPEncrypt(userKey(), CAM_PWD, 128), "2024-01-01 10:00", "Porch");
        sync.setDeviceInfoVersion("0");
        sync.setPermission("511");
        sync.setDropFlag("1");
        Answer<DeviceBindMasterResult> bound = new Answer<>();
        HttpSend.getInstance().deviceBindMaster(new MasterDeviceSync(p2p.HTTPEncrypt(userKey(), "1122123", 128), sync, 0,
                "000000000000"), 1, bound);
        waitFor(() -> bound.result != null);
        assertEquals("0", bound.result.getError_code());

        main = open(MainActivity.class, toMain);
        Intent[] service = new Intent[1];
        waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(MainService.class.getName(), service[0].getComponent().getClassName());
        Robolectric.buildService(MainService.class, service[0]).create().startCommand(0, 1);
        comeBack(main);
        waitFor(() -> cameraRow() != null);
        return main;
    }

    protected View cameraRow() {
        RecyclerView list = main.findViewById(R.id.rv_device_smart_camera);
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }

    /** Long-press on the camera, then an entry of its menu; returns the screen it starts. */
    protected Intent cameraMenu(int entry) {
        cameraRow().performLongClick();
        waitFor(() -> true);
        Dialog menu = ShadowDialog.getLatestDialog();
        View item = menu.findViewById(entry);
        item.performClick();
        return nextStarted(main);
    }

    /** The camera's settings screen, opened from its menu in the device list. */
    protected DeviceSettingActivity settings(String user) {
        cameraInList(user);
        return open(cameraMenu(R.id.tv_dialog_fifth));
    }

    /** One row of the settings list; returns the screen it opens. */
    protected <T extends Activity> T settingsPage(DeviceSettingActivity settings, int row) {
        waitFor(() -> ((RecyclerView) settings.findViewById(R.id.rv_ipc_set)).getChildCount() > row);
        ((RecyclerView) settings.findViewById(R.id.rv_ipc_set)).getChildAt(row).performClick();
        return open(nextStarted(settings));
    }

    /** The dialog the app opened last (dialog fragments appear once the looper runs). */
    protected static Dialog dialog() {
        waitFor(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the open input dialog and presses OK. */
    protected static void typeAndOk(String text) {
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.edit_dialog_input_message)).setText(text);
        input.findViewById(R.id.tv_dialog_input_ok).performClick();
    }

    /** Presses OK in the open yes/no dialog. */
    protected static void confirm() {
        dialog().findViewById(R.id.tv_dialog_Yes_Or_No_ok).performClick();
    }

    /** Turns the wheels of the open picker to the given positions (-1 leaves one) and submits. */
    protected static void pick(int... positions) {
        View root = dialog().getWindow().getDecorView();
        List<WheelView> wheels = new ArrayList<>();
        wheels(root, wheels);
        for (int i = 0; i < positions.length; i++) {
            if (positions[i] >= 0) {
                wheels.get(i).setCurrentItem(positions[i]);
            }
        }
        root.findViewWithTag("submit").performClick();
    }

    private static void wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps a settings row (FormItem). */
    protected static void tapRow(Activity screen, int row) {
        waitFor(() -> true);
        screen.findViewById(row).findViewById(R.id.cl_1).performClick();
    }

    /** Taps the switch of a settings row. */
    protected static void toggle(Activity screen, int row) {
        waitFor(() -> true);
        screen.findViewById(row).findViewById(R.id.tb_foritem_push).performClick();
    }

    protected static String value(Activity screen, int row) {
        return ((TextView) screen.findViewById(row).findViewById(R.id.tv_foritem_value)).getText().toString();
    }

    protected static boolean isOn(Activity screen, int row) {
        return screen.findViewById(row).findViewById(R.id.tb_foritem_push).isSelected();
    }
}
