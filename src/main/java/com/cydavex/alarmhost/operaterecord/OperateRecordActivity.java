/*
 * Lists a device's operation records. setRV builds an adapter over list_operateRecord, and
 * getOperateHistory posts the device id for page 1 at 25 records per page. On success the callback
 * empties and refills that same list, stops the pull-to-refresh spinner and redraws the adapter.
 * The first load passes true to the callback and pull-to-refresh passes false. The adapter and the
 * callback share list_operateRecord, so the list must be changed before notifyDataSetChanged.
 */
package com.cydavex.alarmhost.operaterecord;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.OperateBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 操作记录
*/
public class OperateRecordActivity extends BaseAlarmActivity {
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvAlarmOperateRecord;
    SwipeRefreshLayout refresh;
    /**
     * The adapter keeps this exact list instance, which is why the callback clears and refills it
     * in place instead of replacing it.
     */
    List<OperateBean> list_operateRecord = new ArrayList<>();
    BaseRecyclerAdapter<OperateBean> baseRecyclerAdapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_operate_record;
    }

    @Override
    protected void initComponent() {
        // setRV has to run before getOperateHistory so that baseRecyclerAdapter exists when the
        // response callback calls notifyDataSetChanged.
        setRV();
        tvTopBar.setText(R.string.alarm_detail_operating_record);
        getOperateHistory(true);
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if(!refresh.isRefreshing()){
            // A pull gives false, so the refresh spinner is the only progress shown for a reload.
            refresh.setOnRefreshListener(() -> {
                getOperateHistory(false);
            });
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                break;
        }
    }

    public void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<OperateBean>(mContext, list_operateRecord) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, OperateBean item) {
                // Only the last row hides its divider; with 25 records, position 24 hides it and
                // positions 0 to 23 show it.
                if (position == list_operateRecord.size() - 1) {
                    holder.setVisibility(R.id.view_underline, false);
                } else {
                    holder.setVisibility(R.id.view_underline, true);
                }
                holder.setText(R.id.tv_alarm_record_rv_item_time, item.getOPERATETIME());
                holder.setText(R.id.tv_alarm_record_rv_item_user, item.getUSERSOURCE());
                holder.setText(R.id.tv_alarm_record_rv_item_title, item.getOPERATECONTENT());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_record;
            }
        };
        rvAlarmOperateRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmOperateRecord.setAdapter(baseRecyclerAdapter);
    }

    // 获取操作记录（第一页，每页 25 条）
    public void getOperateHistory(boolean isshowDialog) {
        HashMap<String, Object> pa = new HashMap<>();
        pa.put("deviceID", device.getDeviceId());//设备id
        // Page number and page size go out as strings, and only the first page is ever requested.
        pa.put("pageNum", "1");
        pa.put("numPerPage", "25");
        OkUtil.postRequest(ResouceConstants.getOperRecord(), mActivity, mContext, pa, new JsonCallback<ResponseBean<List<OperateBean>>>(mActivity,isshowDialog) {
            @Override
            public void onSuccess(Response<ResponseBean<List<OperateBean>>> response) {
                // A null response or a null value returns before the list is touched, so the old
                // rows stay and the spinner is not stopped.
                if (response == null || response.body().value == null) {
                    return;
                }
                list_operateRecord.clear();
                // refresh is checked for null because unbind sets it to null.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                list_operateRecord.addAll(response.body().value);
                baseRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }
}
