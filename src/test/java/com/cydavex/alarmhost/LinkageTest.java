/*
 * Tests linking a camera to the alarm host. Cameras are written straight into the account's saved
 * device list, and the linkage page is opened from the detail screen's tile. Each tap followed by
 * confirm stores the chosen camera in DataManager under the host's deviceID. checked reads a row's
 * selected state, which is how the page marks the current link, and reopening the page must mark
 * the stored camera again.
 */
package com.cydavex.alarmhost;

import android.support.v7.widget.RecyclerView;

import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.alarmhost.linkage.LinkageActivity;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.SpList;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.ipcentity.FriendStateInfo;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LinkageTest extends HostScreens {

    static LinkageActivity openLinkage(DeviceDetailActivity detail) {
        return openTile(detail, R.string.linkage_camera, LinkageActivity.class);
    }

    static boolean checked(RecyclerView rv, int position) {
        return row(rv, position).findViewById(R.id.iv_sms_zone_home_list_rv_item_check).isSelected();
    }

    @Test
    public void linkCameraShowsAgainOnReopen() {
        String dev = userWithHost("ivy@example.com");
        DeviceDetailActivity detail = openHost("ivy@example.com");
        // the user's cameras as the device list keeps them for the account (owner rights, bit 2)
        SpList.putList(detail, "Device_List" + SPUtils.getInstance().getString("UserId"), Arrays.asList(
                new FriendStateInfo("7010001", 1, 7, 0, 0, "2", "", "Garage cam", "1", (short) 0),
                new FriendStateInfo("7010002", 1, 7, 0, 0, "2", "", "Porch cam", "1", (short) 0)));
        // Nothing is linked before the page opens.
        assertNull(DataManager.findLinkageByDeviceId(detail, dev));

        LinkageActivity linkage = openLinkage(detail);
        RecyclerView rv = linkage.findViewById(R.id.rv_linkage);
        // The page lists both saved cameras in the order they were saved.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Porch cam", text(row(rv, 1), R.id.tv_sms_zone_home_list_rv_item_title));
        assertFalse(checked(rv, 0) || checked(rv, 1));
        row(rv, 1).performClick();
        confirm();
        waitFor(() -> checked(rv, 1));
        // The link is stored by camera id, so the second row's camera is now the host's link.
        assertEquals("7010002", DataManager.findLinkageByDeviceId(detail, dev).getIpcId());
        // linking another camera and then the first one again keeps the last choice
        row(rv, 0).performClick();
        confirm();
        waitFor(() -> checked(rv, 0));
        row(rv, 1).performClick();
        confirm();
        waitFor(() -> checked(rv, 1));
        assertEquals("7010002", DataManager.findLinkageByDeviceId(detail, dev).getIpcId());
        // Finishing the page and opening a new one shows that the marks come from the stored link,
        // not from the old page's state.
        linkage.finish();

        LinkageActivity again = openLinkage(detail);
        RecyclerView rv2 = again.findViewById(R.id.rv_linkage);
        assertTrue(checked(rv2, 1));
        assertFalse(checked(rv2, 0));
    }
}
