/*
 * Walks through a gateway smart socket's pages: the power switch, the switch-timer list and
 * editor, the countdown, and the power history chart. Every parameter is seeded on the server
 * under keys built from one fixed MAC. Each action is checked against the value the app writes
 * back, and the screen is checked once it follows.
 */
package com.cydavex.alarmhost.accessories;

import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import com.cydavex.alarmhost.accessories.smartsocket.CountDownActivity;
import com.cydavex.alarmhost.accessories.smartsocket.PowerQueryActivity;
import com.cydavex.alarmhost.accessories.smartsocket.SmartSocketActivity;
import com.cydavex.alarmhost.accessories.smartsocket.TimeSwitchSetActivity;
import com.cydavex.alarmhost.accessories.smartsocket.TimerSwitchActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GatewaySocketTest extends AccessoryTest {
    /**
     * The keys and the parts list all use this MAC, so the socket's pages read the seeded values.
     */
    static final String MAC = "50C0E701";

    String key(String fmt, String type, String sort, String id) {
        return CloudServer.key(fmt, MAC, type, sort, id);
    }

    /**
     * Writes one timer group as ids 10 to 14: use, mode, open time, close time, and the week
     * string.
     */
    void timer(String group, String use, String mode, String open, String close, String week) {
        String[] values = {use, mode, open, close, week};
        for (int i = 0; i < 5; i++) server.setPara(dev, key("36886", "1", group, String.valueOf(10 + i)), values[i]);
    }

    @Test
    public void gatewaySocketSwitchTimersCountdownAndPowerChart() {
        openNewHost("01010001");
        server.setPara(dev, key("36883", "", "", "1"), "0");
        // Group 1 is on, 0800 to 2200, every day. Group 2 is off on weekdays only, so its row
        // shows work_day and an unselected switch.
        timer("1", "1", "1", "0800", "2200", "1111111");
        timer("2", "0", "2", "0700", "0900", "1111100");
        server.setPara(dev, key("36881", "", "", "9"), "0000");
        // Two days of power history, newest first; the chart must show them oldest first.
        server.setStates(dev, "power|" + MAC, "[{order:'1',date:'2024-05-02',power:'250'},{order:'2',date:'2024-05-01',power:'1500'}]");
        SmartSocketActivity socket = part(openParts("20:" + MAC + ":Heater"), "Heater", SmartSocketActivity.class);

        // on / off
        waitFor(() -> socket.getString(R.string.close).equals(value(socket, R.id.textItem3)));
        socket.findViewById(R.id.sw_smartsocket_power).performClick();
        // The switch starts off because the power parameter is 0. Turning it on writes 1 << 24,
        // and the switch and the text follow.
        waitFor(() -> String.valueOf(1 << 24).equals(server.para(dev, key("36883", "", "", "1"))));
        waitFor(() -> ((Switch) socket.findViewById(R.id.sw_smartsocket_power)).isChecked());
        assertEquals(socket.getString(R.string.open), value(socket, R.id.textItem3));

        // switch timers: listed, one switched on, one edited
        tapRow(socket, R.id.formitem1);
        TimerSwitchActivity timers = next(socket, TimerSwitchActivity.class);
        RecyclerView rows = timers.findViewById(R.id.rv_alarm_accessories_smartsocket_timer);
        waitFor(() -> count(rows) == 2);
        assertTrue(row(rows, 0).findViewById(R.id.iv_accessories_smartsocket_timer_rv_item_switch).isSelected());
        assertEquals(timers.getString(R.string.work_day), text(row(rows, 1), R.id.tv_accessories_smartsocket_timer_rv_item_week));
        assertFalse(row(rows, 1).findViewById(R.id.iv_accessories_smartsocket_timer_rv_item_switch).isSelected());
        row(rows, 1).findViewById(R.id.iv_accessories_smartsocket_timer_rv_item_switch).performClick();
        // Switching group 2 on writes 1 to its id 10 before the row's icon is selected.
        waitFor(() -> "1".equals(server.para(dev, key("36886", "1", "2", "10"))));
        waitFor(() -> row(rows, 1).findViewById(R.id.iv_accessories_smartsocket_timer_rv_item_switch).isSelected());

        row(rows, 0).performClick();
        TimeSwitchSetActivity edit = next(timers, TimeSwitchSetActivity.class);
        assertEquals(edit.getString(R.string.every_day), value(edit, R.id.formitem1));
        assertEquals("22:00", value(edit, R.id.formitem4));
        tapRow(edit, R.id.formitem4);
        // Picks 23:30 as group 1's close time. Saving writes 2330 to id 13, leaves id 11 at 1, and
        // finishes the editor.
        pickInPopup(23, 30);
        click(edit, R.id.iv_top_right_menu);
        waitFor(edit::isFinishing);
        assertEquals("2330", server.para(dev, key("36886", "1", "1", "13")));
        assertEquals("1", server.para(dev, key("36886", "1", "1", "11")));
        comeBack(timers);
        // After coming back, the list reloads and shows the new end time.
        waitFor(() -> text(row(rows, 0), R.id.tv_accessories_smartsocket_timer_rv_item_end).startsWith("23:30"));
        back(timers);

        // countdown: one hour started, read back
        tapRow(socket, R.id.formitem2);
        CountDownActivity countdown = next(socket, CountDownActivity.class);
        TextView clock = countdown.findViewById(R.id.tv_accessories_smartsocket_count_down_clock);
        waitFor(() -> "00:00".equals(clock.getText().toString()));
        // Tapping formitem4 sets the clock to 01:00. Start then writes 0100 and shows the end
        // text, and the clock keeps 01:00.
        tapRow(countdown, R.id.formitem4);
        assertEquals("01:00", clock.getText().toString());
        click(countdown, R.id.tv_accessories_smartsocket_count_down_start);
        waitFor(() -> "0100".equals(server.para(dev, key("36881", "", "", "9"))));
        waitFor(() -> countdown.findViewById(R.id.tv_accessories_smartsocket_count_down_end).isShown());
        assertEquals("01:00", clock.getText().toString());
        back(countdown);

        // power history: chart and list, oldest first
        tapRow(socket, R.id.formitem3);
        PowerQueryActivity power = next(socket, PowerQueryActivity.class);
        BarChart chart = power.findViewById(R.id.form_item_1);
        waitFor(() -> chart.getValues().size() == 2);
        // Seeded values 1500 and 250 appear as 15 and 2.5, i.e. divided by 100, with the older day
        // first in both values and labels.
        assertEquals(Arrays.asList(15f, 2.5f), chart.getValues());
        assertEquals(Arrays.asList("05/01", "05/02"), chart.getLabels());
        RecyclerView days = power.findViewById(R.id.rv_alarm_accessories_power_query);
        assertEquals(2, count(days));
        // The list's first row is the older day, formatted with %5.2f: "15.00 kW·h".
        assertEquals(String.format("%5.2f kW·h", 15f), text(row(days, 0), R.id.tv_accessories_smartsocket_timer_rv_item_end));
    }
}
