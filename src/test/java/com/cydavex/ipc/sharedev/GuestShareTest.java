package com.cydavex.ipc.sharedev;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.ipc.device.setting.CameraPages;
import com.cydavex.wifi.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.libhttp.entity.GetInviteCodeResult;
import com.libhttp.entity.HttpResult;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuestShareTest extends CameraPages {
    static final String GUEST = "guest@example.com";

    /** A second camera-cloud account, registered as the app's login screen registers one. */
    static void registerGuest() {
        Answer<HttpResult> done = new Answer<>();
        HttpSend.getInstance().register("1", GUEST, "", "", "Guest123", "Guest123", "", "", "", "1", done);
        waitFor(() -> done.result != null);
        assertEquals("0", done.result.getError_code());
    }

    static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The owner's guest list, opened from the camera's menu in the device list. */
    GuestListActivity guestList() {
        return open(cameraMenu(R.id.tv_dialog_third));
    }

    @Test
    public void inviteQrForChosenPermissionsLetsGuestJoinAndGuestListShowsThem() throws Exception {
        cameraInList("owner@example.com");
        registerGuest();
        GuestListActivity guests = guestList();
        waitFor(() -> "10".equals(text(guests, R.id.tv_sharedev_guestList_no_share_num)));
        assertEquals("0", text(guests, R.id.tv_sharedev_guestList_share_num));

        click(guests, R.id.tv_sharedev_guestList_share);
        ShareActivity share = open(nextStarted(guests));
        Dialog permissions = dialog();
        RecyclerView rows = permissions.findViewById(R.id.rv_common_list);
        rows.getChildAt(1).performClick();
        rows.getChildAt(3).performClick();
        permissions.findViewById(R.id.tv_dialog_input_ok).performClick();
        ImageView qr = share.findViewById(R.id.iv_sharedev_share_pic);
        waitFor(() -> qr.getDrawable() != null);

        // the guest scans the code: pan/tilt, playback and arming, no talk and no device messages
        assertNotNull(HttpSend.acceptInvite(GUEST, decodeQr(qr)));
        assertEquals(String.valueOf(1 | 4 | 8 | 32 | 64), HttpSend.devices(GUEST).get(0).getPermission());

        comeBack(guests);
        RecyclerView list = guests.findViewById(R.id.rv_sharedev_guestList);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(GUEST, rowText(list, 0, R.id.tv_guest_rv_item_name));
        assertEquals("1", text(guests, R.id.tv_sharedev_guestList_share_num));
        assertEquals("9", text(guests, R.id.tv_sharedev_guestList_no_share_num));
    }

    @Test
    public void guestListSetsTheCamerasVisitorPassword() {
        cameraInList("visitor@example.com");
        guestList();
        waitFor(() -> P2PHandler.camera(CAM).visitorPwd == 1122123);
    }

    @Test
    public void guestDetailRenamesGuestChangesPermissionsAndRemovesGuest() {
        cameraInList("host@example.com");
        registerGuest();
        Answer<GetInviteCodeResult> invite = new Answer<>();
        HttpSend.getInstance().getInviteCodeByMode(CAM, "61", "1", invite);
        waitFor(() -> invite.result != null);
        String link = invite.result.getShareLink();
        HttpSend.acceptInvite(GUEST, link.substring(link.indexOf("InviteCode=") + 11, link.indexOf("&DeviceID")));

        GuestListActivity guests = guestList();
        RecyclerView list = guests.findViewById(R.id.rv_sharedev_guestList);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        GuestDetailActivity detail = open(nextStarted(guests));
        assertEquals(GUEST, text(detail, R.id.tv_sharedev_detail_name1));

        click(detail, R.id.iv_sharedev_detail_edit_name);
        typeAndOk("Grandma");
        waitFor(() -> "Grandma".equals(text(detail, R.id.tv_sharedev_detail_name1)));

        click(detail, R.id.tv_sharedev_detail_permission_set);
        Dialog permissions = dialog();
        ((RecyclerView) permissions.findViewById(R.id.rv_common_list)).getChildAt(3).performClick();
        permissions.findViewById(R.id.tv_dialog_input_ok).performClick();
        waitFor(() -> String.valueOf(8 | 16 | 32 | 64).equals(HttpSend.devices(GUEST).get(0).getPermission()));
        RecyclerView rows = detail.findViewById(R.id.rv_guest_permission);
        waitFor(() -> detail.getString(R.string.open).equals(rowText(rows, 3, R.id.tv_foritem_value)));

        click(detail, R.id.tv_sharedev_detail_delete);
        confirm();
        waitFor(detail::isFinishing);
        assertTrue(HttpSend.devices(GUEST).isEmpty());
        comeBack(guests);
        waitFor(() -> list.getChildCount() == 0 && "0".equals(text(guests, R.id.tv_sharedev_guestList_share_num)));
    }
}
