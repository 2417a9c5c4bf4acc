/*
 * Screen listing module states for the current device in a RecyclerView with pull-to-refresh.
 * initComponent sets up the adapter over list_query and requests the terminal status. Each
 * successful reply clears list_query. When the state array is not empty, it refills the list by
 * checking indexes 0 to 15 of two state values with HYStringUtils.isStateOn, then notifies the
 * adapter. bindData colors each row by its state ID and state value and hides four fixed
 * positions. The swipe listener reruns the same request with false.
 */
package com.cydavex.alarmhost.devsetting.sysinform;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.RelayBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.okbean.SysInformationInfo;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：模块查询
 */

public class ModuleQueryActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvDevSysQueryModule;
    SwipeRefreshLayout refresh;

    List<RelayBean> list_query = new ArrayList<RelayBean>();
    BaseRecyclerAdapter<RelayBean> baseRecyclerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_module_query;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.module_query);
        setRV();
        // The first load passes true and the pull-to-refresh listener below passes false. The flag
        // is handed on to JsonCallback.
        getControlList(true);
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> getControlList(false));
        }
    }

    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<RelayBean>(mContext, list_query) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, RelayBean item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setText(R.id.tv_foritem_title, item.getSwitchName());
                holder.setVisibility(R.id.tv_foritem_value, true);
                // The value text is zone_state_02 when the state value is 1 and zone_state_01
                // otherwise. Enabled rows set it again below, and other rows replace it with
                // not_use.
                holder.setText(R.id.tv_foritem_value, item.getStateValue() == 1 ? getString(R.string.zone_state_02) : getString(R.string.zone_state_01));
                // Position is the adapter index, so the hidden rows are entries 6, 7, 10 and 11 of
                // the 16 built in onSuccess. Visible rows reset to wrap-content height and full
                // width because item views are recycled and may still carry a zero size.
                if (position != 6 & position != 7 & position != 10 & position != 11) {
                    ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    // rows 6, 7, 10 and 11 are hidden
                    ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                }
                // Only rows with stateID "1" get black text, with a red value for state 1 and
                // green otherwise. Any other ID grays the row and shows not_use.
                if (item.getStateID().equals("1")) {
                    holder.setTextColor(mContext, R.id.tv_foritem_title, R.color.text_color_black);
                    holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.text_color_black);
                    holder.setText(R.id.tv_foritem_value, item.getStateValue() == 1 ? getString(R.string.zone_state_02) : getString(R.string.zone_state_01));
                    if (item.getStateValue() == 1) {
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorRed);
                    } else {
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorGreen);
                    }
                } else {
                    holder.setTextColor(mContext, R.id.tv_foritem_title, R.color.colorGray);
                    holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorGray);
                    holder.setText(R.id.tv_foritem_value, getString(R.string.not_use));
                }
            }

            @Override
            protected int getItemLayoutId(int position) {
                return R.layout.layout_view_foritem;
            }
        };
        rvDevSysQueryModule.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDevSysQueryModule.setAdapter(baseRecyclerAdapter);
    }

    public void getControlList(boolean show_dialog) {
        // The request asks for a single state type, "1", inside stateList, sent alongside the
        // device ID.
        List<Object> stateList = new ArrayList<>();
        stateList.add(HYStringUtils.getMapWithType("1"));//模块查询
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("stateList", stateList);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, map,
                new JsonCallback<ResponseBean<ResponseBean02>>(mActivity, show_dialog) {

                    @Override
                    public void onSuccess(Response<ResponseBean<ResponseBean02>> response) {
                        // Clearing first keeps a refresh from appending a second set of 16 rows to
                        // the previous one.
                        list_query.clear();
                        if (ModuleQueryActivity.this.refresh != null && ModuleQueryActivity.this.refresh.isRefreshing())
                            ModuleQueryActivity.this.refresh.setRefreshing(false);
                        String json = response.body().value.getSysStateList().toString();
                        // Gson reads the list's string form as an array, and only its first object
                        // is used.
                        JsonArray sysStates = new Gson().fromJson(json, JsonArray.class);
                        // An empty or null array still notifies the adapter, so the cleared list
                        // shows as empty.
                        if (sysStates == null || sysStates.size() == 0) {
                            baseRecyclerAdapter.notifyDataSetChanged();
                            return;
                        }
                        SysInformationInfo bean = new Gson().fromJson(sysStates.get(0), SysInformationInfo.class);
                        bean.getDeviceState();
                        // Only the first entry of each state list is read. Its state value
                        // supplies the index flags for all 16 rows.
                        int modelFaultState_int = ((RelayBean) bean.getModelFaultState().get(0)).getStateValue();
                        int selectModelState_int = ((RelayBean) bean.getSelectModelState().get(0)).getStateValue();
                        // The first pass adds one row per index 0 to 15, named from
                        // R.array.sys_module_query, which must hold at least 16 entries. The state
                        // value is 1 when isStateOn reports that index of modelFaultState_int as
                        // on, e.g. i = 3 gives the fourth name with value 1.
                        for (int i = 0; i < 16; i++) {
                            if (HYStringUtils.isStateOn(modelFaultState_int, i)) {
                                list_query.add(new RelayBean("1", 1, getResources().getStringArray(R.array.sys_module_query)[i]));
                            } else {
                                list_query.add(new RelayBean("1", 0, getResources().getStringArray(R.array.sys_module_query)[i]));
                            }
                        }
                        // Relies on the 16 rows just added in index order. It overwrites each
                        // state ID from selectModelState_int, "1" when on and "0" when off, which
                        // bindData uses to choose enabled or not-used styling.
                        for (int i = 0; i < 16; i++) {
                            if (HYStringUtils.isStateOn(selectModelState_int, i)) {
                                list_query.get(i).setStateID("1");
                            } else {
                                list_query.get(i).setStateID("0");
                            }
                        }
                        baseRecyclerAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * Bound to the back icon by the binding class.
     */
    public void onViewClicked() {
        finish();
    }
}
