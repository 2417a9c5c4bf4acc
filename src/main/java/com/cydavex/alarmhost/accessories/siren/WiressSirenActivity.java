/*
 * Lists the wireless siren slots of the current device and lets the user add, delete, re-pair and
 * rename them. Each resume and each pull-to-refresh posts a terminal status query, refills
 * list_siren from the reply, then lays locally stored names over the ones received. Slots whose
 * state value is 0 stay in the list but are drawn with zero size, so adapter positions equal list
 * indices. Delete and re-pair both send command "27" for a slot's StateID and clear its state
 * value on success. Adding and re-pairing both open AddAcceConnectActivity with position 3 and the
 * slot's StateID. Names live only in SPUtils, keyed by user, device and slot.
 */
package com.cydavex.alarmhost.accessories.siren;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.alarmhost.accessories.AddAcceConnectActivity;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.RelayBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.okbean.User;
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

public class WiressSirenActivity extends BaseAlarmActivity {
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvAlarmNorSiren;
    SwipeRefreshLayout refresh;
    BaseRecyclerAdapter<RelayBean> baseRecyclerAdapter;

    /**
     * Read from SPUtils in initComponent; its user ID is part of every stored siren name key.
     */
    User user;
    /**
     * Backing list shared with the adapter; getSirenlList clears and refills it in place, so the
     * adapter keeps the same list object.
     */
    List<RelayBean> list_siren = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_wiress_siren;
    }

    @Override
    protected void initComponent() {
        user = (User) SPUtils.getInstance().getObject("user");
        setRV();
        refresh.setColorSchemeResources(R.color.colorTabBlue);

        if (!refresh.isRefreshing()) {

            // Pull-to-refresh reloads with false as the loading flag, while onResume passes true.
            refresh.setOnRefreshListener(() -> getSirenlList(false));
        }
        tvTopBar.setText(R.string.smart_sensor);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.add_66_white);
    }



    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<RelayBean>(mContext, list_siren) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, RelayBean item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.siren_66_red);
                // A slot with an empty name shows the default label plus "0" and its one-based
                // position, so position 0 reads as 01 and position 2 as 03.
                holder.setText(R.id.tv_foritem_title, item.getSwitchName().equals("") ? getString(R.string.smart_sensor) + " " + "0" + (position + 1)
                        : item.getSwitchName());
                holder.setVisibility(R.id.tv_foritem_value, true);
                holder.setVisibility(R.id.iv_foritem_icon, true);
                holder.setVisibility(R.id.iv_foritem_righticon, true);
                holder.setDrawable(R.id.iv_foritem_righticon, R.drawable.details_arrow);
                // 未添加的警号隐藏
                if (item.getStateValue() == 0) {
                    // Rows are collapsed rather than removed so that the click position still
                    // indexes list_siren directly.
                    holder.getItemView().getLayoutParams().height = 0;
                    holder.getItemView().getLayoutParams().width = 0;
                } else {
                    // Full size is restored because a recycled view holder may come from a row
                    // that was collapsed.
                    holder.getItemView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.getItemView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        };

        rvAlarmNorSiren.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmNorSiren.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The menu opens on a plain item click and acts on the slot at this position.
                showLongClickDialog(position);
            }
        });

    }

    /**
     * Opens a three-entry menu for one slot: the first entry deletes, the second re-pairs and the
     * third renames. Every tap starts its action and then dismisses the dialog.
     */
    private void showLongClickDialog(final int position) {
        final DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(getSupportFragmentManager(), null);
        dialogUtil.setCancelable(true);
        dialogUtil.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_acc_menu, container, false);
            View.OnClickListener listener = view1 -> {
                switch (view1.getId()) {
                    case R.id.tv_dialog_first:
                        delControl(position, 1);
                        break;
                    case R.id.tv_dialog_second:
                        delControl(position, 2);
                        break;
                    case R.id.tv_dialog_third:
                        reNameControl(list_siren.get(position).getSwitchName(), position);
                        break;
                }
                dialogUtil.dismiss();
            };
            TextView tvDialogFirst = (TextView) view.findViewById(R.id.tv_dialog_first);
            TextView tvDialogSecond = (TextView) view.findViewById(R.id.tv_dialog_second);
            TextView tvDialogThird = (TextView) view.findViewById(R.id.tv_dialog_third);
            tvDialogFirst.setText(R.string.delete);
            tvDialogSecond.setText(R.string.re_code);
            tvDialogThird.setText(R.string.rename);
            tvDialogThird.setVisibility(View.VISIBLE);
            tvDialogFirst.setOnClickListener(listener);
            tvDialogSecond.setOnClickListener(listener);
            tvDialogThird.setOnClickListener(listener);
            return view;
        });
    }

    //更改警号名字
    private void reNameControl(String switchName, final int pos) {
        // Shows an input dialog prefilled with the current name. On OK the text is saved under
        // user ID + device ID + StateID + "wiress" and set on the item, with no request to the
        // device. getSirenlList reads the same key back, so the name survives reloads.
        CommanDialog.showInputDialog(mContext, getString(R.string.rename), switchName,
                getString(R.string.please_input_new_name), 30, fm, 1, false,
                new DialogInputInface() {
                    @Override
                    public void onclickOk(String text) {
                        SPUtils.getInstance().put(user.getUserID() + device.getDeviceId() + list_siren.get(pos).getStateID()
                                + "wiress", text);
                        list_siren.get(pos).setSwitchName(text);
                        baseRecyclerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
    }

    public void delControl(final int pos, final int index) {
        // index 1 means delete and index 2 means re-pair; it picks the dialog title and message,
        // and for delete the message ends with the slot number, 01 for position 0.
        CommanDialog.showDangerousDialog(getString(index == 1 ? R.string.delete : R.string.re_code),
                index == 1 ? getString(R.string.clear_content) + getString(R.string.control) + "0" + (pos+1) : getString(R.string.re_code_content), fm,
                new DialogClickface() {
                    @Override
                    public void onclickOk() {
                        // Both actions send the same command "27" for the slot's StateID; they
                        // differ only in what happens after success.
                        DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(),
                                list_siren.get(pos).getStateID(), "27", null, null,
                                null, response -> {
                                    // A null reply value ends the callback with no toast and no
                                    // change to the list.
                                    if (response.body().value == null) {
                                        return;
                                    }
                                    if (response.body().value.equals("0")) {
                                        // Clearing the state value collapses the row on the next
                                        // bind and frees the slot for the add button.
                                        list_siren.get(pos).setStateValue(0);
                                        baseRecyclerAdapter.notifyDataSetChanged();
                                        if (index == 2) {
                                            // Re-pairing opens the pairing screen for the same
                                            // slot at once, started without a result request,
                                            // unlike the add flow.
                                            Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                                            intent.putExtra("position", 3);
                                            intent.putExtra("StateID", list_siren.get(pos).getStateID());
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

    public void getSirenlList(boolean loading) {
        // The query asks for a single state type, built by HYStringUtils.getMapWithType from "10".
        List<Map<String, String>> idList = new ArrayList<>();
        Map<String, String> idMap1 = HYStringUtils.getMapWithType("10");
        idList.add(idMap1);
        HashMap<String, Object> param = new HashMap<>();
        param.put("deviceID", device.getDeviceId());
        param.put("stateList", idList);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, param,
                new JsonCallback<ResponseBean<ResponseBean02<List<RelayBean>>>>(mActivity, loading) {
                    @Override
                    public void onSuccess(Response<ResponseBean<ResponseBean02<List<RelayBean>>>> response) {
                        // The list is cleared before the null check below, so a reply with no
                        // siren list leaves the screen empty.
                        list_siren.clear();
                        // The spinner is stopped on every successful reply, whether the load came
                        // from pull-to-refresh or from onResume.
                        if (refresh != null) {
                            if (refresh.isRefreshing())
                                refresh.setRefreshing(false);
                        }
                        if (response.body().value.getWirelessSirenStateList() == null) {
                            baseRecyclerAdapter.notifyDataSetChanged();
                            return;
                        }

                        List<RelayBean> rb = response.body().value.getWirelessSirenStateList();
                        for (int i = 0; i < rb.size(); i++)
                            list_siren.add(rb.get(i));

                        // Every name from the reply is overwritten with the value stored under the
                        // user, device and StateID key that reNameControl writes.
                        for (int i = 0; i < list_siren.size(); i++) {
                            list_siren.get(i).setSwitchName((SPUtils.getInstance()
                                    .getString(user.getUserID() + device.getDeviceId() + list_siren.get(i).getStateID() + "wiress")));
                        }

                        baseRecyclerAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //停止对码 停止扫描
        if (resultCode == 100006) {
            DirectionRequest.sendRemoteControl(this, false, device.getDeviceId(),
                    "0", "26",
                    response -> Log.e("取消对码返回", "sendStopDmRemoteRequest: " + String.valueOf(response.body().value)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, which also picks up slots added or re-paired in
        // AddAcceConnectActivity.
        getSirenlList(true);
    }


    /**
     * Bound as the click handler of the back and add buttons by the view binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.iv_top_back:
                finish();
                break;
            //右上角
            case R.id.iv_top_right_menu:
                // The add button takes the first slot whose state value is 0, opens the pairing
                // screen for it with request code 1000, and stops searching. If no slot qualifies,
                // including when the list is empty, a toast is shown instead.
                boolean isAdd = false;
                for (int i = 0; i < list_siren.size(); i++) {
                    if (list_siren.get(i).getStateValue() == 0) {
                        isAdd = true;
                        Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                        intent.putExtra("position", 3);
                        intent.putExtra("StateID", list_siren.get(i).getStateID());
                        startActivityForResult(intent, 1000);
                        break;
                    }
                }
                if (!isAdd)
                    ToastUtils.toastShort(mContext, getString(R.string.number_enouth));
                break;
        }
    }
}
