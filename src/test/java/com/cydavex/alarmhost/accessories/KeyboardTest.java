/*
 * Tests the keypad part of a gateway host. openKeyboardParts seeds the part's status word and
 * opens a parts list holding one keypad. Each test then opens the keypad page, seeds parameters
 * keyed by the keypad's MAC, changes a value through a picker or dialog and waits for server and
 * screen to agree. key ties every slot to MAC; its first argument picks the key format, 36881 for
 * plain settings and 36886 for the RFID and user tables.
 */
package com.cydavex.alarmhost.accessories;

import android.support.v7.widget.RecyclerView;

import com.cydavex.alarmhost.accessories.keyboard.KeyBoardActivity;
import com.cydavex.alarmhost.accessories.keyboard.RfidChooseActivity;
import com.cydavex.alarmhost.accessories.keyboard.UserPermissionActivity;
import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest extends AccessoryTest {
    /**
     * Every keypad key and the parts entry use this MAC, so the page finds the seeded slots only
     * through it.
     */
    static final String MAC = "KB000001";

    /** A gateway with a keyboard on mains power: its parts list. */
    AccessoriesListActivity openKeyboardParts() {
        openNewHost("01010001");
        // The status word under format 36883 is seeded with only bit 13 set.
        server.setPara(dev, CloudServer.key("36883", MAC, "", "", "1"), String.valueOf(1 << 13));
        // The entry is colon-separated: a number, the MAC, and the name that part() later looks
        // up.
        return openParts("10:" + MAC + ":Keypad");
    }

    String key(String fmt, String type, String sort, String id) {
        return CloudServer.key(fmt, MAC, type, sort, id);
    }

    @Test
    public void keyboardPageReadChangeAndShowAgain() {
        AccessoriesListActivity list = openKeyboardParts();
        // Id 4 seeded as "1" is expected to read "Low"; picking index 2 stores "2", which a fresh
        // page reads as "High".
        server.setPara(dev, key("36881", "", "", "4"), "1");
        KeyBoardActivity page = part(list, "Keypad", KeyBoardActivity.class);
        waitFor(() -> "Low".equals(value(page, R.id.formitem4)));
        assertEquals(page.getString(R.string.tamper_normal), value(page, R.id.textItem3));
        tapRow(page, R.id.formitem4);
        pick(2);
        waitFor(() -> "2".equals(server.para(dev, key("36881", "", "", "4"))));
        // Going back and opening the part again makes a new page read from the server, so the
        // check proves the value was stored and not only drawn.
        back(page);
        KeyBoardActivity again = part(list, "Keypad", KeyBoardActivity.class);
        waitFor(() -> "High".equals(value(again, R.id.formitem4)));
    }

    @Test
    public void keyboardRfidSlotsAndUserPasswordsWithLevels() {
        AccessoriesListActivity list = openKeyboardParts();
        // In the 36886 table, type 3 holds RFID slots by sort, and type 2 holds users by sort,
        // with id 1 the level and id 2 the password.
        server.setPara(dev, key("36886", "3", "1", "1"), "3");
        server.setPara(dev, key("36886", "3", "2", "1"), "0");
        server.setPara(dev, key("36886", "2", "1", "1"), "0");
        server.setPara(dev, key("36886", "2", "1", "2"), "1234");
        server.setPara(dev, key("36886", "2", "2", "1"), "2");
        server.setPara(dev, key("36886", "2", "2", "2"), "0000");
        KeyBoardActivity page = part(list, "Keypad", KeyBoardActivity.class);

        // RFID card slots: read, one set to "disarm only"
        tapRow(page, R.id.textItem5);
        RfidChooseActivity rfid = next(page, RfidChooseActivity.class);
        RecyclerView slots = rfid.findViewById(R.id.rv_alarm_keyboard_rfid);
        waitFor(() -> count(slots) == 2);
        assertEquals("Arm and disarm", value(row(slots, 0)));
        assertEquals("Not used", value(row(slots, 1)));
        // Slot values map to texts: "3" reads "Arm and disarm", "0" reads "Not used", and picking
        // index 2 stores "2", shown as "Disarm only".
        row(slots, 1).performClick();
        pick(2);
        waitFor(() -> "2".equals(server.para(dev, key("36886", "3", "2", "1"))));
        waitFor(() -> "Disarm only".equals(value(row(slots, 1))));

        // user passwords and levels: read, user 2's password and level changed
        tapRow(page, R.id.textItem6);
        UserPermissionActivity users = next(page, UserPermissionActivity.class);
        RecyclerView rows = users.findViewById(R.id.rv_access_keyboard_user);
        waitFor(() -> count(rows) == 2);
        assertEquals("Administrator", value(row(rows, 0)));
        assertEquals(users.getString(R.string.user_pwd) + ": 1234", text(row(rows, 0), R.id.tv_foritem_intro));
        assertEquals("Guest", value(row(rows, 1)));
        row(rows, 1).performClick();
        // The user row's dialog offers two actions: the first edits the password through a
        // four-digit popup, the second the level through a list.
        tapInDialog(R.id.tv_dialog_first);
        pickInPopup(5, 6, 7, 8);
        waitFor(() -> "5678".equals(server.para(dev, key("36886", "2", "2", "2"))));
        row(rows, 1).performClick();
        tapInDialog(R.id.tv_dialog_second);
        // Level values map to names: "0" Administrator, "1" User, "2" Guest. So pick(1) turns the
        // guest into a user while the new password stays shown.
        pick(1);
        waitFor(() -> "1".equals(server.para(dev, key("36886", "2", "2", "1"))));
        String pwd = users.getString(R.string.user_pwd) + ": 5678";
        waitFor(() -> "User".equals(value(row(rows, 1)))
                && pwd.equals(text(row(rows, 1), R.id.tv_foritem_intro)));
    }
}
