package com.cydavex.alarmhost.devsetting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lists the region time zones. Picking one sends its id (e.g. "Europe/Paris", the form the device
 * time reply carries in remark) to the host, and the page closes once the host accepts it.
 */
public class TimeZoneActivity extends BaseAlarmActivity {

    List<String> list_zone = new ArrayList<>();
    BaseRecyclerAdapter<String> baseRecyclerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_time_zone;
    }

    @Override
    protected void initComponent() {
        TextView tvTopBar = findViewById(R.id.tv_top_bar);
        tvTopBar.setText(R.string.time_zone_title);
        findViewById(R.id.iv_top_back).setOnClickListener(view -> finish());
        for (String id : TimeZone.getAvailableIDs()) {
            if (id.matches("(Africa|America|Asia|Atlantic|Australia|Europe|Indian|Pacific)/.*")) {
                list_zone.add(id);
            }
        }
        setRv();
    }

    private void setRv() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<String>(mContext, list_zone) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, String item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setVisibility(R.id.tv_foritem_intro, true);
                holder.setText(R.id.tv_foritem_title, item);
                holder.setText(R.id.tv_foritem_intro, gmtOffset(item));
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }
        };
        RecyclerView rvTimeZone = findViewById(R.id.rv_devset_time_zone);
        rvTimeZone.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTimeZone.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> setTimeZone(list_zone.get(position)));
    }

    /**
     * Standard offset, e.g. "GMT+01:00" for Europe/Paris.
     */
    private String gmtOffset(String id) {
        int minutes = TimeZone.getTimeZone(id).getRawOffset() / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    private void setTimeZone(String zone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceID", device.getDeviceId());
        params.put("timeZone", zone);
        OkUtil.postRequest(ResouceConstants.setDeviceTimeZone(), mActivity, mActivity, params, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().value == null) {
                    return;
                }
                // DevTimeActivity reads the time and zone again when it comes back.
                if (response.body().value.equals("0")) {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    finish();
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            }
        });
    }
}
