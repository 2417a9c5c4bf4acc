/*
 * Checks the host detail screen against the cloud server's data: zone names and states, which
 * arm-state dot is lit, the arm and siren commands, and the firmware update flow with its
 * up-to-date case. Each test makes a user who owns one host through HostScreens helpers. It seeds
 * server fields, opens the screen and reads views or server state back.
 */
package com.cydavex.alarmhost;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest extends HostScreens {

    @Test
    public void openHostShowsArmStateAndZones() {
        String dev = userWithHost("alice@example.com");
        // Arm state 3 with two zones, zone 1 in state 1 and zone 2 in state 2; with this arm state
        // the test expects only the disarm dot to be lit.
        server.setStates(dev, "3", "[{stateID:'1',stateValue:1},{stateID:'2',stateValue:2}]");
        // Only zone 1 gets a stored name.
        server.setPara(dev, CloudServer.key("1", "", "1", "1", "1"), "Front door");
        DeviceDetailActivity detail = openHost("alice@example.com");
        RecyclerView zones = detail.findViewById(R.id.rv_alarm_zone_list);
        // Both rows and the refresh control must be shown before the rows are read.
        waitFor(() -> zones.getChildCount() == 2 && detail.findViewById(R.id.refresh).isShown());
        assertEquals("Front door", text(row(zones, 0), R.id.tv_command_name));
        // A zone with no stored name is labelled with the zone string followed by its number.
        assertEquals(detail.getString(R.string.zone) + "2", text(row(zones, 1), R.id.tv_command_name));
        assertEquals(detail.getString(R.string.zone_state_01), text(row(zones, 0), R.id.tv_command_value));
        assertEquals(detail.getString(R.string.zone_state_02), text(row(zones, 1), R.id.tv_command_value));
        assertTrue(detail.findViewById(R.id.point_disarm).isShown());
        assertFalse(detail.findViewById(R.id.point_away_arm).isShown());
        assertFalse(detail.findViewById(R.id.point_home_arm).isShown());
    }

    @Test
    public void armHomeDisarmAndSirenFromDetail() {
        String dev = userWithHost("bob@example.com");
        DeviceDetailActivity detail = openHost("bob@example.com");
        // the page has loaded the host's state, as the user sees it before tapping
        settle();
        // Each control() call names the button and the success message expected; the server's arm
        // state then reads 1 for away, 2 for home and 0 for disarm, and only the matching dot is
        // lit.
        control(detail, R.id.tv_alarm_detail_away_arm, R.string.set_success);
        assertEquals("1", server.armState(dev));
        assertTrue(detail.findViewById(R.id.point_away_arm).isShown());
        assertFalse(detail.findViewById(R.id.point_disarm).isShown());

        control(detail, R.id.tv_alarm_detail_away_home_arm, R.string.set_success);
        assertEquals("2", server.armState(dev));
        assertTrue(detail.findViewById(R.id.point_home_arm).isShown());
        assertFalse(detail.findViewById(R.id.point_away_arm).isShown());

        control(detail, R.id.tv_alarm_detail_disarm, R.string.set_success);
        assertEquals("0", server.armState(dev));
        assertTrue(detail.findViewById(R.id.point_disarm).isShown());
        assertFalse(detail.findViewById(R.id.point_home_arm).isShown());

        // The server's siren field follows open (1) and close (0).
        control(detail, R.id.tv_alarm_detail_open_siren, R.string.open_siren_success);
        assertEquals("1", server.hostField(dev, "siren"));
        control(detail, R.id.tv_alarm_detail_close_siren, R.string.close_siren_success);
        assertEquals("0", server.hostField(dev, "siren"));
    }

    @Test
    public void firmwareUpdateShowsProgressAndResult() {
        String dev = userWithHost("carol@example.com");
        // A newer version on the server makes the screen show the new-version badge.
        server.setHostField(dev, "newVersion", "V1.0.01");
        DeviceDetailActivity detail = openHost("carol@example.com");
        waitFor(() -> detail.findViewById(R.id.iv_alarm_detail_dev_new).isShown());

        click(detail, R.id.tv_alarm_detail_dev_update);
        // The confirmation dialog names the version to be installed.
        assertTrue(dialogText(R.id.tv_dialog_Yes_Or_No_message).contains("V1.0.01"));
        confirm();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        TextView label = progress.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
        // The progress dialog's label must reach 50% before the dialog closes.
        waitFor(() -> "50%".equals(label.getText().toString()));
        waitFor(() -> !progress.isShowing());
        assertEquals(detail.getString(R.string.dialog_firmware_finish), dialogText(R.id.tv_dialog_Yes_Or_No_message));
        // Finishing makes the new version the host's current one and hides the badge.
        assertEquals("V1.0.01", server.hostField(dev, "softVersion"));
        assertFalse(detail.findViewById(R.id.iv_alarm_detail_dev_new).isShown());

        // a later release, found by the screen's own check, updates again from the same screen
        server.setHostField(dev, "newVersion", "V1.0.02");
        // Called directly to repeat the version check without reopening the screen.
        detail.getUpdataVersion();
        waitFor(() -> detail.findViewById(R.id.iv_alarm_detail_dev_new).isShown());
        click(detail, R.id.tv_alarm_detail_dev_update);
        confirm();
        waitFor(() -> "V1.0.02".equals(server.hostField(dev, "softVersion")));
    }

    @Test
    public void upToDateFirmwareStartsNoUpdate() {
        String dev = userWithHost("dora@example.com");
        DeviceDetailActivity detail = openHost("dora@example.com");
        // The update button is only tried once the page's own version check has reached the
        // server.
        waitFor(() -> server.lastRequest("devcheckFirmwareUpdate") != null);
        String expected = detail.getString(R.string.now_firewar_version) + "V1.0.00 " + detail.getString(R.string.updata_no);
        // The click is repeated on each poll until the toast shows the current version with the
        // no-update text, so a tap made before the check is answered does not fail the test.
        waitFor(() -> {
            click(detail, R.id.tv_alarm_detail_dev_update);
            return expected.equals(ShadowToast.getTextOfLatestToast());
        });
        assertFalse(detail.findViewById(R.id.iv_alarm_detail_dev_new).isShown());
        // No update request reached the server, and the version is unchanged.
        assertNull(server.lastRequest("devupdateFirmware"));
        assertEquals("V1.0.00", server.hostField(dev, "softVersion"));
    }
}
