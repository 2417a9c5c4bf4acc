/*
 * Lists a smart socket's timers and lets each be switched on or off or opened for editing.
 * getListDataInfo asks the device for the timer parameters, groups them five at a time into
 * SocketTimer objects in list_timer, and the adapter draws each one; list_timer is shared by the
 * adapter and the item-click handler. The list reloads on every onResume, which picks up changes
 * saved in TimeSwitchSetActivity, and on swipe-to-refresh. The switch in each row sends one
 * parameter and flips only when the device answers "0".
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.SocketTimer;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//定时开关设置
public class TimerSwitchActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvAlarmAccessoriesSmartsocketTimer;
    SwipeRefreshLayout refresh;
    List<SocketTimer> list_timer = new ArrayList<>();
    BaseRecyclerAdapter<SocketTimer> baseRecyclerAdapter;

    Accessories acces;


    @Override
    protected void onResume() {
        super.onResume();
        getListDataInfo(true);
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.timer_switch);
        acces = SmartCenter.getInstance().getAcces();
        refresh.setColorSchemeResources(R.color.colorBlue);
        // The listener is attached only if no refresh is running at this point.
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> {
                getListDataInfo(false);
            });
        }
        setRV();
    }

    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<SocketTimer>(mContext, list_timer) {

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, SocketTimer item) {
                holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_start, HYStringUtils.strAddDivideTimer(mContext, item.getOpenTime()) + " " + getString(R.string.open));
                holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_end, HYStringUtils.strAddDivideTimer(mContext, item.getCloseTime()) + " " + getString(R.string.close));
                holder.setSelected(R.id.iv_accessories_smartsocket_timer_rv_item_switch, item.isUse());
                holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_week, item.getState2Info(mContext));
                holder.setClickListener(R.id.iv_accessories_smartsocket_timer_rv_item_switch, view -> {
                    // Sends the opposite of the current state as parameter 10 of the timer's
                    // group: an enabled timer sends 0, a disabled one 1.
                    String value = "" + (item.isUse() ? 0 : 1);
                    ArrayList<HashMap<String, String>> params_list = new ArrayList<>();
                    params_list.add(HYStringUtils.getMapWithAllPlus("1", item.getGroup(), "10", value));
                    // The switch is replaced by a progress bar until the reply arrives, whatever
                    // its value.
                    holder.setVisibility(R.id.iv_accessories_smartsocket_timer_rv_item_switch, false);
                    holder.setVisibility(R.id.pb_foritem_progress, true);
                    setSettingParams(false, params_list, (response) -> {
                        holder.setVisibility(R.id.iv_accessories_smartsocket_timer_rv_item_switch, true);
                        holder.setVisibility(R.id.pb_foritem_progress, false);
                        if (response.body().value != null) {
                            if (response.body().value.equals("0")) {
                                // Only a "0" reply flips the switch and updates the item; any
                                // other reply leaves the row as it was.
                                holder.setSelected(R.id.iv_accessories_smartsocket_timer_rv_item_switch, !item.isUse());
                                item.setUse(value);
                            }
                        }
                    });
                });
            }

            @Override
            protected int getItemLayoutId(int position) {
                return R.layout.layout_rv_item_smartsocket_timer;
            }
        };
        rvAlarmAccessoriesSmartsocketTimer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmAccessoriesSmartsocketTimer.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((v, pos) -> {
            Intent intent = new Intent(this, TimeSwitchSetActivity.class);
            // Positions start at 0, so the first row is passed as "01", the ninth as "09" and the
            // tenth as "010".
            intent.putExtra("position", "0" + (pos + 1));
            intent.putExtra("SocketTimer", list_timer.get(pos));
            startActivity(intent);
        });

    }

    public void getListDataInfo(boolean isShowProgress) {
        ArrayList<HashMap<String, String>> params_list = new ArrayList<>();
        params_list.add(HYStringUtils.getMapWithAll("1", "0"));
        DirectionRequest.getTerminalPara9016(mActivity, isShowProgress, device.getDeviceId(), acces.getMac(), params_list, (response) -> {
            // The swipe spinner stops whether or not the reply holds data.
            if (refresh != null && refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
            // Old rows are cleared before the reply is checked, so a reply without a value or
            // parameter list leaves the list empty.
            list_timer.clear();
            baseRecyclerAdapter.notifyDataSetChanged();
            if (response.body().value != null) {
                List<ParaIDBean> info_list;
                if (response.body().value.getParaList() != null) {
                    info_list = response.body().value.getParaList();
                } else {
                    return;
                }
                // each timer is made of five consecutive parameters
                for (int i = 0; i < info_list.size(); i += 5) {
                    SocketTimer bean = new SocketTimer();
                    // Each entry goes to setValue with its sort, id and value, and setValue picks
                    // the field; entries 0 to 4 build the first timer, 5 to 9 the second.
                    for (int j = 0; j < 5; j++) {
                        bean.setValue(info_list.get(i + j).getParaSort(), info_list.get(i + j).getParaID(), info_list.get(i + j).getParaValue());
                    }
                    list_timer.add(bean);
                }
                baseRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Lets each row switch reuse the device id and socket MAC used by the list request.
     */
    public void setSettingParams(boolean isShow, final ArrayList<HashMap<String, String>> params_list, DirectionCallBack callBack) {
        DirectionRequest.setTerminalPara9015P(mActivity, isShow, device.getDeviceId(), acces.getMac(), params_list, callBack);
    }


    public void onViewClicked(View view) {
        // Only the back icon is handled; clicks on the top-right icon, which the binding also
        // routes here, do nothing.
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_timer_switch;
    }
}
