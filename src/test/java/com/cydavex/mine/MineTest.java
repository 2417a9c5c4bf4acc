package com.cydavex.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cydavex.alarmhost.mine.AboutActivity;
import com.cydavex.alarmhost.mine.NetDiagnosisActivity;
import com.cydavex.alarmhost.mine.SysPermissionSetAC;
import com.cydavex.alarmhost.mine.about.AboutPrivacyActivity;
import com.cydavex.alarmhost.mine.about.AboutShareActivity;
import com.cydavex.alarmhost.mine.about.ImprintActivity;
import com.cydavex.alarmhost.mine.about.TermsActivity;
import com.cydavex.alarmhost.mine.permission.PermissionHelpAC;
import com.cydavex.login.LoginActivity;
import com.cydavex.login.LoginTest;
import com.cydavex.standin.CloudServer;
import com.cydavex.test.AppTest;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.okbean.User;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab as a user reaches it: logged in, main screen, Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {
    static final String USER = "mina@example.com", PWD = "secret7";

    Locale locale;

    @Before
    public void account() {
        locale = Locale.getDefault();
        server.addUser(USER, PWD);
    }

    @After
    public void finishRequests() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Locale.setDefault(locale);
    }

    /** Logs in and opens the Mine tab. */
    static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, LoginTest.logIn(USER, PWD));
        click(main, R.id.rb_main_mine);
        waitFor(() -> true);
        return main;
    }

    /** Taps a row of the Mine tab (formitem1..10). */
    static void row(Activity main, int id) {
        View row = main.findViewById(id);
        assertTrue(row.isShown());
        row.findViewById(R.id.cl_1).performClick();
        waitFor(() -> true);
    }

    static String value(Activity main, int id) {
        return ((TextView) main.findViewById(id).findViewById(R.id.tv_foritem_value)).getText().toString();
    }

    static boolean switchOn(Activity main, int id) {
        return main.findViewById(id).findViewById(R.id.tb_foritem_push).isSelected();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks a row in the open picker and submits it. */
    static void pick(int row) {
        waitFor(() -> true);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        first(root, WheelView.class).setCurrentItem(row);
        root.findViewWithTag("submit").performClick();
        waitFor(() -> true);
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

    /** Starts the screen that the given one opened, checking its class. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    static String asset(String url) throws Exception {
        String prefix = "file:///android_asset/";
        assertTrue(url, url.startsWith(prefix));
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(prefix.length()))) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    static String webUrl(Activity page, int id) {
        return shadowOf((WebView) page.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void mineShowsAccountNameAndDeviceCount() {
        for (String no : new String[]{"H100", "H200"}) {
            server.putHostOnAccount(USER, server.addHost(no, "", "", "1234"));
        }
        Intent toMain = LoginTest.logIn(USER, PWD);
        User user = (User) SPUtils.getInstance().getObject("user");
        RuntimeEnvironment.getApplication().getSharedPreferences(user.getUserID(), Context.MODE_PRIVATE).edit()
                .putString("2019000", "0000∫5550001∫Shed∫123456").commit();
        MainActivity main = start(MainActivity.class, toMain);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_device_alarm_dev)).getAdapter().getItemCount() == 2);

        click(main, R.id.rb_main_mine);
        waitFor(() -> true);
        assertEquals(USER, text(main, R.id.tv_mine_account));
        assertEquals(main.getString(R.string.bind_dev_tips, 3), text(main, R.id.tv_bind_dev));
    }

    @Test
    public void muteAndSharpnessHoldWhenMineTabReopens() {
        MainActivity main = mineTab();
        assertFalse(switchOn(main, R.id.formitem2) || switchOn(main, R.id.formitem3));
        assertEquals("SD", value(main, R.id.formitem4));

        main.findViewById(R.id.formitem2).findViewById(R.id.tb_foritem_push).performClick();
        main.findViewById(R.id.formitem3).findViewById(R.id.tb_foritem_push).performClick();
        row(main, R.id.formitem4);
        pick(2);
        assertEquals("HD", value(main, R.id.formitem4));

        click(main, R.id.rb_main_device);
        waitFor(() -> true);
        assertNull(main.findViewById(R.id.formitem4));
        click(main, R.id.rb_main_mine);
        waitFor(() -> true);
        assertTrue(switchOn(main, R.id.formitem2) && switchOn(main, R.id.formitem3));
        assertEquals("HD", value(main, R.id.formitem4));
        // what the live view and playback screens read
        assertTrue(SPUtils.getInstance().getBoolean("IsViewMute") && SPUtils.getInstance().getBoolean("IsPlaybackMute"));
        assertEquals(2, SPUtils.getInstance().getInt("Sharpness", 0));
    }

    @Test
    public void languageRowIsHiddenButItsChoiceTellsServerAndSwitchesApp() {
        MainActivity main = mineTab();
        View language = main.findViewById(R.id.formitem5);
        assertEquals(View.GONE, language.getVisibility());

        language.findViewById(R.id.cl_1).performClick();
        pick(2);
        waitFor(() -> server.lastRequest("usersetLanguageType") != null);
        assertTrue(server.lastRequest("usersetLanguageType").contains("\"languageCodeId\":\"9\""));
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("ChangeLanguage", false));
        assertTrue(main.isFinishing());
        assertEquals("Deutsch", SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE"));
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aboutShowsVersionPrivacyImprintTermsAndShare() throws Exception {
        MainActivity main = mineTab();
        row(main, R.id.formitem8);
        AboutActivity about = opened(main, AboutActivity.class);
        assertEquals(about.getString(R.string.about_version, "1.0"), text(about, R.id.tv_about_version));

        click(about, R.id.tv_about_privacy);
        AboutPrivacyActivity privacy = opened(about, AboutPrivacyActivity.class);
        assertTrue(asset(webUrl(privacy, R.id.web_about)).contains("Privacy policy"));

        click(about, R.id.tv_about_imprint);
        ImprintActivity imprint = opened(about, ImprintActivity.class);
        assertEquals("https://vendor.example/impressum/", webUrl(imprint, R.id.web_about));

        click(about, R.id.tv_about_terms);
        TermsActivity terms = opened(about, TermsActivity.class);
        assertTrue(asset(webUrl(terms, R.id.web_about)).contains("Terms of use"));

        click(about, R.id.tv_about_share);
        AboutShareActivity share = opened(about, AboutShareActivity.class);
        assertNotNull(((ImageView) share.findViewById(R.id.imageView5)).getDrawable());
        click(share, R.id.iv_top_back);
        assertTrue(share.isFinishing());
    }

    @Test
    public void permissionsShowStateAskAndOpenHelp() throws Exception {
        MainActivity main = mineTab();
        row(main, R.id.formitem9);
        SysPermissionSetAC page = opened(main, SysPermissionSetAC.class);
        String camera = page.getString(R.string.permission_camera) + ": ";
        assertEquals(camera + page.getString(R.string.permission_not_granted), text(page, R.id.tv_permission_camera));

        click(page, R.id.tv_permission_camera);
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // the user allows it in the system's dialog
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{android.Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(camera + page.getString(R.string.permission_granted), text(page, R.id.tv_permission_camera));

        click(page, R.id.tv_permission_help);
        PermissionHelpAC help = opened(page, PermissionHelpAC.class);
        assertTrue(asset(webUrl(help, R.id.web_permission)).contains("How to allow permissions"));
    }

    @Test
    public void netDiagnosisReportsNetworkAndServer() {
        MainActivity main = mineTab();
        row(main, R.id.formitem10);
        NetDiagnosisActivity page = opened(main, NetDiagnosisActivity.class);
        String ok = page.getString(R.string.net_diagnosis_server_ok);
        waitFor(() -> ok.equals(text(page, R.id.tv_net_diagnosis_server)));
        assertTrue(text(page, R.id.tv_net_diagnosis_network).startsWith("The phone is connected"));
    }

    @Test
    public void netDiagnosisSaysWhenServerOrNetworkIsDown() throws Exception {
        MainActivity main = mineTab();
        server.stop();
        row(main, R.id.formitem10);
        NetDiagnosisActivity page = opened(main, NetDiagnosisActivity.class);
        String fail = page.getString(R.string.net_diagnosis_server_fail);
        waitFor(() -> fail.equals(text(page, R.id.tv_net_diagnosis_server)));

        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(page, R.id.tv_net_diagnosis_start);
        assertEquals(page.getString(R.string.net_diagnosis_no_network), text(page, R.id.tv_net_diagnosis_network));
        assertEquals(fail, text(page, R.id.tv_net_diagnosis_server));
        server = CloudServer.start(8038);
    }
}
