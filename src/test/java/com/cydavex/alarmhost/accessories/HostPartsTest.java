/*
 * Tests the slot lists of parts enrolled on the host itself: remotes, detectors with their zone
 * settings, RFID cards and wireless sirens. Each list is seeded with slot states on the server.
 * stateValue 1 is a used slot drawn in full, and 0 is a free slot drawn collapsed. addFromList
 * fills a free slot through a successful pairing and hands the result back to the list. Renames,
 * deletions and enrolments are each checked against the server's states or parameters and against
 * the redrawn rows.
 */
package com.cydavex.alarmhost.accessories;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydavex.alarmhost.accessories.norcontrol.NorControlListActivity;
import com.cydavex.alarmhost.accessories.nordetector.NorDetectorActivity;
import com.cydavex.alarmhost.accessories.norrfid.NorRfidListActivity;
import com.cydavex.alarmhost.accessories.norzone.NorZoneSetActivity;
import com.cydavex.alarmhost.accessories.siren.WiressSirenActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parts wired to or enrolled on the host itself: remotes, detectors and zones, RFID cards, wireless sirens. */
@RunWith(RobolectricTestRunner.class)
public class HostPartsTest extends AccessoryTest {

    /** Adds a part into the first free slot from a list screen ("+"), pairing it with the given outcome "1". */
    AddAcceConnectActivity addFromList(Activity list, int position, String slot) {
        // The add icon must start pairing for the list's position and the first free slot. For
        // example, with slot 1 used and slot 2 free it sends StateID "2".
        click(list, R.id.iv_top_right_menu);
        Intent intent = nextStarted(list);
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(slot, intent.getStringExtra("StateID"));
        AddAcceConnectActivity pairing = start(AddAcceConnectActivity.class, intent);
        // The answer is queued after the pairing screen has started; the test waits for finish,
        // then taps it.
        server.queuePairing(dev, "1", null);
        waitClock(() -> pairing.finishBtn2.isShown());
        pairing.finishBtn2.performClick();
        // Whatever result code the pairing screen set is delivered to the list against the same
        // intent.
        shadowOf(list).receiveResult(intent, shadowOf(pairing).getResultCode(), null);
        return pairing;
    }

    @Test
    public void remotesListAddRenameDelete() {
        openNewHost("00070001");
        // Slot 1 is used and slot 2 is free.
        server.setStates(dev, "4", "[{stateID:'1',stateValue:1},{stateID:'2',stateValue:0}]");
        NorControlListActivity remotes = openTile(detail, R.string.control, NorControlListActivity.class);
        RecyclerView rows = remotes.findViewById(R.id.rv_alarm_nor_control);
        waitFor(() -> count(rows) == 2);
        assertFalse(collapsed(row(rows, 0)));
        assertTrue(collapsed(row(rows, 1)));   // a free slot

        row(rows, 0).performClick();
        // In a row's dialog, the third entry renames and the first deletes after a yes. A remote's
        // rename shows on the row at once.
        tapInDialog(R.id.tv_dialog_third);
        typeInDialog("Car key");
        assertEquals("Car key", text(row(rows, 0), R.id.tv_foritem_title));

        addFromList(remotes, 0, "2");
        // Adding a remote sends controlType 10, and the server then marks slot 2 used.
        request("devremoteControl", "\"controlType\":\"10\"");
        waitFor(() -> !collapsed(row(rows, 1)));
        assertTrue(server.states(dev, "4").contains("{\"stateID\":\"2\",\"stateValue\":1}"));

        row(rows, 0).performClick();
        tapInDialog(R.id.tv_dialog_first);
        tapInDialog(R.id.tv_dialog_Yes_Or_No_ok);
        waitFor(() -> collapsed(row(rows, 0)));
        assertTrue(server.states(dev, "4").contains("{\"stateID\":\"1\",\"stateValue\":0}"));
        // After the deletion and a refresh, slot 1 has no stored name, so it shows the control
        // text followed by " 01".
        remotes.getControlList(false);   // pull to refresh: the deleted remote's name is gone
        String unnamed = remotes.getString(R.string.control) + " 01";
        waitFor(() -> unnamed.equals(text(row(rows, 0), R.id.tv_foritem_title)));
        assertTrue(collapsed(row(rows, 0)) && !collapsed(row(rows, 1)));
    }

    /**
     * Reads a zone parameter by id. As seeded and checked below: id 1 holds the name, id 3 is 0
     * while formitem4's switch is on and 1 once it is off, and id 5 is 1 while a detector fills
     * the slot and 0 after it is deleted.
     */
    String zonePara(String zone, String id) {
        return server.para(dev, CloudServer.key("1", "", "1", zone, id));
    }

    @Test
    public void detectorsListAddAndZoneSettingsEnrolDelete() {
        openNewHost("00070001");
        server.setStates(dev, "5", "[{stateID:'1',stateValue:1},{stateID:'2',stateValue:0}]");
        // Zone 1 is seeded with name Hall and values for ids 2, 3 and 5. The zone screen reads
        // these back as zone_Burglar, switch on, and "1".
        server.setPara(dev, CloudServer.key("1", "", "1", "1", "1"), "Hall");
        server.setPara(dev, CloudServer.key("1", "", "1", "1", "2"), "2");
        server.setPara(dev, CloudServer.key("1", "", "1", "1", "3"), "0");
        server.setPara(dev, CloudServer.key("1", "", "1", "1", "5"), "1");
        NorDetectorActivity detectors = openTile(detail, R.string.detector, NorDetectorActivity.class);
        RecyclerView rows = detectors.findViewById(R.id.rv_alarm_nor_detector);
        waitFor(() -> count(rows) == 2);
        // With no zone states on the host, the row is titled with the zone text and number, not
        // the stored name.
        assertEquals(detectors.getString(R.string.zone) + " 1", text(row(rows, 0), R.id.tv_foritem_title));
        assertTrue(collapsed(row(rows, 1)));

        // a detector's zone: read, renamed, siren switched off, enrolment deleted and enrolled again
        row(rows, 0).performClick();
        NorZoneSetActivity zone = next(detectors, NorZoneSetActivity.class);
        waitFor(() -> "Hall".equals(value(zone, R.id.formitem2)));
        assertEquals("Enrolled", value(zone, R.id.formitem1));
        assertEquals(zone.getString(R.string.zone_Burglar), value(zone, R.id.formitem3));
        assertTrue(switchOn(zone, R.id.formitem4));
        assertEquals("1", value(zone, R.id.formitem9));
        tapRow(zone, R.id.formitem2);
        typeInDialog("Back hall");
        waitFor(() -> "Back hall".equals(zonePara("1", "1")));
        // Switching formitem4 off writes 1 to id 3.
        toggle(zone, R.id.formitem4);
        waitFor(() -> "1".equals(zonePara("1", "3")));
        waitFor(() -> !switchOn(zone, R.id.formitem4));

        click(zone, R.id.tv_zone_del_enroll);
        tapInDialog(R.id.tv_dialog_Yes_Or_No_ok);
        // Deleting the enrolment frees slot 1 on the server and turns the enrol button's text into
        // code.
        waitFor(() -> "Not enrolled".equals(value(zone, R.id.formitem1)));
        assertEquals(zone.getString(R.string.code), text(zone, R.id.tv_zone_set_enroll));
        assertTrue(server.states(dev, "5").contains("{\"stateID\":\"1\",\"stateValue\":0}"));
        click(zone, R.id.tv_zone_set_enroll);
        Intent enrol = nextStarted(zone);
        // Enrolling from the zone screen starts pairing with position 2 and sends controlType 11.
        assertEquals(2, enrol.getIntExtra("position", -1));
        AddAcceConnectActivity pairing = start(AddAcceConnectActivity.class, enrol);
        request("devremoteControl", "\"controlType\":\"11\"");
        server.queuePairing(dev, "1", null);
        waitClock(() -> pairing.finishBtn2.isShown());
        pairing.finishBtn2.performClick();
        // Coming back to the zone screen reloads it, and it shows Enrolled again.
        comeBack(zone);
        waitFor(() -> "Enrolled".equals(value(zone, R.id.formitem1)));
        back(zone);

        // a detector added into the free slot, then deleted from the list
        addFromList(detectors, 2, "2");
        // The detector added into slot 2 sets zone 2's id 5 to 1. Deleting it from the row menu
        // sets that value back to 0.
        waitFor(() -> !collapsed(row(rows, 1)));
        assertEquals("1", zonePara("2", "5"));
        menu(row(rows, 1), R.id.tv_dialog_first);
        tapInDialog(R.id.tv_dialog_Yes_Or_No_ok);
        waitFor(() -> collapsed(row(rows, 1)));
        assertEquals("0", zonePara("2", "5"));

        // a host with more zones than detector slots: the detectors take the zones' names
        server.setStates(dev, "3", "[{stateID:'1',stateValue:0},{stateID:'2',stateValue:0},{stateID:'3',stateValue:0}]");
        // The seeded zone states hold three zones, more than the two detector slots. The reopened
        // list then titles row 0 with zone 1's stored name, which was renamed to Back hall above.
        back(detectors);
        RecyclerView again = openTile(detail, R.string.detector, NorDetectorActivity.class).findViewById(R.id.rv_alarm_nor_detector);
        waitFor(() -> "Back hall".equals(text(row(again, 0), R.id.tv_foritem_title)));
    }

    @Test
    public void rfidCardsListAddRenameDelete() {
        openNewHost("00070001");
        server.setStates(dev, "6", "[{stateID:'1',stateValue:1},{stateID:'2',stateValue:0}]");
        // Card 1's name is stored under sort 4, and the row's value shows it once loaded.
        server.setPara(dev, CloudServer.key("1", "", "4", "1", "1"), "Anna");
        NorRfidListActivity cards = openTile(detail, R.string.rfid, NorRfidListActivity.class);
        RecyclerView rows = cards.findViewById(R.id.rv_alarm_nor_rfid);
        waitFor(() -> count(rows) == 2 && "Anna".equals(value(row(rows, 0))));
        assertTrue(collapsed(row(rows, 1)));

        row(rows, 0).performClick();
        tapInDialog(R.id.tv_dialog_third);
        typeInDialog("Ben");
        // The card rename is written to the server before the row shows it.
        waitFor(() -> "Ben".equals(server.para(dev, CloudServer.key("1", "", "4", "1", "1"))));
        waitFor(() -> "Ben".equals(value(row(rows, 0))));

        // Cards are added with position 1 and controlType 12.
        addFromList(cards, 1, "2");
        request("devremoteControl", "\"controlType\":\"12\"");
        waitFor(() -> !collapsed(row(rows, 1)));

        row(rows, 0).performClick();
        tapInDialog(R.id.tv_dialog_first);
        tapInDialog(R.id.tv_dialog_Yes_Or_No_ok);
        waitFor(() -> collapsed(row(rows, 0)));
        // Deleting a card removes its stored name and also frees slot 1.
        assertEquals(null, server.para(dev, CloudServer.key("1", "", "4", "1", "1")));
        assertTrue(server.states(dev, "6").contains("{\"stateID\":\"1\",\"stateValue\":0}"));
    }

    @Test
    public void wirelessSirensListAddRenameDelete() {
        openNewHost("00100001");
        // This host keeps its sirens in state group 10, and they are added with position 3 and
        // controlType 26.
        server.setStates(dev, "10", "[{stateID:'1',stateValue:1},{stateID:'2',stateValue:0}]");
        WiressSirenActivity sirens = openTile(detail, R.string.smart_sensor, WiressSirenActivity.class);
        RecyclerView rows = sirens.findViewById(R.id.rv_alarm_nor_siren);
        waitFor(() -> count(rows) == 2);
        assertFalse(collapsed(row(rows, 0)));
        assertTrue(collapsed(row(rows, 1)));

        row(rows, 0).performClick();
        tapInDialog(R.id.tv_dialog_third);
        typeInDialog("Porch siren");
        assertEquals("Porch siren", text(row(rows, 0), R.id.tv_foritem_title));

        addFromList(sirens, 3, "2");
        request("devremoteControl", "\"controlType\":\"26\"");
        // The list is resumed after pairing and reloads; the renamed siren in row 0 keeps its
        // name.
        comeBack(sirens);
        waitFor(() -> !collapsed(row(rows, 1)));
        assertEquals("Porch siren", text(row(rows, 0), R.id.tv_foritem_title));

        row(rows, 0).performClick();
        tapInDialog(R.id.tv_dialog_first);
        tapInDialog(R.id.tv_dialog_Yes_Or_No_ok);
        waitFor(() -> collapsed(row(rows, 0)));
        assertTrue(server.states(dev, "10").contains("{\"stateID\":\"1\",\"stateValue\":0}"));
    }
}
