/*
 * Lets the user link the current alarm device to one of the cameras the user owns, and stores that
 * link through DataManager. initComponent loads the saved camera list for the logged-in user,
 * drops entries the user does not own, builds the list adapter and then marks the row already
 * linked in the database. Tapping a row opens a confirmation dialog: confirming on a checked row
 * deletes the device's link, and confirming on another row checks only that row and writes or
 * updates the link. pressColum holds the index of the checked row, and it is what the list draws.
 */
package com.cydavex.alarmhost.linkage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.SPUtils;
import com.cydavex.utils.SpList;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.data.LinkageInfo;
import com.cydavex.utils.ipcentity.FriendStateInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.List;

public class LinkageActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvLinkage;

    List<FriendStateInfo> devices_exits = new ArrayList<>();//保存从SP中获取好友列表。
    BaseRecyclerAdapter<FriendStateInfo> baseRecyclerAdapter;
    /**
     * -1 means no row is checked; bindData compares each row position against this index.
     */
    int pressColum = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_linkage;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.linkage_ipc);
        // The saved list is stored under a key made of "Device_List" followed by the stored user
        // id, so each user reads a separate list.
        String id = SPUtils.getInstance().getString("UserId");
        devices_exits = SpList.getList(mContext, "Device_List" + id);
        //遍历ipc列表，如果非自己的从列表中删除。
        if (devices_exits != null) {
            for (int i = 0; i < devices_exits.size(); i++) {
                if (!devices_exits.get(i).isOwner()) {
                    devices_exits.remove(i);
                    // Stepping back after a removal makes the loop test the entry that moved into
                    // slot i; for [A not owner, B owner], i=0 removes A, i becomes -1, then i=0
                    // checks B.
                    i--;
                }
            }
        }
        // setRV must run before initCheck, because initCheck calls notifyDataSetChanged on the
        // adapter that setRV creates.
        setRV();
        initCheck();
    }

    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<FriendStateInfo>(mContext, devices_exits) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_linkage_rv_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, FriendStateInfo item) {
                holder.setVisibility(R.id.iv_sms_zone_home_list_rv_item_iv, true);
                // The check mark follows pressColum rather than each item's isChcek flag, so both
                // must be kept in step.
                holder.setSelected(R.id.iv_sms_zone_home_list_rv_item_check, pressColum == position);
                holder.setText(R.id.tv_sms_zone_home_list_rv_item_title, item.getRemarkName());
            }
        };
        rvLinkage.setLayoutManager(new LinearLayoutManager(mContext));
        rvLinkage.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((v, position) -> {

            // A checked row gets the unbind dialog (mode 1), and any other row gets the link
            // dialog (mode 2).
            if (devices_exits.get(position).isChcek()) {
                showWarningDialog(getString(R.string.clear_title), getString(R.string.unbind_tips), position, 1);
            } else {
                showWarningDialog(getString(R.string.linkage_camera), getString(R.string.linkage_camera_tips), position, 2);
            }

        });
    }

    /**
     * 根据已选设备ID，对列表中进行比较，若ID=已选设备Id，则checkbox默认打√。
     */
    public void initCheck() {
        LinkageInfo linkageInfo = DataManager.findLinkageByDeviceId(mContext, device.getDeviceID());
        if (linkageInfo != null && devices_exits != null) {
            for (int i = 0; i < devices_exits.size(); i++) {
                // A row is marked only when its contact id equals the stored camera id and the
                // stored device id equals this device's id; if several rows match, pressColum ends
                // on the last one.
                if (devices_exits.get(i).getContactIds().equals(linkageInfo.getIpcId()) & device.getDeviceID().equals(linkageInfo.getDevId())) {
                    devices_exits.get(i).setChcek(true);
                    pressColum = i;
                    baseRecyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void showWarningDialog(String title, String content, int pos, int index) {
        CommanDialog.showDangerousDialog(title, content, fm, new DialogClickface() {
            @Override
            public void onclickOk() {
                // Mode 1 unlinks: it clears the row's flag and pressColum, then removes the stored
                // link for this device.
                if (index == 1) {
                    devices_exits.get(pos).setChcek(false);
                    pressColum = -1;
                    //从数据库删除数据关系，并解绑。
                    DataManager.deleteLinkageBydevID(mContext, device.getDeviceID());
                } else {
                    // All flags are cleared before pos is set, so only one row stays checked.
                    for (FriendStateInfo info : devices_exits) {
                        info.setChcek(false);
                    }
                    devices_exits.get(pos).setChcek(true);
                    pressColum = pos;
                    //将数据插入到数据库。
                    LinkageInfo linkageInfo = DataManager.findLinkageByDeviceId(mContext, device.getDeviceID());
                    // If this device already has a link, its camera id is overwritten and updated;
                    // otherwise a new record is inserted, so each confirm leaves one stored link
                    // for the device.
                    if (linkageInfo != null) {
                        linkageInfo.ipcId = devices_exits.get(pos).getContactIds();
                        linkageInfo.devId = device.getDeviceID();
                        DataManager.updateLinkage(mContext, linkageInfo);
                    } else {
                        LinkageInfo linkageInfo1 = new LinkageInfo();
                        linkageInfo1.ipcId = devices_exits.get(pos).getContactIds();
                        linkageInfo1.devId = device.getDeviceID();
                        DataManager.insertLinkageInfo(mContext, linkageInfo1);
                    }
                }
                // Runs after both paths so the check marks redraw from the new pressColum.
                baseRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }


    public void onViewClicked(View view) {
        // Only the back button is handled; clicks on the right menu image reach this method and
        // are ignored.
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }
}
