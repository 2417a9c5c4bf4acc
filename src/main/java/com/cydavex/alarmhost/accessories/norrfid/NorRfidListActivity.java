/*
 * Shows a device's RFID card slots in a list that is filled by two chained requests. The
 * terminal-status reply (type "6") fills list_rfid with slot states, and a follow-up parameter
 * request (type "4") copies names into those entries by index. Rows whose state value is 0 stay in
 * list_rfid but are drawn at zero size, so list and adapter positions stay equal. Tapping a row
 * opens a menu for delete, re-pair or rename. Each action sends a request and, on a reply of "0",
 * edits the list_rfid entry at that position and redraws. The add button opens pairing for the
 * first slot whose state is 0.
 */
package com.cydavex.alarmhost.accessories.norrfid;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cydavex.alarmhost.accessories.AddAcceConnectActivity;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.RelayBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @notes:  RFID卡列表页面
 **/
public class NorRfidListActivity extends BaseAlarmActivity {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.rv_alarm_nor_rfid)
    RecyclerView rvAlarmNorRfid;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Adapter built in setRV over list_rfid itself, so every change to that list only shows after
     * a notifyDataSetChanged call.
     */
    BaseRecyclerAdapter<RelayBean> baseRecyclerAdapter;
    /**
     * Holds one entry per slot returned by the device, including hidden ones with state 0; its
     * indices are the adapter positions used by the click, menu and request callbacks.
     */
    List<RelayBean> list_rfid = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_nor_rfid_list;
    }


    @Override
    protected void initComponent() {
        // The adapter must exist before getRfidList runs, because both reply callbacks call
        // notifyDataSetChanged on it.
        setRV();
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> {
                getRfidList(false);
            });
        }
        tvTopBar.setText(R.string.rfid);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.add_66_white);
        // The first load shows the loading indicator; swipe refreshes pass false and rely on the
        // spinner instead.
        getRfidList(true);
    }


    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<RelayBean>(mContext, list_rfid) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int i, RelayBean relayBean) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.frid_pic_132);
                // Titles number slots by position with a fixed "0" prefix: position 0 gives "01",
                // and position 11 gives "012".
                holder.setText(R.id.tv_foritem_title, getString(R.string.rfid) + "0" + (i + 1));
                holder.setVisibility(R.id.tv_foritem_value, true);
                // An empty name is passed on as null, and the hint set next supplies the
                // placeholder text for it.
                String name = relayBean.getSwitchName().equals("") ? null : relayBean.getSwitchName();
                holder.setText(R.id.tv_foritem_value, name);
                holder.setHintt(R.id.tv_foritem_value, getString(R.string.please_input_call_content));
                holder.setVisibility(R.id.iv_foritem_righticon, true);
                holder.setDrawable(R.id.iv_foritem_righticon, R.drawable.details_arrow);
                holder.setVisibility(R.id.iv_foritem_icon, true);
                holder.setVisibility(R.id.tv_foritem_intro, true);
                holder.setText(R.id.tv_foritem_intro, getString(R.string.serial_number) +": " + relayBean.getStateID());
                //如果状态为 0 隐藏
                if (relayBean.getStateValue() == 0) {
                    ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                } else {
                    ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        };
        rvAlarmNorRfid.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmNorRfid.setAdapter(baseRecyclerAdapter);
        /*设置item click事件*/
        baseRecyclerAdapter.setOnItemClickListener(
                (view, position) -> {
                    // The position passed on is the adapter position, which equals the list_rfid
                    // index because no rows are removed.
                    showLongClickDialog(position);
                }
        );
    }


    public void getRfidList(boolean showLoading) {
        // The status request carries a list of type maps; here there is a single entry of type
        // "6".
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = HYStringUtils.getMapWithType("6");
        // 类型[6] - RFID状态列表
        list.add(map);

        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceID", device.getDeviceId());
        params.put("stateList", list);

        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, params,
                new JsonCallback<ResponseBean<ResponseBean02<List<RelayBean>>>>(mActivity, showLoading) {
                    @Override
                    public void onSuccess(Response<ResponseBean<ResponseBean02<List<RelayBean>>>> response) {
                        // The list is cleared before the null check, so a reply without an RFID
                        // list empties the screen instead of keeping stale rows.
                        list_rfid.clear();
                        if (refresh != null) {
                            if (refresh.isRefreshing()) {
                                refresh.setRefreshing(false);
                            }
                        }
                        // With no state list the name request is skipped, and the emptied list is
                        // redrawn here.
                        if (response.body().value.getRfidStateList() == null) {
                            baseRecyclerAdapter.notifyDataSetChanged();
                            return;
                        }
                        List<RelayBean> relayBeans = response.body().value.getRfidStateList();
                        for (int i = 0, size = relayBeans.size(); i < size; i++) {
                            list_rfid.add(relayBeans.get(i));
                        }
                        // Names are fetched only after the states are stored, because getFridName
                        // writes into list_rfid by index. For a filled reply only that step
                        // refreshes the adapter.
                        getFridName();
                    }
                });
    }


    /**
     * Asks for all RFID names (type "4", sort "0", ID "0") without a loading indicator. Names are
     * matched to list_rfid by position, not by state ID.
     */
    public void getFridName() {
        ArrayList<HashMap<String, String>> paralist = new ArrayList<>();
        HashMap<String, String> temp = new HashMap<>();
        /* 类型[4] - RFID卡列表 */
        temp.put("paraType", "4");
        /*编号*/
        temp.put("paraSort", "0");
        /*参数ID*/
        temp.put("paraID", "0");
        paralist.add(temp);

        DirectionRequest.getTerminalPara(mActivity, false, device.getDeviceId(), "1", paralist, response -> {
            // A reply with no value or no name list leaves the states from getRfidList on screen
            // but unredrawn.
            if (response.body().value == null) {
                return;
            }
            if (response.body().value.getRfidParaList() == null) {
                return;
            }
            List<ParaIDBean> rfidParaList = response.body().value.getRfidParaList();
            // The loop stops at the shorter list: with 3 names and 5 states, only entries 0 to 2
            // get names and entries 3 and 4 keep what they had.
            for (int i = 0; i < rfidParaList.size() && i < list_rfid.size(); i++) {
                list_rfid.get(i).setSwitchName(rfidParaList.get(i).getParaValue());
            }
            baseRecyclerAdapter.notifyDataSetChanged();
        });
    }




    /**
     * @desc 重命名 rfid
     */
    private void reNameFrid(String oldname, final int pos) {
        // Prefills the dialog with the current name and sends the edited text as parameter ID "1"
        // for this slot.
        CommanDialog.showInputDialog(mContext, getString(R.string.change_rfid_content), oldname, getString(R.string.please_input_call_content), 30,
                fm, 1, false, new DialogInputInface() {

                    @Override
                    public void onclickOk(String editTextContent) {
                        ArrayList<HashMap<String, String>> paralist = new ArrayList<>();
                        HashMap<String, String> temp = new HashMap<>();
                        /* 类型[4] - RFID卡列表 */
                        temp.put("paraType", "4");
                        /*编号  rfid*/
                        temp.put("paraSort", list_rfid.get(pos).getStateID());
                        /*参数ID 1*/
                        temp.put("paraID", "1");
                        temp.put("paraValue", editTextContent);
                        paralist.add(temp);
                        DirectionRequest.setTerminalPara(mActivity, true, device.getDeviceId(), "1", paralist, response -> {
                            if (response.body().value == null) {
                                return;
                            }
                            // Only a value of "0" counts as success; only then is the local name
                            // changed, so a failed request leaves the displayed name as it was.
                            if (response.body().value.equals("0")) {
                                list_rfid.get(pos).setSwitchName(editTextContent);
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
    }



    /**
     * @desc 删除rfid 或者 重新对码
     */
    private void delRfid(int pos, int index) {
        // index 1 means delete and 2 means re-pair. Both send the same remote command "15" for the
        // slot's state ID and differ only in the dialog text and the follow-up step.
        CommanDialog.showDangerousDialog(getString(index == 1 ? R.string.delete : R.string.re_code),
                index == 1 ? getString(R.string.clear_content) + getString(R.string.rfid) + "0" + (pos + 1) + " ?"
                        : getString(R.string.re_code_content), fm, new DialogClickface() {
                    /**
                     * 确认删除或者重新对码
                     * */
                    @Override
                    public void onclickOk() {
                        DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(),
                                list_rfid.get(pos).getStateID(), "15", null, null, null, response -> {
                                    if (response.body().value == null) {
                                        return;
                                    }
                                    if (response.body().value.equals("0")) {
                                        // Setting the state to 0 collapses the row on redraw, and
                                        // also makes this slot the first free one for the add
                                        // button.
                                        list_rfid.get(pos).setStateValue(0);
                                        baseRecyclerAdapter.notifyDataSetChanged();
                                        // Re-pairing then opens the pairing screen for the same
                                        // state ID, without waiting for a result.
                                        if (index == 2) {
                                            Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                                            intent.putExtra("position", 1);
                                            intent.putExtra("StateID", list_rfid.get(pos).getStateID());
                                            startActivity(intent);
                                        }
                                    } else {
                                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                    }
                                });
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
    }


    /**
     * 点击RFID卡弹出操作菜单
     */
    private void showLongClickDialog(int i) {
        // Builds a three-item menu for the tapped slot; the first, second and third items call
        // delete, re-pair and rename.
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(fm, null);
        dialogUtil.setCancelable(true);
        dialogUtil.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_acc_menu, container, false);
            View.OnClickListener menuClickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_first:
                        // 删除RFID卡
                        delRfid(i, 1);
                        break;
                    case R.id.tv_dialog_second:
                        // 重新对码
                        delRfid(i, 2);
                        break;
                    case R.id.tv_dialog_third:
                        // 修改RFID名称
                        reNameFrid(list_rfid.get(i).getSwitchName(), i);
                        break;
                }
                // The menu closes after any item is tapped, once the follow-up dialog for that
                // item has been started.
                dialogUtil.dismiss();
            };
            TextView tv_dialog_del = (TextView) view.findViewById(R.id.tv_dialog_first);
            TextView tv_dialog_tongji = (TextView) view.findViewById(R.id.tv_dialog_second);
            TextView tv_dialog_rename = (TextView) view.findViewById(R.id.tv_dialog_third);
            tv_dialog_del.setText(R.string.delete);
            tv_dialog_tongji.setText(R.string.re_code);
            tv_dialog_rename.setText(R.string.change_rfid_content);   // 修改名称
            tv_dialog_rename.setVisibility(View.VISIBLE);
            tv_dialog_del.setOnClickListener(menuClickListener);
            tv_dialog_tongji.setOnClickListener(menuClickListener);
            tv_dialog_rename.setOnClickListener(menuClickListener);
            return view;
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1005 reloads the list with the loading indicator.
        if (resultCode == 1005) {
            getRfidList(true);
        }
        // 取消对码
        if (resultCode == 100006) {
            // Sends remote command "12" with value "0" for the device and only logs the reply.
            DirectionRequest.sendRemoteControl(this, false, device.getDeviceId(), "0", "12",
                    response -> Log.e("取消对码返回", "sendStopDmRemoteRequest: " + response.body().toString()));
        }

    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:


                // Picks the first slot with state 0 as the free one. With states [1, 0, 0], the
                // pairing screen opens for entry 1's state ID under request code 1000. If no slot
                // has state 0, the toast runs instead.
                for (int i = 0; i < list_rfid.size(); i++) {
                    if (list_rfid.get(i).getStateValue() == 0) {
                        Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                        intent.putExtra("position", 1);
                        intent.putExtra("StateID", list_rfid.get(i).getStateID());
                        startActivityForResult(intent, 1000);
                        return;
                    }
                }
                ToastUtils.toastShort(mContext, getString(R.string.number_enouth));
                break;
        }
    }
}
