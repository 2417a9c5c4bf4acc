/*
 * Shows 32 zones as a checkable list and sends the checked set to the device as one SMS command.
 * initComponent reads the current device from MessageCenter before setRV runs, because setRV uses
 * the device's saveFileNameString to load a saved list from SPUtils. If a saved list exists it
 * replaces the default, in which zones 1–16 are checked. Tapping a row toggles that zone in
 * listInfos but refuses to check a seventeenth zone. The top-right checkmark builds ",25,"
 * followed by two-digit zone numbers, saves listInfos under getLocalClassName() and sends the
 * text.
 */
package com.cydavex.sms.access;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseSmsActivity;

import java.util.ArrayList;
import java.util.List;

public class SmsZoneHomeListActivity extends BaseSmsActivity {


    /**
     * Backing list for the adapter. setRV may swap in the saved list before the adapter is built,
     * so the adapter, the click handler and onViewClicked all see the same instance.
     */
    List<ZoneHomeListInfo> listInfos = new ArrayList<>();
    BaseRecyclerAdapter<ZoneHomeListInfo> baseRecyclerAdapter;
    GsmDeviceInfo deviceInfo;


    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.rv_sms_zone_home_list)
    RecyclerView rvSmsZoneHomeList;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;


    @Override
    protected int getContentView() {
        return R.layout.activity_sms_zone_home_list;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.home_arm_list);
        // Must run before setRV, which reads deviceInfo.saveFileNameString.
        deviceInfo = MessageCenter.getInstance().getDev();
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.checked);
        setRV();
    }

    private void setRV() {
        // Default selection: indexes 0–15 (zones 1–16) are checked and 16–31 are not.
        for (int i = 0; i < 32; i++) {
            if (i < 16) {
                listInfos.add(new ZoneHomeListInfo(true));
            } else {
                listInfos.add(new ZoneHomeListInfo(false));
            }
        }
        // Uses the list that onViewClicked stored under the same key; when nothing has been stored
        // yet, the defaults stay.
        List<ZoneHomeListInfo> tempList = (List<ZoneHomeListInfo>) SPUtils.getInstance(deviceInfo.saveFileNameString, mContext).getObject(getLocalClassName());
        if (tempList != null) {
            listInfos = tempList;
        }

        baseRecyclerAdapter = new BaseRecyclerAdapter<ZoneHomeListInfo>(mContext, listInfos) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ZoneHomeListInfo item) {
                holder.setSelected(R.id.iv_sms_zone_home_list_rv_item_check, item.isSelect());
                // Shows position + 1, so index 0 is titled as zone 1.
                holder.setText(R.id.tv_sms_zone_home_list_rv_item_title, SmsZoneHomeListActivity.this.getString(R.string.zone) + (position + 1));
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_sms_zonehome;
            }
        };
        rvSmsZoneHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        rvSmsZoneHomeList.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (listInfos.get(position).isSelect()) {
                listInfos.get(position).setSelect(false);
            } else {
                // at most 16 zones may be selected
                int num = 0;
                // Counts the checked zones over all 32 entries, so the list must hold 32 items.
                for (int i = 0; i < 32; i++) {
                    if (listInfos.get(i).isSelect()) {
                        num++;
                    }
                }
                // When 16 zones are already checked, the tap is refused and a toast is shown
                // instead.
                if (num >= 16) {
                    ToastUtils.toastShort(mContext,getString(R.string.enouth_16));
                } else {
                    listInfos.get(position).setSelect(true);
                }
            }
            // Only the model changed, so every row is redrawn to show the new check state.
            baseRecyclerAdapter.notifyDataSetChanged();
        });
    }


    @OnClick(R.id.iv_top_right_menu)
    public void onViewClicked() {
        // For example, with zones 1, 10 and 32 checked the text becomes ",25,011032".
        StringBuilder builder = new StringBuilder(",25,");
        for (int i = 0; i < 32; i++) {
            if (listInfos.get(i).isSelect()) {
                // Indexes 0–8 (zones 1–9) get a leading zero, so each zone takes exactly two
                // digits.
                if (i < 9) {
                    builder.append("0").append(i + 1);
                } else {
                    builder.append(i + 1);
                }
            }
        }
        // Stores the selection before sending, so the screen reopens with it whether or not the
        // message goes out.
        SPUtils.getInstance(deviceInfo.saveFileNameString, mContext).put(getLocalClassName(), listInfos);
        MessageCenter.getInstance().SendMessagePlus(builder.toString(), SmsZoneHomeListActivity.this);
    }

    @Override
    public String getLocalClassName() {
        return "SmsZoneHomeListActivity";
    }

}
