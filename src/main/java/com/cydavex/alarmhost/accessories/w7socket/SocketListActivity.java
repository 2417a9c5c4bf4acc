/*
 * Shows the device's smart sockets in a pull-to-refresh list and lets the user switch, rename or
 * open each one. getSocketList posts a status query and refills the shared list_socket with the
 * returned switch states, and the adapter built in setRV renders that same list. Tapping a row's
 * toggle sends a remote-control command, a long press sends a new name through setTerminalPara,
 * and a plain click opens a per-socket settings screen with the row's title and index. The cached
 * state or name changes only when the device replies "0". Because onStart reloads the list each
 * time, returning from those screens shows fresh states.
 */
package com.cydavex.alarmhost.accessories.w7socket;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocketListActivity extends BaseAlarmActivity {


    @BindView(R.id.rvalarm_socket_list)
    RecyclerView rvalarmSocketList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    BaseRecyclerAdapter<RelayBean> baseRecyclerAdapter;
    /**
     * Cleared and refilled in place rather than reassigned, so the instance handed to the adapter
     * in setRV and read by position in the listeners stays the same object.
     */
    List<RelayBean> list_socket = new ArrayList<>();
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_socket_list;
    }

    @Override
    protected void initComponent() {
        setRV();
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            // A swipe reloads without the loading dialog because the swipe spinner already shows
            // progress; onSuccess stops that spinner.
            refresh.setOnRefreshListener(() -> getSocketList(false));
        }
        tvTopBar.setText(R.string.smart_socket);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the settings screens, with the loading
        // dialog shown.
        getSocketList(true);

    }

    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<RelayBean>(mContext, list_socket) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, RelayBean item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.smart_socket_pic_132);
                // The toggle is selected only when the cached state value is 1; any other value
                // shows it unselected.
                holder.setSelected(R.id.tb_foritem_push, item.getStateValue() == 1);
                holder.setVisibility(R.id.tb_foritem_push, true);
                holder.setVisibility(R.id.iv_foritem_icon, true);
                // Rows are reused, so each bind hides the progress bar that an earlier toggle
                // request on this row may have shown.
                holder.setVisibility(R.id.pb_foritem_progress, false);
                // A blank name or one containing "GROUP" falls back to the socket label plus the
                // 1-based position, e.g. row 0 shows "<label> 1". The same rule is repeated for
                // the rename dialog's prefill and the title extra.
                holder.setText(R.id.tv_foritem_title, item.getSwitchName().equals("") | item.getSwitchName().contains("GROUP") ? getString(R.string.smart_socket) + " " + (position + 1) : item.getSwitchName());
                holder.setVisibility(R.id.tv_foritem_intro, true);
                holder.setText(R.id.tv_foritem_intro, getString(R.string.serial_number) + ": " + item.getStateID());
                holder.setClickListener(R.id.tb_foritem_push, view -> {
                    // Requests the opposite of the cached state: a state of 1 sends "0", and any
                    // other state sends "1".
                    String toStatus = item.getStateValue() == 1 ? "0" : "1";
                    // W5, W20 and W21 devices use relay number "21"; all other devices use "22".
                    String relayNumber = device.isW5() | device.isW20() | device.isW21() ? "21" : "22";
                    // Swaps the toggle for a spinner until the reply arrives. The reply restores
                    // both before its result is checked, so the toggle returns whatever the
                    // outcome.
                    holder.setVisibility(R.id.tb_foritem_push, false);
                    holder.setVisibility(R.id.pb_foritem_progress, true);
                    DirectionRequest.sendRemoteControlPlus26(mActivity, false, device.getDeviceId(), item.getStateID(), relayNumber, toStatus, "0", "0",
                            response -> {
                                holder.setVisibility(R.id.tb_foritem_push, true);
                                holder.setVisibility(R.id.pb_foritem_progress, false);
                                // A null reply value leaves the toggle and cached state unchanged
                                // and shows no toast.
                                if (response.body().value == null) {
                                    return;
                                }
                                // On "0" both the toggle and the cached item flip, so the next tap
                                // asks for the reverse again.
                                if (response.body().value.equals("0")) {
                                    holder.setSelected(R.id.tb_foritem_push, toStatus.equals("1"));
                                    item.setStateValue(item.getStateValue() == 1 ? 0 : 1);
                                    ToastUtils.toastShort(mContext, getString(R.string.set_success));
                                } else
                                    ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                            });
                });
            }
        };
        rvalarmSocketList.setLayoutManager(new LinearLayoutManager(mContext));
        rvalarmSocketList.setAdapter(baseRecyclerAdapter);
        // A long press opens a rename dialog prefilled with the name the row currently displays.
        baseRecyclerAdapter.setOnItemLongClickListener((view, position) -> CommanDialog.showInputDialog(mContext, getString(R.string.rename),
                list_socket.get(position).getSwitchName().equals("") | list_socket.get(position).getSwitchName().contains("GROUP") ? getString(R.string.smart_socket) + " " + (position + 1) : list_socket.get(position).getSwitchName(), getString(R.string.please_input_new_name),
                30, fm, 1, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        ArrayList<HashMap<String, String>> arraylist = new ArrayList<>();
                        // The payload is a JSON string under ID 255, with the row's state ID as
                        // switchNO and the entered text as switchName.
                        arraylist.add(HYStringUtils.getMapWithIDPlus("255",
                                String.format("{\"dataType\":\"switchName\",\"switchNO\":\"%s\",\"switchName\":\"%s\"}",list_socket.get(position).getStateID(),value)));
                        DirectionRequest.setTerminalPara(mActivity, true, device.getDeviceId(), "0", arraylist, response -> {
                            if (response.body().value == null) {
                                return;
                            }
                            // The local name is updated and the list redrawn only after the device
                            // answers "0"; any other value keeps the old name.
                            if (response.body().value.equals("0")) {
                                list_socket.get(position).setSwitchName(value);
                                baseRecyclerAdapter.notifyDataSetChanged();
                                ToastUtils.toastShort(mContext, getString(R.string.set_success));
                            } else
                                ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                        });
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }));
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            // Sockets for which isSocketWithTime is true open NorSocketSetActivity; all others
            // open TimingSocketActivity.
            if(device.isSocketWithTime()){
                intent.setClass(mContext,NorSocketSetActivity.class);
            }else{
                intent.setClass(mContext,TimingSocketActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title",
                    list_socket.get(position).getSwitchName().equals("") | list_socket.get(position).getSwitchName().contains("GROUP") ? getString(R.string.smart_socket) + " " + (position + 1) : list_socket.get(position).getSwitchName());
            // Passes the 0-based row index; TimingSocketActivity turns it into a 1-based socket
            // number.
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    /**
     * 获取智能插座列表，包括开启和关闭状态。
     */
    public void getSocketList(boolean isShowLoading) {
        ArrayList<HashMap<String, String>> arrayList=new ArrayList<>();
        // Asks the terminal-status endpoint for state type "7" of this device; the reply's switch
        // state list becomes the rows.
        arrayList.add(HYStringUtils.getMapWithType("7"));
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceID", device.getDeviceId());
        paramsMap.put("stateList", arrayList);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, paramsMap,
                new JsonCallback<ResponseBean<ResponseBean02<List<RelayBean>>>>(mActivity, isShowLoading) {
                    @Override
                    public void onSuccess(Response<ResponseBean<ResponseBean02<List<RelayBean>>>> response) {
                        // Stops the swipe spinner as soon as a reply arrives, before the null
                        // check, so it also stops when the list is missing.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        // A missing switch list keeps the previous rows instead of clearing them.
                        if (response.body().value.getSwitchStateList() == null) {
                            return;
                        }
                        // Clears and then copies each returned element into the same list
                        // instance, so the adapter sees the new rows after notifyDataSetChanged.
                        list_socket.clear();
                        List<RelayBean> data = response.body().value.getSwitchStateList();
                        for (int i = 0, size = data.size(); i < size; i++) {
                            list_socket.add(data.get(i));
                        }
                        baseRecyclerAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
