/*
 * Shows the device's relays in a swipe-refreshable list and lets the user switch, rename or open
 * each one. The list is loaded from the terminal status request in getRelayList on every onStart
 * or swipe, and its length is capped per device model. For 518C devices, getControlList then reads
 * system state to decide which half of the list stays visible. Row switches send a remote control
 * command and flip the cached RelayBean only when the reply value is "0". A long press renames
 * through a terminal parameter write, and a tap opens the model-specific settings page with the
 * row's title and zero-based position.
 */
package com.cydavex.alarmhost.accessories.relay;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.RelayBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.okbean.SysInformationInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 继电器列表页
 */
public class RelayListActivity extends BaseAlarmActivity{

    /**
     * Assigned by RelayListActivity_ViewBinding; they stay null until binding runs and are set to
     * null again on unbind.
     */
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvalarmRelayList;
    SwipeRefreshLayout refresh;

    BaseRecyclerAdapter<RelayBean> baseRecyclerAdapter;
    /**
     * Backing list shared by the adapter and all click handlers; getRelayList clears and refills
     * it, so adapter positions index straight into it.
     */
    List<RelayBean> list_relay = new ArrayList<>();

    /**
     * Hide flags for 518C devices: while true, the first (isHasRelay1) or second (isHasRelay2)
     * half of the list is collapsed. They start true and only getControlList sets them false, so
     * on a 518C both halves stay hidden until that reply clears them.
     */
    boolean isHasRelay1 = true;
    boolean isHasRelay2 = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_relay_list;
    }

    @Override
    protected void initComponent() {
        setRV();
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            // A swipe reloads without the loading dialog; onStart passes true instead.
            refresh.setOnRefreshListener(() -> getRelayList(false));
        }
        tvTopBar.setText(R.string.relay);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here, rather than once in initComponent, means that returning from a settings
        // page shows fresh relay states.
        getRelayList(true);
    }

    /**
     * Builds the adapter over list_relay and attaches the row switch, long-press rename and tap
     * navigation handlers; each bind recomputes row visibility from the hide flags.
     */
    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<RelayBean>(mContext, list_relay) {

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, RelayBean item) {
                holder.setVisibility(R.id.tv_foritem_title,true);//是否显示标题
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.relay);//置入图标
                holder.setSelected(R.id.tb_foritem_push,item.getStateValue()==1);//设置开关的开合状态情况
                holder.setVisibility(R.id.tb_foritem_push,true);//设置开关自带的view是否可见
                holder.setVisibility(R.id.pb_foritem_progress,false);//设置开关自带的进度条是否可见
                // Empty names and names containing "GROUP" fall back to the relay label plus the
                // 1-based position, so position 0 shows "<relay> 1"; the rename dialog and the
                // settings title repeat the same rule.
                holder.setText(R.id.tv_foritem_title,(item.getSwitchName().equals("") | item.getSwitchName().contains("GROUP"))?getString(R.string.relay)+" "+(position+1):item.getSwitchName());//置入标题文字
                holder.setVisibility(R.id.tv_foritem_intro,true);//副标题是否显示
                holder.setText(R.id.tv_foritem_intro,getString(R.string.serial_number)+": "+item.getStateID());//副标题置入文字

                // The size is reset first because RecyclerView reuses holders: a view collapsed to
                // 0x0 for one row would otherwise stay collapsed when it is rebound to a visible
                // row.
                holder.getItemView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.getItemView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (isHasRelay1 & device.is518C()) {
                    // The split point is size/2 with integer division: with 8 relays, rows 0–3 are
                    // the first half and rows 4–7 the second; with 7 relays, rows 0–2 and 3–6.
                    if (position < list_relay.size()/2) {
                        ViewGroup.LayoutParams layoutParams=holder.getItemView().getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    }
                }
                if (isHasRelay2 & device.is518C()) {
                    if (position >= list_relay.size()/2) {
                        ViewGroup.LayoutParams layoutParams=holder.getItemView().getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    }
                }
                holder.setClickListener(R.id.tb_foritem_push, v -> {
                    // The requested value is the opposite of the cached state; the cache itself
                    // changes only after the device confirms.
                    String value = item.getStateValue() == 1 ? "0" : "1";
                    // The switch is swapped for a progress bar until the reply arrives. The
                    // callback restores both before checking the result, so a null reply value
                    // leaves the old state shown.
                    holder.setVisibility(R.id.tb_foritem_push, false);//设置开关自带的view是否可见
                    holder.setVisibility(R.id.pb_foritem_progress, true);//设置开关自带的进度条是否可见
                    DirectionRequest.sendRemoteControlPlus26(mActivity, false, device.getDeviceId(), item.getStateID(), "24", value, "0", "0",
                            response -> {
                        holder.setVisibility(R.id.tb_foritem_push, true);//设置开关自带的view是否可见
                        holder.setVisibility(R.id.pb_foritem_progress, false);//设置开关自带的进度条是否可见
                        if (response.body().value == null) {
                            return;
                        }
                        if(response.body().value.equals("0")){//设置成功
                            holder.setSelected(R.id.tb_foritem_push, value.equals("1"));//设置开关的开合状态情况
                            // Keeps the bean in step with the switch so that the next tap again
                            // requests the opposite value.
                            item.setStateValue(item.getStateValue() == 1 ? 0 : 1);
                            ToastUtils.toastShort(mContext, getString(R.string.set_success));
                        } else {
                            ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                        }
                    });
                });
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                //返回自定义的布局
                return R.layout.layout_view_foritem;
            }
        };
        rvalarmRelayList.setLayoutManager(new LinearLayoutManager(mContext));
        rvalarmRelayList.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemLongClickListener((view, position) -> {
            CommanDialog.showInputDialog(mContext, getString(R.string.rename),
                    list_relay.get(position).getSwitchName().equals("") | list_relay.get(position).getSwitchName().contains("GROUP")?getString(R.string.relay)+" "+(position+1):list_relay.get(position).getSwitchName(),
                    getString(R.string.please_input_new_name), 30, fm, 1, false, new DialogInputInface() {
                        @Override
                        public void onclickOk(String s) {
                            // 名称写入 JSON 前转义反斜杠和引号
                            String escapedName = s.replace("\\", "\\\\").replace("\"", "\\\"");
                            ArrayList<HashMap<String, String>> paramslist=new ArrayList<>();
                            paramslist.add(HYStringUtils.getMapWithIDPlus("255",
                                    String.format("{\"dataType\":\"relayName\",\"switchNO\":\"%s\",\"switchName\":\"%s\"}",
                                            list_relay.get(position).getStateID(), escapedName)));
                            DirectionRequest.setTerminalPara(mActivity, true, device.getDeviceId(), "0", paramslist, response -> {
                                if (response.body().value == null) {
                                    return;
                                }
                                if (response.body().value.equals("0")) {//设置成功
                                    // The unescaped text is stored locally; escaping applies only
                                    // to the request payload.
                                    list_relay.get(position).setSwitchName(s);
                                    baseRecyclerAdapter.notifyDataSetChanged();
                                    ToastUtils.toastShort(mContext, getString(R.string.set_success));

                                } else {
                                    ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                                }
                            });
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
        });

        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Intent returnIntent = new Intent() ;
            // 518C, 518E and 518D devices open RelaySet518CActivity; every other model opens
            // RelaySetActivity.
            if (device.is518C() |device.is518E() | device.is518D()) {
                returnIntent.setClass(mContext, RelaySet518CActivity.class);
            } else {
                returnIntent.setClass(mContext, RelaySetActivity.class);
            }
            returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            returnIntent.putExtra("title",(list_relay.get(position).getSwitchName().equals("") | list_relay.get(position).getSwitchName().contains("GROUP"))?getString(R.string.relay)+" "+(position+1):list_relay.get(position).getSwitchName());
            // The position is zero-based here; RelaySet518CActivity adds 1 before using it in
            // requests.
            returnIntent.putExtra("position", position);
            startActivity(returnIntent);
        });
    }

    /**
     * 继电器状态列表的获取
     */
    public  void getRelayList(boolean showDialog){
        // Requests the relay state list; showDialog controls the loading dialog and is false for a
        // swipe refresh.
        ArrayList<HashMap<String, String>> stateList=new ArrayList<>();
        stateList.add(HYStringUtils.getMapWithType("9"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceID", device.getDeviceId());
        params.put("stateList", stateList);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, params, new JsonCallback<ResponseBean<ResponseBean02<List<RelayBean>>>>(mActivity,showDialog) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<RelayBean>>>> response) {
                // The refresh spinner is stopped before the null check, so a reply without relay
                // states still ends the swipe animation.
                if (refresh!=null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }

                if (response.body().value.getRelayStateList()==null) {
                    return;
                }
                List<RelayBean> datas = response.body().value.getRelayStateList();
                list_relay.clear();
                // Caps the list at 16 rows, then at 3 for W7 and at 1 for 518F devices. For
                // example, 20 relays on a W7 become 16 and then 3, while 2 relays stay 2.
                int count = datas.size() > 16 ? 16 : datas.size();
                if (device.isW7()) {
                    count =  count > 3 ? 3 : count;
                }
                if (device.is518F()) {
                    count = count > 1 ? 1 : count;
                }
                for (int i = 0; i < count; i++) {
                    list_relay.add(datas.get(i));
                }
                if(device.is518C()){
                    // For a 518C, the hide flags come from a second request, so the list is
                    // redrawn now and again when that reply arrives.
                    getControlList(false);
                }
                baseRecyclerAdapter.notifyDataSetChanged();

            }

        });
    }

    /**
     * Reads system state for the device, clears the 518C hide flags from it, then redraws the
     * list; getRelayList calls it only for a 518C device, after filling the list.
     */
    public  void getControlList(boolean showDialog){
        ArrayList<HashMap<String, String>> stateList=new ArrayList<>();
        stateList.add(HYStringUtils.getMapWithType("1"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceID", device.getDeviceId());
        params.put("stateList", stateList);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, params, new JsonCallback<ResponseBean<ResponseBean02>>(mActivity,showDialog) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02>> response) {
                Log.e("onSuccess: ",response.body().value.toString() );
                if (refresh!=null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }

                String s=response.body().value.getSysStateList().toString();
                // Gson reads the list's string form as an array, and only its first object is used.
                JsonArray sysStates=new Gson().fromJson(s,JsonArray.class);
                if (sysStates==null || sysStates.size()==0) {
                    return;
                }
                SysInformationInfo sysInformationInfo=new Gson().fromJson(sysStates.get(0),SysInformationInfo.class);
                sysInformationInfo.getDeviceState();
                // Only the first entry of the fault-state list and of the selected-model-state
                // list is read.
                int fault=sysInformationInfo.getModelFaultState().get(0).getStateValue();
                int modelState=sysInformationInfo.getSelectModelState().get(0).getStateValue();

                boolean b1= HYStringUtils.isStateOn(fault,8);
                boolean b2=HYStringUtils.isStateOn(modelState,8);
                // The first half of the list becomes visible only when both values pass isStateOn
                // at index 8; index 9 does the same for the second half. Nothing in this class
                // sets either flag back to true.
                if(b2&b1) {
                    isHasRelay1 = false;
                }

                boolean b3= HYStringUtils.isStateOn(fault,9);
                boolean b4=HYStringUtils.isStateOn(modelState,9);
                if(b4&b3) {
                    isHasRelay2 = false;
                }

                baseRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Bound to the back icon by RelayListActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }
}
