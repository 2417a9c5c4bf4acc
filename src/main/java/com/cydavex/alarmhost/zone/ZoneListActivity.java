/*
 * Shows the device's zone states in a list. The settings base class is given one request map of
 * type "3", zero option items and API index 27. A reply passed to parseGetOneResult is turned into
 * a typed zone list that refills the rows. Each row's icon, label and text colour are looked up by
 * the zone's state value in three parallel arrays.
 */
package com.cydavex.alarmhost.zone;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.okbean.ZoneStateInfo;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZoneListActivity extends BaseWifiSetActivity {


    RecyclerView rvAlarmZoneList;
    TextView tvTopBar;
    List<ZoneStateInfo> list_zone = new ArrayList<>();
    BaseRecyclerAdapter<ZoneStateInfo> baseRecyclerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_zone_list;
    }

    @Override
    public void initComponent_() {
        super.initComponent_();
        tvTopBar.setText(R.string.alarm_detail_zone);
        setRV();
    }

    public void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<ZoneStateInfo>(mContext, list_zone) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ZoneStateInfo outInfo) {
                // getStateValue is used as an index into Show_Icon, Zone_state and Show_Color, so
                // it must be within the bounds of all three arrays or binding the row throws.
                holder.setDrawable(R.id.iv_command_icon, AlarmSmartConstants.Show_Icon[outInfo.getStateValue()]);
                holder.setText(R.id.tv_command_value, getString(AlarmSmartConstants.Zone_state[outInfo.getStateValue()]));
                holder.setTextColor(mContext, R.id.tv_command_value, AlarmSmartConstants.Show_Color[outInfo.getStateValue()]);
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_zonelist;
            }
        };
        rvAlarmZoneList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmZoneList.setAdapter(baseRecyclerAdapter);
    }

    @Override
    public void getSettingParams(ArrayList<HashMap<String, String>> settingParams) {
        // Adds exactly one parameter map, built with type "3".
        settingParams.add(HYStringUtils.getMapWithType("3"));
    }

    @Override
    protected int getOptionItemNum() {
        return 0;
    }

    @Override
    protected int getApiIndex() {
        return 27;
    }

    @Override
    protected void parseGetOneResult(Response<ResponseBean> response) {
        // The untyped value is serialized back to JSON and parsed with a TypeToken to get a
        // ResponseBean02 with real ZoneStateInfo elements. A null value becomes the JSON "null",
        // which parses to null and is handled below.
        ResponseBean02<List<ZoneStateInfo>> responseBean02 = new Gson().fromJson(new Gson().toJson(response.body().value), new TypeToken<ResponseBean02<List<ZoneStateInfo>>>() {}.getType());
        // Cleared before refilling so repeated replies do not stack rows. A reply with no zone
        // list leaves it empty.
        list_zone.clear();
        List<ZoneStateInfo> list_tmp = responseBean02 == null ? null : responseBean02.getZoneStateList();
        if (list_tmp != null)
            list_zone.addAll(list_tmp);
        // Called after every reply, including an empty one, so stale rows disappear.
        baseRecyclerAdapter.notifyDataSetChanged();

    }

}
