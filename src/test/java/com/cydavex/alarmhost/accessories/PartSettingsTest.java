/*
 * Walks each sensor, siren and remote page of a gateway host. A test opens a parts list once and
 * seeds part settings under format 36881, keyed by each part's MAC. It then opens a page by part
 * name, changes one row, goes back and reopens the page to see the value read again. The list
 * field feeds the one-argument part helper, so openParts must run before any part call in a test.
 */
package com.cydavex.alarmhost.accessories;

import android.app.Activity;

import com.cydavex.alarmhost.accessories.doorsensor.DoorSensorActivity;
import com.cydavex.alarmhost.accessories.infrared.InfraRedActivity;
import com.cydavex.alarmhost.accessories.littlesiren.WirlessIndoorActivity;
import com.cydavex.alarmhost.accessories.sgw01control.RemoteControlActivity;
import com.cydavex.alarmhost.accessories.smartsiren.OutDoorSirenActivity;
import com.cydavex.alarmhost.accessories.smokesensor.SmokeSensorActivity;
import com.cydavex.alarmhost.accessories.vibration.VibrationSensorActivity;
import com.cydavex.alarmhost.accessories.water.WaterSensorActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Each gateway part's settings page: what the part reports is shown, a change is sent, and it shows again. */
@RunWith(RobolectricTestRunner.class)
public class PartSettingsTest extends AccessoryTest {
    /**
     * Assigned from openParts in each test; until then it holds null, and part(name, page) would
     * pass that on.
     */
    AccessoriesListActivity list;

    <T extends Activity> T part(String name, Class<T> page) {
        return part(list, name, page);
    }

    /**
     * Writes a part setting under format 36881 for the given MAC and id; the getter below reads
     * the same slot.
     */
    void para(String mac, String id, String value) {
        server.setPara(dev, CloudServer.key("36881", mac, "", "", id), value);
    }

    String para(String mac, String id) {
        return server.para(dev, CloudServer.key("36881", mac, "", "", id));
    }

    @Test
    public void sensorPagesReadChangeAndShowAgain() {
        openNewHost("01010001");
        list = openParts("3:D1000001:Front door", "4:D2000002:Hall PIR", "14:D3000003:Safe", "8:D4000004:Kitchen", "5:D5000005:Smoke");
        // Status words use format 36883. The door's word has bits 24 and 10 set and the water
        // sensor's only bit 10; the expected texts are open plus tamper for the door, closed plus
        // tamper for the water sensor.
        server.setPara(dev, CloudServer.key("36883", "D1000001", "", "", "1"), String.valueOf((1 << 24) | (1 << 10)));

        // door sensor: door open and tamper shown, name and zone read; renamed
        para("D1000001", "1", "Front door");
        // Id 2 holds the zone type ("2" shown as perimeter) and id 6 the zone number. The rename
        // must write id 1 and leave id 6 at "4".
        para("D1000001", "2", "2");
        para("D1000001", "6", "4");
        DoorSensorActivity door = part("Front door", DoorSensorActivity.class);
        waitFor(() -> "Front door".equals(value(door, R.id.formitem1)));
        assertEquals(door.getString(R.string.open_door), value(door, R.id.textItem3));
        assertEquals(door.getString(R.string.tamper_trigger), value(door, R.id.textItem4));
        assertEquals(door.getString(R.string.zone_Perimeter), value(door, R.id.formitem2));
        tapRow(door, R.id.formitem1);
        typeInDialog("Garage door");
        waitFor(() -> "Garage door".equals(para("D1000001", "1")));
        assertEquals("4", para("D1000001", "6"));   // the zone number goes with the name
        // The new name is also expected in the server's parts state, not only in the part's own
        // setting.
        waitFor(() -> server.states(dev, "parts").contains("Garage door"));
        back(door);
        DoorSensorActivity door2 = part("Front door", DoorSensorActivity.class);
        waitFor(() -> "Garage door".equals(value(door2, R.id.formitem1)));
        back(door2);

        // PIR: sensitivity chosen from the list
        InfraRedActivity pir = part("Hall PIR", InfraRedActivity.class);
        tapRow(pir, R.id.formitem3);
        // Sensitivity index 2 is stored as "2" and read back as "High".
        pick(2);
        waitFor(() -> "2".equals(para("D2000002", "3")));
        back(pir);
        InfraRedActivity pir2 = part("Hall PIR", InfraRedActivity.class);
        waitFor(() -> "High".equals(value(pir2, R.id.formitem3)));
        back(pir2);

        // vibration sensor: tamper alarm switched on
        VibrationSensorActivity vib = part("Safe", VibrationSensorActivity.class);
        assertFalse(switchOn(vib, R.id.formitem4));
        // With id 4 unseeded the switch is expected off; turning it on stores "1", and a reopened
        // page still shows it on.
        toggle(vib, R.id.formitem4);
        waitFor(() -> "1".equals(para("D3000003", "4")));
        waitFor(() -> switchOn(vib, R.id.formitem4));
        back(vib);
        VibrationSensorActivity vib2 = part("Safe", VibrationSensorActivity.class);
        waitFor(() -> switchOn(vib2, R.id.formitem4));
        back(vib2);

        // water sensor: no leak but its cover opened; alarm delay from the wheel
        server.setPara(dev, CloudServer.key("36883", "D4000004", "", "", "1"), String.valueOf(1 << 10));
        // Its status word was seeded just above, so this page's first read sees no leak but an
        // opened cover.
        WaterSensorActivity water = part("Kitchen", WaterSensorActivity.class);
        assertEquals(water.getString(R.string.close_door), value(water, R.id.textItem3));
        assertEquals(water.getString(R.string.tamper_trigger), value(water, R.id.textItem4));
        tapRow(water, R.id.formitem3);
        // The delay wheel stores the picked number itself: 30 gives "30", and the row shows "30".
        pick(30);
        waitFor(() -> "30".equals(para("D4000004", "3")));
        back(water);
        WaterSensorActivity water2 = part("Kitchen", WaterSensorActivity.class);
        waitFor(() -> "30".equals(value(water2, R.id.formitem3)));
        back(water2);

        // smoke sensor: zone type from the list
        SmokeSensorActivity smoke = part("Smoke", SmokeSensorActivity.class);
        tapRow(smoke, R.id.formitem2);
        // Zone type index 3 is stored as "3" and read back as the fire-zone text.
        pick(3);
        waitFor(() -> "3".equals(para("D5000005", "2")));
        back(smoke);
        SmokeSensorActivity smoke2 = part("Smoke", SmokeSensorActivity.class);
        waitFor(() -> smoke2.getString(R.string.zone_Fire).equals(value(smoke2, R.id.formitem2)));
    }

    @Test
    public void sirenAndRemotePagesReadChangeAndShowAgain() {
        openNewHost("01010001");
        list = openParts("12:E1000001:Garden siren", "11:E2000002:Hall siren", "1:E3000003:Key fob");

        // outdoor siren: light colour
        para("E1000001", "3", "2");
        // Colour values are not list indices: a stored "2" reads as red, and picking index 2
        // stores "4", which reads back as blue.
        OutDoorSirenActivity out = part("Garden siren", OutDoorSirenActivity.class);
        waitFor(() -> out.getString(R.string.color_red).equals(value(out, R.id.formitem3)));
        tapRow(out, R.id.formitem3);
        pick(2);
        waitFor(() -> "4".equals(para("E1000001", "3")));
        back(out);
        OutDoorSirenActivity out2 = part("Garden siren", OutDoorSirenActivity.class);
        waitFor(() -> out2.getString(R.string.color_Blue).equals(value(out2, R.id.formitem3)));
        back(out2);

        // indoor siren: volume from the wheel
        WirlessIndoorActivity in = part("Hall siren", WirlessIndoorActivity.class);
        tapRow(in, R.id.formitem1);
        // Volume is stored and shown as the picked number, so 2 gives "2".
        pick(2);
        waitFor(() -> "2".equals(para("E2000002", "1")));
        back(in);
        WirlessIndoorActivity in2 = part("Hall siren", WirlessIndoorActivity.class);
        waitFor(() -> "2".equals(value(in2, R.id.formitem1)));
        back(in2);

        // remote: SOS key switched off
        para("E3000003", "3", "1");
        // SOS seeded as "1" shows the switch on. Toggling stores "0", and the reopened page shows
        // it off.
        RemoteControlActivity remote = part("Key fob", RemoteControlActivity.class);
        waitFor(() -> switchOn(remote, R.id.formitem3));
        toggle(remote, R.id.formitem3);
        waitFor(() -> "0".equals(para("E3000003", "3")));
        back(remote);
        RemoteControlActivity remote2 = part("Key fob", RemoteControlActivity.class);
        waitFor(() -> !switchOn(remote2, R.id.formitem3));
    }
}
