/*
 * Checks that the zone list turns each zone state value reported by the server into its zone_state
 * text, one row per zone, in the server's order.
 */
package com.cydavex.alarmhost;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.alarmhost.zone.ZoneListActivity;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ZoneListTest extends HostScreens {

    @Test
    public void zoneListShowsZoneStates() {
        String dev = userWithHost("jack@example.com");
        // Three zones are seeded with state values 1, 3 and 0, so rows 0 to 2 must read
        // zone_state_01, zone_state_03 and zone_state_00.
        server.setStates(dev, "3", "[{stateID:'1',stateValue:1},{stateID:'2',stateValue:3},{stateID:'3',stateValue:0}]");
        // no screen of the app opens the zone list; it reads the host that opening it in the list selected
        DeviceDetailActivity detail = openHost("jack@example.com");
        // The intent is built on the open detail screen and started directly.
        ZoneListActivity zones = start(ZoneListActivity.class, new Intent(detail, ZoneListActivity.class));
        RecyclerView rv = zones.findViewById(R.id.rv_alarm_zone_list);
        // Waits for laid-out child views rather than only the adapter count, so row() has views to
        // read.
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(zones.getString(R.string.zone_state_01), text(row(rv, 0), R.id.tv_command_value));
        assertEquals(zones.getString(R.string.zone_state_03), text(row(rv, 1), R.id.tv_command_value));
        assertEquals(zones.getString(R.string.zone_state_00), text(row(rv, 2), R.id.tv_command_value));
    }
}
