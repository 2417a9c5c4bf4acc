/*
 * Shows the device's quick-dial numbers as a vertical list and lets the user edit them.
 * getSettingParams asks for group "8" entries, and parseGetResult refills list_fastCall and
 * redraws the adapter, which shows one row per entry. Tapping a row opens an input dialog. On
 * confirm, the new number goes into that entry and the whole list, not just that row, is sent
 * through setSettingParams. The rows are redrawn only after a "0" reply.
 */
package com.cydavex.alarmhost.devsetting.alarm;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FastCallActivity extends BaseWifiSetActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.rv_alarmdevset_fastCall)
    RecyclerView rvAlarmdevsetFastCall;

    /**
     * Created by setRv from initComponent_, and parseGetResult depends on it already existing.
     */
    BaseRecyclerAdapter<ParaIDBean> baseRecyclerAdapter;

    /**
     * Shared list: the adapter reads it, parseGetResult refills it in place, and the dialog edits
     * its entries.
     */
    List<ParaIDBean> list_fastCall = new ArrayList<>();


    @Override
    public void initComponent_() {
        tvTopBar.setText(R.string.fast_call_phone);
        setRv();
    }

    @Override
    protected int getOptionItemNum() {
        return 4;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fast_call;
    }

    private void setRv() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<ParaIDBean>(mContext, list_fastCall) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ParaIDBean item) {
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.telphone_66_green);
                // Layout position 3 is the fourth row, the last of the four requested entries, and
                // its divider line is hidden.
                if(holder.getLayoutPosition()==3){
                    holder.setVisibility(R.id.line_foritem,false);
                }
                holder.setVisibility(R.id.iv_foritem_icon, true);
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setVisibility(R.id.tv_foritem_intro, true);
                holder.setVisibility(R.id.iv_foritem_righticon, true);
                // An empty value shows the "not set" text instead of a blank title.
                holder.setText(R.id.tv_foritem_title, item.getParaValue().equals("") ? getString(R.string.not_set) : item.getParaValue());
                // The intro number is 1-based: the row at position 0 formats long_click_num with
                // 1.
                holder.setText(R.id.tv_foritem_intro, getString(R.string.long_click_num,position+1));
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }
        };
        rvAlarmdevsetFastCall.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmdevsetFastCall.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // The dialog starts with the entry's current number and takes up to 19 characters.
            CommanDialog.showInputDialog(mContext, getString(R.string.fast_call_phone), list_fastCall.get(position).getParaValue(), getString(R.string.please_input_phone)
                    , 19, fm, 2, true, new DialogInputInface() {
                        @Override
                        public void onclickOk(String content) {
                            // The entry changes before the request, so the new text stays in
                            // list_fastCall whatever the reply is.
                            list_fastCall.get(position).setParaValue(content);
                            ArrayList<HashMap<String, String>> list = new ArrayList<>();
                            for (int i = 0; i < list_fastCall.size(); i++) {
                                // Each entry is sent with group "8", its own ParaSort as the
                                // index, its ParaID and its value, so four entries give four maps.
                                list.add(HYStringUtils.getMapWithAllPlus("8", list_fastCall.get(i).getParaSort(), list_fastCall.get(i).getParaID(), list_fastCall.get(i).getParaValue()));
                            }
                            setSettingParams(list, response -> {
                                // A null reply does nothing. "0" redraws the rows and shows
                                // success; any other value shows the failure toast.
                                if (response.body().value == null) {
                                    return;
                                }
                                if (response.body().value.equals("0")) {
                                    baseRecyclerAdapter.notifyDataSetChanged();
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                                } else {
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                }
                            });

                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
        });
    }

    @Override
    protected String getParaFormat() {
        return "1";
    }

    @Override
    public void getSettingParams(ArrayList<HashMap<String, String>> list) {
        // Asks for group "8" at indexes "1,2,3,4" with parameter ID "1", one request covering all
        // four quick-dial slots.
        list.add(HYStringUtils.getMapWithAll("8", "1,2,3,4", "1"));
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        super.parseGetResult(response);
        // The list is cleared before the null check, so a reply with no call list leaves an empty
        // list on screen.
        list_fastCall.clear();
        if (response.body().value.getCallPhoneParaList() == null) {
            baseRecyclerAdapter.notifyDataSetChanged();
            return;
        }
        list_fastCall.addAll(response.body().value.getCallPhoneParaList());
        baseRecyclerAdapter.notifyDataSetChanged();
    }

}
