/*
 * Covers the add-device hub behind the home tab's plus button. For each tile in the camera, Wi-Fi
 * host and SMS host lists, it checks which first screen opens and with which extras, reading tiles
 * as the intents they would start. It then runs the SMS host form: adding a host listed under GSM,
 * editing its number, and refusing incomplete input. Only the GSM tests actually launch the
 * screens.
 */
package com.cydavex.home;

import android.content.Intent;
import android.widget.ImageView;

import com.cydavex.alarmhost.adddev.ap.ApChooseTypeActivity;
import com.cydavex.alarmhost.adddev.gprs.GPRSLinkHomeActivity;
import com.cydavex.alarmhost.adddev.gsm.GsmLinkConnectActivity;
import com.cydavex.alarmhost.adddev.gsm.GsmLinkNewActivity;
import com.cydavex.alarmhost.adddev.lan.LanLinkHomeActivity;
import com.cydavex.alarmhost.adddev.wifi.SmartLinkHomeActivity;
import com.cydavex.ipc.adddevice.smart.RadarAddActivity;
import com.cydavex.ipc.adddevice.wire.LocalDeviceListActivity;
import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.alarmentity.GsmDevType;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.AddMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest extends HomeTest {

    AddMainActivity openHub() {
        openHome(0, new String[0]);
        return addHub(main);
    }

    @Test
    public void plusOpensTheAddHubWhoseTilesOpenTheirFirstScreens() {
        AddMainActivity hub = openHub();
        // The first two camera tiles both open RadarAddActivity and differ only in the addType
        // extra, 1 or 3.
        int[] addTypes = {1, 3};
        for (int i = 0; i < 2; i++) {
            Intent radar = tile(hub, R.id.rv_addDev_ipc, i);
            assertEquals(RadarAddActivity.class.getName(), radar.getComponent().getClassName());
            assertEquals(addTypes[i], radar.getIntExtra("addType", 0));
        }
        Intent wired = tile(hub, R.id.rv_addDev_ipc, 2);
        assertEquals(LocalDeviceListActivity.class.getName(), wired.getComponent().getClassName());
        // The wired tile opens the LAN list with addDeviceMethod 2.
        assertEquals(2, wired.getIntExtra("addDeviceMethod", 0));

        // Several Wi-Fi host tiles share ApChooseTypeActivity, so only their order tells them
        // apart.
        Class<?>[] hosts = {ApChooseTypeActivity.class, ApChooseTypeActivity.class, SmartLinkHomeActivity.class,
                SmartLinkHomeActivity.class, ApChooseTypeActivity.class, ApChooseTypeActivity.class,
                GPRSLinkHomeActivity.class, LanLinkHomeActivity.class};
        for (int i = 0; i < hosts.length; i++) {
            assertEquals(hosts[i].getName(), tile(hub, R.id.rv_addDev_wifi, i).getComponent().getClassName());
        }

        // Each SMS tile passes a GsmDevType; the ids are not in numeric order, so index 8 carries
        // "0010" and the last tile "0009".
        String[] gsmTypes = {"0000", "0001", "0002", "0003", "0004", "0005", "0006", "0007", "0010", "0011", "0009"};
        for (int i = 0; i < gsmTypes.length; i++) {
            Intent gsm = tile(hub, R.id.rv_addDev_sms, i);
            assertEquals(GsmLinkNewActivity.class.getName(), gsm.getComponent().getClassName());
            assertEquals(gsmTypes[i], ((GsmDevType) gsm.getSerializableExtra("gsmDeviceList")).getId());
        }
    }

    @Test
    public void addAGsmHostAndEditItAndTheListShowsIt() {
        AddMainActivity hub = openHub();
        Intent add = tile(hub, R.id.rv_addDev_sms, 1);
        GsmLinkNewActivity form = start(GsmLinkNewActivity.class, add);
        // Name, phone number, then a six-digit password picked one digit at a time, giving 123456.
        tapRow(form, R.id.SmsItem2);
        typeInDialog("Cellar");
        tapRow(form, R.id.SmsItem3);
        typeInDialog("5550001");
        tapRow(form, R.id.SmsItem4);
        pickInPopup(1, 2, 3, 4, 5, 6);
        click(form, R.id.tv_sms_add_dev);
        confirm();
        assertTrue(form.isFinishing());
        // The form finishes with result 1005; passing that result to the hub must close the hub as
        // well.
        assertEquals(1005, shadowOf(form).getResultCode());
        shadowOf(hub).receiveResult(add, 1005, null);
        assertTrue(hub.isFinishing());

        comeBack(main);
        waitFor(() -> count(GSM) == 1);
        assertEquals("Cellar", name(GSM, 0));
        assertTrue(state(GSM, 0).endsWith("5550001"));
        // The host added from tile 1 shows the w7_true icon in the list.
        assertEquals(R.drawable.w7_true, shadowOf(((ImageView) item(GSM, 0)
                .findViewById(R.id.iv_device_rv_item_camera)).getDrawable()).getCreatedFromResId());

        // The third entry of the item's menu opens the edit screen for that host.
        menu(item(GSM, 0), R.id.tv_dialog_third);
        GsmLinkConnectActivity edit = start(GsmLinkConnectActivity.class, nextStarted(main));
        tapRow(edit, R.id.SmsItem3);
        typeInDialog("5550002");
        click(edit, R.id.tv_sms_add_dev);
        assertEquals(edit.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        comeBack(main);
        waitFor(() -> state(GSM, 0).endsWith("5550002"));
        assertEquals("Cellar", name(GSM, 0));
        // Editing the number keeps the password entered when the host was added.
        assertEquals("123456", MessageCenter.getInstance().getDev().passwordString);
    }

    @Test
    public void gsmFormRefusesEmptyFieldsAndStoresNothing() {
        AddMainActivity hub = openHub();
        GsmLinkNewActivity form = start(GsmLinkNewActivity.class, tile(hub, R.id.rv_addDev_sms, 0));
        click(form, R.id.tv_sms_add_dev);
        // An empty form gets the tips2 toast; with a name and number but no password it gets
        // tips4, and the form stays open.
        assertEquals(form.getString(R.string.add_dev_tips2), ShadowToast.getTextOfLatestToast());
        tapRow(form, R.id.SmsItem2);
        typeInDialog("Cellar");
        tapRow(form, R.id.SmsItem3);
        typeInDialog("5550001");
        click(form, R.id.tv_sms_add_dev);
        assertEquals(form.getString(R.string.add_dev_tips4), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        comeBack(main);
        // Nothing was stored, so the GSM list is still empty.
        assertEquals(0, count(GSM));
    }
}
