/*
 * Lists the control slots of one device and lets the user add, delete, re-pair or rename them.
 * getControlList posts a status request and copies the returned RelayBean entries into
 * list_control. Names are then applied from local storage, using a key built from the user id, the
 * device id and the slot's StateID. Slots whose state value is 0 stay in the list but are drawn
 * with zero size, and the add button uses the first such slot. Tapping a row opens a three-entry
 * menu that leads to delControl or reNameControl. Each of these updates list_control and the
 * stored names before it refreshes the adapter.
 */
package com.cydavex.alarmhost.accessories.norcontrol;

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

public class NorControlListActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rvAlarmNorControl;
    SwipeRefreshLayout refresh;
    BaseRecyclerAdapter<RelayBean> baseRecyclerAdapter;
    /**
     * Passed to the adapter and afterwards only changed in place, each change followed by
     * notifyDataSetChanged; adapter positions are indexes into this list.
     */
    List<RelayBean> list_control = new ArrayList<>();
    /**
     * Read from local storage in initComponent; its user id begins every name key, so renaming and
     * listing need it loaded first.
     */
    User user;

    @Override
    protected int getContentView() {
        return R.layout.activity_nor_control_list;
    }

    @Override
    protected void initComponent() {
        user = (User) SPUtils.getInstance().getObject("user");
        setRV();
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> {
                // A swipe refresh passes false, while the first load below passes true; the flag
                // goes to JsonCallback together with the activity.
                getControlList(false);
            });
        }
        tvTopBar.setText(R.string.control);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.add_66_white);
        getControlList(true);
    }

    public void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<RelayBean>(mContext, list_control) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, RelayBean item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setDrawable(R.id.iv_foritem_icon, R.drawable.control_old);
                // An empty stored name falls back to the control label plus " 0" and position + 1,
                // e.g. position 2 gives "… 03".
                holder.setText(R.id.tv_foritem_title, item.getSwitchName().equals("") ? getString(R.string.control) + " 0" + (position + 1) : item.getSwitchName());
                holder.setVisibility(R.id.tv_foritem_value, true);
                holder.setVisibility(R.id.iv_foritem_icon, true);
                holder.setVisibility(R.id.iv_foritem_righticon, true);
                holder.setVisibility(R.id.tv_foritem_intro, true);
                holder.setText(R.id.tv_foritem_intro, getString(R.string.serial_number) + ": " + item.getStateID());

                holder.setDrawable(R.id.iv_foritem_righticon, R.drawable.details_arrow);
                // A state value of 0 collapses the row to zero width and height rather than
                // removing it, so positions still match list_control indexes.
                if (item.getStateValue() == 0) {
                    ViewGroup.LayoutParams params = holder.getItemView().getLayoutParams();
                    params.height = 0;
                    params.width = 0;
                } else {
                    ViewGroup.LayoutParams params = holder.getItemView().getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }

            @Override
            protected int getItemLayoutId(int position) {
                return R.layout.layout_view_foritem;
            }
        };

        rvAlarmNorControl.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmNorControl.setAdapter(baseRecyclerAdapter);
        // A plain tap on a row opens the menu built in showLongClickDialog.
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            showLongClickDialog(position);
        });
    }

    private void reNameControl(String def, int pos) {
        CommanDialog.showInputDialog(mContext, getString(R.string.rename), def, getString(R.string.please_input_new_name), 30, fm, 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String nm) {
                // The key is a plain concatenation, e.g. user "u1", device "d9" and StateID "3"
                // give "u1d93"; getControlList reads it back and delControl removes it.
                SPUtils.getInstance().put(user.getUserID() + device.getDeviceId() + list_control.get(pos).getStateID(), nm);
                list_control.get(pos).setSwitchName(nm);
                baseRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    public void getControlList(boolean isVis) {
        ArrayList list = new ArrayList();
        // The request body holds the device id and a one-entry stateList built from type "4".
        list.add(HYStringUtils.getMapWithType("4"));
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("stateList", list);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, map, new JsonCallback<ResponseBean<ResponseBean02<List<RelayBean>>>>(mActivity, isVis) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<RelayBean>>>> response) {
                // The list is cleared before the null check. A null state list therefore returns
                // with list_control empty and the adapter notified.
                list_control.clear();
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (response.body().value.getRemoteStateList() == null) {
                    baseRecyclerAdapter.notifyDataSetChanged();
                    return;
                }
                List<RelayBean> list = response.body().value.getRemoteStateList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list_control.add(list.get(i));
                }
                // Each fetch replaces the beans, so the saved names are copied onto them again,
                // one SPUtils lookup per slot.
                for (int i = 0; i < list_control.size(); i++) {
                    list_control.get(i).setSwitchName(SPUtils.getInstance().getString(user.getUserID() + device.getDeviceId() + list_control.get(i).getStateID()));
                }
                baseRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    public void delControl(int pos, int type) {
        // type 1 shows the delete title and text, which names the slot by pos + 1; any other type
        // shows the re-pair title and text.
        CommanDialog.showDangerousDialog(type == 1 ? getString(R.string.delete) : getString(R.string.re_code), type == 1 ? getString(R.string.clear_content) + "" + getString(R.string.control) + "0" + (pos + 1) : getString(R.string.re_code_content), fm, new DialogClickface() {
            @Override
            public void onclickOk() {
                // Both menu actions first send command "13" for the slot's StateID, and local
                // state changes only after a "0" reply.
                DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(), list_control.get(pos).getStateID(), "13", null, null, null, response -> {
                    if (response.body().value==null){
                        return;
                    }else if (response.body().value.equals("0")){
                        // Setting the state value to 0 hides the row and makes the slot the add
                        // button's next choice.
                        list_control.get(pos).setStateValue(0);
                        SPUtils.getInstance().remove(user.getUserID() + device.getDeviceId() + list_control.get(pos).getStateID());
                        baseRecyclerAdapter.notifyDataSetChanged();
                        // For re-pairing, the pairing screen opens for the same slot with
                        // startActivity, so no result comes back to onActivityResult from this
                        // path.
                        if (type == 2) {
                            //重新对码
                            startActivity(new Intent(mActivity, AddAcceConnectActivity.class).putExtra("position", 0).putExtra("StateID", list_control.get(pos).getStateID()));
                        }
                    }else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    private void showLongClickDialog(int position) {
        DialogUtil dialogUtil = new DialogUtil();
        // The dialog is shown first; its content view is built later inside the listener callback.
        dialogUtil.show(fm, null);
        dialogUtil.setCancelable(true);
        dialogUtil.setDialogListener((layoutInflater, viewGroup, bundle) -> {
            View view = layoutInflater.inflate(R.layout.layout_dialog_acc_menu, viewGroup, false);
            View.OnClickListener onClickListener = view1 -> {
                switch (view1.getId()) {
                    case R.id.tv_dialog_first:
                        //删除
                        delControl(position, 1);
                        break;
                    case R.id.tv_dialog_second:
                        //重新对码
                        delControl(position, 2);
                        break;
                    case R.id.tv_dialog_third:
                        //重命名
                        reNameControl(list_control.get(position).getSwitchName(), position);
                        break;
                }
                // Runs after every tap on any of the three entries, so the menu closes whichever
                // action starts.
                dialogUtil.dismiss();
            };
            TextView tv_dialog_first = view.findViewById(R.id.tv_dialog_first);
            TextView tv_dialog_second = view.findViewById(R.id.tv_dialog_second);
            TextView tv_dialog_third = view.findViewById(R.id.tv_dialog_third);
            tv_dialog_first.setText(R.string.delete);
            tv_dialog_second.setText(R.string.re_code);
            tv_dialog_third.setText(R.string.rename);
            tv_dialog_third.setVisibility(View.VISIBLE);
            tv_dialog_first.setOnClickListener(onClickListener);
            tv_dialog_second.setOnClickListener(onClickListener);
            tv_dialog_third.setOnClickListener(onClickListener);
            return view;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 reloads the list with the true flag.
        if (resultCode == 1005) {
            //刷新接口
            getControlList(true);
        }

        // 100006 sends command "10" with "0" for the device, and the reply is only logged.
        if (resultCode == 100006) {
            DirectionRequest.sendRemoteControl(this, false, device.getDeviceId(), "0", "10", response -> {
                Log.e("取消对码返回", "sendStopDmRemoteRequest: " + String.valueOf(response.body().value));
            });
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                // Looks for the first free slot, one with state value 0, and starts pairing for
                // its StateID.
                for (int i = 0; i < list_control.size(); i++) {
                    if (list_control.get(i).getStateValue() == 0) {
                        Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("StateID", list_control.get(i).getStateID());
                        // Request code 1000 is not checked in onActivityResult; only the result
                        // code decides what happens.
                        startActivityForResult(intent, 1000);
                        return;
                    }
                }
                // Reached only when every slot has a nonzero state value, or the list is empty.
                ToastUtils.toastShort(mContext, getString(R.string.number_enouth));
                break;
        }
    }

}
