/*
 * Alarm phone list of the host. initComponent_ builds eight placeholder slots at once, so the list
 * has its rows before any reply. getSettingParams asks for paraID 1 of slots 1 to 8, and
 * parseGetResult copies each returned number into the slot with the same paraSort and then redraws
 * the list. Tapping a row hands its slot number to DevPhoneSetActivity.
 */
package com.cydavex.alarmhost.devsetting.alarm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the host's eight alarm phone slots with the number stored in each. Tapping a slot opens
 * DevPhoneSetActivity for it; the right icon reloads the numbers.
 */
public class AlarmPhoneActivity extends BaseWifiSetActivity {

    /**
     * Number of alarm phone slots, as on the SMS model's alarm phone page.
     */
    private static final int PHONE_COUNT = 8;

    /**
     * These views are used but never looked up here, so they must be bound before initComponent_
     * runs.
     */
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvAlarmDevsetAlarmAlarmphone;

    /**
     * Created in setRv and redrawn by parseGetResult, so a reply that arrives before setRv has run
     * would hit a null adapter.
     */
    BaseRecyclerAdapter<ParaIDBean> baseRecyclerAdapter;
    /**
     * One entry per slot; paraSort is the slot number and paraValue the phone number.
     */
    List<ParaIDBean> list_phone = new ArrayList<>();

    @Override
    public void initComponent_() {
        tvTopBar.setText(R.string.alarm_phone_NO);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.refresh);
        // Slots are made for 1 to PHONE_COUNT with an empty number, so each row shows not_set
        // until a reply fills it.
        for (int i = 1; i <= PHONE_COUNT; i++) {
            list_phone.add(new ParaIDBean(String.valueOf(i), "1", ""));
        }
        setRv();
    }

    private void setRv() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<ParaIDBean>(mContext, list_phone) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ParaIDBean item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setVisibility(R.id.tv_foritem_intro, true);
                holder.setVisibility(R.id.iv_foritem_righticon, true);
                holder.setText(R.id.tv_foritem_title, getString(R.string.alarm_phone_NO) + item.getParaSort());
                // An empty number shows the not_set text, and any other value is shown as it is.
                holder.setText(R.id.tv_foritem_intro, item.getParaValue().equals("") ? getString(R.string.not_set) : item.getParaValue());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }
        };
        rvAlarmDevsetAlarmAlarmphone.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmDevsetAlarmAlarmphone.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, DevPhoneSetActivity.class);
            // The extra is the slot number string, not the list index: the first row sends "1" and
            // the eighth sends "8".
            intent.putExtra("position", list_phone.get(position).getParaSort());
            startActivity(intent);
        });
    }

    @Override
    protected int getOptionItemNum() {
        return 0;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_alarm_phone;
    }

    @Override
    protected String getParaFormat() {
        return "1";
    }

    /**
     * The slot list "1,2,3,4,5,6,7,8" must match PHONE_COUNT and the paraSort values made in
     * initComponent_, or some rows will never be filled.
     */
    @Override
    public void getSettingParams(ArrayList<HashMap<String, String>> list) {
        // The number (paraID 1) of every slot in one call.
        list.add(HYStringUtils.getMapWithAll("2", "1,2,3,4,5,6,7,8", "1"));
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // The numbers come from getPhoneParaList, not getParaList; with no value or no list, the
        // slots keep what they had.
        if (response.body().value == null || response.body().value.getPhoneParaList() == null) {
            return;
        }
        for (ParaIDBean bean : response.body().value.getPhoneParaList()) {
            // Entries for any other paraID are skipped, so only the number field lands in
            // paraValue.
            if (!"1".equals(bean.getParaID())) {
                continue;
            }
            // Entries are matched by slot number, so their order in the reply does not matter, and
            // a slot missing from the reply keeps its earlier number.
            for (ParaIDBean slot : list_phone) {
                if (slot.getParaSort().equals(bean.getParaSort())) {
                    slot.setParaValue(bean.getParaValue());
                }
            }
        }
        // One redraw after every entry is copied, not one per slot.
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the settings read again.
     */
    public void onViewClicked() {
        getSettingParams(false);
    }
}
