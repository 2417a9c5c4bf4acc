package com.cydavex.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cydavex.login.LoginTest;
import com.cydavex.service.MainService;
import com.cydavex.test.AppTest;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.okbean.User;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;
import com.libhttp.entity.DeviceBindMasterResult;
import com.libhttp.entity.DeviceSync;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab as a user reaches it: logged in, with hosts on the cloud stand-in, cameras on the camera-cloud
 * stand-in and GSM hosts in the phone's storage.
 */
public abstract class HomeTest extends AppTest {
    static final String USER = "dora@example.com", PWD = "secret4";
    static final int HOSTS = R.id.rv_device_alarm_dev, CAMERAS = R.id.rv_device_smart_camera, GSM = R.id.rv_device_gsm_dev;

    ActivityController<MainActivity> home;
    MainActivity main;

    @Before
    public void resetStandIns() {
        P2PHandler.reset();
        HttpSend.reset();
        server.addUser(USER, PWD);
    }

    /** Puts a host on the user's account; its name is its deviceNO. Returns its deviceID. */
    String host(String deviceNO) {
        String id = server.addHost(deviceNO, "", "", "1234");
        server.putHostOnAccount(USER, id);
        return id;
    }

    /**
     * Logs in, binds the cameras (id, name pairs; password "123") to the camera-cloud account as the add-camera
     * screen does, stores the GSM hosts ("type∫phone∫name∫password") where the app keeps them, and opens the
     * home tab with its hosts listed. When there are cameras, the P2P service that the tab starts is run and
     * the user comes back.
     */
    void openHome(int hosts, String[] cameras, String... gsmHosts) {
        Intent intent = LoginTest.logIn(USER, PWD);
        for (int i = 0; i < cameras.length; i += 2) {
            bindCamera(cameras[i], "123", cameras[i + 1]);
        }
        User user = (User) SPUtils.getInstance().getObject("user");
        for (int i = 0; i < gsmHosts.length; i++) {
            RuntimeEnvironment.getApplication().getSharedPreferences(user.getUserID(), Context.MODE_PRIVATE).edit()
                    .putString("201900" + i, gsmHosts[i]).commit();
        }
        home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = home.get();
        waitFor(() -> count(HOSTS) == hosts);
        if (cameras.length > 0) {
            Intent[] service = new Intent[1];
            waitFor(() -> (service[0] = shadowOf(main.getApplication()).getNextStartedService()) != null);
            Robolectric.buildService(MainService.class, service[0]).create().startCommand(0, 1);
            comeBack();
            waitFor(() -> count(CAMERAS) == cameras.length / 2);
        }
    }

    /** The user leaves the app and comes back to the home tab: the lists load again. */
    void comeBack() {
        home.pause().stop().restart().start().resume();
        waitFor(() -> true);
    }

    RecyclerView list(int id) {
        return main.findViewById(id);
    }

    int count(int list) {
        return list(list).getAdapter().getItemCount();
    }

    View item(int list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list(list).findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    String name(int list, int position) {
        return text(item(list, position), R.id.tv_device_rv_item_device);
    }

    String state(int list, int position) {
        return text(item(list, position), R.id.tv_device_rv_item_state);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Long-presses an item and clicks one entry of the menu that opens (it must be offered). */
    void menu(int list, int position, int entry) {
        item(list, position).performLongClick();
        View v = inDialog(main, entry);
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        waitFor(() -> true);
    }

    /** The view with this id in the newest dialog of the screen (or of one of its fragments) that holds it. */
    static View inDialog(FragmentActivity screen, int id) {
        waitFor(() -> true);
        View v = find(screen.getSupportFragmentManager(), id);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (v == null && !(f instanceof DialogFragment)) {
                v = find(f.getChildFragmentManager(), id);
            }
        }
        assertNotNull("no dialog with " + screen.getResources().getResourceEntryName(id), v);
        return v;
    }

    static View find(FragmentManager fm, int id) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** Types into the open input dialog and presses OK. */
    static void input(FragmentActivity screen, String text) {
        ((EditText) inDialog(screen, R.id.edit_dialog_input_message)).setText(text);
        inDialog(screen, R.id.tv_dialog_input_ok).performClick();
        waitFor(() -> true);
    }

    /** Presses OK on the open yes/no dialog. */
    static void confirm(FragmentActivity screen) {
        inDialog(screen, R.id.tv_dialog_Yes_Or_No_ok).performClick();
        waitFor(() -> true);
    }

    /** Picks a row in the open picker and submits it. */
    static void pick(int row) {
        waitFor(() -> true);
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        first(root, WheelView.class).setCurrentItem(row);
        root.findViewWithTag("submit").performClick();
    }

    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Binds a stand-in camera to the logged-in camera-cloud account, as the app's add-camera screen does. */
    static void bindCamera(String id, String pwd, String name) {
        P2PHandler.addCamera(id, pwd);
        P2PHandler p2p = P2PHandler.getInstance();
        String key = "" + (0xFFFFFFFF80000000L | Long.parseLong(SPUtils.getInstance().getString("UserId")));
        DeviceSync d = new DeviceSync(id, p2p.HTTPEncrypt(key, pwd, 128), "2024-01-01 00:00", name);
        d.setDeviceInfoVersion("0");
        d.setPermission("511");
        d.setDropFlag("1");
        String[] code = new String[1];
        HttpSend.getInstance().deviceBindMaster(new MasterDeviceSync(p2p.HTTPEncrypt(key, "1122123", 128), d, 0,
                "000000000000"), 1, new SubscriberListener<DeviceBindMasterResult>() {
            public void onStart() {
            }

            public void onNext(DeviceBindMasterResult r) {
                code[0] = r.getError_code();
            }

            public void onError(String m, Throwable t) {
                code[0] = m;
            }
        });
        waitFor(() -> code[0] != null);
        assertEquals("0", code[0]);
    }
}
