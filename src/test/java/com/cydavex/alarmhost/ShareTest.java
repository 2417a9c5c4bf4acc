/*
 * Drives the device-sharing screens. The host detail screen's top-right menu opens the share list,
 * and the list's dialog shares the host with another account. A row of the list opens a detail
 * screen that changes the rights or removes the share. Each step is checked twice: on screen, and
 * in the device list the server holds for the guest account. openShares must run before share,
 * because share acts on the list that openShares returns.
 */
package com.cydavex.alarmhost;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.alarmhost.sharedev.ShareDeatailActivity;
import com.cydavex.alarmhost.sharedev.ShareListActivity;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends HostScreens {

    /**
     * Taps the menu icon on the detail screen and returns whichever share list screen was started
     * from it.
     */
    static ShareListActivity openShares(DeviceDetailActivity detail) {
        click(detail, R.id.iv_top_right_menu);
        return next(detail, ShareListActivity.class);
    }

    /** Fills the share dialog: the account, and "arm and disarm only" rights when limited. */
    static void share(ShareListActivity list, String account, boolean limited) {
        // The share icon opens the dialog, so this tap must come before its input field and radio
        // buttons are looked up.
        click(list, R.id.tv_sharedev_guestList_share);
        ((EditText) dialogView(R.id.edit_dialog_input_message)).setText(account);
        ((RadioButton) dialogView(limited ? R.id.rb_1 : R.id.rb_0)).setChecked(true);
        tapInDialog(R.id.tv_dialog_input_ok);
    }

    @Test
    public void shareChangeRightsAndRemove() {
        String dev = userWithHost("gina@example.com");
        server.addUser("hank@example.com", "secret2");
        ShareListActivity list = openShares(openHost("gina@example.com"));
        RecyclerView rv = list.findViewById(R.id.rv_sharedev_guestList);
        // Waits until the loaded list shows a share count of 0, so the counts checked after
        // sharing start from a known value.
        waitFor(() -> "0".equals(text(list, R.id.tv_sharedev_guestList_share_num)));

        share(list, "hank@example.com", true);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("hank@example.com", text(row(rv, 0), R.id.tv_guest_rv_item_name));
        assertEquals("1", text(list, R.id.tv_sharedev_guestList_share_num));
        // With one share made, the other counter reads 9, and the guest's device list on the
        // server holds the limited right as shareRight 1.
        assertEquals("9", text(list, R.id.tv_sharedev_guestList_no_share_num));
        assertTrue(server.devices("hank@example.com").contains("\"shareRight\":\"1\""));

        row(rv, 0).performClick();
        ShareDeatailActivity detail = next(list, ShareDeatailActivity.class);
        FormItem rights = detail.findViewById(R.id.formitem_share);
        // Rights are shown by name from the share_permission array, with the index equal to the
        // stored shareRight: index 1 for the limited share, index 0 once it is changed.
        String[] names = detail.getResources().getStringArray(R.array.share_permission);
        assertEquals(names[1], value(rights));
        tapRow(rights);
        pick(0);
        // Picking entry 0 is sent to the server first; the form row then shows names[0].
        waitFor(() -> server.devices("hank@example.com").contains("\"shareRight\":\"0\""));
        waitFor(() -> names[0].equals(value(rights)));

        // Deleting asks for confirmation. It then finishes the detail screen with result code 1005
        // and leaves the guest with an empty device list.
        click(detail, R.id.tv_sharedev_detail_delete);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals(1005, shadowOf(detail).getResultCode());
        assertEquals("[]", server.devices("hank@example.com"));

        // After coming back, the list reloads to no rows and a share count of 0.
        comeBack(list);
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("0", text(list, R.id.tv_sharedev_guestList_share_num));
    }

    /**
     * Shares with an account the server does not know. The test expects the messagecode_306 text
     * as a toast, no new row, and an empty device list for that account.
     */
    @Test
    public void shareWithUnknownAccountShowsServerError() {
        userWithHost("liam@example.com");
        ShareListActivity list = openShares(openHost("liam@example.com"));
        // Sharing starts only once the list has sent its first devgetShareList request.
        waitFor(() -> server.lastRequest("devgetShareList") != null);
        share(list, "nobody@example.com", false);
        String expected = list.getString(R.string.messagecode_306);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_sharedev_guestList)).getAdapter().getItemCount());
        assertEquals("[]", server.devices("nobody@example.com"));
    }
}
