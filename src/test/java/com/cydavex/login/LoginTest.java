/*
 * Drives the login flow through real screens: the splash hand-off, a login that lands on the
 * four-tab main screen, a rejected password, an empty form, and auto login on the next start.
 * Accounts are added to the test server first. Results are read from started intents, toasts,
 * stored preferences and the requests the server saw.
 */
package com.cydavex.login;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cydavex.fragment.DeviceFragment;
import com.cydavex.fragment.MineFragment;
import com.cydavex.fragment.VedioNewFragment;
import com.cydavex.fragment.WarningInstanceFragment;
import com.cydavex.test.AppTest;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.okbean.User;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void startShowsSplashThenLogin() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Two seconds of simulated time must pass before the splash has started the login screen
        // and is finishing.
        idle(2000);
        Intent next = startedScreen(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginOpensMainWithFourTabs() {
        server.addUser("alice@example.com", "secret1");
        Intent intent = logIn("alice@example.com", "secret1");
        // A successful login stores the signed-in User under the "user" key.
        assertEquals("alice@example.com", ((User) SPUtils.getInstance().getObject("user")).getUserName());

        MainActivity main = start(MainActivity.class, intent);
        int[] tabs = {R.id.rb_main_device, R.id.rb_main_screenshot, R.id.rb_main_alarm_record, R.id.rb_main_mine};
        Class<?>[] pages = {DeviceFragment.class, VedioNewFragment.class, WarningInstanceFragment.class, MineFragment.class};
        // Tabs and expected fragments are paired by index. The |= keeps the flag true once any
        // fragment of the matching class has a view that is actually on screen.
        for (int i = 0; i < tabs.length; i++) {
            press(main, tabs[i]);
            boolean shown = false;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                shown |= f.getClass() == pages[i] && f.getView() != null && f.getView().isShown();
            }
            assertTrue(pages[i].getSimpleName(), shown);
        }
    }

    @Test
    public void wrongPasswordShowsServerError() {
        server.addUser("bob@example.com", "right1");
        LoginActivity login = typeLogin("bob@example.com", "wrong1", true, false);
        String expected = login.getString(R.string.messagecode_308);
        // The toast is awaited because the rejection arrives only after the server call completes.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(startedScreen(login));
    }

    @Test
    public void emptyFieldIsRefused() {
        LoginActivity login = typeLogin("", "", true, false);
        assertEquals(login.getString(R.string.user_can_not_empty), ShadowToast.getTextOfLatestToast());
        // A null request proves the empty form was refused before any login call.
        assertNull(server.lastRequest("userlogin"));
    }

    @Test
    public void autoLoginGoesStraightToMain() {
        server.addUser("carol@example.com", "secret3");
        Intent main = nextStarted(typeLogin("carol@example.com", "secret3", true, true));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // A fresh login screen with no intent must forward straight to the main screen, because
        // the earlier login set the last flag.
        LoginActivity again = start(LoginActivity.class, null);
        Intent next = startedScreen(again);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
