/*
 * Runs a gateway's parts list through three actions: switching a socket on, renaming a door sensor
 * and deleting the socket. After each action it checks the server's stored parameter or part list,
 * then waits for the rows to redraw.
 */
package com.cydavex.alarmhost.accessories;

import android.support.v7.widget.RecyclerView;

import com.cydavex.standin.CloudServer;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GatewayPartsTest extends AccessoryTest {

    @Test
    public void gatewayPartsListSwitchRenameDelete() {
        openNewHost("01010001");
        String power = CloudServer.key("36883", "A1B2C3D4", "", "", "1");
        server.setPara(dev, power, "0");
        AccessoriesListActivity list = openParts("20:A1B2C3D4:Lamp", "3:D0D0D0D0:Front door");
        RecyclerView rv = list.findViewById(R.id.rv_alarm_devset_alarm_inforeprot);
        // Waits for status 1 before reading rows. The door sensor is then row 0 even though it was
        // given second.
        waitFor(() -> list.status == 1);
        assertEquals("Front door", text(row(rv, 0), R.id.tv_accessories_rv_item_Title));
        assertEquals("Lamp", text(row(rv, 1), R.id.tv_accessories_rv_item_Title));
        // The socket's state icon starts unselected because its power parameter is 0.
        assertFalse(row(rv, 1).findViewById(R.id.iv_accessories_rv_item_state).isSelected());

        // switch the socket on
        row(rv, 1).findViewById(R.id.iv_accessories_rv_item_state).performClick();
        // Switching on writes 1 << 24 (16777216) to the power parameter; the icon then becomes
        // selected.
        waitFor(() -> String.valueOf(1 << 24).equals(server.para(dev, power)));
        waitFor(() -> row(rv, 1).findViewById(R.id.iv_accessories_rv_item_state).isSelected());

        // rename the door sensor
        menu(row(rv, 0), R.id.tv_dialog_second);
        // The row menu's second entry renames the part, and the new name reaches the server before
        // it reaches the row.
        typeInDialog("Back door");
        waitFor(() -> server.states(dev, "parts").contains("Back door"));
        waitFor(() -> "Back door".equals(text(row(rv, 0), R.id.tv_accessories_rv_item_Title)));

        // delete the socket
        menu(row(rv, 1), R.id.tv_dialog_first);
        // The first menu entry deletes after a yes, which removes the MAC from the server's parts
        // and leaves one row.
        tapInDialog(R.id.tv_dialog_Yes_Or_No_ok);
        waitFor(() -> !server.states(dev, "parts").contains("A1B2C3D4"));
        waitFor(() -> count(rv) == 1);
    }
}
