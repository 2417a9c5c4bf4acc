/*
 * Shared add-host steps built on AppTest's server and screen helpers. openHub registers the fixed
 * account, logs in and returns the add-device hub. It keeps the main screen in main so that
 * assertListed can later bring that screen back and poll its device list for a name. For that
 * reason openHub must run before assertListed. hasText and assertShown are view checks that the
 * subclasses also use.
 */
package com.cydavex.adddev;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydavex.test.AppTest;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.AddMainActivity;
import com.cydavex.wifi.base.MainActivity;

import static org.junit.Assert.assertTrue;

/** Steps the add-host tests share: log in, open the add-device hub, read the device list. */
abstract class AddHostSteps extends AppTest {
    static final String USER = "dana@example.com", PWD = "secret4";
    MainActivity main;

    /** Logs in, shows the main screen and taps "+" on the device tab. */
    AddMainActivity openHub() {
        server.addUser(USER, PWD);
        main = mainScreen(USER, PWD);
        return addHub(main);
    }

    /** The user comes back to the main screen: the device tab reloads its list, which must show the host. */
    void assertListed(String deviceName) {
        comeBack(main);
        RecyclerView list = main.findViewById(R.id.rv_device_alarm_dev);
        waitFor(() -> hasText(list, deviceName));
    }

    /**
     * Searches the view tree depth first. It matches only a shown TextView whose whole text equals
     * the string, so a partial match or a hidden row does not count.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void assertShown(Activity activity, int id) {
        assertTrue(activity.findViewById(id).isShown());
    }
}
