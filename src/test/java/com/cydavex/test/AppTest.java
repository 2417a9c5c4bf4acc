package com.cydavex.test;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.cydavex.ipc.sharedev.AddShareDeviceActivity;
import com.cydavex.login.LoginActivity;
import com.cydavex.service.MainService;
import com.cydavex.standin.CloudServer;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.User;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.ActivityCollector;
import com.cydavex.wifi.base.AddMainActivity;
import com.cydavex.wifi.base.MainActivity;
import com.cydavex.zxing.activity.CaptureActivity;
import com.cydavex.zxing.encoding.EncodingHandler;
import com.libhttp.entity.DeviceBindMasterResult;
import com.libhttp.entity.DeviceSync;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;
import com.lzy.okgo.OkGo;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the cloud stand-in for each test and points the app at it through its own public fields; the steps every
 * area's tests take through the app (log in, put devices on the account, open screens, answer dialogs, pickers and
 * form rows) are here once.
 */
public abstract class AppTest {
    /** The screens the test started, so that they can come back to the front and are closed when it ends. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    protected CloudServer server;

    /**
     * Starts the cloud stand-in (waiting while port 8038 is taken: other checkouts on this machine run their tests on
     * it too) and puts the static state of the app and its stand-ins back as a fresh app process has it.
     */
    @Before
    public void startServer() throws Exception {
        long end = System.currentTimeMillis() + 120000;
        while (server == null) {
            try {
                server = CloudServer.start(8038);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        ResouceConstants.Domain_Name_Ch = "http://127.0.0.1";
        ResouceConstants.Domain_Name_De = "http://127.0.0.1";
        ResouceConstants.Domain_Name_Hk = "http://127.0.0.1";
        ResouceConstants.Domain_auto = "http://127.0.0.1";
        ResouceConstants.Domain_default = "http://127.0.0.1";
        // ButterKnife's click debounce is a static flag that a posted runnable sets back; a test that ends right after
        // a click drops that runnable with its looper, and every bound view of later tests would ignore clicks.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // the camera SDK and the camera cloud keep their cameras and accounts in static fields
        P2PHandler.reset();
        HttpSend.reset();
        // a fresh app process: no live view running, no setting being sent
        AlarmSmartConstants.System_Set.isMonitor = false;
        DirectionRequest.isSetPara = false;
    }

    /**
     * Lets the app's cloud requests end before the server stops, so no late reply reaches the next test; screens left
     * open would keep their timers and RxBus subscriptions into the next test, so they are closed.
     */
    @After
    public void stopServer() {
        try {
            settle();
            for (int i = SCREENS.size() - 1; i >= 0; i--) {
                close(SCREENS.get(i));
            }
            settle();
        } finally {
            SCREENS.clear();
            server.stop();
        }
    }

    /** Waits until the app's cloud requests have all answered. */
    public static void settle() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's clock run on by ms, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts a screen with the Intent (which, naming a screen, must name this one); it is closed when the test ends. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        if (intent != null && intent.getComponent() != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        SCREENS.add(controller);
        return controller.setup().get();
    }

    /** Starts the screen that the Intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that the given one started, which must be of the given class, started. */
    public static <T extends Activity> T next(Activity from, Class<T> page) {
        return start(page, nextStarted(from));
    }

    /** The user comes back to a screen that another one covered: it is paused, stopped, restarted and resumed. */
    public static void comeBack(Activity screen) {
        controllerOf(screen).pause().stop().restart().resume();
        waitFor(() -> true);
    }

    /** Something covers part of the screen for a while, as a dialog does: it is paused and resumed. */
    public static void pauseAndResume(Activity screen) {
        controllerOf(screen).pause().resume();
        waitFor(() -> true);
    }

    /** The screen is closed (paused, stopped and destroyed) as the system closes it. */
    public static void close(Activity screen) {
        close(controllerOf(screen));
    }

    private static void close(ActivityController<?> controller) {
        Activity screen = controller.get();
        try {
            if (!screen.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        } catch (RuntimeException e) {
            try {
                controller.destroy();
            } catch (RuntimeException alreadyGone) {
                ActivityCollector.removeActivity(screen);
            }
        }
    }

    private static ActivityController<?> controllerOf(Activity screen) {
        for (ActivityController<?> controller : SCREENS) {
            if (controller.get() == screen) {
                return controller;
            }
        }
        throw new AssertionError("not started here: " + screen);
    }

    /** The screen that the given one started, waiting for it as the app's own Intents go. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = startedScreen(from)) != null);
        return next[0];
    }

    /** The next screen of the app that was started, passing over the platform's permission requests. */
    public static Intent startedScreen(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isShown());
        view.performClick();
    }

    /** A tap, then the app runs what it posted (ButterKnife takes one click per frame). */
    public static void press(Activity activity, int id) {
        click(activity, id);
        waitFor(() -> true);
    }

    /** A finger taps the view at (x, y). */
    public static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    // ---- login, main screen, devices on the account ----

    /** Fills the login screen and presses login. */
    public static LoginActivity typeLogin(String name, String pwd, boolean remember, boolean auto) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_login_input_phone, name);
        type(login, R.id.edit_login_input_pwd, pwd);
        ((CheckBox) login.findViewById(R.id.cb_login_auto_login)).setChecked(auto);
        ((CheckBox) login.findViewById(R.id.cb_login_remember_pwd)).setChecked(remember);
        click(login, R.id.tv_login_login);
        return login;
    }

    /** Logs in through the login screen and returns the Intent it opens the main screen with. */
    public static Intent logIn(String name, String pwd) {
        Intent main = nextStarted(typeLogin(name, pwd, true, false));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** Logs in and shows the main screen (its device tab). */
    public static MainActivity mainScreen(String name, String pwd) {
        return start(MainActivity.class, logIn(name, pwd));
    }

    /** Logs in and opens a tab of the main screen. */
    public static MainActivity mainTab(String name, String pwd, int tab) {
        MainActivity main = mainScreen(name, pwd);
        press(main, tab);
        return main;
    }

    /** The phone is on the Wi-Fi network ssid (network id 1) and sees the networks around it. */
    public static void onWifi(String ssid, String... around) {
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        shadowOf(wifiManager).setConnectionInfo(info);
        List<ScanResult> scan = new ArrayList<>();
        for (String s : around) {
            scan.add(ShadowScanResult.newInstance(s, "02:00:00:00:00:0" + scan.size(), "[WPA2-PSK]", -50, 2437));
        }
        shadowOf(wifiManager).setScanResults(scan);
    }

    /** Stores GSM hosts ("type∫phone∫name∫password") for the logged-in user where the app keeps them. */
    public static void storeGsmHosts(String... hosts) {
        User user = (User) SPUtils.getInstance().getObject("user");
        for (int i = 0; i < hosts.length; i++) {
            RuntimeEnvironment.getApplication().getSharedPreferences(user.getUserID(), Context.MODE_PRIVATE).edit()
                    .putString("201900" + i, hosts[i]).commit();
        }
    }

    /** Puts a host on the cloud stand-in (fields given as name, value pairs) and on the user's account; its deviceID. */
    public String hostOnAccount(String user, String deviceNO, String mac, String imei, String pwd, String... fields) {
        String dev = server.addHost(deviceNO, mac, imei, pwd);
        for (int i = 0; i < fields.length; i += 2) {
            server.setHostField(dev, fields[i], fields[i + 1]);
        }
        server.putHostOnAccount(user, dev);
        return dev;
    }

    /** A new user with a camera on the camera-cloud account, logged in at the main screen. */
    public MainActivity mainScreenWithCamera(String user, String pwd, String camera, String cameraPwd, String name) {
        server.addUser(user, pwd);
        Intent toMain = logIn(user, pwd);
        P2PHandler.addCamera(camera, cameraPwd);
        bindCamera(userKey(), camera, cameraPwd, name);
        return start(MainActivity.class, toMain);
    }

    /** The key of a camera-cloud account for camera secrets, as the app derives it from the account's user id. */
    public static String userKey(String userId) {
        return "" + (0xFFFFFFFF80000000L | Long.parseLong(userId));
    }

    /** The key of the logged-in camera-cloud account. */
    public static String userKey() {
        return userKey(SPUtils.getInstance().getString("UserId"));
    }

    /** Binds a camera to the logged-in camera-cloud account (of the given key) as the add-camera screens do. */
    public static void bindCamera(String key, String id, String pwd, String name) {
        P2PHandler p2p = P2PHandler.getInstance();
        DeviceSync d = new DeviceSync(id, p2p.HTTPEncrypt(key, pwd, 128), "2024-01-01 00:00", name);
        d.setDeviceInfoVersion("0");
        d.setPermission("511");
        d.setDropFlag("1");
        MasterDeviceSync master = new MasterDeviceSync(p2p.HTTPEncrypt(key, "1122123", 128), d, 0, "000000000000");
        DeviceBindMasterResult bound = ask((SubscriberListener<DeviceBindMasterResult> l) ->
                HttpSend.getInstance().deviceBindMaster(master, 1, l));
        assertEquals("0", bound.getError_code());
    }

    /** Sends a camera-cloud request and waits for its answer (an error answer fails the test). */
    public static <T> T ask(Consumer<SubscriberListener<T>> request) {
        List<T> answer = new ArrayList<>();
        request.accept(new SubscriberListener<T>() {
            public void onStart() {
            }

            public void onNext(T t) {
                answer.add(t);
            }

            public void onError(String m, Throwable e) {
                throw new AssertionError(m, e);
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /** Runs the P2P link service once the app has asked for it, as the system would run it. */
    public static void runP2pService() {
        waitFor(AppTest::runStartedService);
    }

    /** Runs the P2P link service if the app has asked for it; whether it had. */
    public static boolean runStartedService() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service == null) {
            return false;
        }
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MainService.class, service).create().startCommand(0, 1);
        waitFor(() -> true);
        return true;
    }

    /** Taps "+" on the device tab; the add-device hub opens. */
    public static AddMainActivity addHub(MainActivity main) {
        waitFor(() -> main.findViewById(R.id.iv_device_add) != null);
        click(main, R.id.iv_device_add);
        return next(main, AddMainActivity.class);
    }

    /** Taps a tile of the add-device hub; the screen it starts. */
    public static Intent tile(AddMainActivity hub, int grid, int position) {
        row(hub.findViewById(grid), position).performClick();
        return nextStarted(hub);
    }

    // ---- lists, form rows, dialogs, pickers ----

    /** The row of a list at an adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list of the screen as the user sees it a moment (50 ms) later. */
    public static View item(Activity screen, int list, int position) {
        idle(50);
        return row(screen.findViewById(list), position);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps a form row (FormItem, SmsItem) as a user does: its own view takes the click. */
    public static void tapRow(View row) {
        assertTrue(row.isShown());
        row.findViewById(R.id.cl_1).performClick();
        waitFor(() -> true);
    }

    public static void tapRow(Activity screen, int row) {
        tapRow(screen.findViewById(row));
    }

    /** Taps the switch of a form row. */
    public static void toggle(View row) {
        assertTrue(row.isShown());
        row.findViewById(R.id.tb_foritem_push).performClick();
        waitFor(() -> true);
    }

    public static void toggle(Activity screen, int row) {
        toggle(screen.findViewById(row));
    }

    public static boolean switchOn(View row) {
        return row.findViewById(R.id.tb_foritem_push).isSelected();
    }

    public static boolean switchOn(Activity screen, int row) {
        return switchOn(screen.findViewById(row));
    }

    /** The value a form row shows. */
    public static String value(View row) {
        return text(row, R.id.tv_foritem_value);
    }

    public static String value(Activity screen, int row) {
        return value(screen.findViewById(row));
    }

    /** The view with the id in the newest dialog on screen that holds it (app dialogs, pickers), waiting for it. */
    public static View dialogView(int id) {
        return inShownDialog(root -> root.findViewById(id));
    }

    private static View inShownDialog(Function<View, View> find) {
        View[] found = new View[1];
        waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                if (dialogs.get(i).isShowing()) {
                    found[0] = find.apply(dialogs.get(i).getWindow().getDecorView());
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static String dialogText(int id) {
        return text(dialogView(id), id);
    }

    /** Taps a view of the dialog on screen. */
    public static void tapInDialog(int id) {
        View view = dialogView(id);
        assertTrue(view.isShown());
        view.performClick();
        waitFor(() -> true);
    }

    /** Presses OK on the yes/no dialog on screen. */
    public static void confirm() {
        tapInDialog(R.id.tv_dialog_Yes_Or_No_ok);
    }

    /** Types into the input dialog on screen and presses OK. */
    public static void typeInDialog(String text) {
        ((EditText) dialogView(R.id.edit_dialog_input_message)).setText(text);
        tapInDialog(R.id.tv_dialog_input_ok);
    }

    /** Long-presses a list row and picks an entry of the menu that opens. */
    public static void menu(View row, int entry) {
        row.performLongClick();
        tapInDialog(entry);
    }

    /** Ticks rows of the list dialog on screen (e.g. week days) and presses OK. */
    public static void tickInDialog(int... rows) {
        RecyclerView list = (RecyclerView) dialogView(R.id.rv_common_list);
        for (int r : rows) {
            row(list, r).performClick();
        }
        tapInDialog(R.id.tv_dialog_input_ok);
    }

    /** Turns the wheels of the picker on screen to the given rows and submits it. */
    public static void pick(int... rows) {
        View submit = inShownDialog(root -> root.findViewWithTag("submit"));
        List<WheelView> wheels = wheels(submit.getRootView(), new ArrayList<>());
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setCurrentItem(rows[i]);
        }
        submit.performClick();
        waitFor(() -> true);
    }

    /** The pop-up window on screen, or null. */
    public static PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The views of the pop-up window on screen, waiting for it. */
    public static View popup() {
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> (popup[0] = shownPopup()) != null);
        return popup[0].getContentView();
    }

    /** Turns the wheels of the wheel pop-up on screen (digits, hours and minutes) and presses its OK. */
    public static void pickInPopup(int... rows) {
        View content = popup();
        List<WheelView> wheels = wheels(content, new ArrayList<>());
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setCurrentItem(rows[i]);
        }
        content.findViewById(R.id.tv_wheel_ok).performClick();
        waitFor(() -> true);
    }

    private static List<WheelView> wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Presses send in the SMS pop-up: the phone's SMS app opens to the number; the text it opens with. */
    public static String smsText(Activity page, String phone) {
        waitFor(() -> true);
        PopupWindow popup = shownPopup();
        assertNotNull("no confirm pop-up", popup);
        popup.getContentView().findViewById(R.id.tv_pop_sms_push_send).performClick();
        assertNull(shownPopup());
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + phone, sms.getDataString());
        waitFor(() -> true);
        return sms.getStringExtra("sms_body");
    }

    /** A camera preview frame (NV21: luminance, then neutral chroma) showing the bitmap. */
    public static byte[] frame(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        byte[] yuv = new byte[w * h * 3 / 2];
        Arrays.fill(yuv, w * h, yuv.length, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = b.getPixel(x, y);
                yuv[y * w + x] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        return yuv;
    }

    /** Opens the scanner from the given Intent, with the camera allowed, and shows it a frame holding the text. */
    public static CaptureActivity scan(Intent intent, String text) {
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = start(CaptureActivity.class, intent);
        capture.decodeFrame(frame(EncodingHandler.createQRCode(text, 240, 240, null)), 240, 240);
        waitFor(() -> true);
        return capture;
    }

    /** The logged-in account scans a camera's invite QR from the device tab; returns the naming screen it opens. */
    public static AddShareDeviceActivity scanInvite(MainActivity main, String inviteCode) {
        click(main, R.id.iv_device_scan);
        CaptureActivity capture = scan(nextStarted(main), inviteCode);
        waitFor(capture::isFinishing);
        return next(capture, AddShareDeviceActivity.class);
    }

    /** The text of the QR code that the image view shows. */
    public static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
