/*
 * Time zone picker for the host. The ids in the string array devset_time_zone_ids fill list_zone
 * in array order, and each row shows the string resource named after its id. A tap posts the id
 * with the device id to the set-time-zone request. The page stays open when the host refuses and
 * closes when it accepts.
 */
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the time zones the app has labels for (values devset_time_zone_ids). Picking one sends its
 * id (e.g. "Europe/Paris", the form the device time reply carries in remark) to the host, and the
 * page closes once the host accepts it.
 */
public class TimeZoneActivity extends BaseAlarmActivity {

    /**
     * Zone ids in the order of the resource array; an adapter position is an index into this list.
     */
    List<String> list_zone = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_time_zone;
    }

    @Override
    protected void initComponent() {
        TextView tvTopBar = findViewById(R.id.tv_top_bar);
        tvTopBar.setText(R.string.time_zone_title);
        findViewById(R.id.iv_top_back).setOnClickListener(view -> finish());
        // addAll appends, so every call adds the whole array again.
        list_zone.addAll(Arrays.asList(getResources().getStringArray(R.array.devset_time_zone_ids)));
        setRv();
    }

    private void setRv() {
        BaseRecyclerAdapter<String> baseRecyclerAdapter = new BaseRecyclerAdapter<String>(mContext, list_zone) {
            // The label's resource name is the id with "/" replaced by "_", so "Europe/Paris"
            // looks up the string "Europe_Paris". Every id in the array needs such a string:
            // getIdentifier returns 0 when the name is missing, and getString(0) then throws
            // Resources.NotFoundException.
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, String item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                // the same label DevTimeActivity shows for the zone the host reports
                holder.setText(R.id.tv_foritem_title, getString(getResources().getIdentifier(item.replace("/", "_"), "string", getPackageName())));
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }
        };
        RecyclerView rvTimeZone = findViewById(R.id.rv_devset_time_zone);
        rvTimeZone.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTimeZone.setAdapter(baseRecyclerAdapter);
        // The position maps back to list_zone, so the host receives the id, e.g. "Europe/Paris",
        // and not the translated label.
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> setTimeZone(list_zone.get(position)));
    }

    /**
     * Sends the chosen zone id as it stands; the host's reply value decides the outcome in
     * onSuccess.
     */
    private void setTimeZone(String zone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceID", device.getDeviceId());
        params.put("timeZone", zone);
        OkUtil.postRequest(ResouceConstants.setDeviceTimeZone(), mActivity, mActivity, params, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // A reply without a value gives no toast and the page stays open.
                if (response.body().value == null) {
                    return;
                }
                // DevTimeActivity reads the time and zone again when it comes back.
                if (response.body().value.equals("0")) {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    finish();
                } else {
                    // Any value other than "0" counts as refused; the page stays so another zone
                    // can be picked.
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            }
        });
    }
}
