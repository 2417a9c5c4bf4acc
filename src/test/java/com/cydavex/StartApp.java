/*
 * Walks the app's start path under Robolectric. It opens the splash screen, lets two seconds of
 * queued work run, then starts the screen the splash launched as the login screen. It prints every
 * visible text of each screen along the way. When an account property is given, it registers that
 * user, logs in and prints each main tab after pressing it.
 */
package com.cydavex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydavex.login.LoginActivity;
import com.cydavex.login.SplashActivity;
import com.cydavex.test.AppTest;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (README): runs the launcher under Robolectric against the cloud stand-in and
 * follows the app's own Intents, printing each screen. With -Daccount=.. -Dpassword=.. the stand-in
 * holds that account and the example logs in to the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void start() {
        SplashActivity splash = start(SplashActivity.class, null);
        print(splash);
        idle(2000);
        // Follows the Intent the splash itself started, so the next screen is the one the app
        // chose.
        Intent next = startedScreen(splash);
        LoginActivity login = start(LoginActivity.class, next);
        print(login);
        String account = System.getProperty("account");
        if (account == null) {
            // Without the account property, the run ends at the login screen.
            return;
        }
        server.addUser(account, System.getProperty("password", ""));
        Activity main = mainScreen(account, System.getProperty("password", ""));
        // The same tab order that MainActivity uses for its pages.
        int[] tabs = {R.id.rb_main_device, R.id.rb_main_screenshot, R.id.rb_main_alarm_record, R.id.rb_main_mine};
        for (int tab : tabs) {
            press(main, tab);
            print(main);
        }
    }

    static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    static void texts(View view, StringBuilder out) {
        // isShown also checks every ancestor, so text inside a hidden parent is left out.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        // The walk is depth-first, so texts print in layout order; empty TextViews, including
        // empty buttons, are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("   ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
