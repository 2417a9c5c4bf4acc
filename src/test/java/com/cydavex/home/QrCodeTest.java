/*
 * Checks the QR scanner from both of its callers, and the QR code that a host shows. Scanned text
 * goes to CaptureActivity. When opened from the device list, it starts the matching add screen
 * itself; when an add screen asked for the code, it only returns it. Text that is no device code
 * keeps the scanner open. Each add screen then fills its fields from the code's key:value parts.
 */
package com.cydavex.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.cydavex.alarmhost.adddev.gprs.GPRSLinkHomeActivity;
import com.cydavex.alarmhost.adddev.gprs.GPRSLinkSetDevActivity;
import com.cydavex.alarmhost.adddev.lan.LanLinkSetDevActivity;
import com.cydavex.alarmhost.devsetting.DevInformationActivity;
import com.cydavex.alarmhost.devsetting.DevSettingActivity;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.AddMainActivity;
import com.cydavex.zxing.activity.CaptureActivity;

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
public class QrCodeTest extends HomeTest {
    /**
     * Semicolon-separated key:value pairs; the MAC's own colons must survive the split, as the MAC
     * field check shows.
     */
    static final String LAN_CODE = "ID:0008AB01;MAC:AA:BB:CC:DD:EE:01;PASSWORD:1234";
    static final String GPRS_CODE = "ID:0005CD02;IMEI:861234567890123;PASSWORD:5678";

    @Test
    public void scanFromTheListOpensTheAddScreenFilledWithTheCode() {
        openHome(0, new String[0]);
        click(main, R.id.iv_device_scan);
        // Opened from the list, the scanner both returns the code as its result and starts the add
        // screen chosen from the code's fields.
        CaptureActivity capture = scan(nextStarted(main), LAN_CODE);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals(LAN_CODE, shadowOf(capture).getResultIntent().getStringExtra("result"));

        Intent next = nextStarted(capture);
        assertEquals(LanLinkSetDevActivity.class.getName(), next.getComponent().getClassName());
        LanLinkSetDevActivity lan = start(LanLinkSetDevActivity.class, next);
        assertEquals("0008AB01", text(lan, R.id.edit_adddev_lan_setdev_id));
        assertEquals("AA:BB:CC:DD:EE:01", text(lan, R.id.edit_adddev_lan_setdev_Mac));
        assertEquals("1234", text(lan, R.id.edit_adddev_lan_setdev_programPwd));
    }

    @Test
    public void scanReturnsTheCodeToTheAddScreenThatAsked() {
        openHome(0, new String[0]);
        AddMainActivity hub = addHub(main);
        GPRSLinkHomeActivity gprsHome = start(GPRSLinkHomeActivity.class, tile(hub, R.id.rv_addDev_wifi, 6));
        click(gprsHome, R.id.tv_adddev_gprs_home_setLoginOk);
        GPRSLinkSetDevActivity gprs = start(GPRSLinkSetDevActivity.class, nextStarted(gprsHome));
        // Here the GPRS setup screen starts the scanner itself, so the scanner starts nothing and
        // its result is handed back through receiveResult.
        click(gprs, R.id.iv_adddev_gprs_setdev_qr);
        Intent asked = nextStarted(gprs);
        CaptureActivity capture = scan(asked, GPRS_CODE);
        assertTrue(capture.isFinishing());
        assertNull(startedScreen(capture));
        shadowOf(gprs).receiveResult(asked, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("0005CD02", text(gprs, R.id.edit_adddev_gprs_setdev_id));
        assertEquals("861234567890123", text(gprs, R.id.edit_adddev_gprs_setdev_IMEI));
        assertEquals("5678", text(gprs, R.id.edit_adddev_gprs_setdev_programPwd));
    }

    @Test
    public void aCodeThatIsNoDeviceCodeKeepsTheScannerOpen() {
        openHome(0, new String[0]);
        click(main, R.id.iv_device_scan);
        // Text without the device fields only shows a toast and leaves the scanner running for
        // another try.
        CaptureActivity capture = scan(nextStarted(main), "hello");
        assertEquals(capture.getString(R.string.capture_invalid_code), ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());
        // An empty frame of 240 × 240 × 3 / 2 = 86400 bytes decodes to nothing and does not close
        // the scanner either.
        assertNull(capture.decodeFrame(new byte[240 * 240 * 3 / 2], 240, 240));
        assertFalse(capture.isFinishing());
        click(capture, R.id.tv_capture_back);
        // Backing out cancels and opens nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        assertNull(startedScreen(capture));
    }

    @Test
    public void hostInformationShowsTheDeviceQrCode() throws Exception {
        host("0009EF03");
        openHome(1, new String[0]);
        // The information screen is reached through the host menu's settings entry, then its
        // information row.
        menu(item(HOSTS, 0), R.id.tv_dialog_fourth);
        DevSettingActivity settings = start(DevSettingActivity.class, nextStarted(main));
        tapRow(settings, R.id.formitem1);
        DevInformationActivity info = start(DevInformationActivity.class, nextStarted(settings));
        tapRow(info, R.id.formitem_qrcode);
        // host() gave the device empty strings apart from its number and password, so the IMEI and
        // MAC parts of the code are empty.
        assertEquals("ID:0009EF03;IMEI:;MAC:", decodeQr((ImageView) dialogView(R.id.iv_dialog_iamge)));
    }
}
