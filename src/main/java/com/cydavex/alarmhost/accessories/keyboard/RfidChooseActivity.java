/*
 * Lists the RFID card slots of the current keypad accessory and lets the user set each slot's
 * state. initComponent takes the accessory from SmartCenter. getListDataInfo fetches parameter
 * type "3" on every onResume and on each pull-to-refresh, and replaces list_rfid with the returned
 * ParaValue strings. Tapping a row opens a single-choice dialog over the sys_rfid_tips labels. The
 * chosen index is written back for that slot and, after a "0" reply, stored in list_rfid and
 * redrawn.
 */
package com.cydavex.alarmhost.accessories.keyboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 密码键盘 射频已添加
 */

public class RfidChooseActivity extends BaseAlarmActivity {


    /**
     * Set in initComponent and read by both requests for the accessory MAC.
     */
    Accessories acces;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.rv_alarm_keyboard_rfid)
    RecyclerView rvAlarmKeyboardRfid;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Holds one raw ParaValue per slot, in reply order. The adapter is built over this list, so
     * changes to it appear after notifyDataSetChanged.
     */
    List<String> list_rfid = new ArrayList<>();
    BaseRecyclerAdapter<String> baseRecyclerAdapter;

    /**
     * The sys_rfid_tips labels serve both as each row's displayed value and as the edit dialog's
     * choices, so a stored value n shows label n.
     */
    String[] stringArray;

    @Override
    protected void initComponent() {
        stringArray = getResources().getStringArray(R.array.sys_rfid_tips);
        tvTopBar.setText(R.string.rfid);

        acces = SmartCenter.getInstance().getAcces();

        refresh.setColorSchemeResources(R.color.colorBlue);
        // The listener is attached only if no refresh is running at setup. Pull-to-refresh loads
        // with isCancelable false, while onResume passes true.
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> getListDataInfo(false));
        }
        setRV();

    }


    @Override
    protected void onResume() {
        super.onResume();
        getListDataInfo(true);
    }


    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<String>(mContext, list_rfid) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, String item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.frid_pic_132);
                holder.setVisibility(R.id.iv_foritem_icon, true);
                // Title and serial number are " 0" plus the 1-based position: position 0 gives
                // "01" and position 11 gives "012".
                holder.setText(R.id.tv_foritem_title, getString(R.string.rfid) + " 0" + (position + 1));
                holder.setVisibility(R.id.tv_foritem_value, true);
                holder.setVisibility(R.id.iv_foritem_righticon, true);
                holder.setDrawable(R.id.iv_foritem_righticon, R.drawable.details_arrow);
                holder.setText(R.id.tv_foritem_intro, getString(R.string.serial_number) + ": 0" + (position + 1));

                int index = 0;
                // A ParaValue that fails to parse leaves index at 0, and values of 3 or more are
                // clamped to 3, so "7" shows stringArray[3].
                try {
                    index = Integer.parseInt(item);
                } catch (Exception e) {

                }

                if (index >= 3) {
                    index = 3;
                }
                holder.setText(R.id.tv_foritem_value, stringArray[index]);

            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }
        };

        rvAlarmKeyboardRfid.setLayoutManager(new LinearLayoutManager(mContext));
        rvAlarmKeyboardRfid.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {

            HYDiaologUtils.showSingleChoiceDialog(mContext, getString(R.string.rfid), stringArray,
                    null, (item, index) -> {
                        ArrayList<HashMap<String, String>> parmsList = new ArrayList<>();
                        // The write map pairs type "3" with the 1-based slot, "1", and the chosen
                        // dialog index. For example, choosing option 2 on the second row gives
                        // "3", "2", "1", "2".
                        HashMap<String, String> tempmap = HYStringUtils.getMapWithAllPlus("3", (position + 1) + "", "1", index + "");
                        parmsList.add(tempmap);
                        setSettingParams(parmsList, response -> {
                            if (response.body().value == null) return;
                            if (response.body().value.equals("0")) {
                                // Only the tapped slot changes locally. The index is stored as a
                                // string so bindData parses it like a fetched value. A non-"0"
                                // reply changes nothing and shows no message.
                                list_rfid.set(position, "" + index);
                                Log.e("ssss", list_rfid.toString());
                                baseRecyclerAdapter.notifyDataSetChanged();
                            }
                        });
                    });
        });

    }


    //获取所有已登记的RFID
    public void getListDataInfo(boolean isCancelable) {
        // The query asks for paraType "3", paraSort "0", paraID "1", the same type and ID that
        // item edits write.
        ArrayList<HashMap<String, String>> tempList = new ArrayList<>();
        HashMap<String, String> temMap = new HashMap<>();
        temMap.put("paraType", "3");
        temMap.put("paraSort", "0");
        temMap.put("paraID", "1");
        tempList.add(temMap);

        DirectionRequest.getTerminalPara9016(mActivity, isCancelable, device.getDeviceId(), acces.getMac(), tempList, response -> {
            // The spinner is stopped before the null check, so it ends even when the reply has no
            // value.
            if (refresh != null && refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
            if (response.body().value == null) return;
            // The old slots are cleared before the reply is read, so a null paraList leaves an
            // empty list on screen.
            list_rfid.clear();
            if (response.body().value.getParaList() == null) {
                baseRecyclerAdapter.notifyDataSetChanged();
                return;
            }
            for (int i = 0; i < response.body().value.getParaList().size(); i++) {
                list_rfid.add(response.body().value.getParaList().get(i).getParaValue());
            }
            baseRecyclerAdapter.notifyDataSetChanged();
        });
    }


    public void setSettingParams(ArrayList<HashMap<String, String>> parmsList, DirectionCallBack back) {
        // Sends the change list for this device and accessory MAC with the cancelable flag set,
        // and passes the caller's callback through.
        DirectionRequest.setTerminalPara9015P(mActivity, true, device.getDeviceId(), acces.getMac(), parmsList, back);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_rfid_choose;
    }


    @OnClick(R.id.iv_top_back)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Only the back arrow is handled; it closes this screen and returns to the keypad
            // settings.
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
