/*
 * Stateless helpers. Every language lookup goes through indexOfLanguage over the LANGUAGES table,
 * so one row gives a label's code, its index and its Locale. The date helpers build a new
 * SimpleDateFormat on each call. The rest read the saved camera list, external storage, the input
 * method and the network state for the calling screen.
 */
package com.cydavex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cydavex.utils.ipcentity.FriendStateInfo;
import com.cydavex.wifi.base.MyApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers for language codes, time strings, screen and system state.
 */
public class Utils {

    /**
     * Language label, its four-digit code, locale language and country. The row order is the
     * language index a host reports and accepts (see DevInformationActivity), so getLangCode
     * returns the row index.
     */
    private static final String[][] LANGUAGES = {
            {"简体中文", "0086", "zh", "CN"},
            {"English", "0001", "en", ""},
            {"繁体中文", "0886", "zh", "TW"},
            {"Nederlands", "0031", "nl", "NL"},
            {"Türkçe", "0090", "tr", "TR"},
            {"Italiano", "0039", "it", "IT"},
            {"Español", "0034", "es", "ES"},
            {"Ελληνικά", "0030", "el", "GR"},
            {"Tiếng Việt", "0084", "vi", "VN"},
            {"Deutsch", "0049", "de", "DE"},
            {"Français", "0033", "fr", "FR"},
            {"Suomi", "0358", "fi", "FI"},
            {"Русский", "0007", "ru", "RU"},
            {"Dansk", "0045", "da", "DK"},
            {"Svenska", "0046", "sv", "SE"},
            {"Norsk", "0047", "nb", "NO"},
            {"Polska", "0048", "pl", "PL"},
    };

    /**
     * Trims the label and matches it exactly against the first column, and the first matching row
     * wins. -1 marks a null or unknown label, so callers can return null or do nothing.
     */
    private static int indexOfLanguage(String label) {
        if (label == null) {
            return -1;
        }
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i][0].equals(label.trim())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Four-digit code of a language label ("English" gives "0001"); null for an unknown label.
     */
    public static String getLang4Code(String label) {
        int i = indexOfLanguage(label);
        return i < 0 ? null : LANGUAGES[i][1];
    }

    /**
     * Language index of a label as text ("English" gives "1"); null for an unknown label.
     */
    public static String getLangCode(String label) {
        int i = indexOfLanguage(label);
        return i < 0 ? null : String.valueOf(i);
    }

    /**
     * Four-digit code of the phone language; "0001" when LanguageService knows no code for it.
     */
    public static String getSysLanguage(Context context) {
        String code = LanguageService.getCurrentLanguage(context);
        // A null from LanguageService falls back to the English row's code, so the result is never
        // null.
        return code == null ? "0001" : code;
    }

    /**
     * Applies the language of the label to the app resources. keepPage false then closes all
     * screens and reopens the login page (AppManager.goToLoginInterfaceLan) so every page is
     * drawn in the new language.
     */
    public static void switchLanguage(Context context, String label, boolean keepPage) {
        int i = indexOfLanguage(label);
        // A null context, or a label not in the table, leaves the locale unchanged and skips the
        // restart.
        if (context == null || i < 0) {
            return;
        }
        // English has an empty country, so its Locale has a language only.
        Locale locale = new Locale(LANGUAGES[i][2], LANGUAGES[i][3]);
        Locale.setDefault(locale);
        // Both the given context's resources and the application's resources are updated, so
        // strings loaded later through either of them come out in the new language.
        updateLocale(context.getResources(), locale);
        updateLocale(context.getApplicationContext().getResources(), locale);
        if (!keepPage) {
            AppManager.goToLoginInterfaceLan();
        }
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static boolean isEmailHY(String email) {
        // Null gives false. The text is trimmed before it is matched against the platform email
        // pattern, so leading or trailing spaces still pass.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Current time in seconds, as text.
     */
    public static String getTime() {
        // Integer division drops the milliseconds: for example, 5999 ms gives "5".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Current time in milliseconds, as text.
     */
    public static String getMillTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String ConvertTimeByLong(long time) {
        return getDateToString(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateToString(long milliseconds, String pattern) {
        // Each call has its own formatter, so no formatter is shared between threads. The default
        // time zone applies.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * Milliseconds of the date text, or 0 when it does not match the pattern.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            // A null date, a bad pattern or text that cannot be parsed all land in the catch, so 0
            // stands both for the epoch start and for a failure.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Remark name of the camera with that id in the saved camera list of the logged-in user; the
     * id itself when there is none.
     */
    public static String getDeviceName(String id) {
        // The key is "Device_List" plus the saved UserId, so each logged-in user has a separate
        // list. A missing list or a null id returns the id unchanged.
        List<FriendStateInfo> list = SpList.getList(MyApp.app,
                "Device_List" + SPUtils.getInstance().getString("UserId"));
        if (list != null && id != null) {
            for (FriendStateInfo info : list) {
                // Only an exact id match with a non-empty remark name returns. A match with an
                // empty remark keeps the search going, and the first usable match wins.
                if (id.equals(info.getContactIds()) && info.getRemarkName() != null
                        && !info.getRemarkName().equals("")) {
                    return info.getRemarkName();
                }
            }
        }
        return id;
    }

    /**
     * The folder that the screenshot list (VedioNewFragment) reads; created when missing.
     */
    public static String getScreenShotPath() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/screenshot");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The same path is returned whether or not mkdirs succeeded.
        return dir.getPath();
    }

    /**
     * Opens the page with the int extra "position" (read by GsmSmsBaseActivity).
     */
    public static void goNextActivityWithInfo(Context context, Class<?> cls, int position) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static int dip2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5 where plain truncation would give 4. The
        // system density is used, not the density of any context.
        return (int) (dp * density + 0.5f);
    }

    public static void hindKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token selects the window whose keyboard is hidden. A null manager does
        // nothing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A sensor type with a main type (an attached 868 MHz accessory) rather than the camera
     * itself (main type 0).
     */
    public static boolean is868Device(int mainType, int subType) {
        // Only mainType decides and subType is not read, so any positive main type counts.
        return mainType > 0;
    }

    public static boolean isWifiConnected() {
        return WiFiUtils.isWifiConnected(MyApp.app);
    }

    public static void sleepThread(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
