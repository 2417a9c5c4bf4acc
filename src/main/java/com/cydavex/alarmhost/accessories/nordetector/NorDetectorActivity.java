/*
 * Shows the alarm host's detector slots in a pull-to-refresh list and manages them. Loading takes
 * two chained requests: the terminal-status reply fills list_detector with probe slots, and only
 * then does a zone-name request overwrite their names by index. Slots with state value 0 are
 * treated as free: their rows collapse to zero size, the add button picks the first one for
 * pairing, and a successful delete or re-code sets a slot's value to 0. Tapping a row opens zone
 * settings, and a long press offers delete or re-code through a confirmation dialog that sends a
 * remote command.
 */
package com.cydavex.alarmhost.accessories.nordetector;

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
import com.cydavex.alarmhost.accessories.norzone.NorZoneSetActivity;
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
import com.cydavex.utils.okbean.ZoneStateInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NorDetectorActivity extends BaseAlarmActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.rv_alarm_nor_detector)
    RecyclerView rvAlarmNorDetector;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Rows for the adapter, kept in the order the status reply lists them; the row index is what
     * item clicks, delete and re-code use to find a slot, so reordering this list changes which
     * slot those actions touch.
     */
    List<RelayBean> list_detector = new ArrayList<>();
    BaseRecyclerAdapter<RelayBean> baseRecyclerAdapter;

    @Override
    protected void initComponent() {
        setRV();
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        // The swipe listener reloads without the progress dialog, since the swipe spinner already
        // shows that work is in progress.
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> {
                getControlList(false);
            });
        }
        tvTopBar.setText(R.string.detector);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.add_66_white);
        // The first load shows the progress dialog.
        getControlList(true);
    }

    public void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<RelayBean>(mContext, list_detector) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_view_foritem;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, RelayBean item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.remote_control_pic_132);
                // Falls back to the zone label plus the 1-based row number when the name is null
                // or empty, so row index 3 reads as zone 4.
                holder.setText(R.id.tv_foritem_title, (item.getSwitchName() == null||item.getSwitchName().equals
                        ("")) ? getString(R.string.zone) + " " + (position + 1) : item.getSwitchName());
                holder.setVisibility(R.id.tv_foritem_value, true);
                holder.setVisibility(R.id.iv_foritem_righticon, true);
                holder.setDrawable(R.id.iv_foritem_righticon, R.drawable.details_arrow);
                holder.setVisibility(R.id.iv_foritem_icon, true);
                // This second drawable replaces the one set a few lines above on the same icon
                // view, so the row shows the red sensor image.
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.sensor_66_red);
                holder.setVisibility(R.id.tv_foritem_intro, true);
                holder.setText(R.id.tv_foritem_intro,
                        getString(R.string.serial_number) + ": " + item.getStateID());
                // Unused slots (state value 0) are hidden by collapsing the item view
                if(item.getStateValue()==0){
                    ViewGroup.LayoutParams layoutParams =holder.getItemView().getLayoutParams();
                    layoutParams.height=0;
                    layoutParams.width=0;
                }else {
                    // The full size is restored because RecyclerView reuses holders: a holder
                    // collapsed for a free slot would otherwise stay invisible when it is rebound
                    // to a used slot.
                    ViewGroup.LayoutParams layoutParams =holder.getItemView().getLayoutParams();
                    layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        };
        rvAlarmNorDetector.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvAlarmNorDetector.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mActivity, NorZoneSetActivity.class);
            intent.putExtra("title", (list_detector.get(position).getSwitchName() == null) ? getString(R.string.zone) + " " + (position + 1) : list_detector.get(position).getSwitchName());
            // The target screen receives the index in list_detector, not the slot's StateID.
            intent.putExtra("position", position);
            startActivity(intent);
        });
        baseRecyclerAdapter.setOnItemLongClickListener((view, position) -> {
            showLongClickDialog(position);
        });
    }

    /**
     * isShowProgressDialog controls the progress dialogs of both chained requests; the swipe
     * spinner is stopped only inside their success callbacks.
     */
    public void getControlList(boolean isShowProgressDialog) {
        List<Map<String, String>> list = new ArrayList<>();
        // The state list holds a single entry built for type 5, and only the reply's probe state
        // list is read back.
        Map<String, String> map2 = HYStringUtils.getMapWithType("5");
        list.add(map2);
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("stateList", list);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, map, new JsonCallback<ResponseBean<ResponseBean02<List<RelayBean>>>>(mActivity,
                isShowProgressDialog) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<RelayBean>>>> response) {
                // The list is cleared before the null check. A reply with no probe list leaves it
                // empty and stops the refresh spinner.
                list_detector.clear();
                if (null == response.body().value.getProbeStateList()) {
                    baseRecyclerAdapter.notifyDataSetChanged();
                    if (null != refresh && refresh.isRefreshing())
                        refresh.setRefreshing(false);
                    return;
                }
                List<RelayBean> list_0node = response.body().value.getProbeStateList();
                // Entries are copied in reply order so that the names from the second request line
                // up with them by index.
                for (int i = 0; i < list_0node.size(); i++) {
                    list_detector.add(list_0node.get(i));
                }
                // The name request is sent only after the status list is filled, because names are
                // matched to rows by position.
                Map<String, Object> map = new HashMap<>();
                map.put("deviceID", device.getDeviceId());
                OkUtil.postRequest(ResouceConstants.getZoneNameList(), mContext, mContext, map, new JsonCallback<ResponseBean<List<ZoneStateInfo>>>(mActivity, isShowProgressDialog) {
                    @Override
                    public void onSuccess(Response<ResponseBean<List<ZoneStateInfo>>> response) {
                        // The refresh spinner is stopped when the name request succeeds.
                        if (null != refresh && refresh.isRefreshing())
                            refresh.setRefreshing(false);
                        if (null == response.body().value)
                            return;
                        List<ZoneStateInfo> list = response.body().value;
                        // The loop stops at the shorter list: with 8 slots and 5 names, slots 0 to
                        // 4 get the new names and slots 5 to 7 keep the names they already had.
                        for (int i = 0; i < list.size() && i < list_detector.size(); i++) {
                            list_detector.get(i).setSwitchName(list.get(i).getZn());
                        }
                        baseRecyclerAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Type 1 deletes the slot and type 2 clears it before pairing a new accessory into the same
     * StateID. Both send the same command and differ only in the dialog text and the follow-up
     * step.
     */
    public void delControl(int position, int type) {
        CommanDialog.showDangerousDialog((type == 1) ? getString(R.string.delete) : getString(R.string.re_code), (type == 1) ? getString(R.string.clear_content) + list_detector.get(position).getSwitchName() + "?" : getString(R.string.re_code_content), fm, new DialogClickface() {
            @Override
            public void onclickOk() {
                // Command 14 is sent for the slot's StateID; a reply value of "0" counts as
                // success, any other value shows the failure toast, and a null value is dropped
                // without feedback.
                DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(), list_detector.get(position).getStateID(), "14", null, null, null, response -> {
                    if (null == response.body().value)
                        return;
                    if (response.body().value.equals("0")) {
                        // Marking the slot free collapses its row on redraw and lets the add
                        // button pick it.
                        list_detector.get(position).setStateValue(0);
                        baseRecyclerAdapter.notifyDataSetChanged();
                        if (type == 2) {
                            // This screen is started without a request code, so its result does
                            // not come back through onActivityResult.
                            Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                            intent.putExtra("position", 2);
                            intent.putExtra("StateID", list_detector.get(position).getStateID());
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
     * One listener serves both menu entries: the first maps to delete (type 1) and the second to
     * re-code (type 2), and the menu is dismissed after either tap while the confirmation dialog
     * opens on its own.
     */
    private void showLongClickDialog(int position) {
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(fm, null);
        dialogUtil.setCancelable(true);
        dialogUtil.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_acc_menu, container, false);
            View.OnClickListener onClickListener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.tv_dialog_first:
                            delControl(position,1);
                            break;
                        case R.id.tv_dialog_second:
                            delControl(position,2);
                            break;
                    }
                    dialogUtil.dismiss();
                }
            };
            TextView tv1 = (TextView) view.findViewById(R.id.tv_dialog_first);
            TextView tv2 = (TextView) view.findViewById(R.id.tv_dialog_second);
            tv1.setText(R.string.delete);
            tv2.setText(R.string.re_code);
            tv1.setOnClickListener(onClickListener);
            tv2.setOnClickListener(onClickListener);
            return view;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result codes are checked in two separate ifs, not else-if; code 1005 reloads the
        // list with the progress dialog.
        if (resultCode == 1005) {
            getControlList(true);
        }
        if (resultCode == 100006) {
            // Code 100006 sends command 11 for state ID "0" without a progress dialog and only
            // logs the reply; the list is not reloaded.
            DirectionRequest.sendRemoteControl(this, false, device.getDeviceId(), "0", "11",
                    response -> Log.e("取消对码返回", "sendStopDmRemoteRequest: " + String.valueOf(response.body().value)));
        }
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                // The first free slot in list order is chosen, so state values [1, 1, 0, 0] pick
                // index 2's StateID; an empty or fully used list falls through to the toast.
                for (int i = 0; i < list_detector.size(); i++) {
                    if (list_detector.get(i).getStateValue() == 0) {
                        Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                        intent.putExtra("position", 2);
                        intent.putExtra("StateID", list_detector.get(i).getStateID());
                        // Request code 1000 is sent, but onActivityResult branches only on
                        // resultCode.
                        startActivityForResult(intent, 1000);
                        return;
                    }
                }
                ToastUtils.toastShort(mContext, getString(R.string.number_enouth));
                break;

            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_nor_detector;
    }
}
