/*
 * Shows a device's alarm history in a pull-to-refresh list. initComponent builds the adapter over
 * list_alarmRecord, then fetches the history once with a progress dialog. Later swipe-downs fetch
 * it again without the dialog. Each successful reply replaces the contents of the shared list in
 * place and notifies the adapter. The view fields must be bound before initComponent runs, because
 * setRV and the title text use them at once.
 */
package com.cydavex.alarmhost.alarmrecord;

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
import com.cydavex.utils.okbean.AlarmBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlarmRecordActivity extends BaseAlarmActivity{
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvAlarmAlarmRecordList;
    SwipeRefreshLayout refresh;
    BaseRecyclerAdapter<AlarmBean> baseRecyclerAdapter;

    /**
     * Backs the adapter directly. It is cleared and refilled in place, never reassigned, so the
     * adapter built in setRV always sees the current records.
     */
    List<AlarmBean> list_alarmRecord = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_alarm_record;
    }

    @Override
    protected void initComponent() {
        setRV();

        tvTopBar.setText(R.string.alarm_detail_alarm_record);
        getAlarmHistory(true);
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> getAlarmHistory(false));
        }
    }

    /**
     * Builds the list adapter over list_alarmRecord and attaches it with a vertical linear layout.
     * It must run before getAlarmHistory, whose callback calls notifyDataSetChanged on
     * baseRecyclerAdapter.
     */
    public void setRV(){
        baseRecyclerAdapter = new BaseRecyclerAdapter<AlarmBean>(mContext,list_alarmRecord){
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, AlarmBean bean) {
                // Only the last row hides its divider. With 3 records, position 2 has no underline
                // and positions 0 and 1 show one. Rows are reused, so the else branch has to turn
                // the divider back on.
                if(position==list_alarmRecord.size()-1){
                    holder.setVisibility(R.id.view_underline,false);
                }else {
                    holder.setVisibility(R.id.view_underline,true);
                }
                holder.setText(R.id.tv_alarm_record_rv_item_time,bean.getAlarmtime());
                holder.setText(R.id.tv_alarm_record_rv_item_user,bean.getALARMTYPE());
                holder.setText(R.id.tv_alarm_record_rv_item_title,bean.getAlarmContent());
            }
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_record;
            }
        };
        rvAlarmAlarmRecordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmAlarmRecordList.setAdapter(baseRecyclerAdapter);
    }

    /**
     * Posts the device id with a fixed page 1 and 25 rows per page, so only that first page is
     * ever requested. showDialog is true for the first load and false for swipe refreshes, where
     * the spinner already shows progress.
     */
    public void getAlarmHistory(boolean showDialog) {
        HashMap<String,Object> para;
        para = new HashMap<>();
        para.put("deviceID",device.getDeviceId());
        para.put("pageNum","1");
        para.put("numPerPage","25");
        OkUtil.postRequest(ResouceConstants.getHisotyRecord(), mActivity, mContext,para , new JsonCallback<ResponseBean<List<AlarmBean>>>(mActivity, showDialog) {
            @Override
            public void onSuccess(Response<ResponseBean<List<AlarmBean>>> response) {
                // The spinner is stopped first so that it also ends when the reply is empty and
                // the method returns early below.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if((response == null) || (response.body().value == null)){
                    return;
                }
                if(response.body().value.equals("")){
                    return;
                }
                // The list is cleared and refilled rather than appended to, so repeated refreshes
                // never duplicate records.
                list_alarmRecord.clear();
                list_alarmRecord.addAll(response.body().value);
                baseRecyclerAdapter.notifyDataSetChanged();
            }

        });

    }


    /**
     * Receives clicks forwarded by the binding class. Only the back button id has an action, which
     * closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back://return
                finish();
                break;
            default:
                break;
        }
    }
}
