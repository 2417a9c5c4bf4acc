/*
 * Tests of camera sharing with a second account. The owner opens the guest list from the camera's
 * menu and builds an invite, and the guest redeems it in the same app while the cloud client is
 * logged in as the guest. guestScans switches the shared HttpSend login to the guest and back to
 * the owner. So the owner must have been created by cameraInList, with its password Secret12, and
 * is logged in again before the owner's pages load. The tests then check the guest's permission
 * number in the cloud and the counts and rows the guest list shows.
 */
package com.cydavex.ipc.sharedev;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cydavex.ipc.device.setting.CameraPages;
import com.cydavex.wifi.R;
import com.libhttp.entity.GetInviteCodeResult;
import com.libhttp.entity.HttpResult;
import com.libhttp.entity.LoginResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuestShareTest extends CameraPages {
    static final String GUEST = "guest@example.com";

    /** A second camera-cloud account, registered as the app's login screen registers one. */
    static void registerGuest() {
        // ask turns the listener call into a returned result; the new account must come back with
        // error code 0.
        HttpResult done = ask((SubscriberListener<HttpResult> l) ->
                HttpSend.getInstance().register("1", GUEST, "", "", "Guest123", "Guest123", "", "", "", "1", l));
        assertEquals("0", done.getError_code());
    }

    /**
     * The guest, on its own phone, scans the owner's invite from its device tab and keeps the camera's name. The app
     * under test stands for that phone while the camera cloud is logged in as the guest; then the owner again.
     */
    void guestScans(String owner, String inviteCode) {
        HttpSend cloud = HttpSend.getInstance();
        ask((SubscriberListener<LoginResult> l) -> cloud.login(GUEST, "Guest123", l));
        AddShareDeviceActivity add = scanInvite(main, inviteCode);
        click(add, R.id.tv_sharedev_addDevice_add);
        // The add screen closes once the guest's binding is done, so the switch back to the owner
        // waits until then.
        waitFor(add::isFinishing);
        ask((SubscriberListener<LoginResult> l) -> cloud.login(owner, "Secret12", l));
    }

    /** The owner's guest list, opened from the camera's menu in the device list. */
    GuestListActivity guestList() {
        return start(cameraMenu(R.id.tv_dialog_third));
    }

    @Test
    public void inviteQrForChosenPermissionsLetsGuestJoinAndGuestListShowsThem() throws Exception {
        cameraInList("owner@example.com");
        registerGuest();
        GuestListActivity guests = guestList();
        // With no guests the page shows 0 shared and 10 free places; after one guest joins they
        // become 1 and 9.
        waitFor(() -> "10".equals(text(guests, R.id.tv_sharedev_guestList_no_share_num)));
        assertEquals("0", text(guests, R.id.tv_sharedev_guestList_share_num));

        click(guests, R.id.tv_sharedev_guestList_share);
        ShareActivity share = next(guests, ShareActivity.class);
        tickInDialog(1, 3);
        ImageView qr = share.findViewById(R.id.iv_sharedev_share_pic);
        // The QR image is decoded only after it has been drawn.
        waitFor(() -> qr.getDrawable() != null);

        // the guest scans the code: pan/tilt, playback and arming, no talk and no device messages
        guestScans("owner@example.com", decodeQr(qr));
        // The stored permission is these bit values OR-ed together and written in decimal:
        // 1|4|8|32|64 is 109.
        assertEquals(String.valueOf(1 | 4 | 8 | 32 | 64), HttpSend.devices(GUEST).get(0).getPermission());

        // comeBack reloads the guest list so the new guest appears.
        comeBack(guests);
        RecyclerView list = guests.findViewById(R.id.rv_sharedev_guestList);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(GUEST, text(row(list, 0), R.id.tv_guest_rv_item_name));
        assertEquals("1", text(guests, R.id.tv_sharedev_guestList_share_num));
        assertEquals("9", text(guests, R.id.tv_sharedev_guestList_no_share_num));
    }

    @Test
    public void guestListSetsTheCamerasVisitorPassword() {
        cameraInList("visitor@example.com");
        guestList();
        // Opening the guest list alone is enough to set the camera's visitor password to this
        // value.
        waitFor(() -> P2PHandler.camera(CAM).visitorPwd == 1122123);
    }

    @Test
    public void guestDetailRenamesGuestChangesPermissionsAndRemovesGuest() {
        cameraInList("host@example.com");
        registerGuest();
        String link = ask((SubscriberListener<GetInviteCodeResult> l) ->
                HttpSend.getInstance().getInviteCodeByMode(CAM, "61", "1", l)).getShareLink();
        // The invite code is the text between InviteCode= (11 characters, hence the +11) and
        // &DeviceID in the share link.
        guestScans("host@example.com", link.substring(link.indexOf("InviteCode=") + 11, link.indexOf("&DeviceID")));

        GuestListActivity guests = guestList();
        RecyclerView list = guests.findViewById(R.id.rv_sharedev_guestList);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        GuestDetailActivity detail = next(guests, GuestDetailActivity.class);
        assertEquals(GUEST, text(detail, R.id.tv_sharedev_detail_name1));

        click(detail, R.id.iv_sharedev_detail_edit_name);
        typeInDialog("Grandma");
        waitFor(() -> "Grandma".equals(text(detail, R.id.tv_sharedev_detail_name1)));

        click(detail, R.id.tv_sharedev_detail_permission_set);
        tickInDialog(3);
        // After option 3 is ticked, the stored permission becomes 8|16|32|64, which is 120, and
        // row 3 of the page reads open.
        waitFor(() -> String.valueOf(8 | 16 | 32 | 64).equals(HttpSend.devices(GUEST).get(0).getPermission()));
        RecyclerView rows = detail.findViewById(R.id.rv_guest_permission);
        waitFor(() -> detail.getString(R.string.open).equals(value(row(rows, 3))));

        click(detail, R.id.tv_sharedev_detail_delete);
        confirm();
        waitFor(detail::isFinishing);
        // Removing the guest unbinds the camera from the guest's account, and the owner's list
        // goes back to no shared guests.
        assertTrue(HttpSend.devices(GUEST).isEmpty());
        comeBack(guests);
        waitFor(() -> list.getChildCount() == 0 && "0".equals(text(guests, R.id.tv_sharedev_guestList_share_num)));
    }
}
