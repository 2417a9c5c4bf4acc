/*
 * Tests the host's timed arm and disarm list and its editor against the parameters stored on the
 * cloud server. twoSlots seeds both timer slots through timerKey, and openTimers reaches the list
 * from the detail screen. The editor helpers pick wheel times and save, expecting either a success
 * toast and finish or a refusal toast. The server's values are then read back to check that
 * switching, editing, adding and deleting wrote the right fields, and that refused saves wrote
 * nothing.
 */
package com.cydavex.alarmhost;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydavex.alarmhost.armtimer.ArmTimerActivity;
import com.cydavex.alarmhost.armtimer.ArmTimerSetActivity;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ArmTimerTest extends HostScreens {

    /**
     * Builds the server key for one field of one timer slot; the other key parts are fixed. As the
     * tests use it, id 1 is the on/off switch, 2 the start time, 3 the end time and 4 the
     * seven-day week string.
     */
    static String timerKey(String slot, String id) {
        return CloudServer.key("1", "", "3", slot, id);
    }

    /** The host's two timer slots: slot 1 arms away 08:00-18:00 on work days, slot 2 is empty ("2400"). */
    static void twoSlots(CloudServer server, String dev) {
        // Each row holds the slot number followed by the values for ids 1 to 6, so s[id] pairs
        // with timerKey(s[0], id). For example, slot 1 gets "0800" at id 2 and "1800" at id 3.
        String[][] slots = {{"1", "1", "0800", "1800", "1111100", "1", "0"}, {"2", "0", "2400", "2400", "1111111", "0", "0"}};
        for (String[] s : slots) {
            for (int id = 1; id <= 6; id++) server.setPara(dev, timerKey(s[0], "" + id), s[id]);
        }
    }

    /** Opens the timer list from the detail screen. */
    static ArmTimerActivity openTimers(DeviceDetailActivity detail) {
        click(detail, R.id.tv_alarm_detail_timed_arm_disarm);
        return next(detail, ArmTimerActivity.class);
    }

    /** Picks a time on a time row's wheel popup. */
    static void pickTime(ArmTimerSetActivity set, int row, int hour, int minute) {
        tapRow(set, row);
        pickInPopup(hour, minute);
    }

    static void save(ArmTimerSetActivity set) {
        // The toast record is cleared first, so the check sees this save's toast and not one left
        // by an earlier step.
        ShadowToast.reset();
        click(set, R.id.iv_top_right_menu);
        waitFor(set::isFinishing);
        assertEquals(set.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timersListSwitchEditAddDelete() {
        String dev = userWithHost("frank@example.com");
        twoSlots(server, dev);
        ArmTimerActivity timers = openTimers(openHost("frank@example.com"));
        RecyclerView rv = timers.findViewById(R.id.rv_alarm_armTimer_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        String away = timers.getString(R.string.alarm_detail_awayArm);
        assertEquals("08:00 " + away, text(row(rv, 0), R.id.tv_accessories_smartsocket_timer_rv_item_start));
        assertEquals(timers.getString(R.string.work_day), text(row(rv, 0), R.id.tv_accessories_smartsocket_timer_rv_item_week));
        assertEquals(0, row(rv, 1).getLayoutParams().height);   // the empty slot is not listed

        // switch slot 1 off and on
        View sw = row(rv, 0).findViewById(R.id.iv_accessories_smartsocket_timer_rv_item_switch);
        assertTrue(sw.isSelected());
        sw.performClick();
        // The wait needs both the server's id 1 of slot 1 at "0" and the redrawn switch shown
        // unselected. Checking only the server could pass before the row updates.
        waitFor(() -> "0".equals(server.para(dev, timerKey("1", "1"))) && sw.isShown() && !sw.isSelected());
        sw.performClick();
        waitFor(() -> "1".equals(server.para(dev, timerKey("1", "1"))) && sw.isShown() && sw.isSelected());

        // edit slot 1: arm at 09:30
        row(rv, 0).performClick();
        ArmTimerSetActivity edit = next(timers, ArmTimerSetActivity.class);
        pickTime(edit, R.id.formitem3, 9, 30);
        save(edit);
        // Only the start time changed; the end time keeps its seeded "1800".
        assertEquals("0930", server.para(dev, timerKey("1", "2")));
        assertEquals("1800", server.para(dev, timerKey("1", "3")));
        comeBack(timers);
        waitFor(() -> ("09:30 " + away).equals(text(row(rv, 0), R.id.tv_accessories_smartsocket_timer_rv_item_start)));

        // add: the "+" opens the empty slot 2
        click(timers, R.id.iv_top_right_menu);
        ArmTimerSetActivity add = next(timers, ArmTimerSetActivity.class);
        pickTime(add, R.id.formitem3, 22, 0);
        pickTime(add, R.id.formitem4, 6, 15);
        save(add);
        // The new timer lands in slot 2, which was stored as "2400", with start "2200", end "0615"
        // and id 4 at "1111111".
        assertEquals("2200", server.para(dev, timerKey("2", "2")));
        assertEquals("0615", server.para(dev, timerKey("2", "3")));
        assertEquals("1111111", server.para(dev, timerKey("2", "4")));
        comeBack(timers);
        waitFor(() -> ("22:00 " + away).equals(text(row(rv, 1), R.id.tv_accessories_smartsocket_timer_rv_item_start)));
        assertEquals("06:15 " + timers.getString(R.string.alarm_detail_Disarm), text(row(rv, 1), R.id.tv_accessories_smartsocket_timer_rv_item_end));
        // Empty slots keep their row but collapse it to height 0, which is why the adapter count
        // stays 2. A filled slot's row has a real height.
        assertTrue(row(rv, 1).getLayoutParams().height != 0);

        // delete slot 1 (long press, confirm)
        row(rv, 0).performLongClick();
        confirm();
        // Deleting writes "2400" to both times, which empties slot 1 again and collapses its row,
        // while slot 2 stays at position 1.
        waitFor(() -> "2400".equals(server.para(dev, timerKey("1", "2"))) && row(rv, 0).getLayoutParams().height == 0);
        assertEquals("2400", server.para(dev, timerKey("1", "3")));
        assertEquals("22:00 " + away, text(row(rv, 1), R.id.tv_accessories_smartsocket_timer_rv_item_start));
    }

    static void saveRefused(ArmTimerSetActivity set, int message) {
        ShadowToast.reset();
        click(set, R.id.iv_top_right_menu);
        waitFor(() -> set.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void timerEditorRefusesBadTimesAndFullList() {
        String dev = userWithHost("kate@example.com");
        twoSlots(server, dev);
        // Giving slot 2 a start of "1200" leaves no empty slot, so "+" must refuse with the
        // full-list toast and start no screen.
        server.setPara(dev, timerKey("2", "2"), "1200");
        ArmTimerActivity timers = openTimers(openHost("kate@example.com"));
        RecyclerView rv = timers.findViewById(R.id.rv_alarm_armTimer_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        click(timers, R.id.iv_top_right_menu);
        assertEquals(timers.getString(R.string.number_enouth), ShadowToast.getTextOfLatestToast());
        assertNull(startedScreen(timers));

        row(rv, 0).performClick();
        ArmTimerSetActivity edit = next(timers, ArmTimerSetActivity.class);
        // A start of 18:00 equals slot 1's seeded end "1800", and the editor refuses a timer whose
        // two times are the same.
        pickTime(edit, R.id.formitem3, 18, 0);
        saveRefused(edit, R.string.select_different_time);
        // Clearing both wheels leaves no time at all, which gets a different refusal message.
        for (int row : new int[]{R.id.formitem3, R.id.formitem4}) {
            tapRow(edit, row);
            popup().findViewById(R.id.tv_wheelview_title).performClick();   // "clear": no time
        }
        saveRefused(edit, R.string.please_select_time);
        assertFalse(edit.isFinishing());
        // Neither refusal reaches the server: no parameter request was sent and slot 1 keeps
        // "0800".
        assertNull(server.lastRequest("devsetTerminalPara"));
        assertEquals("0800", server.para(dev, timerKey("1", "2")));
    }
}
