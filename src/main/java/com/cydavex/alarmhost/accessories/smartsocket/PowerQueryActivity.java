/*
 * Shows the power records of the current accessory as a bar chart and a list. One POST through
 * OkUtil fetches the records. The callback sorts them by time and hands them to BarCharts, then
 * refreshes the RecyclerView. list_power is the single list shared by the adapter and the chart,
 * so the callback refills it in place rather than replacing it.
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.PowerQuaryBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.BarCharts;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class PowerQueryActivity extends BaseAlarmActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.form_item_1)
    BarChart formItem1;
    @BindView(R.id.rv_alarm_accessories_power_query)
    RecyclerView rvAlarmAccessoriesPowerQuery;
    BaseRecyclerAdapter<PowerQuaryBean> beanBaseRecyclerAdapter;
    /**
     * The adapter keeps a reference to this instance, so it must only be cleared and refilled,
     * never reassigned.
     */
    List<PowerQuaryBean> list_power = new ArrayList<>();
    Accessories access;

    @Override
    protected int getContentView() {
        return R.layout.activity_power_query;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.electrisity);
        // Window.setStatusBarColor exists only from API 21, and it needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));

        }
        // The accessory chosen elsewhere supplies the MAC sent with the request.
        access = SmartCenter.getInstance().getAcces();
        new PowerQuaryBean("0", HYStringUtils.getSystemData(), access.getOther3());
        getQueryList();
        setRV();
    }

    private void setRV() {
        beanBaseRecyclerAdapter = new BaseRecyclerAdapter<PowerQuaryBean>(mContext, list_power) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, PowerQuaryBean item) {

                // The date fills the item's start field and the kWh text fills its end field.
                holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_start, item.getDate());
                holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_end, item.getPowerDispKWH());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_power_query;
            }
        };
        rvAlarmAccessoriesPowerQuery.setLayoutManager(new LinearLayoutManager(mContext));
        rvAlarmAccessoriesPowerQuery.setAdapter(beanBaseRecyclerAdapter);
    }


    private void getQueryList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceID", device.getDeviceId());
        params.put("paraFormat", "36884");
        params.put("partsMAC", access.getMac());
        // The request goes to the terminal-parameter endpoint with the device id, the format code
        // and the accessory MAC. The true flag in JsonCallback is passed with the activity.
        OkUtil.postRequest(ResouceConstants.getTerminalPara(), mActivity, mActivity,
                params, new JsonCallback<ResponseBean<ResponseBean02<List<PowerQuaryBean>>>>(mActivity, true) {
                    @Override
                    public void onSuccess(Response<ResponseBean<ResponseBean02<List<PowerQuaryBean>>>> response) {
                        // A null value leaves the earlier list and chart as they were.
                        if (response.body().value == null) {
                            return;
                        }

                        // clear followed by addAll keeps the same list object the adapter holds,
                        // so notifyDataSetChanged sees the new rows.
                        list_power.clear();
                        list_power.addAll(response.body().value.getParaList());
                        // Records sort ascending by getSortIntByTime, so one keyed 5 comes before
                        // one keyed 12.
                        Collections.sort(list_power,
                                (p1, p2) -> p1.getSortIntByTime() - p2.getSortIntByTime());
                        // The cast holds because list_power was created as an ArrayList.
                        BarCharts.showBarChart(mContext, formItem1, (ArrayList<PowerQuaryBean>) list_power);
                        beanBaseRecyclerAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
