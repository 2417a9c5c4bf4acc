/*
 * Lists and edits a device's timed arm and disarm schedules. The parent class supplies the fetch
 * and save cycle: getSettingParams names which parameters to request, and parseGetResult turns the
 * reply into list_timer, six entries per timer. Changes are written back through setSettingParams
 * or DirectionRequest.setTerminalPara. The adapter, the add button, and the click, long-click and
 * switch handlers all read and change list_timer in place. A timer whose open and close times are
 * both "2400" is treated as an empty slot: it is hidden from the list, offered by the add button,
 * and produced by delete.
 */
package com.cydavex.alarmhost.armtimer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ArmTimerBean;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArmTimerActivity extends BaseWifiSetActivity{
    TextView tvTopBar;
    RecyclerView rvAlarmArmTimerList;


    BaseRecyclerAdapter<ArmTimerBean> beanBaseRecyclerAdapter;
    /**
     * Holds every slot, including the empty ones, so that adapter positions and list indices
     * always match.
     */
    List<ArmTimerBean> list_timer = new ArrayList<>();



    @Override
    public void initComponent_(){
        // iv_right is inherited and is only used after super.initComponent_() has run.
        super.initComponent_();
        tvTopBar.setText(R.string.alarm_detail_Timed_arm_disarm);
        setRV();
        iv_right.setImageResource(R.drawable.add_66_white);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(view -> {
            // The add button opens the editor on the first empty slot. For example, if slots 0 and
            // 1 are in use and slot 2 is "2400"/"2400", slot 2 is opened. If there is no empty
            // slot, a toast is shown instead.
            for(int i=0;i<list_timer.size();i++){
                if(list_timer.get(i).getOpenTime().equals("2400")&list_timer.get(i).getCloseTime().equals("2400")){
                    Intent intent=new Intent(mActivity, ArmTimerSetActivity.class);
                    intent.putExtra("ArmTimerBean",list_timer.get(i));
                    startActivity(intent);
                    return;
                }
            }
            ToastUtils.toastShort(mContext,getString(R.string.number_enouth));
        });
    }




    @Override
    protected int getContentView() {
        return R.layout.activity_arm_timer;
    }

    private void setRV() {
        beanBaseRecyclerAdapter = new BaseRecyclerAdapter<ArmTimerBean>(mContext, list_timer) {

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ArmTimerBean bean) {

                // Start and end texts are built first and then replaced by the not-set string
                // below when a time is "2400".
                holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_start, HYStringUtils.strAddDivideTimer(mContext,bean.getOpenTime())+" "+bean.getArmType(mContext));
                holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_end, HYStringUtils.strAddDivideTimer(mContext,bean.getCloseTime())+" "+getString(R.string.alarm_detail_Disarm));
                holder.setSelected(R.id.iv_accessories_smartsocket_timer_rv_item_switch, bean.isUse());
                // On these models the per-row switch is hidden.
                if(device.isSGW01()|device.is518C()|device.is518D()|device.is518E()){
                    holder.setVisibility(R.id.iv_accessories_smartsocket_timer_rv_item_switch,false);
                }
                holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_week, bean.getWeeklist(mContext));

                if(bean.getCloseTime().equals("2400")){
                    holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_end, getString(R.string.not_set));
                }
                if(bean.getOpenTime().equals("2400")){
                    holder.setText(R.id.tv_accessories_smartsocket_timer_rv_item_start, getString(R.string.not_set));
                }
                // Empty slots are shrunk to zero size rather than removed, so positions stay
                // aligned with list_timer. The else branch restores the size because row views are
                // recycled.
                if(bean.getOpenTime().equals("2400")&bean.getCloseTime().equals("2400")){

                    ViewGroup.LayoutParams params = holder.getItemView().getLayoutParams();
                    params.height=0;
                    params.width=0;
                }else {
                    ViewGroup.LayoutParams params = holder.getItemView().getLayoutParams();
                    params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width=ViewGroup.LayoutParams.MATCH_PARENT;
                }

                holder.setClickListener(R.id.iv_accessories_smartsocket_timer_rv_item_switch,v -> {
                    // On SGW01 the switch handler writes "2400" to items 2 and 3 of the group.
                    // Only on a "0" reply does it blank the local bean and redraw the list.
                    if(device.isSGW01()){
                        ArrayList<HashMap<String,String>> list=new ArrayList<>();
                        list.add(HYStringUtils.getMapWithAllPlus("3",bean.getGroup(),"2","2400"));
                        list.add(HYStringUtils.getMapWithAllPlus("3",bean.getGroup(),"3","2400"));
                        DirectionRequest.setTerminalPara(mActivity,true,device.getDeviceId(),"1",list,response -> {
                            if(response.body().value==null){
                                return;
                            }
                            if(response.body().value.equals("0")){
                                ToastUtils.toastShort(mContext,getString(R.string.set_success));
                                bean.setOpenTime("2400");
                                bean.setCloseTime("2400");
                                beanBaseRecyclerAdapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.toastShort(mContext,getString(R.string.set_defeat));
                            }
                        });
                    }else{

                        ArrayList<HashMap<String,String>> list=new ArrayList<>();
                        // The request sends the opposite of the current state. A timer in use
                        // sends "0", and an unused one sends "1".
                        String setValue=bean.isUse()?"0":"1";
                        list.add(HYStringUtils.getMapWithAllPlus("3",bean.getGroup(),"1",setValue));
                        // The switch is swapped for a progress bar until the reply arrives. Both
                        // are restored whatever the result.
                        holder.setVisibility(R.id.iv_accessories_smartsocket_timer_rv_item_switch,false);
                        holder.setVisibility(R.id.pb_foritem_progress,true);
                        setSettingParams(list,response -> {
                            holder.setVisibility(R.id.iv_accessories_smartsocket_timer_rv_item_switch,true);
                            holder.setVisibility(R.id.pb_foritem_progress,false);
                            // "0" in the reply is treated as success on every write path here.
                            // Only then are the switch selection and the stored arm state updated.
                            if("0".equals(response.body().value)){
                                holder.setSelected(R.id.iv_accessories_smartsocket_timer_rv_item_switch, !bean.isUse());
                                list_timer.get(position).setArmState(setValue);
                            }
                        });
                    }
                });
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_smartsocket_timer;
            }
        };
        rvAlarmArmTimerList.setLayoutManager(new LinearLayoutManager(mContext));
        rvAlarmArmTimerList.setAdapter(beanBaseRecyclerAdapter);

        // Tapping a row opens the editor with that slot's bean as the "ArmTimerBean" extra.
        beanBaseRecyclerAdapter.setOnItemClickListener((adapter, position) -> {
            Intent intent=new Intent(mActivity, ArmTimerSetActivity.class);
            intent.putExtra("ArmTimerBean",list_timer.get(position));
            startActivity(intent);
        });


        // A long press asks for confirmation, then writes "2400", "2400" and "1111111" to items 2,
        // 3 and 4 of the group. The local bean is reset before the request is sent, and the
        // adapter is only refreshed on a "0" reply.
        beanBaseRecyclerAdapter.setOnItemLongClickListener((adapter, position) -> {
            CommanDialog.showDangerousDialog(getString(R.string.warning),getString(R.string.confirm_delete),fm, new DialogClickface() {
                @Override
                public void onclickOk() {
                    ArrayList<HashMap<String,String>> list=new ArrayList<>();
                    list.add(HYStringUtils.getMapWithAllPlus("3",list_timer.get(position).getGroup(),"2","2400"));
                    list.add(HYStringUtils.getMapWithAllPlus("3",list_timer.get(position).getGroup(),"3","2400"));
                    list.add(HYStringUtils.getMapWithAllPlus("3",list_timer.get(position).getGroup(),"4","1111111"));
                    list_timer.get(position).setOpenTime("2400");
                    list_timer.get(position).setCloseTime("2400");
                    list_timer.get(position).setWeekList("1111111");
                    DirectionRequest.setTerminalPara(mActivity,true,device.getDeviceId(),"1",list,response -> {
                        if("0".equals(response.body().value)){
                            ToastUtils.toastShort(mContext,getString(R.string.set_success));
                            beanBaseRecyclerAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.toastShort(mContext,getString(R.string.set_defeat));
                        }
                    });
                }
                @Override
                public void onClickCancel() {
                }
            });
        });
    }
    /**
     * Chooses which groups to request by model: four groups for SGW01 and 518C/D/E/F, eight for
     * W1, and two otherwise, each with items 1 to 6. With six entries per timer, W1 yields 8 × 6 =
     * 48 entries, which become eight timers.
     */
    @Override
    public void getSettingParams(ArrayList<HashMap<String,String>> list) {
        if(device.isSGW01()|device.is518C()|device.is518E()|device.is518D()|device.is518F()){
            list.add(HYStringUtils.getMapWithAll("3","1,2,3,4","1,2,3,4,5,6"));
        }else if(device.isW1()){
            list.add(HYStringUtils.getMapWithAll("3","1,2,3,4,5,6,7,8","1,2,3,4,5,6"));
        }else{
            list.add(HYStringUtils.getMapWithAll("3","1,2","1,2,3,4,5,6"));
        }
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // A null parameter list leaves the current timers untouched.
        if((response.body().value).getTimeParaList()==null){
            return;
        }
        List<ParaIDBean> list=(response.body().value).getTimeParaList();
        if (list==null){
            return;
        }
        list_timer.clear();
        // each timer is sent as six consecutive parameters
        for(int i =0; i < list.size(); i +=6){
            ArmTimerBean armTimerBean=new ArmTimerBean();
            for(int j=0;j < 6;j++){
                // Each entry's sort, id and value are handed to the bean, which stores them.
                armTimerBean.setValue(list.get(i+j).getParaSort(),list.get(i+j).getParaID(),list.get(i+j).getParaValue());
            }
            list_timer.add(armTimerBean);
        }
        // The adapter is notified once, after all beans are rebuilt, instead of once per timer.
        beanBaseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getOptionItemNum() {
        return 0 ;
    }
    @Override
    protected String getParaFormat(){
        return "1";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
