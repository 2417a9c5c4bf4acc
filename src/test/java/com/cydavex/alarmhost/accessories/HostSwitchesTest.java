/*
 * Drives the relay and smart-socket pages of a host against the in-process CloudServer. Each test
 * seeds server states or parameters, opens a page from the host detail tile and acts on its rows.
 * It then waits until both the stored value and the screen agree. The two para helpers build
 * host-wide keys with format "1" and an empty MAC, so the test reads and writes the same slots the
 * pages use. request names a server action and the JSON fragments that call is expected to have
 * carried.
 */
package com.cydavex.alarmhost.accessories;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cydavex.alarmhost.accessories.relay.RelayListActivity;
import com.cydavex.alarmhost.accessories.relay.RelaySet518CActivity;
import com.cydavex.alarmhost.accessories.relay.RelaySetActivity;
import com.cydavex.alarmhost.accessories.w7socket.NorSocketSetActivity;
import com.cydavex.alarmhost.accessories.w7socket.SocketListActivity;
import com.cydavex.alarmhost.accessories.w7socket.TimingSocketActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Relays and smart sockets wired to the host: list, switch, rename, and each settings page. */
@RunWith(RobolectricTestRunner.class)
public class HostSwitchesTest extends AccessoryTest {

    /**
     * Reads a host parameter by type, sort and id; sort is the switch number, so para("11", "1",
     * "6") is the relay 1 slot the relay test seeds as "0730" and expects shown as "07:30".
     */
    String para(String type, String sort, String id) {
        return server.para(dev, CloudServer.key("1", "", type, sort, id));
    }

    /**
     * Seeds or overwrites a host parameter; the tests call it before clicking into a page so that
     * the page's read finds the value.
     */
    void para(String type, String sort, String id, String value) {
        server.setPara(dev, CloudServer.key("1", "", type, sort, id), value);
    }

    /** Sets a countdown: switch-to toggled on, time from the wheel, then start. */
    void countdown(Activity page, int hh, int mm) {
        tapRow(page, R.id.SmsItem1);
        tapRow(page, R.id.SmsItem2);
        // Hour and minute reach the server zero-padded to two digits, so countdown(set, 1, 30) is
        // expected as controlValue1 "01" and controlValue2 "30".
        pickInPopup(hh, mm);
        click(page, R.id.tv_nor_sorket_time_down);
    }

    @Test
    public void relaysListSwitchRenameAndRelaySettings() {
        openNewHost("00070001", "hardVersion", "V2.0");
        // Relay states live under state type "9". The stored name 'GROUP1' is expected on screen
        // as the relay label plus " 1", while 'Gate' is shown as stored.
        server.setStates(dev, "9", "[{stateID:'1',stateValue:0,switchName:'GROUP1'},{stateID:'2',stateValue:1,switchName:'Gate'}]");
        RelayListActivity relays = openTile(detail, R.string.relay, RelayListActivity.class);
        RecyclerView rows = relays.findViewById(R.id.rvalarm_relay_list);
        waitFor(() -> count(rows) == 2);
        assertEquals(relays.getString(R.string.relay) + " 1", text(row(rows, 0), R.id.tv_foritem_title));
        assertEquals("Gate", text(row(rows, 1), R.id.tv_foritem_title));
        assertTrue(switchOn(row(rows, 1)));

        // Toggling relay 1 from 0 must first store stateValue 1 on the server; only then does the
        // test wait for the switch to show on.
        toggle(row(rows, 0));
        waitFor(() -> server.states(dev, "9").contains("{\"stateID\":\"1\",\"stateValue\":1"));
        waitFor(() -> switchOn(row(rows, 0)));

        // A long press opens the rename dialog. The typed name is stored in the same state list
        // under switchName and then replaces the row title.
        row(rows, 0).performLongClick();
        typeInDialog("Garage");
        waitFor(() -> server.states(dev, "9").contains("\"switchName\":\"Garage\""));
        waitFor(() -> "Garage".equals(text(row(rows, 0), R.id.tv_foritem_title)));

        // relay 1's settings: the timer mode read shows its time rows; linkage time changed; a countdown started
        para("11", "1", "5", "1");
        // Timer mode "1" is expected to show the time row formitem6 and hide formitem7, and the
        // stored "0730" is shown as "07:30".
        para("11", "1", "6", "0730");
        row(rows, 0).performClick();
        RelaySetActivity set = next(relays, RelaySetActivity.class);
        waitFor(() -> "07:30".equals(value(set, R.id.formitem6)));
        assertTrue(set.findViewById(R.id.formitem6).isShown());
        assertFalse(set.findViewById(R.id.formitem7).isShown());
        tapRow(set, R.id.formitem3);
        // Linkage time comes from the wheel: pick(20) stores "20" under id 3, and the row then
        // shows the same number.
        pick(20);
        waitFor(() -> "20".equals(para("11", "1", "3")));
        waitFor(() -> "20".equals(value(set, R.id.formitem3)));
        countdown(set, 1, 30);
        // The countdown goes out as a remote control with order number 1 and control type 24; the
        // socket countdowns in this file expect type 22 instead.
        request("devremoteControl", "\"orderNO\":\"1\"", "\"controlType\":\"24\"", "\"controlValue\":\"1\"",
                "\"controlValue1\":\"01\"", "\"controlValue2\":\"30\"");
    }

    @Test
    public void relaySettingsOn518C() {
        openNewHost("00080001");
        // Relay rows come from state type 9, while every status array under type 1 carries
        // stateValue 768. With these values both rows are expected not collapsed.
        server.setStates(dev, "9", "[{stateID:'1',stateValue:0,switchName:''},{stateID:'2',stateValue:0,switchName:''}]");
        String state = "[{stateID:'1',stateValue:768}]";
        server.setStates(dev, "1", "[{deviceState:" + state + ",alarmState:" + state + ",signalState:" + state
                + ",selectModelState:" + state + ",modelFaultState:" + state + "}]");
        // Mode "0" on relay 1 is expected to show the zone-alarm row formitem2 and hide formitem4;
        // picking mode 1 swaps the two.
        para("10", "1", "1", "0");
        para("10", "1", "2", "1");
        RelayListActivity relays = openTile(detail, R.string.relay, RelayListActivity.class);
        RecyclerView rows = relays.findViewById(R.id.rvalarm_relay_list);
        waitFor(() -> count(rows) == 2);
        request("devgetTerminalStatus", "\"stateType\":\"1\"");
        waitFor(() -> !collapsed(row(rows, 0)) && !collapsed(row(rows, 1)));   // both relay modules are fitted
        row(rows, 0).performClick();
        RelaySet518CActivity set = next(relays, RelaySet518CActivity.class);
        waitFor(() -> "Zone alarm".equals(value(set, R.id.formitem2)));
        assertTrue(set.findViewById(R.id.formitem2).isShown());
        assertFalse(set.findViewById(R.id.formitem4).isShown());

        tapRow(set, R.id.formitem1);
        pick(1);   // timed output: the other rows show
        waitFor(() -> "1".equals(para("10", "1", "1")));
        waitFor(() -> set.findViewById(R.id.formitem4).isShown());
        assertFalse(set.findViewById(R.id.formitem2).isShown());
        tapRow(set, R.id.formitem5);
        pick(15);
        waitFor(() -> "15".equals(para("10", "1", "5")));
        waitFor(() -> "15".equals(value(set, R.id.formitem5)));
    }

    @Test
    public void socketsListSwitchRenameAndSocketSettings() {
        openNewHost("00070001");
        // Sockets use state type "7". An empty name is shown as the socket label plus the number,
        // and 'Fan' with stateValue 1 shows switched on.
        server.setStates(dev, "7", "[{stateID:'1',stateValue:0,switchName:''},{stateID:'2',stateValue:1,switchName:'Fan'}]");
        SocketListActivity sockets = openTile(detail, R.string.smart_socket, SocketListActivity.class);
        RecyclerView rows = sockets.findViewById(R.id.rvalarm_socket_list);
        waitFor(() -> count(rows) == 2);
        assertEquals(sockets.getString(R.string.smart_socket) + " 1", text(row(rows, 0), R.id.tv_foritem_title));
        assertTrue(switchOn(row(rows, 1)));

        // Turning socket 2 off stores stateValue 0 and is sent as a remote control with control
        // type 22.
        toggle(row(rows, 1));
        waitFor(() -> server.states(dev, "7").contains("{\"stateID\":\"2\",\"stateValue\":0"));
        waitFor(() -> !switchOn(row(rows, 1)));
        request("devremoteControl", "\"controlType\":\"22\"");

        row(rows, 0).performLongClick();
        typeInDialog("Kettle");
        waitFor(() -> server.states(dev, "7").contains("\"switchName\":\"Kettle\""));
        waitFor(() -> "Kettle".equals(text(row(rows, 0), R.id.tv_foritem_title)));

        // socket 2's settings: the mode read shows its on time; on time changed; a countdown started
        para("6", "2", "5", "1");
        // Mode "1" under type 6, sort 2, id 5 is expected to read "Turn on at a time", showing the
        // on-time row formitem6 and hiding formitem7.
        row(rows, 1).performClick();
        NorSocketSetActivity set = next(sockets, NorSocketSetActivity.class);
        waitFor(() -> set.findViewById(R.id.formitem6).isShown());
        assertEquals("Turn on at a time", value(set, R.id.formitem5));
        assertFalse(set.findViewById(R.id.formitem7).isShown());
        tapRow(set, R.id.formitem6);
        // The popup's hour and minute are stored as four digits without a separator, so 7 and 15
        // give "0715", which is shown back as "07:15".
        pickInPopup(7, 15);
        waitFor(() -> "0715".equals(para("6", "2", "6")));
        waitFor(() -> "07:15".equals(value(set, R.id.formitem6)));
        countdown(set, 0, 45);
        request("devremoteControl", "\"orderNO\":\"2\"", "\"controlType\":\"22\"", "\"controlValue\":\"1\"",
                "\"controlValue1\":\"00\"", "\"controlValue2\":\"45\"");
    }

    @Test
    public void timingSocketSettingsOnW5() {
        // On this host the one socket switches with control type 21 rather than 22, and its
        // settings open the timing page instead of the normal one.
        openNewHost("00010001");
        server.setStates(dev, "7", "[{stateID:'1',stateValue:1,switchName:''}]");
        // Type 5 holds the timing socket's times as four digits and its week as seven 0/1
        // characters; "1111100" is expected to read as the work-day text.
        para("5", "1", "2", "0800");
        para("5", "1", "4", "1111100");
        SocketListActivity sockets = openTile(detail, R.string.smart_socket, SocketListActivity.class);
        RecyclerView rows = sockets.findViewById(R.id.rvalarm_socket_list);
        waitFor(() -> count(rows) == 1);
        toggle(row(rows, 0));
        waitFor(() -> server.states(dev, "7").contains("\"stateValue\":0"));
        request("devremoteControl", "\"controlType\":\"21\"");

        row(rows, 0).performClick();
        TimingSocketActivity set = next(sockets, TimingSocketActivity.class);
        waitFor(() -> "08:00".equals(value(set, R.id.formitem2)));
        assertEquals(set.getString(R.string.work_day), value(set, R.id.formitem4));
        tapRow(set, R.id.formitem3);
        pickInPopup(18, 0);
        waitFor(() -> "1800".equals(para("5", "1", "3")));
        tapRow(set, R.id.formitem4);
        // Ticking index 5 sets the sixth character, turning "1111100" into "1111110". The row then
        // lists days ending in Saturday.
        tickInDialog(5);   // Saturday added
        waitFor(() -> "1111110".equals(para("5", "1", "4")));
        waitFor(() -> value(set, R.id.formitem4).endsWith("Saturday"));
    }
}
