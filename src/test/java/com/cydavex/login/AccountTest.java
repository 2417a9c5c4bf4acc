/*
 * Tests of the account screens: register, reset and change password, log out, and the forced
 * logout after the server rejects an expired token. Register and reset share one form layout, so
 * submitForm fills either. formFromLogin carries the form's result back to the login screen by
 * hand, since Robolectric does not deliver it. Each password change ends in
 * assertOnlyPasswordLogsIn, which checks that the other password is refused with no screen started
 * before logging in with the right one. The refusal tests check that local checks keep a request
 * from reaching the server, while server errors arrive as toasts and the form stays open.
 */
package com.cydavex.login;

import android.app.Activity;
import android.content.Intent;

import com.cydavex.test.AppTest;
import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.ActivityCollector;
import com.cydavex.wifi.base.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /** Fills the register/reset form (same ids on both screens) and submits it. */
    static void submitForm(Activity screen, String name, String email, String pwd1, String pwd2) {
        type(screen, R.id.edit_login_register_name, name);
        type(screen, R.id.edit_login_register_email, email);
        type(screen, R.id.edit_login_register_pwd1, pwd1);
        type(screen, R.id.edit_login_register_pwd2, pwd2);
        // The submit button has the id tv_sharedev_addDevice_add on both forms.
        click(screen, R.id.tv_sharedev_addDevice_add);
    }

    /** Opens a form from the login screen, submits it and hands its result back to the login screen. */
    static void formFromLogin(LoginActivity login, int link, String name, String email, String pwd) {
        click(login, link);
        Intent request = nextStarted(login);
        Activity form = start(request);
        submitForm(form, name, email, pwd, pwd);
        waitFor(form::isFinishing);
        // Hands the finished form's result code and data to the login screen, whose result
        // handling fills the name and password fields checked next.
        shadowOf(login).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(name, text(login, R.id.edit_login_input_phone));
        assertEquals(pwd, text(login, R.id.edit_login_input_pwd));
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void assertOnlyPasswordLogsIn(String name, String right, String wrong) {
        LoginActivity old = typeLogin(name, wrong, true, false);
        // Message code 308 is the toast shown here for a refused password.
        String refused = old.getString(R.string.messagecode_308);
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // No screen starts after the refusal, so the wrong password never reaches the main screen.
        assertNull(startedScreen(old));
        logIn(name, right);
    }

    @Test
    public void registerFillsLoginAndNewAccountLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        formFromLogin(login, R.id.tv_login_register, "erin", "erin@example.com", "Secret12");

        click(login, R.id.tv_login_login);
        assertOpens(MainActivity.class, nextStarted(login));
        // the camera-cloud account that the first login registers for the new user
        assertFalse(SPUtils.getInstance().getString("UserId").isEmpty());
    }

    @Test
    public void resetPasswordLetsOnlyTheNewOneLogIn() {
        // server.addUser creates an account that exists before the app starts, unlike one made
        // through the register form.
        server.addUser("dave@example.com", "Oldpass1");
        LoginActivity login = start(LoginActivity.class, null);
        formFromLogin(login, R.id.tv_login_forget_pwd, "dave@example.com", "dave@example.com", "Newpass2");

        assertOnlyPasswordLogsIn("dave@example.com", "Newpass2", "Oldpass1");
    }

    @Test
    public void changePasswordFromMineReturnsToLoginWithNewPassword() {
        server.addUser("fay@example.com", "Oldpass1");
        MainActivity main = mainTab("fay@example.com", "Oldpass1", R.id.rb_main_mine);
        tapRow(main, R.id.formitem1);
        Intent request = nextStarted(main);
        ChangePwdActivity change = start(ChangePwdActivity.class, request);
        type(change, R.id.edit_login_register_old, "Oldpass1");
        type(change, R.id.edit_login_register_pwd1, "Newpass2");
        type(change, R.id.edit_login_register_pwd2, "Newpass2");
        click(change, R.id.tv_sharedev_addDevice_add);

        // A successful change starts the login screen and closes both the main screen and the
        // change screen.
        Intent back = nextStarted(change);
        assertOpens(LoginActivity.class, back);
        assertTrue(main.isFinishing() && change.isFinishing());
        LoginActivity login = start(LoginActivity.class, back);
        // The new login screen starts nothing by itself but is filled with the new credentials.
        assertNull(startedScreen(login));
        assertEquals("fay@example.com", text(login, R.id.edit_login_input_phone));
        assertEquals("Newpass2", text(login, R.id.edit_login_input_pwd));

        assertOnlyPasswordLogsIn("fay@example.com", "Newpass2", "Oldpass1");
    }

    @Test
    public void logOutFromMineClosesScreensAndShowsLogin() {
        server.addUser("gus@example.com", "Secret12");
        MainActivity main = start(MainActivity.class, nextStarted(typeLogin("gus@example.com", "Secret12", true, true)));
        press(main, R.id.rb_main_mine);
        press(main, R.id.tv_mine_exit_log);
        assertEquals(main.getString(R.string.mind_exit_login), dialogText(R.id.tv_dialog_Yes_Or_No_message));
        confirm();

        Intent back = nextStarted(main);
        assertOpens(LoginActivity.class, back);
        assertTrue(main.isFinishing());
        // Logging out empties ActivityCollector's list of open screens.
        assertTrue(ActivityCollector.activities.isEmpty());
        // auto-login was on, but after logging out the login screen stays
        LoginActivity login = start(LoginActivity.class, back);
        assertNull(startedScreen(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void status400ClosesScreensAndShowsLoggedInElsewhere() {
        server.addUser("hal@example.com", "Secret12");
        Intent toMain = logIn("hal@example.com", "Secret12");
        // Tokens expire after login, so the first request the main screen sends gets status 400.
        server.expireTokens();
        MainActivity main = start(MainActivity.class, toMain);

        Intent back = nextStarted(main);
        assertOpens(LoginActivity.class, back);
        assertTrue(main.isFinishing());
        LoginActivity login = start(LoginActivity.class, back);
        // The login screen then explains the logout with the login_anoter dialog.
        assertEquals(login.getString(R.string.login_anoter), dialogText(R.id.tv_dialog_Yes_Or_No_message));
        assertNull(startedScreen(login));
    }

    @Test
    public void registerRefusesMismatchedPasswordsMalformedEmailAndTakenName() {
        server.addUser("ivy@example.com", "Secret12");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_login_register);
        RegisterActivity form = start(RegisterActivity.class, nextStarted(login));

        submitForm(form, "newbie", "newbie@example.com", "Secret12", "Secret13");
        // Mismatched passwords are caught before any request, so the toast is there at once with
        // no wait; a malformed email gives code 305 the same way.
        assertEquals(form.getString(R.string.messagecode_308), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        submitForm(form, "newbie", "newbie.example.com", "Secret12", "Secret12");
        assertEquals(form.getString(R.string.messagecode_305), ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a register request to the server.
        assertNull(server.lastRequest("userregedit"));

        waitFor(() -> true);
        submitForm(form, "ivy@example.com", "ivy2@example.com", "Secret12", "Secret12");
        String taken = form.getString(R.string.messagecode_303);
        // A taken name is refused by the server, so this toast arrives later and needs a wait, and
        // the form stays open.
        waitFor(() -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void resetWithWrongEmailShowsServerErrorAndKeepsPassword() {
        server.addUser("jo@example.com", "Oldpass1");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_login_forget_pwd);
        ResetPwdActivity form = start(ResetPwdActivity.class, nextStarted(login));
        submitForm(form, "jo@example.com", "other@example.com", "Newpass2", "Newpass2");
        String mismatch = form.getString(R.string.messagecode_305);
        // String.valueOf turns a missing toast into the text null, so startsWith doesn't throw
        // while waiting; the toast may carry more text after the 305 message.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(mismatch));
        assertFalse(form.isFinishing());

        // The old password still works and the new one is refused.
        assertOnlyPasswordLogsIn("jo@example.com", "Oldpass1", "Newpass2");
    }

    @Test
    public void changePasswordRefusesMismatchAndWrongOldPassword() {
        server.addUser("kim@example.com", "Oldpass1");
        MainActivity main = mainTab("kim@example.com", "Oldpass1", R.id.rb_main_mine);
        tapRow(main, R.id.formitem1);
        ChangePwdActivity change = start(ChangePwdActivity.class, nextStarted(main));
        type(change, R.id.edit_login_register_old, "Oldpass1");
        type(change, R.id.edit_login_register_pwd1, "Newpass2");
        type(change, R.id.edit_login_register_pwd2, "Newpass3");
        click(change, R.id.tv_sharedev_addDevice_add);
        assertEquals(change.getString(R.string.differentpassword), ShadowToast.getTextOfLatestToast());
        // The mismatch is caught locally and no change request is sent.
        assertNull(server.lastRequest("usermodifyPassword"));

        waitFor(() -> true);
        // Only the old password and the confirmation are retyped; the first new password is still
        // Newpass2.
        type(change, R.id.edit_login_register_old, "Wrong111");
        type(change, R.id.edit_login_register_pwd2, "Newpass2");
        click(change, R.id.tv_sharedev_addDevice_add);
        String wrong = change.getString(R.string.messagecode_308);
        waitFor(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        // The wrong old password keeps both screens open and starts nothing.
        assertFalse(change.isFinishing() || main.isFinishing());
        assertNull(startedScreen(change));
    }
}
