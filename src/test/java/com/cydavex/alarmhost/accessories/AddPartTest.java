/*
 * Tests pairing a door sensor on a gateway. startPairingDoorSensor goes from an empty parts list
 * through the add screen to the pairing screen. The tests then queue pairing answers on the server
 * and check which llList entries of the pairing screen are visible. The add screen comes back
 * through a one-element array so that it can later be given the pairing result.
 */
package com.cydavex.alarmhost.accessories;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddPartTest extends AccessoryTest {

    /**
     * Intent that started pairing; the add screen is given the pairing result against this same
     * intent.
     */
    Intent pairingIntent;

    /** From the gateway's parts list: "+", then the door sensor tile; the pairing screen opens. */
    AddAcceConnectActivity startPairingDoorSensor(AddAccessoriesActivity[] add) {
        openNewHost("01010001");
        AccessoriesListActivity list = openParts();
        click(list, R.id.iv_top_right_menu);
        add[0] = next(list, AddAccessoriesActivity.class);
        RecyclerView detectors = add[0].findViewById(R.id.rv_alarm_accessories_detector);
        // The door sensor tile is expected at row 1 of the detector grid, and it starts pairing
        // with position 3.
        assertEquals(add[0].getString(R.string.door_sensor), text(row(detectors, 1), R.id.tv_alarm_detail_rv_item_content));
        row(detectors, 1).performClick();
        pairingIntent = nextStarted(add[0]);
        assertEquals(3, pairingIntent.getIntExtra("position", -1));
        return start(AddAcceConnectActivity.class, pairingIntent);
    }

    /** Whether the pairing screen shows the given part (waiting, adding, success, failure, fault...). */
    static boolean shown(AddAcceConnectActivity page, int step) {
        return page.llList[step].getVisibility() == View.VISIBLE;
    }

    @Test
    public void addPartShowsWaitingRepeatAndSuccess() {
        AddAccessoriesActivity[] add = new AddAccessoriesActivity[1];
        AddAcceConnectActivity pairing = startPairingDoorSensor(add);
        // Pairing starts by sending devremoteControl with controlType 28 and controlValue 2.
        request("devremoteControl", "\"controlType\":\"28\"", "\"controlValue\":\"2\"");
        waitClock(() -> shown(pairing, 5));   // the host answers "waiting": the adding view
        // While waiting, entries 5 and 8 are visible together.
        assertTrue(shown(pairing, 8));

        // A pairing answer of 3 shows the Repeat_code toast.
        server.queuePairing(dev, "3", null);
        waitClock(() -> pairing.getString(R.string.Repeat_code).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(pairing, 5));   // an already-paired part: told, and still waiting

        // Answer 1 with a part shows success entry 6 and the finish button, and the server now
        // lists the new MAC.
        server.queuePairing(dev, "1", "{kind:'1',type:'3',mac:'DD00EE11',name:'Door sensor',status:'1'}");
        waitClock(() -> shown(pairing, 6));
        assertTrue(pairing.finishBtn2.isShown());
        assertTrue(server.states(dev, "parts").contains("DD00EE11"));

        pairing.finishBtn2.performClick();
        // Finish sets result 1005, and the add screen finishes once it receives that result.
        assertEquals(1005, shadowOf(pairing).getResultCode());
        shadowOf(add[0]).receiveResult(pairingIntent, 1005, null);
        assertTrue(add[0].isFinishing());
    }

    @Test
    public void addPartFailureThenRetryTimesOutWithStop() {
        AddAccessoriesActivity[] add = new AddAccessoriesActivity[1];
        AddAcceConnectActivity pairing = startPairingDoorSensor(add);
        // Answer 2 shows failure entry 7 together with entry 10 and the retry button.
        server.queuePairing(dev, "2", null);
        waitClock(() -> shown(pairing, 7));   // failure, with retry
        assertTrue(shown(pairing, 10) && pairing.retryBtn1.isShown());

        pairing.retryBtn1.performClick();
        waitClock(() -> shown(pairing, 5));
        // Forcing degreePercent to 30 skips the real wait. The screen then falls back to failure
        // and sends controlValue 0.
        pairing.degreePercent = 30;   // the 30 s countdown runs out
        waitClock(() -> shown(pairing, 7));
        request("devremoteControl", "\"controlType\":\"28\"", "\"controlValue\":\"0\"");
        sleep(1500);   // the countdown thread's last tick (it sends the stop once more)
    }
}
