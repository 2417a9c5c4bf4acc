/*
 * Edits door open/close settings: two input items and a checklist of 32 zones, of which at most 16
 * can be ticked. Tapping the top-right check icon sends them as one SMS command that starts with
 * ",33,". initComponent loads the device info and saved item values before setRV builds the list.
 * onViewClicked saves the same keys that initComponent and setRV read back.
 */
package com.cydavex.sms.sys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseSmsActivity;

import java.util.ArrayList;
import java.util.List;

public class SmsOpenCloseActivity extends BaseSmsActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_open_close;
    }

    BaseRecyclerAdapter<ZoneHomeListInfo> baseRecyclerAdapter;
    List<ZoneHomeListInfo> listInfos = new ArrayList<>();
    SmsItem SmsItem1;
    SmsItem SmsItem2;
    RecyclerView rvSmsOpenCloseDoor;
    ImageView ivTopBack;
    ImageView ivTopRightMenu;
    TextView tvTopBar;

    /**
     * Set from MessageCenter in initComponent; every SPUtils call in this class uses its file
     * name, so it must be loaded before setRV or any click.
     */
    protected GsmDeviceInfo devInfo;

    @Override
    protected void initComponent() {
        devInfo = MessageCenter.getInstance().getDev();
        if (!SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + 1).equals("")) {
            SmsItem1.setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + 1));
        }
        if (!SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + 2).equals("")) {
            SmsItem2.setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + 2));
        }
        tvTopBar.setText(R.string.open_close_door_set);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.checked);
        setRV();
    }

    private void setRV() {
        // Each call appends 32 new entries without clearing listInfos first.
        for (int i = 0; i < 32; i++) {
            listInfos.add(new ZoneHomeListInfo(false));
        }
        // The "rv" flag is written only when a send saves the list, so until then every zone
        // starts unticked.
        if (SPUtils.getInstance(devInfo.saveFileNameString, mContext).getBoolean(getClassName() +"rv", false))
            for (int i = 0; i < listInfos.size(); i++) {
                listInfos.get(i).setSelect(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getBoolean(getClassName() +"rv"+ i));
            }
        baseRecyclerAdapter = new BaseRecyclerAdapter<ZoneHomeListInfo>(mContext, listInfos) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_sms_zonehome;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ZoneHomeListInfo item) {
                holder.setSelected(R.id.iv_sms_zone_home_list_rv_item_check, item.isSelect());
                // Titles are 1-based: position 0 shows zone 1.
                holder.setText(R.id.tv_sms_zone_home_list_rv_item_title, getString(R.string.zone) + (position + 1));
            }
        };
        rvSmsOpenCloseDoor.setLayoutManager(new LinearLayoutManager(mContext));
        rvSmsOpenCloseDoor.setAdapter(baseRecyclerAdapter);
        // Tapping a ticked zone unticks it. Tapping an unticked zone ticks it only while fewer
        // than 16 are ticked; otherwise a toast is shown.
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (listInfos.get(position).isSelect()) {
                listInfos.get(position).setSelect(false);
            } else {
                //最多选择16个防区
                int count = 0;
                for (int i = 0; i < 32; i++) {
                    if (listInfos.get(i).isSelect()) {
                        count++;
                    }
                }
                if (count >= 16) {
                    ToastUtils.toastShort(mContext, getString(R.string.enouth_16));
                } else {
                    listInfos.get(position).setSelect(true);
                }

            }
            // Redraws the whole list after every tap, including a refused one.
            baseRecyclerAdapter.notifyDataSetChanged();

        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                // The message is ",33," followed by item 1 and item 2, each ending in a comma,
                // then the ticked zones' two-digit numbers with no separator.
                StringBuilder message = new StringBuilder(",33,");
                message.append(SmsItem1.getValue());
                message.append(",");
                message.append(SmsItem2.getValue());
                message.append(",");
                SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 1, SmsItem1.getValue());
                SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 2, SmsItem2.getValue());
                for (int i = 0; i < 32; i++) {
                    if (listInfos.get(i).isSelect()) {
                        // Zone numbers are padded to two digits: index 4 gives "05" and index 12
                        // gives "13". Values 10 and 20 with zones 1 and 12 ticked send
                        // ",33,10,20,0112".
                        if (i < 9) {
                            message.append("0");
                            message.append(i + 1);
                        } else {
                            message.append(i + 1);
                        }
                    }
                    // The "rv" flag is written inside the loop, once per zone, beside each zone's
                    // ticked state, so setRV can restore all 32.
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "rv", true);
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() +"rv"+ i, listInfos.get(i).isSelect());
                }
                // Sent without trimming, so with no zone ticked the message ends in a comma.
                MessageCenter.getInstance().SendMessagePlus(message.toString(), this);

                break;
        }
    }

    /**
     * Prefix for every saved key, e.g. "SmsOpenCloseActivity1" or "SmsOpenCloseActivityrv5".
     */
    public String getClassName() {
        return "SmsOpenCloseActivity";
    }
}
