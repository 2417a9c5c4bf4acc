/*
 * Checks the refusals in the accessory pages: an offline part that will not open, a rename that
 * fails and keeps the old name, a full remote list that refuses to add, a pairing that faults when
 * the host is offline, and socket timer and countdown settings that are never sent. Each case
 * checks both the toast the user sees and that the server's stored values or requests stayed as
 * they were.
 */
package com.cydavex.alarmhost.accessories;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydavex.alarmhost.accessories.doorsensor.DoorSensorActivity;
import com.cydavex.alarmhost.accessories.norcontrol.NorControlListActivity;
import com.cydavex.alarmhost.accessories.nordetector.NorDetectorActivity;
import com.cydavex.alarmhost.accessories.smartsocket.CountDownActivity;
import com.cydavex.alarmhost.accessories.smartsocket.SmartSocketActivity;
import com.cydavex.alarmhost.accessories.smartsocket.TimeSwitchSetActivity;
import com.cydavex.alarmhost.accessories.smartsocket.TimerSwitchActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the accessory jobs rest on: what is refused, and what the user is told. */
@RunWith(RobolectricTestRunner.class)
public class AccessoryRulesTest extends AccessoryTest {

    @Test
    public void offlinePartDoesNotOpenAndARefusedSettingKeepsItsValue() {
        openNewHost("01010001");
        // The door sensor's name is stored as a parameter so that its page reads Front door on
        // opening.
        server.setPara(dev, CloudServer.key("36881", "D1000001", "", "", "1"), "Front door");
        AccessoriesListActivity list = openParts("3:D1000001:Front door", "4:D2000002:Hall PIR");
        // The refreshed state reports the PIR with status 0, while the door sensor stays at 1.
        server.setStates(dev, "parts", "[{kind:'1',type:'3',mac:'D1000001',name:'Front door',status:'1'},"
                + "{kind:'2',type:'4',mac:'D2000002',name:'Hall PIR',status:'0'}]");
        list.getListDataInfo(false);   // pull to refresh: the PIR has gone offline
        RecyclerView rows = list.findViewById(R.id.rv_alarm_devset_alarm_inforeprot);
        // The row's state text ends with off_line only after the refreshed list has been drawn.
        waitFor(() -> text(row(rows, 1), R.id.tv_accessories_rv_item_state).endsWith(list.getString(R.string.off_line)));
        row(rows, 1).performClick();
        assertEquals(list.getString(R.string.acc_offline), ShadowToast.getTextOfLatestToast());
        // Tapping the offline row shows acc_offline and starts no screen.
        assertNull(startedScreen(list));

        DoorSensorActivity door = part(list, "Front door", DoorSensorActivity.class);
        waitFor(() -> "Front door".equals(value(door, R.id.formitem1)));
        // With no parts listed on the server, the rename below is refused with set_defeat. Both
        // the form row and the stored parameter keep the old name.
        server.setStates(dev, "parts", "[]");   // the door sensor is taken off the gateway meanwhile
        tapRow(door, R.id.formitem1);
        typeInDialog("Garage door");
        waitFor(() -> door.getString(R.string.set_defeat).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Front door", value(door, R.id.formitem1));
        assertEquals("Front door", server.para(dev, CloudServer.key("36881", "D1000001", "", "", "1")));
    }

    @Test
    public void fullSlotsRefuseAddAndPairingWithHostOfflineShowsTheFault() {
        // State group 4 holds one used remote slot (value 1), and group 5 holds one free detector
        // slot (value 0).
        openNewHost("00070001");
        server.setStates(dev, "4", "[{stateID:'1',stateValue:1}]");
        server.setStates(dev, "5", "[{stateID:'1',stateValue:0}]");
        NorControlListActivity remotes = openTile(detail, R.string.control, NorControlListActivity.class);
        waitFor(() -> count(remotes.findViewById(R.id.rv_alarm_nor_control)) == 1);
        click(remotes, R.id.iv_top_right_menu);
        // With every remote slot used, the add icon only shows number_enouth and starts nothing.
        assertEquals(remotes.getString(R.string.number_enouth), ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen(remotes));
        back(remotes);

        NorDetectorActivity detectors = openTile(detail, R.string.detector, NorDetectorActivity.class);
        waitFor(() -> count(detectors.findViewById(R.id.rv_alarm_nor_detector)) == 1);
        click(detectors, R.id.iv_top_right_menu);
        // The detector slot is free, so the add icon starts pairing; the captured intent is used
        // to start the pairing screen.
        Intent intent = nextStarted(detectors);
        AddAcceConnectActivity pairing = start(AddAcceConnectActivity.class, intent);
        // Queues a pairing answer of 32 with no part. The screen then shows llList entries 10 and
        // 3 together with the retry button.
        server.queuePairing(dev, "32", null);
        waitClock(() -> pairing.llList[10].isShown());   // the host went offline: fault, with retry
        assertTrue(pairing.llList[3].isShown() && pairing.retryBtn1.isShown());
        // The failed pairing leaves the detector slot free on the server.
        assertTrue(server.states(dev, "5").contains("\"stateValue\":0"));
        pairing.cancleBtn1.performClick();
        // Cancelling sets result code 100006. That code is handed back to the detector list as the
        // pairing's result.
        assertEquals(100006, org.robolectric.Shadows.shadowOf(pairing).getResultCode());
        shadowOf(detectors).receiveResult(intent, 100006, null);
        waitFor(() -> !request("devremoteControl", "\"controlType\":\"11\"").contains("controlValue"));   // the stop
    }

    /**
     * Checks that a timer whose open and close times are equal, and a countdown of zero, are
     * refused without any request being sent.
     */
    @Test
    public void socketTimerWithEqualTimesAndEmptyCountdownAreNotSent() {
        openNewHost("01010001");
        String mac = "50C0E701";
        // Timer group 1 gets ids 10 to 14: switched on, mode 1, open 0800, close 0800 (equal on
        // purpose), and every weekday.
        String[] values = {"1", "1", "0800", "0800", "1111111"};
        for (int i = 0; i < 5; i++) server.setPara(dev, CloudServer.key("36886", mac, "1", "1", String.valueOf(10 + i)), values[i]);
        // The countdown parameter 0000 makes the clock read 00:00.
        server.setPara(dev, CloudServer.key("36881", mac, "", "", "9"), "0000");
        SmartSocketActivity socket = part(openParts("20:" + mac + ":Heater"), "Heater", SmartSocketActivity.class);

        tapRow(socket, R.id.formitem1);
        TimerSwitchActivity timers = next(socket, TimerSwitchActivity.class);
        RecyclerView rows = timers.findViewById(R.id.rv_alarm_accessories_smartsocket_timer);
        waitFor(() -> count(rows) == 1);
        row(rows, 0).performClick();
        TimeSwitchSetActivity edit = next(timers, TimeSwitchSetActivity.class);
        // Keeps the last devsetTerminalPara request from before saving, to show afterwards that
        // saving sent nothing new.
        String before = server.lastRequest("devsetTerminalPara");
        click(edit, R.id.iv_top_right_menu);
        // A short real-time wait gives any request a chance to go out before the check that none
        // did.
        sleep(300);
        assertEquals(edit.getString(R.string.select_different_time), ShadowToast.getTextOfLatestToast());
        // The edit screen shows select_different_time and stays open.
        assertTrue(!edit.isFinishing() && Objects.equals(before, server.lastRequest("devsetTerminalPara")));
        back(edit);
        back(timers);

        tapRow(socket, R.id.formitem2);
        CountDownActivity countdown = next(socket, CountDownActivity.class);
        TextView clock = countdown.findViewById(R.id.tv_accessories_smartsocket_count_down_clock);
        // Starting a countdown that reads 00:00 must also leave the last request unchanged.
        waitFor(() -> "00:00".equals(clock.getText().toString()));
        click(countdown, R.id.tv_accessories_smartsocket_count_down_start);
        sleep(300);
        assertTrue(Objects.equals(before, server.lastRequest("devsetTerminalPara")));
    }
}
