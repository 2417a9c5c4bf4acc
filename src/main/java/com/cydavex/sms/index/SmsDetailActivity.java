/*
 * Builds a device detail screen of four tile grids for the GSM device that MessageCenter currently
 * holds: shortcuts, arm settings, system settings and accessories. initComponent reads the device
 * once into gsmDeviceInfo, sets the title and then calls one setter per grid. Each setter picks
 * parallel title and icon arrays by the device's model checks, fills its list field, binds a
 * four-column grid adapter and attaches a click listener. Each listener maps the tapped position
 * either to another activity through Utils.goNextActivityWithInfo or to a short code sent through
 * MessageCenter.SendMessagePlus. For each model, the tile arrays and the target arrays are kept in
 * the same order, so a tap lands on the entry with the tap's position.
 */
package com.cydavex.sms.index;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.sms.access.SmsLightSetActivity;
import com.cydavex.sms.access.SmsRelay518Activity;
import com.cydavex.sms.access.SmsRelayActivity;
import com.cydavex.sms.access.SmsRemoteControlSGActivity;
import com.cydavex.sms.access.SmsSirenSGActivity;
import com.cydavex.sms.access.SmsSocket518AActivity;
import com.cydavex.sms.access.SmsSocketSGActivity;
import com.cydavex.sms.access.SmsSocketW20518CActivity;
import com.cydavex.sms.access.SmsSocketW7Activity;
import com.cydavex.sms.access.SmsWirlessSirenActivity;
import com.cydavex.sms.access.SmsZoneNoSgw01Activity;
import com.cydavex.sms.access.SmsZoneSgw01Activity;
import com.cydavex.sms.arm.SmsAlarmPhoneActivity;
import com.cydavex.sms.arm.SmsAlarmSoundActivity;
import com.cydavex.sms.arm.SmsArmDelayActivity;
import com.cydavex.sms.arm.SmsFastCallActivity;
import com.cydavex.sms.arm.SmsInfoReport518Activity;
import com.cydavex.sms.arm.SmsInfoReportActivity;
import com.cydavex.sms.arm.SmsRfidActivity;
import com.cydavex.sms.arm.SmsSOSActivity;
import com.cydavex.sms.sys.SmsCenterAccountActivity;
import com.cydavex.sms.sys.SmsHeartIntervalActivity;
import com.cydavex.sms.sys.SmsHistoryActivity;
import com.cydavex.sms.sys.SmsLanguageActivity;
import com.cydavex.sms.sys.SmsLinkageOutputActivity;
import com.cydavex.sms.sys.SmsNetCenter518DEActivity;
import com.cydavex.sms.sys.SmsNetCenterActivity;
import com.cydavex.sms.sys.SmsNetSetActivity;
import com.cydavex.sms.sys.SmsOpenCloseActivity;
import com.cydavex.sms.sys.SmsProgramNOActivity;
import com.cydavex.sms.sys.SmsProgramSearchActivity;
import com.cydavex.sms.sys.SmsProgramSetActivity;
import com.cydavex.sms.sys.SmsPwdActivity;
import com.cydavex.sms.sys.SmsSwitchActivity;
import com.cydavex.sms.sys.SmsSwitchH7Activity;
import com.cydavex.sms.sys.SmsSwitchSGActivity;
import com.cydavex.sms.sys.SmsSwitchW20Activity;
import com.cydavex.sms.sys.SmsSwitchW7Activity;
import com.cydavex.sms.sys.SmsTestTimerActivity;
import com.cydavex.sms.sys.SmsTimeClockActivity;
import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.Utils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.alarmentity.DevMenuInfos;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseSmsActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SmsDetailActivity extends BaseSmsActivity {

    /**
     * Shows the device nickname, which initComponent sets before any grid is built.
     */
    @BindView(R.id.top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    /**
     * Grid for the shortcut tiles. Its items and its click handling are set up in setShortcutsRV.
     */
    @BindView(R.id.rv_sms_detail_shortcut)
    RecyclerView4ScrollView rvSmsDetailShortcut;
    /**
     * Grid for the arm setting tiles. Its items and its click handling are set up in setArmRV.
     */
    @BindView(R.id.rv_sms_detail_arm)
    RecyclerView4ScrollView rvSmsDetailArm;
    /**
     * Grid for the system setting tiles. Its items and its click handling are set up in
     * setSystemsetRV.
     */
    @BindView(R.id.rv_sms_detail_system)
    RecyclerView4ScrollView rvSmsDetailSystem;
    /**
     * Grid for the accessory tiles, built by setaccessRV.
     */
    @BindView(R.id.rv_access)
    RecyclerView4ScrollView rvSmsDetailAccess;
    @BindView(R.id.tv_access_manager)
    TextView accessManager;
    /**
     * Backing list for the shortcut adapter, filled once in setShortcutsRV before the adapter is
     * built. A click position indexes into this list, and the listener reads the same position as
     * an index into its code arrays.
     */
    List<DevMenuInfos> list_shortcuts = new ArrayList<>();
    List<DevMenuInfos> list_arm = new ArrayList<>();
    List<DevMenuInfos> list_system = new ArrayList<>();
    /**
     * Backing list for the accessory adapter. Its size decides which tap sends the clear code, so
     * its length must stay one more than the chosen accessory target array.
     */
    List<DevMenuInfos> list_access = new ArrayList<>();
    /**
     * The device this screen describes, read once in initComponent. Every model check in the
     * setters and in the click listeners reads this field, so it must be set before any setter
     * runs.
     */
    GsmDeviceInfo gsmDeviceInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_detail;
    }

    @Override
    protected void initComponent() {
        // The device must be non-null here: the next line calls a method on it, which throws a
        // NullPointerException for null, and every setter reads it later.
        gsmDeviceInfo = MessageCenter.getInstance().getDev();
        tvTopBar.setText(gsmDeviceInfo.getNickNameString());
        // Runs after gsmDeviceInfo is assigned, because each setter chooses its arrays from the
        // model checks on that field.
        setaccessRV();
        setArmRV();
        setShortcutsRV();
        setSystemsetRV();
    }

    /**
     * Fills the shortcut grid and wires each tile either to a code sent by SMS or to the timed
     * arm/disarm page. The tile set depends on the model, and the click mapping relies on
     * positions 0 to 3 meaning the same in every set other than the 518DE one.
     */
    private void setShortcutsRV() {
        // Default set of seven tiles. icons and titles are parallel arrays, so entry i of one
        // belongs to entry i of the other.
        int[] icons = {R.drawable.arm_132_red, R.drawable.home_arm_132_green, R.drawable.disarm_132_red,
                R.drawable.arm_clock_132_orange, R.drawable.sos_132_red, R.drawable.close_siren_132_red,
                R.drawable.call_moniting_yellow_132};
        int[] titles = {R.string.alarm_detail_awayArm, R.string.alarm_detail_HomeArm, R.string.alarm_detail_Disarm,
                R.string.alarm_detail_Timed_arm_disarm, R.string.alarm_detail_opens_sos, R.string.alarm_detail_close_siren,
                R.string.monitor};
        // Ten-tile set used when is518All() is true. It adds intercom and the two linkage tiles
        // after the default seven, which is why the listener accepts positions up to 9.
        int[] icons_all = {R.drawable.arm_132_red, R.drawable.home_arm_132_green, R.drawable.disarm_132_red,
                R.drawable.arm_clock_132_orange, R.drawable.sos_132_red, R.drawable.close_siren_132_red,
                R.drawable.call_moniting_yellow_132, R.drawable.call_orianger_132, R.drawable.linkage_132_orange,
                R.drawable.disconnect_linkage_132};
        int[] titles_all = {R.string.alarm_detail_awayArm, R.string.alarm_detail_HomeArm, R.string.alarm_detail_Disarm,
                R.string.alarm_detail_Timed_arm_disarm, R.string.alarm_detail_opens_sos, R.string.alarm_detail_close_siren,
                R.string.monitor, R.string.intercom, R.string.open_linkage, R.string.close_linkage};
        // Eight-tile set used for SGW01: the default seven plus intercom.
        int[] icons_sgw01 = {R.drawable.arm_132_red, R.drawable.home_arm_132_green, R.drawable.disarm_132_red,
                R.drawable.arm_clock_132_orange, R.drawable.sos_132_red, R.drawable.close_siren_132_red,
                R.drawable.call_moniting_yellow_132, R.drawable.call_orianger_132};
        int[] titles_sgw01 = {R.string.alarm_detail_awayArm, R.string.alarm_detail_HomeArm, R.string.alarm_detail_Disarm,
                R.string.alarm_detail_Timed_arm_disarm, R.string.alarm_detail_opens_sos, R.string.alarm_detail_close_siren,
                R.string.monitor, R.string.intercom};
        // Nine-tile set used for 518DE. It has no timed arm/disarm tile, so from position 3 on its
        // positions do not line up with the other sets. The listener handles this set through a
        // separate code array.
        int[] icons_518de = {R.drawable.arm_132_red, R.drawable.home_arm_132_green, R.drawable.disarm_132_red,
                R.drawable.sos_132_red, R.drawable.close_siren_132_red,
                R.drawable.call_moniting_yellow_132, R.drawable.call_orianger_132, R.drawable.linkage_132_orange,
                R.drawable.disconnect_linkage_132};
        int[] titles_518de = {R.string.alarm_detail_awayArm, R.string.alarm_detail_HomeArm, R.string.alarm_detail_Disarm,
                R.string.alarm_detail_opens_sos, R.string.alarm_detail_close_siren,
                R.string.monitor, R.string.intercom, R.string.open_linkage, R.string.close_linkage};
        // The first matching check wins. A device that passes isSGW01() gets the SGW01 tiles even
        // if a later check would also pass.
        if (gsmDeviceInfo.isSGW01()) {
            for (int i = 0; i < icons_sgw01.length; i++) {
                list_shortcuts.add(new DevMenuInfos(titles_sgw01[i], icons_sgw01[i], null));
            }
        } else if (gsmDeviceInfo.is518All()) {
            for (int i = 0; i < icons_all.length; i++) {
                list_shortcuts.add(new DevMenuInfos(titles_all[i], icons_all[i], null));
            }
        } else if (gsmDeviceInfo.is518DE()) {
            for (int i = 0; i < icons_518de.length; i++) {
                list_shortcuts.add(new DevMenuInfos(titles_518de[i], icons_518de[i], null));
            }
        } else {
            // The loop is bounded by titles.length. The default branch relies on titles and icons
            // having the same length, which is seven here.
            for (int i = 0; i < titles.length; i++) {
                list_shortcuts.add(new DevMenuInfos(titles[i], icons[i], null));
            }
        }
        // Each tile shows the string resource in getName() and the drawable in getIcon(). The
        // third DevMenuInfos argument is null for every tile built here.
        BaseRecyclerAdapter<DevMenuInfos> shortcutAdapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_shortcuts) {
            @Override
            protected void bindData(RecyclerViewHolder bindViewHolder, int arg1, DevMenuInfos t) {
                bindViewHolder.setText(R.id.tv_alarm_detail_rv_item_content, getString(t.getName()));
                bindViewHolder.setDrawable(R.id.iv_alarm_detail_rv_item_text, t.getIcon());
            }

            @Override
            protected int getItemLayoutId(int arg0) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        // Four columns in a vertical grid. For example, the ten-tile 518All set fills two full
        // rows and leaves two tiles on a third row.
        rvSmsDetailShortcut.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rvSmsDetailShortcut.setAdapter(shortcutAdapter);

        // Codes for positions 0, 1 and 2 in every set except 518DE. For example, position 1 sends
        // ",02".
        String[] shortcutsCode = {",01", ",02", ",03"};
        // Codes for positions 4 to 9. Position p sends shortcutsCode_ext[p - 4]. For example,
        // position 5 sends index 1, ",06", and position 4 sends ",05".
        String[] shortcutsCode_ext = {",05", ",06", ",04", ",12", ",10", ",11"};
        // Indexed directly by position for the 518DE set, with one code per tile across all nine
        // tiles. Because there is no timed tile, position 3 sends ",05" here rather than opening a
        // page.
        String[] shortcutsCode_de518 = {",01", ",02", ",03", ",05", ",06", ",04", ",12", ",10", ",11"};
        shortcutAdapter.setOnItemClickListener((view, position) -> {
            // Outside 518DE, the three if blocks cover separate ranges: positions 0 to 2 send a
            // code, position 3 opens a page, and positions 4 to 9 send an extension code. A tap
            // matches at most one of them.
            if (!gsmDeviceInfo.is518DE()) {
                if (position < shortcutsCode.length) {
                    MessageCenter.getInstance().SendMessagePlus(shortcutsCode[position], mContext);
                }
                // Position 3 is the timed arm/disarm tile in the default, SGW01 and 518All sets.
                // Unlike the other shortcut tiles, it opens a page instead of sending a code.
                if (position == 3) {
                    Utils.goNextActivityWithInfo(this, SmsTimeArmDisarmActivity.class, 0);
                }
                // The single & evaluates both comparisons, which gives the same result as && here.
                // The range 4 to 9 matches the six entries of shortcutsCode_ext. A set with fewer
                // tiles, for example seven, only ever produces positions up to 6.
                if (position > 3 & position < 10) {
                    MessageCenter.getInstance().SendMessagePlus(shortcutsCode_ext[position - 4], mContext);
                }
            } else {
                // No range check is made here. The 518DE tile list and shortcutsCode_de518 both
                // have nine entries, so any position from this grid fits the array.
                MessageCenter.getInstance().SendMessagePlus(shortcutsCode_de518[position], mContext);
            }
        });
        // The tile count is fixed once the adapter is set. Nested scrolling is turned off so the
        // grid does not take part in nested scrolling, leaving the page to scroll as a whole.
        rvSmsDetailShortcut.setHasFixedSize(true);
        rvSmsDetailShortcut.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the arm settings grid, where every tile opens a page. The model checks that pick the
     * tiles are repeated in the same order in the click listener, so the list and the page array
     * are chosen from the same branch.
     */
    private void setArmRV() {
        // Default five tiles. They line up one to one with the local Class[] list_arm built below.
        int[] icons = {R.drawable.telphone_red_132, R.drawable.telphone_green_132, R.drawable.sms_blue_132,
                R.drawable.clock_132_gray, R.drawable.siren_132_red};
        int[] titles = {R.string.alarm_phone_NO, R.string.fast_call_phone, R.string.info_report, R.string.delay_and_redial,
                R.string.alarm_sound};
        // W20 drops the fast call tile, leaving four tiles that line up with w20_acts.
        int[] icons_w20 = {R.drawable.telphone_red_132, R.drawable.sms_blue_132,
                R.drawable.clock_132_gray, R.drawable.siren_132_red};
        int[] titles_w20 = {R.string.alarm_phone_NO, R.string.info_report, R.string.delay_and_redial,
                R.string.alarm_sound};
        // Set shared by H35 and by 518ABC devices (the condition below). Its four tiles line up
        // with h35_acts.
        int[] icons_h35 = {R.drawable.telphone_red_132, R.drawable.sms_blue_132,
                R.drawable.clock_132_gray, R.drawable.siren_132_red};
        int[] titles_h35 = {R.string.alarm_phone_NO, R.string.info_report, R.string.delay_and_redial,
                R.string.alarm_sound};
        // 518DE has two tiles. The second, titled sms_push, opens SmsSOSActivity through
        // device518de_acts.
        int[] icons_518de = {R.drawable.telphone_red_132, R.drawable.alarm_132_red};
        int[] titles_518de = {R.string.alarm_phone_NO, R.string.sms_push};
        // isW20() is checked first, so a device that passes both isW20() and a later check gets
        // the W20 tiles. The listener uses the same order.
        if (gsmDeviceInfo.isW20()) {
            for (int i = 0; i < icons_w20.length; i++) {
                list_arm.add(new DevMenuInfos(titles_w20[i], icons_w20[i], null));
            }
        } else if (gsmDeviceInfo.isH35() | gsmDeviceInfo.is518ABC()) {
            for (int i = 0; i < icons_h35.length; i++) {
                list_arm.add(new DevMenuInfos(titles_h35[i], icons_h35[i], null));
            }
        } else if (gsmDeviceInfo.is518DE()) {
            for (int i = 0; i < icons_518de.length; i++) {
                list_arm.add(new DevMenuInfos(titles_518de[i], icons_518de[i], null));
            }
        } else {
            for (int i = 0; i < titles.length; i++) {
                list_arm.add(new DevMenuInfos(titles[i], icons[i], null));
            }
        }
        // Binds each tile the same way as the shortcut grid: the name string and the icon
        // drawable.
        BaseRecyclerAdapter<DevMenuInfos> armAdapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_arm) {
            @Override
            protected void bindData(RecyclerViewHolder bindViewHolder, int arg1, DevMenuInfos t) {
                bindViewHolder.setText(R.id.tv_alarm_detail_rv_item_content, getString(t.getName()));
                bindViewHolder.setDrawable(R.id.iv_alarm_detail_rv_item_text, t.getIcon());
            }

            @Override
            protected int getItemLayoutId(int arg0) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        rvSmsDetailArm.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rvSmsDetailArm.setAdapter(armAdapter);
        rvSmsDetailArm.setHasFixedSize(true);
        rvSmsDetailArm.setNestedScrollingEnabled(false);
        // This local array shadows the list_arm field, so the listener below indexes these
        // classes, not the tile list. The third entry opens SmsInfoReport518Activity when
        // is518ABC() is true, and otherwise SmsInfoReportActivity.
        Class[] list_arm = {SmsAlarmPhoneActivity.class, SmsFastCallActivity.class,
                gsmDeviceInfo.is518ABC() ? SmsInfoReport518Activity.class : SmsInfoReportActivity.class,
                SmsArmDelayActivity.class, SmsAlarmSoundActivity.class};
        // Four pages for W20, in the same order as titles_w20. For example, position 1 opens
        // SmsInfoReportActivity for the info_report tile.
        Class[] w20_acts = {SmsAlarmPhoneActivity.class, SmsInfoReportActivity.class,
                SmsArmDelayActivity.class, SmsAlarmSoundActivity.class};
        // Used for H35 and 518ABC devices. The second entry again picks the 518 info report page
        // when is518ABC() is true.
        Class[] h35_acts = {SmsAlarmPhoneActivity.class,
                gsmDeviceInfo.is518ABC() ? SmsInfoReport518Activity.class : SmsInfoReportActivity.class,
                SmsArmDelayActivity.class, SmsAlarmSoundActivity.class};
        Class[] device518de_acts = {SmsAlarmPhoneActivity.class, SmsSOSActivity.class};
        // The nested conditionals repeat the branch order used to build the tiles (W20, then H35
        // or 518ABC, then 518DE, then default). Each tap therefore indexes the Class array that
        // has the same length as the visible list. For example, a 518DE tap at position 1 opens
        // SmsSOSActivity.
        armAdapter.setOnItemClickListener((view, position) -> Utils.goNextActivityWithInfo(this,
                gsmDeviceInfo.isW20() ? w20_acts[position] : (gsmDeviceInfo.isH35() | gsmDeviceInfo.is518ABC()) ? h35_acts[position]
                        : gsmDeviceInfo.is518DE() ? device518de_acts[position] : list_arm[position], 0));
    }

    /**
     * Fills the accessory grid. In every model's tile set the last tile is clear_access, and the
     * earlier tiles open pages from a per-model Class array that has one entry fewer than the tile
     * set.
     */
    private void setaccessRV() {
        // Seven tiles used only for SGW01, which is the only set with the remote control tile.
        int[] icons_all = {R.drawable.remote_control_pic_132, R.drawable.frid_pic_132, R.drawable.smart_sensor_132_red,
                R.drawable.smart_socket_pic_132, R.drawable.shield_132_green, R.drawable.light_66_orange, R.drawable.trash_132_red};
        int[] titles_all = {R.string.control, R.string.rfid, R.string.smart_sensor, R.string.smart_socket, R.string.zone, R.string.light_set, R.string.clear_access};
        // Five W20 tiles, with no remote control, relay or light tiles.
        int[] icons_w20 = {R.drawable.frid_pic_132, R.drawable.smart_sensor_132_red,
                R.drawable.smart_socket_pic_132, R.drawable.shield_132_green, R.drawable.trash_132_red};
        int[] titles_w20 = {R.string.rfid, R.string.smart_sensor, R.string.smart_socket, R.string.zone, R.string.clear_access};
        // Seven W7 tiles, including relay and light setting.
        int[] icons_w7 = {R.drawable.frid_pic_132, R.drawable.smart_sensor_132_red,
                R.drawable.smart_socket_pic_132, R.drawable.relay_132, R.drawable.shield_132_green, R.drawable.light_66_orange, R.drawable.trash_132_red};
        int[] titles_w7 = {R.string.rfid, R.string.smart_sensor, R.string.smart_socket, R.string.relay, R.string.zone, R.string.light_set, R.string.clear_access};
        // Four tiles used for isH7() devices.
        int[] icons_h7 = {R.drawable.frid_pic_132, R.drawable.smart_sensor_132_red,
                R.drawable.shield_132_green, R.drawable.trash_132_red};
        int[] titles_h7 = {R.string.rfid, R.string.smart_sensor, R.string.zone, R.string.clear_access};
        // Five tiles used for is518A(), with no RFID tile.
        int[] icons_h7a = {R.drawable.smart_sensor_132_red,
                R.drawable.smart_socket_pic_132, R.drawable.relay_132, R.drawable.shield_132_green, R.drawable.trash_132_red};
        int[] titles_h7a = {R.string.smart_sensor, R.string.smart_socket, R.string.relay, R.string.zone, R.string.clear_access};
        // Four tiles used for is518B(), with no socket tile.
        int[] icons_h7b = {R.drawable.smart_sensor_132_red,
                R.drawable.relay_132, R.drawable.shield_132_green, R.drawable.trash_132_red};
        int[] titles_h7b = {R.string.smart_sensor, R.string.relay, R.string.zone, R.string.clear_access};
        // Five tiles used for is518C(). They are the same titles and icons as the 518A set, but
        // 518C opens a different socket and relay page.
        int[] icons_h7c = {R.drawable.smart_sensor_132_red,
                R.drawable.smart_socket_pic_132, R.drawable.relay_132, R.drawable.shield_132_green, R.drawable.trash_132_red};
        int[] titles_h7c = {R.string.smart_sensor, R.string.smart_socket, R.string.relay, R.string.zone, R.string.clear_access};
        // Four tiles for H35, with the same titles as the H7 set.
        int[] icons_h35 = {R.drawable.frid_pic_132, R.drawable.smart_sensor_132_red,
                R.drawable.shield_132_green, R.drawable.trash_132_red};
        int[] titles_h35 = {R.string.rfid, R.string.smart_sensor, R.string.zone, R.string.clear_access};
        // 518DE shows only zone and clear_access.
        int[] icons_518de = {R.drawable.shield_132_green, R.drawable.trash_132_red};
        int[] titles_518de = {R.string.zone, R.string.clear_access};
        // This chain has no else branch. A device that passes none of the checks leaves
        // list_access empty, so the grid shows no tiles. The 518A, 518B and 518C checks come
        // before isH7(), so a device passing one of them together with isH7() gets the 518 set.
        if (gsmDeviceInfo.isSGW01()) {
            for (int i = 0; i < icons_all.length; i++) {
                list_access.add(new DevMenuInfos(titles_all[i], icons_all[i], null));
            }
        } else if (gsmDeviceInfo.isW20()) {
            for (int i = 0; i < titles_w20.length; i++) {
                list_access.add(new DevMenuInfos(titles_w20[i], icons_w20[i], null));
            }
        } else if (gsmDeviceInfo.isW7()) {
            for (int i = 0; i < icons_w7.length; i++) {
                list_access.add(new DevMenuInfos(titles_w7[i], icons_w7[i], null));
            }
        } else if (gsmDeviceInfo.is518A()) {
            for (int i = 0; i < icons_h7a.length; i++) {
                list_access.add(new DevMenuInfos(titles_h7a[i], icons_h7a[i], null));
            }
        } else if (gsmDeviceInfo.is518B()) {
            for (int i = 0; i < titles_h7b.length; i++) {
                list_access.add(new DevMenuInfos(titles_h7b[i], icons_h7b[i], null));
            }
        } else if (gsmDeviceInfo.is518C()) {
            for (int i = 0; i < titles_h7c.length; i++) {
                list_access.add(new DevMenuInfos(titles_h7c[i], icons_h7c[i], null));
            }
        } else if (gsmDeviceInfo.isH7()) {
            for (int i = 0; i < titles_h7.length; i++) {
                list_access.add(new DevMenuInfos(titles_h7[i], icons_h7[i], null));
            }
        } else if (gsmDeviceInfo.isH35()) {
            for (int i = 0; i < titles_h35.length; i++) {
                list_access.add(new DevMenuInfos(titles_h35[i], icons_h35[i], null));
            }
        } else if (gsmDeviceInfo.is518DE()) {
            for (int i = 0; i < titles_518de.length; i++) {
                list_access.add(new DevMenuInfos(titles_518de[i], icons_518de[i], null));
            }
        }
        Class[] acts_all = {SmsRemoteControlSGActivity.class, SmsRfidActivity.class,
                gsmDeviceInfo.isSGW01() ? SmsSirenSGActivity.class : SmsWirlessSirenActivity.class,
                gsmDeviceInfo.isSGW01() ? SmsSocketSGActivity.class : gsmDeviceInfo.isW7() ? SmsSocketW7Activity.class
                        : SmsSocketW20518CActivity.class};
        // Six pages for the first six of the seven SGW01 tiles. For example, position 4 (the zone
        // tile) opens SmsZoneSgw01Activity, and position 6 is the clear tile.
        Class[] acts_sgw01 = {SmsRemoteControlSGActivity.class, SmsRfidActivity.class, SmsSirenSGActivity.class, SmsSocketSGActivity.class,
                SmsZoneSgw01Activity.class, SmsLightSetActivity.class};
        // Six pages for the first six of the seven W7 tiles. The smart_sensor tile at position 1
        // opens SmsWirlessSirenActivity.
        Class[] acts_w7 = {SmsRfidActivity.class, SmsWirlessSirenActivity.class, SmsSocketW7Activity.class,
                SmsRelayActivity.class, SmsZoneNoSgw01Activity.class, SmsLightSetActivity.class};
        // Four pages for the first four of the five W20 tiles, in the same order as titles_w20.
        Class[] acts_w20 = {SmsRfidActivity.class, SmsWirlessSirenActivity.class, SmsSocketW20518CActivity.class,
                SmsZoneNoSgw01Activity.class};
        // Three pages for the first three of the four H7 tiles.
        Class[] acts_h7 = {SmsRfidActivity.class, SmsWirlessSirenActivity.class,
                SmsZoneNoSgw01Activity.class};
        // Four pages for the 518A tiles, using the 518A socket page and the 518 relay page.
        Class[] acts_h7a = {SmsWirlessSirenActivity.class, SmsSocket518AActivity.class,
                SmsRelay518Activity.class, SmsZoneNoSgw01Activity.class};
        // Three pages for the 518B tiles: sensor, relay and zone.
        Class[] acts_h7b = {SmsWirlessSirenActivity.class, SmsRelay518Activity.class,
                SmsZoneNoSgw01Activity.class};
        // Four pages for the 518C tiles, which share the socket page used for W20.
        Class[] acts_h7c = {SmsWirlessSirenActivity.class, SmsSocketW20518CActivity.class, SmsRelay518Activity.class,
                SmsZoneNoSgw01Activity.class};
        // Three pages for H35, in the same order as the H7 targets.
        Class[] acts_h35 = {SmsRfidActivity.class, SmsWirlessSirenActivity.class,
                SmsZoneNoSgw01Activity.class};
        // One page for 518DE, the zone tile at position 0. Position 1 is the clear tile.
        Class[] acts_518de = {SmsZoneNoSgw01Activity.class};
        // Binds each accessory tile to its name string and icon drawable, like the other grids.
        BaseRecyclerAdapter<DevMenuInfos> access_adapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_access) {
            @Override
            protected void bindData(RecyclerViewHolder bindViewHolder, int arg1, DevMenuInfos t) {
                bindViewHolder.setText(R.id.tv_alarm_detail_rv_item_content, getString(t.getName()));
                bindViewHolder.setDrawable(R.id.iv_alarm_detail_rv_item_text, t.getIcon());
            }

            @Override
            protected int getItemLayoutId(int arg0) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        // Four columns in a vertical grid. This grid does not change its fixed-size or
        // nested-scrolling settings, unlike the other three.
        rvSmsDetailAccess.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rvSmsDetailAccess.setAdapter(access_adapter);
        // The last item clears all accessories; the others open the per-device pages
        access_adapter.setOnItemClickListener((view, position) -> {
            // This check comes before any model check, so the last tile never indexes a Class
            // array. For example, with the five W20 tiles, position 4 sends ",98", while positions
            // 0 to 3 index acts_w20.
            if (position == list_access.size() - 1) {
                MessageCenter.getInstance().SendMessagePlus(",98", mContext);
            } else if (gsmDeviceInfo.isSGW01()) {
                Utils.goNextActivityWithInfo(this, acts_sgw01[position], 0);
            } else if (gsmDeviceInfo.isW7()) {
                Utils.goNextActivityWithInfo(this, acts_w7[position], 0);
            } else if (gsmDeviceInfo.isH7()) {
                Utils.goNextActivityWithInfo(this, acts_h7[position], 0);
            } else if (gsmDeviceInfo.isW20()) {
                Utils.goNextActivityWithInfo(this, acts_w20[position], 0);
            } else if (gsmDeviceInfo.is518A()) {
                Utils.goNextActivityWithInfo(this, acts_h7a[position], 0);
            } else if (gsmDeviceInfo.is518B()) {
                Utils.goNextActivityWithInfo(this, acts_h7b[position], 0);
            } else if (gsmDeviceInfo.is518C()) {
                Utils.goNextActivityWithInfo(this, acts_h7c[position], 0);
            } else if (gsmDeviceInfo.isH35()) {
                Utils.goNextActivityWithInfo(this, acts_h35[position], 0);
            } else if (gsmDeviceInfo.is518DE()) {
                Utils.goNextActivityWithInfo(this, acts_518de[position], 0);
            }
        });
    }

    /**
     * Fills the system settings grid. For each model, the leading tiles open pages from a Class
     * array, and the final three tiles send codes from specialCode. Each tile set is exactly three
     * longer than its page array.
     */
    private void setSystemsetRV() {
        // Eight H35 tiles: five pages, then the three code tiles (sys_information, dev_timing,
        // restore_factory).
        int[] icons_h35 = {R.drawable.smart_link_red, R.drawable.test_132_black,
                R.drawable.search_132_blue, R.drawable.open_door_66_blue, R.drawable.common_132,
                R.drawable.info_132_blue, R.drawable.wall_clock_132_gray, R.drawable.reset_132_red};
        int[] titles_h35 = {R.string.dev_language, R.string.test_timer, R.string.history_inquire, R.string.open_close_door_set, R.string.program_no,
                R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // Ten tiles used for 518A: seven pages, then the three code tiles. They pair with
        // acts_518a.
        int[] icons_h7a = {R.drawable.smart_link_red, R.drawable.switch_132_gray,
                R.drawable.test_132_black, R.drawable.lock_132_yellow, R.drawable.config_132_black,
                R.drawable.search_132_blue, R.drawable.user_132, R.drawable.info_132_blue, R.drawable.wall_clock_132_gray, R.drawable.reset_132_red};
        int[] titles_h7a = {R.string.dev_language, R.string.sys_switch, R.string.test_timer, R.string.pwd_set, R.string.program_set, R.string.program_search,
                R.string.center_number, R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // Twelve tiles for 518B: nine pages, then the three code tiles.
        int[] icons_h7b = {R.drawable.smart_link_red, R.drawable.switch_132_gray,
                R.drawable.test_132_black, R.drawable.lock_132_yellow, R.drawable.heartbeat, R.drawable.config_132_black,
                R.drawable.search_132_blue, R.drawable.timezone_132_green, R.drawable.user_132,
                R.drawable.info_132_blue, R.drawable.wall_clock_132_gray, R.drawable.reset_132_red};
        int[] titles_h7b = {R.string.dev_language, R.string.sys_switch, R.string.test_timer, R.string.pwd_set, R.string.heart_interval,
                R.string.program_set, R.string.program_search, R.string.net_center,
                R.string.center_number, R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // Thirteen tiles for 518C. It is the 518B set plus network_set at position 5, which pushes
        // later pages one place along in acts_h7c.
        int[] icons_h7c = {R.drawable.smart_link_red, R.drawable.switch_132_gray,
                R.drawable.test_132_black, R.drawable.lock_132_yellow, R.drawable.heartbeat, R.drawable.timezone_132_green, R.drawable.config_132_black,
                R.drawable.search_132_blue, R.drawable.timezone_132_green, R.drawable.user_132,
                R.drawable.info_132_blue, R.drawable.wall_clock_132_gray, R.drawable.reset_132_red};
        int[] titles_h7c = {R.string.dev_language, R.string.sys_switch, R.string.test_timer, R.string.pwd_set, R.string.heart_interval,
                R.string.network_set, R.string.program_set, R.string.program_search, R.string.net_center,
                R.string.center_number, R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // Eleven H7 tiles: eight pages, including time clock and linkage output, then the three
        // code tiles.
        int[] icons_h7 = {R.drawable.smart_link_red, R.drawable.switch_132_gray,
                R.drawable.test_132_black, R.drawable.lock_132_yellow, R.drawable.search_132_blue,
                R.drawable.open_door_66_blue, R.drawable.wall_clock_132_gray, R.drawable.linkage_132_orange,
                R.drawable.info_132_blue, R.drawable.wall_clock_132_gray, R.drawable.reset_132_red};
        int[] titles_h7 = {R.string.dev_language, R.string.sys_switch, R.string.test_timer, R.string.pwd_set, R.string.history_inquire,
                R.string.open_close_door_set, R.string.time_clock, R.string.linkage_output,
                R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // Seven W20 tiles: four pages, then the three code tiles.
        int[] icons_w20 = {R.drawable.smart_link_red, R.drawable.switch_132_gray,
                R.drawable.test_132_black, R.drawable.open_door_66_blue,
                R.drawable.info_132_blue, R.drawable.wall_clock_132_gray, R.drawable.reset_132_red};
        int[] titles_w20 = {R.string.dev_language, R.string.sys_switch, R.string.test_timer, R.string.open_close_door_set,
                R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // Eight W7 tiles: five pages, including the password page, then the three code tiles.
        int[] icons_w7 = {R.drawable.smart_link_red, R.drawable.switch_132_gray,
                R.drawable.test_132_black, R.drawable.lock_132_yellow, R.drawable.open_door_66_blue,
                R.drawable.info_132_blue, R.drawable.wall_clock_132_gray, R.drawable.reset_132_red};
        int[] titles_w7 = {R.string.dev_language, R.string.sys_switch, R.string.test_timer, R.string.pwd_set, R.string.open_close_door_set,
                R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // Default seven tiles: four pages, then the three code tiles. These are used when no model
        // check below passes.
        int[] icons = {R.drawable.smart_link_red, R.drawable.switch_132_gray,
                R.drawable.test_132_black, R.drawable.lock_132_yellow, R.drawable.info_132_blue,
                R.drawable.wall_clock_132_gray, R.drawable.reset_132_red};
        int[] titles = {R.string.dev_language, R.string.sys_switch, R.string.test_timer, R.string.pwd_set,
                R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // Eight 518DE tiles. They start at pwd_set, with no language or switch tile, and have five
        // pages before the three code tiles.
        int[] icons_518de = {R.drawable.lock_132_yellow, R.drawable.timezone_132_green, R.drawable.config_132_black,
                R.drawable.search_132_blue, R.drawable.timezone_132_green, R.drawable.info_132_blue, R.drawable.wall_clock_132_gray,
                R.drawable.reset_132_red};
        int[] titles_518de = {R.string.pwd_set, R.string.network_set, R.string.program_set, R.string.program_search, R.string.net_center,
                R.string.sys_information, R.string.dev_timing, R.string.restore_factory};
        // The listener repeats this exact branch order, so the tile list and the Class array come
        // from the same model branch.
        if (gsmDeviceInfo.isH35()) {
            for (int i = 0; i < icons_h35.length; i++) {
                list_system.add(new DevMenuInfos(titles_h35[i], icons_h35[i], null));
            }
        } else if (gsmDeviceInfo.is518B()) {
            for (int i = 0; i < icons_h7b.length; i++) {
                list_system.add(new DevMenuInfos(titles_h7b[i], icons_h7b[i], null));
            }
        } else if (gsmDeviceInfo.is518C()) {
            for (int i = 0; i < icons_h7c.length; i++) {
                list_system.add(new DevMenuInfos(titles_h7c[i], icons_h7c[i], null));
            }
        } else if (gsmDeviceInfo.isH7()) {
            for (int i = 0; i < icons_h7.length; i++) {
                list_system.add(new DevMenuInfos(titles_h7[i], icons_h7[i], null));
            }
        } else if (gsmDeviceInfo.isW20()) {
            for (int i = 0; i < icons_w20.length; i++) {
                list_system.add(new DevMenuInfos(titles_w20[i], icons_w20[i], null));
            }
        } else if (gsmDeviceInfo.isW7()) {
            for (int i = 0; i < icons_w7.length; i++) {
                list_system.add(new DevMenuInfos(titles_w7[i], icons_w7[i], null));
            }
        } else if (gsmDeviceInfo.is518A()) {
            for (int i = 0; i < icons_h7a.length; i++) {
                list_system.add(new DevMenuInfos(titles_h7a[i], icons_h7a[i], null));
            }
        } else if (gsmDeviceInfo.is518DE()) {
            for (int i = 0; i < icons_518de.length; i++) {
                list_system.add(new DevMenuInfos(titles_518de[i], icons_518de[i], null));
            }
        } else {
            for (int i = 0; i < titles.length; i++) {
                list_system.add(new DevMenuInfos(titles[i], icons[i], null));
            }
        }
        // Binds each system tile to its name string and icon drawable, like the other grids.
        BaseRecyclerAdapter<DevMenuInfos> adapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_system) {
            @Override
            protected void bindData(RecyclerViewHolder bindViewHolder, int arg1, DevMenuInfos t) {
                bindViewHolder.setText(R.id.tv_alarm_detail_rv_item_content, getString(t.getName()));
                bindViewHolder.setDrawable(R.id.iv_alarm_detail_rv_item_text, t.getIcon());
            }

            @Override
            protected int getItemLayoutId(int arg0) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        rvSmsDetailSystem.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rvSmsDetailSystem.setAdapter(adapter);
        rvSmsDetailSystem.setHasFixedSize(true);
        rvSmsDetailSystem.setNestedScrollingEnabled(false);
        // Five H35 pages, in the same order as the first five titles_h35 entries.
        Class[] acts_h35 = {SmsLanguageActivity.class, SmsTestTimerActivity.class, SmsHistoryActivity.class,
                SmsOpenCloseActivity.class, SmsProgramNOActivity.class};
        // The switch page in the second slot goes to the first match: SmsSwitchActivity for
        // is518ABC(), then the H7, W20 and W7 pages, and the SG page otherwise. This array has
        // nine entries for the twelve 518B tiles.
        Class[] acts_h7b = {SmsLanguageActivity.class, gsmDeviceInfo.is518ABC() ? SmsSwitchActivity.class : gsmDeviceInfo.isH7() ? SmsSwitchH7Activity.class
                : gsmDeviceInfo.isW20() ? SmsSwitchW20Activity.class : gsmDeviceInfo.isW7() ? SmsSwitchW7Activity.class : SmsSwitchSGActivity.class,
                SmsTestTimerActivity.class, SmsPwdActivity.class, SmsHeartIntervalActivity.class,
                SmsProgramSetActivity.class, SmsProgramSearchActivity.class, SmsNetCenterActivity.class,
                SmsCenterAccountActivity.class};
        // Ten 518C pages. SmsNetSetActivity sits at position 5 to match the network_set tile.
        Class[] acts_h7c = {SmsLanguageActivity.class, gsmDeviceInfo.is518ABC() ? SmsSwitchActivity.class : gsmDeviceInfo.isH7() ? SmsSwitchH7Activity.class
                : gsmDeviceInfo.isW20() ? SmsSwitchW20Activity.class : gsmDeviceInfo.isW7() ? SmsSwitchW7Activity.class : SmsSwitchSGActivity.class,
                SmsTestTimerActivity.class, SmsPwdActivity.class, SmsHeartIntervalActivity.class,
                SmsNetSetActivity.class, SmsProgramSetActivity.class, SmsProgramSearchActivity.class, SmsNetCenterActivity.class,
                SmsCenterAccountActivity.class};
        // Eight H7 pages, ending with the time clock and linkage output pages.
        Class[] acts_h7 = {SmsLanguageActivity.class, gsmDeviceInfo.is518ABC() ? SmsSwitchActivity.class : gsmDeviceInfo.isH7() ? SmsSwitchH7Activity.class
                : gsmDeviceInfo.isW20() ? SmsSwitchW20Activity.class : gsmDeviceInfo.isW7() ? SmsSwitchW7Activity.class : SmsSwitchSGActivity.class, SmsTestTimerActivity.class,
                SmsPwdActivity.class, SmsHistoryActivity.class, SmsOpenCloseActivity.class,
                SmsTimeClockActivity.class, SmsLinkageOutputActivity.class};
        // Four W20 pages. The open/close door page at position 3 matches the fourth W20 tile.
        Class[] acts_w20 = {SmsLanguageActivity.class, gsmDeviceInfo.is518ABC() ? SmsSwitchActivity.class : gsmDeviceInfo.isH7() ? SmsSwitchH7Activity.class
                : gsmDeviceInfo.isW20() ? SmsSwitchW20Activity.class : gsmDeviceInfo.isW7() ? SmsSwitchW7Activity.class : SmsSwitchSGActivity.class, SmsTestTimerActivity.class,
                SmsOpenCloseActivity.class};
        // Five W7 pages. The password page comes before the open/close door page, as in titles_w7.
        Class[] acts_w7 = {SmsLanguageActivity.class, gsmDeviceInfo.is518ABC() ? SmsSwitchActivity.class : gsmDeviceInfo.isH7() ? SmsSwitchH7Activity.class
                : gsmDeviceInfo.isW20() ? SmsSwitchW20Activity.class : gsmDeviceInfo.isW7() ? SmsSwitchW7Activity.class : SmsSwitchSGActivity.class, SmsTestTimerActivity.class,
                SmsPwdActivity.class, SmsOpenCloseActivity.class};
        // Five 518DE pages in the order of titles_518de. The net center tile opens the 518DE
        // variant.
        Class[] acts_518de = {SmsPwdActivity.class, SmsNetSetActivity.class, SmsProgramSetActivity.class, SmsProgramSearchActivity.class,
                SmsNetCenter518DEActivity.class};
        // Seven 518A pages, ending with the center account page for the center_number tile.
        Class[] acts_518a = {SmsLanguageActivity.class, gsmDeviceInfo.is518ABC() ? SmsSwitchActivity.class : gsmDeviceInfo.isH7() ? SmsSwitchH7Activity.class
                : gsmDeviceInfo.isW20() ? SmsSwitchW20Activity.class : gsmDeviceInfo.isW7() ? SmsSwitchW7Activity.class : SmsSwitchSGActivity.class, SmsTestTimerActivity.class,
                SmsPwdActivity.class, SmsProgramSetActivity.class, SmsProgramSearchActivity.class, SmsCenterAccountActivity.class};
        // Default four pages for language, switch, test timer and password.
        Class[] acts = {SmsLanguageActivity.class, gsmDeviceInfo.is518ABC() ? SmsSwitchActivity.class : gsmDeviceInfo.isH7() ? SmsSwitchH7Activity.class
                : gsmDeviceInfo.isW20() ? SmsSwitchW20Activity.class : gsmDeviceInfo.isW7() ? SmsSwitchW7Activity.class : SmsSwitchSGActivity.class, SmsTestTimerActivity.class,
                SmsPwdActivity.class};
        // Items past the page list send system info, timing and factory reset codes
        String[] specialCode = {",08", ",07", ",99"};
        adapter.setOnItemClickListener((view, position) -> {
            // A position below the page count opens a page. Otherwise position minus the page
            // count, which is 0 to 2, indexes specialCode. For example, H35 has five pages, so
            // position 6 sends specialCode[1], ",07", for the dev_timing tile.
            if (gsmDeviceInfo.isH35()) {
                if (position < acts_h35.length) {
                    Utils.goNextActivityWithInfo(this, acts_h35[position], 0);
                } else {
                    // Position 7, the last H35 tile, gives index 2 and sends ",99" for
                    // restore_factory.
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts_h35.length], mContext);
                }
            } else if (gsmDeviceInfo.is518B()) {
                if (position < acts_h7b.length) {
                    Utils.goNextActivityWithInfo(this, acts_h7b[position], 0);
                } else {
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts_h7b.length], mContext);
                }
            } else if (gsmDeviceInfo.is518C()) {
                if (position < acts_h7c.length) {
                    Utils.goNextActivityWithInfo(this, acts_h7c[position], 0);
                } else {
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts_h7c.length], mContext);
                }
            } else if (gsmDeviceInfo.isH7()) {
                if (position < acts_h7.length) {
                    Utils.goNextActivityWithInfo(this, acts_h7[position], 0);
                } else {
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts_h7.length], mContext);
                }
            } else if (gsmDeviceInfo.isW20()) {
                // W20 has four pages among seven tiles, so positions 4, 5 and 6 send ",08", ",07"
                // and ",99".
                if (position < acts_w20.length) {
                    Utils.goNextActivityWithInfo(this, acts_w20[position], 0);
                } else {
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts_w20.length], mContext);
                }
            } else if (gsmDeviceInfo.isW7()) {
                if (position < acts_w7.length) {
                    Utils.goNextActivityWithInfo(this, acts_w7[position], 0);
                } else {
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts_w7.length], mContext);
                }
            } else if (gsmDeviceInfo.is518A()) {
                if (position < acts_518a.length) {
                    Utils.goNextActivityWithInfo(this, acts_518a[position], 0);
                } else {
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts_518a.length], mContext);
                }
            } else if (gsmDeviceInfo.is518DE()) {
                // 518DE has five pages among eight tiles, so position 5 (sys_information) sends
                // ",08".
                if (position < acts_518de.length) {
                    Utils.goNextActivityWithInfo(this, acts_518de[position], 0);
                } else {
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts_518de.length], mContext);
                }
            } else {
                // The default branch pairs the seven default tiles with four pages. A device that
                // passes no model check uses this branch, matching the default tile set built
                // above.
                if (position < acts.length) {
                    Utils.goNextActivityWithInfo(this, acts[position], 0);
                } else {
                    MessageCenter.getInstance().SendMessagePlus(specialCode[position - acts.length], mContext);
                }
            }
        });
    }
}
