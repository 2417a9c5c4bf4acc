package com.cydavex.alarmhost;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.alarmhost.sharedev.ShareDeatailActivity;
import com.cydavex.alarmhost.sharedev.ShareListActivity;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends HostScreens {

    static ActivityController<ShareListActivity> openShares(DeviceDetailActivity detail) {
        click(detail, R.id.iv_top_right_menu);
        Intent intent = nextStarted(detail);
        assertEquals(ShareListActivity.class.getName(), intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(ShareListActivity.class, intent).setup());
    }

    /** Fills the share dialog: the account, and "arm and disarm only" rights when limited. */
    static void share(ShareListActivity list, String account, boolean limited) {
        click(list, R.id.tv_sharedev_guestList_share);
        ((EditText) dialogView(list, R.id.edit_dialog_input_message)).setText(account);
        ((RadioButton) dialogView(list, limited ? R.id.rb_1 : R.id.rb_0)).setChecked(true);
        dialogView(list, R.id.tv_dialog_input_ok).performClick();
    }

    static WheelView wheel(View v) {
        if (v instanceof WheelView) return (WheelView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = wheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Picks a row in the shown option picker and submits it. */
    static void pickOption(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        wheel(root).setCurrentItem(index);
        root.findViewWithTag("submit").performClick();
    }

    @Test
    public void shareChangeRightsAndRemove() {
        String dev = userWithHost(server, "gina@example.com");
        server.addUser("hank@example.com", "secret2");
        ActivityController<ShareListActivity> controller = openShares(openHost("gina@example.com"));
        ShareListActivity list = controller.get();
        RecyclerView rv = list.findViewById(R.id.rv_sharedev_guestList);
        waitFor(() -> "0".equals(((TextView) list.findViewById(R.id.tv_sharedev_guestList_share_num)).getText().toString()));

        share(list, "hank@example.com", true);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("hank@example.com", rowText(rv, 0, R.id.tv_guest_rv_item_name));
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_sharedev_guestList_share_num)).getText().toString());
        assertEquals("9", ((TextView) list.findViewById(R.id.tv_sharedev_guestList_no_share_num)).getText().toString());
        assertTrue(server.devices("hank@example.com").contains("\"shareRight\":\"1\""));

        row(rv, 0).performClick();
        ShareDeatailActivity detail = open(ShareDeatailActivity.class, nextStarted(list));
        FormItem rights = detail.findViewById(R.id.formitem_share);
        String[] names = detail.getResources().getStringArray(R.array.share_permission);
        assertEquals(names[1], ((TextView) rights.findViewById(R.id.tv_foritem_value)).getText().toString());
        rights.findViewById(R.id.cl_1).performClick();
        pickOption(0);
        waitFor(() -> server.devices("hank@example.com").contains("\"shareRight\":\"0\""));
        waitFor(() -> names[0].equals(((TextView) rights.findViewById(R.id.tv_foritem_value)).getText().toString()));

        click(detail, R.id.tv_sharedev_detail_delete);
        dialogView(detail, R.id.tv_dialog_Yes_Or_No_ok).performClick();
        waitFor(detail::isFinishing);
        assertEquals(1005, shadowOf(detail).getResultCode());
        assertEquals("[]", server.devices("hank@example.com"));

        controller.pause().stop().restart().resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("0", ((TextView) list.findViewById(R.id.tv_sharedev_guestList_share_num)).getText().toString());
    }

    @Test
    public void shareWithUnknownAccountShowsServerError() {
        userWithHost(server, "liam@example.com");
        ShareListActivity list = openShares(openHost("liam@example.com")).get();
        waitFor(() -> server.lastRequest("devgetShareList") != null);
        share(list, "nobody@example.com", false);
        String expected = list.getString(R.string.messagecode_306);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_sharedev_guestList)).getAdapter().getItemCount());
        assertEquals("[]", server.devices("nobody@example.com"));
    }
}
