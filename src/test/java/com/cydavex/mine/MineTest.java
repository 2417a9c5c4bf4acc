/*
 * Walks the Mine tab the way a user reaches it: add an account, log in, open the main screen and
 * switch to the Mine tab. From there the tests check the account header, the mute and sharpness
 * settings kept across tab switches, the hidden language row, the about pages, the permission page
 * and network diagnosis. The helpers asset and webUrl turn a WebView's last loaded URL into the
 * text of the bundled page it shows. The default Locale is saved before each test and restored
 * after it, because the language test switches the app to German.
 */
package com.cydavex.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cydavex.alarmhost.mine.AboutActivity;
import com.cydavex.alarmhost.mine.NetDiagnosisActivity;
import com.cydavex.alarmhost.mine.SysPermissionSetAC;
import com.cydavex.alarmhost.mine.about.AboutPrivacyActivity;
import com.cydavex.alarmhost.mine.about.AboutShareActivity;
import com.cydavex.alarmhost.mine.about.ImprintActivity;
import com.cydavex.alarmhost.mine.about.TermsActivity;
import com.cydavex.alarmhost.mine.permission.PermissionHelpAC;
import com.cydavex.login.LoginActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.test.AppTest;
import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    /**
     * Both files in this package share this account so that their logins match.
     */
    static final String USER = "mina@example.com", PWD = "secret7";

    Locale locale;

    @Before
    public void account() {
        // Saved before anything runs so that the language test's switch to German cannot leak into
        // later tests.
        locale = Locale.getDefault();
        server.addUser(USER, PWD);
    }

    @After
    public void language() {
        Locale.setDefault(locale);
    }

    /**
     * Only bundled asset URLs are accepted; any other URL fails the assertion and names the URL.
     */
    static String asset(String url) throws Exception {
        String prefix = "file:///android_asset/";
        assertTrue(url, url.startsWith(prefix));
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(prefix.length()))) {
            // The \A delimiter makes the whole stream a single token, so next() returns the entire
            // file. It throws if the asset is empty.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    static String webUrl(Activity page, int id) {
        // Robolectric's WebView shadow records the URL instead of rendering it, so this returns
        // whatever the page asked the view to load.
        return shadowOf((WebView) page.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void mineShowsAccountNameAndDeviceCount() {
        for (String no : new String[]{"H100", "H200"}) {
            hostOnAccount(USER, no, "", "", "1234");
        }
        Intent toMain = logIn(USER, PWD);
        // The stored GSM string holds one entry. It is written after login but before the main
        // screen opens.
        storeGsmHosts("0000∫5550001∫Shed∫123456");
        MainActivity main = start(MainActivity.class, toMain);
        // Waiting for both cloud hosts to appear in the device list ensures the count read on the
        // Mine tab is settled.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_device_alarm_dev)).getAdapter().getItemCount() == 2);

        press(main, R.id.rb_main_mine);
        assertEquals(USER, text(main, R.id.tv_mine_account));
        // The tip counts the two account hosts plus the one stored GSM entry: 2 + 1 = 3.
        assertEquals(main.getString(R.string.bind_dev_tips, 3), text(main, R.id.tv_bind_dev));
    }

    @Test
    public void muteAndSharpnessHoldWhenMineTabReopens() {
        MainActivity main = mainTab(USER, PWD, R.id.rb_main_mine);
        // On a fresh account both switches start off and the sharpness shows SD.
        assertFalse(switchOn(main, R.id.formitem2) || switchOn(main, R.id.formitem3));
        assertEquals("SD", value(main, R.id.formitem4));

        toggle(main, R.id.formitem2);
        toggle(main, R.id.formitem3);
        tapRow(main, R.id.formitem4);
        // Picker index 2 is the choice that shows "HD". It is also the integer stored under
        // "Sharpness".
        pick(2);
        assertEquals("HD", value(main, R.id.formitem4));

        press(main, R.id.rb_main_device);
        // A null lookup proves the Mine views left the hierarchy. The values seen on return must
        // therefore come from storage and not from views kept alive.
        assertNull(main.findViewById(R.id.formitem4));
        press(main, R.id.rb_main_mine);
        assertTrue(switchOn(main, R.id.formitem2) && switchOn(main, R.id.formitem3));
        assertEquals("HD", value(main, R.id.formitem4));
        // what the live view and playback screens read
        assertTrue(SPUtils.getInstance().getBoolean("IsViewMute") && SPUtils.getInstance().getBoolean("IsPlaybackMute"));
        assertEquals(2, SPUtils.getInstance().getInt("Sharpness", 0));
    }

    @Test
    public void languageRowIsHiddenButItsChoiceTellsServerAndSwitchesApp() {
        MainActivity main = mainTab(USER, PWD, R.id.rb_main_mine);
        View language = main.findViewById(R.id.formitem5);
        // The row is GONE, so a user never sees it. The inner cl_1 click handler is still reached
        // through performClick.
        assertEquals(View.GONE, language.getVisibility());

        language.findViewById(R.id.cl_1).performClick();
        pick(2);
        waitFor(() -> server.lastRequest("usersetLanguageType") != null);
        // Choice index 2 must send language code 9 in the request body.
        assertTrue(server.lastRequest("usersetLanguageType").contains("\"languageCodeId\":\"9\""));
        // After the server call the app restarts at the login screen. The ChangeLanguage extra is
        // set and the main screen finishes.
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("ChangeLanguage", false));
        assertTrue(main.isFinishing());
        assertEquals("Deutsch", SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE"));
        // Both the stored language name and the application's resource configuration must now be
        // German.
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aboutShowsVersionPrivacyImprintTermsAndShare() throws Exception {
        MainActivity main = mainTab(USER, PWD, R.id.rb_main_mine);
        tapRow(main, R.id.formitem8);
        AboutActivity about = next(main, AboutActivity.class);
        // The version text is the about_version string formatted with the app version "1.0".
        assertEquals(about.getString(R.string.about_version, "1.0"), text(about, R.id.tv_about_version));

        click(about, R.id.tv_about_privacy);
        AboutPrivacyActivity privacy = next(about, AboutPrivacyActivity.class);
        // Privacy and terms load bundled assets, so their text is read back and searched. The
        // imprint loads a web address, which is compared directly.
        assertTrue(asset(webUrl(privacy, R.id.web_about)).contains("Privacy policy"));

        click(about, R.id.tv_about_imprint);
        ImprintActivity imprint = next(about, ImprintActivity.class);
        // Each link opens its own page from the about screen, not from the page opened before it.
        assertEquals("https://vendor.example/impressum/", webUrl(imprint, R.id.web_about));

        click(about, R.id.tv_about_terms);
        TermsActivity terms = next(about, TermsActivity.class);
        assertTrue(asset(webUrl(terms, R.id.web_about)).contains("Terms of use"));

        click(about, R.id.tv_about_share);
        AboutShareActivity share = next(about, AboutShareActivity.class);
        // A non-null drawable shows the share image was loaded into the view.
        assertNotNull(((ImageView) share.findViewById(R.id.imageView5)).getDrawable());
        click(share, R.id.iv_top_back);
        assertTrue(share.isFinishing());
    }

    @Test
    public void permissionsShowStateAskAndOpenHelp() throws Exception {
        MainActivity main = mainTab(USER, PWD, R.id.rb_main_mine);
        tapRow(main, R.id.formitem9);
        SysPermissionSetAC page = next(main, SysPermissionSetAC.class);
        String camera = page.getString(R.string.permission_camera) + ": ";
        // Each permission line is the permission's name, ": " and its state. The camera starts not
        // granted.
        assertEquals(camera + page.getString(R.string.permission_not_granted), text(page, R.id.tv_permission_camera));

        click(page, R.id.tv_permission_camera);
        // Tapping the line must ask the system for the camera permission. The shadow records the
        // request instead of showing a dialog.
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // the user allows it in the system's dialog
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The result is fed back by hand with the recorded request code; 0 is
        // PackageManager.PERMISSION_GRANTED. The page must then refresh its line to granted.
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{android.Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(camera + page.getString(R.string.permission_granted), text(page, R.id.tv_permission_camera));

        click(page, R.id.tv_permission_help);
        PermissionHelpAC help = next(page, PermissionHelpAC.class);
        assertTrue(asset(webUrl(help, R.id.web_permission)).contains("How to allow permissions"));
    }

    @Test
    public void netDiagnosisReportsNetworkAndServer() {
        MainActivity main = mainTab(USER, PWD, R.id.rb_main_mine);
        tapRow(main, R.id.formitem10);
        NetDiagnosisActivity page = next(main, NetDiagnosisActivity.class);
        String ok = page.getString(R.string.net_diagnosis_server_ok);
        // The server check runs asynchronously, so its line is awaited. The network line is
        // already filled once it settles.
        waitFor(() -> ok.equals(text(page, R.id.tv_net_diagnosis_server)));
        assertTrue(text(page, R.id.tv_net_diagnosis_network).startsWith("The phone is connected"));
    }

    @Test
    public void netDiagnosisSaysWhenServerOrNetworkIsDown() throws Exception {
        MainActivity main = mainTab(USER, PWD, R.id.rb_main_mine);
        // Stopping the server before the page opens makes its first automatic check fail.
        server.stop();
        tapRow(main, R.id.formitem10);
        NetDiagnosisActivity page = next(main, NetDiagnosisActivity.class);
        String fail = page.getString(R.string.net_diagnosis_server_fail);
        waitFor(() -> fail.equals(text(page, R.id.tv_net_diagnosis_server)));

        // A null active network is how ConnectivityManager reports no connection. Starting the
        // check again must then report no network, while the server line still shows the failure.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(page, R.id.tv_net_diagnosis_start);
        assertEquals(page.getString(R.string.net_diagnosis_no_network), text(page, R.id.tv_net_diagnosis_network));
        assertEquals(fail, text(page, R.id.tv_net_diagnosis_server));
        // A new server replaces the stopped one on port 8038 for whatever runs after this test.
        server = CloudServer.start(8038);
    }
}
