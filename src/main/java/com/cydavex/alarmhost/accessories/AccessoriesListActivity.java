/*
 * Lists the accessories of the current alarm device and lets the user toggle, rename, delete or
 * open each one. Every onStart posts a terminal-parameter request; only when it answers "0" is the
 * parts list fetched, cleaned, sorted and shown. Online accessories that show a power icon are
 * then polled for state one request at a time, with the field status switching their rows from
 * hidden icon to spinner to switch icon. DirectionRequest.isSetPara is a static flag shared with
 * other screens: it is raised while these requests run and cleared by their callbacks.
 */
package com.cydavex.alarmhost.accessories;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AccessoriesListActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView4ScrollView rvAlarmDevsetAlarmInforeprot;
    SwipeRefreshLayout refresh;
    RecyclerView4ScrollView rvAlarmDevsetAlarmRfid;

    /**
     * The adapter is built on this same list object, so every reload mutates it in place (clear,
     * addAll, remove) and must be followed by notifyDataSetChanged.
     */
    List<Accessories> list_accessories = new ArrayList<>();
    BaseRecyclerAdapter<Accessories> baseRecyclerAdapter;
    /**
     * Assigned -1 only when a polling chain starts and 1 when it ends; nothing in this class sets
     * it back to -2, so after the first poll a reload shows icons rather than hiding them.
     */
    int status = -2;// -2 不显示开关图标和加载圈 -1 显示加载圈(查询开关状态) 1 显示开关图标

    @Override
    protected int getContentView() {
        return R.layout.activity_accessories_list;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(device.getDeviceName());
        setRV();
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.add_66_white);
        refresh.setColorSchemeResources(R.color.colorBlue);
        refresh.measure(0, 0);
        // The refresh listener is attached only if, at this moment, no swipe refresh is running
        // and no parameter request is in flight; otherwise this activity instance never gets
        // pull-to-refresh.
        if (!refresh.isRefreshing() & !DirectionRequest.isSetPara) {
            refresh.setOnRefreshListener(() -> {
                baseRecyclerAdapter.notifyDataSetChanged();
                // false skips the loading dialog because the swipe spinner already shows progress.
                getListDataInfo(false);
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, e.g. back from the add screen or a detail
        // screen, so the list always reloads with a loading dialog.
        getListDataInfo(true);
    }

    public void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<Accessories>(mContext, list_accessories) {

            @Override
            protected void bindData(RecyclerViewHolder holder, final int i, final Accessories accessories) {
                //调整置顶显示
                if (i > 0 && accessories.getTypeIndex() == list_accessories.get(i - 1).getTypeIndex()) {
                    holder.setVisibility(R.id.tv_accessories_rv_item_top, false);
                } else {
                    holder.setVisibility(R.id.tv_accessories_rv_item_top, true);
                    holder.setText(R.id.tv_accessories_rv_item_top, accessories.getProductName(mContext));
                }
                //调整字体颜色
                if (accessories.isOnline()) {
                    holder.setTextColor(mContext, R.id.tv_accessories_rv_item_state, R.color.colorThinBlack);
                    holder.setTextColor(mContext, R.id.tv_accessories_rv_item_Title, R.color.colorThinBlack);
                } else {
                    holder.setTextColor(mContext, R.id.tv_accessories_rv_item_state, R.color.colorTabGray);
                    holder.setTextColor(mContext, R.id.tv_accessories_rv_item_Title, R.color.colorTabGray);
                }
                //调整加载圈或开关标志
                if (accessories.showPowerIcon()) {
                    if (status == -2) {
                        holder.setVisibility(R.id.iv_accessories_rv_item_state, false);
                        holder.setVisibility(R.id.pb_foritem_progress, false);
                    } else if (status == -1) {
                        holder.setVisibility(R.id.iv_accessories_rv_item_state, false);
                        holder.setVisibility(R.id.pb_foritem_progress, true);
                    } else {
                        holder.setVisibility(R.id.iv_accessories_rv_item_state, true);
                        holder.setVisibility(R.id.pb_foritem_progress, false);
                    }
                    // The selected state follows the stored power flag even while the icon is
                    // hidden, so it is correct once status reaches 1.
                    holder.setSelected(R.id.iv_accessories_rv_item_state, accessories.isPower());
                } else {
                    holder.setVisibility(R.id.pb_foritem_progress, false);
                    holder.setVisibility(R.id.iv_accessories_rv_item_state, false);
                }
                //调整名字及状态
                holder.setText(R.id.tv_accessories_rv_item_Title, accessories.getName());
                holder.setText(R.id.tv_accessories_rv_item_state, accessories.getStateInfo(mActivity));
                //调整图标
                holder.setDrawable(R.id.iv_accessories_rv_item_icon, accessories.getImageRes());
                holder.setText(R.id.tv_accessories_rv_item_describe, accessories.getStutes());
                holder.setClickListener(R.id.iv_accessories_rv_item_state, view ->
                    //发送报文控制配件
                    DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(), "0", "30", accessories.getMac(), "2", null, response -> {
                        if (response.body().value == null) {
                            return;
                        }
                        if (response.body().value.equals("0")) {
                            // Both the visible icon and the list entry are flipped, so a later
                            // rebind shows the same state the user just saw.
                            holder.getView(R.id.iv_accessories_rv_item_state).setSelected(!accessories.isPower());
                            list_accessories.get(i).setPower(!accessories.isPower());
                            ToastUtils.toastShort(mContext, getString(R.string.change_success));
                        } else {
                            ToastUtils.toastShort(mContext, getString(R.string.change_fail));
                        }
                    }));

            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_accessorieslist;
            }
        };
        rvAlarmDevsetAlarmInforeprot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmDevsetAlarmInforeprot.setAdapter(baseRecyclerAdapter);
        rvAlarmDevsetAlarmInforeprot.setHasFixedSize(true);
        rvAlarmDevsetAlarmInforeprot.setNestedScrollingEnabled(false);
        baseRecyclerAdapter.setOnItemClickListener((view, i) -> {
            // Offline accessories cannot be opened unless their kind is "1".
            if (!list_accessories.get(i).isOnline() && !"1".equals(list_accessories.get(i).getKind())) {
                ToastUtils.toastShort(mContext, getString(R.string.acc_offline));
                return;
            }
            // The chosen accessory is handed to the next screen through the SmartCenter singleton,
            // not through the intent.
            SmartCenter.getInstance().setAcces(list_accessories.get(i));
            // The target screen is picked from an array by type index, so every type index must be
            // a valid position in Classaccessories.
            Intent intent = new Intent(mContext, AlarmSmartConstants.System_Set.Classaccessories[list_accessories.get(i).getTypeIndex()]);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        baseRecyclerAdapter.setOnItemLongClickListener((View view, int i) -> {
            // Long-press opens the delete/rename menu for that row.
            showLongClickDialog(list_accessories.get(i), i);
        });
    }

    /**
     * 获取数据
     */
    public void getListDataInfo(boolean showLoadingDlg) {
        HashMap map = new HashMap();
        ArrayList listMap = new ArrayList();
        // Step one builds the terminal-parameter request; step two (map_accessories) asks for the
        // parts list and is sent only after step one succeeds.
        listMap.add(HYStringUtils.getMapWithAll("0", "0"));
        map.put("deviceID", device.getDeviceId());
        map.put("paraFormat", "36882");
        map.put("paraList", listMap);
        //查询配件列表
        HashMap map_accessories = new HashMap();
        ArrayList listMap_accessories = new ArrayList();
        listMap_accessories.add(HYStringUtils.getMapWithFFFF("partsList"));
        map_accessories.put("deviceID", device.getDeviceId());
        map_accessories.put("paraFormat", "65535");
        map_accessories.put("paraList", listMap_accessories);
        // Raised before the first request and lowered in its success callback and in the polling
        // callbacks.
        DirectionRequest.isSetPara = true;
        OkUtil.postRequest(ResouceConstants.getTerminalPara(), mContext, mContext, map, new JsonCallback<ResponseBean>(AccessoriesListActivity.this, showLoadingDlg) {
            @Override
            public void onSuccess(final Response<ResponseBean> response) {
                DirectionRequest.isSetPara = false;
                if (response == null | response.body().value == null) {
                    return;
                }

                if (response.body().value.equals("0")) {
                    OkUtil.getRequets(ResouceConstants.getTerminalPara(), mContext, mContext, map_accessories, new JsonCallback<ResponseBean<ResponseBean02<List<Accessories>>>>(mActivity, showLoadingDlg) {
                        @Override
                        public void onSuccess(Response<ResponseBean<ResponseBean02<List<Accessories>>>> response) {
                            // The swipe spinner is stopped as soon as the parts list answers, even
                            // when the reply carries no value.
                            if (refresh.isRefreshing()) {
                                refresh.setRefreshing(false);
                            }
                            if (response == null || response.body().value == null) {
                                return;
                            }
                            list_accessories.clear();
                            list_accessories.addAll(response.body().value.getParaList());
                            if (list_accessories.size() > 0) {
                                // Only the first entry is checked: if its MAC is "00000000" it is
                                // dropped before sorting.
                                if (list_accessories.get(0).getMac().equals("00000000")) {
                                    list_accessories.remove(list_accessories.get(0));
                                }
                            }
                            // Orders by type index, then by sort number within a type. Example:
                            // (type 1, sort 5), (type 0, sort 9), (type 1, sort 2) become (0, 9),
                            // (1, 2), (1, 5).
                            Collections.sort(list_accessories, (o1, o2) -> {
                                if (o1.getTypeIndex() == o2.getTypeIndex()) {
                                    return o1.getSortInt() - o2.getSortInt();
                                }
                                return o1.getTypeIndex() - o2.getTypeIndex();
                            });
                            // The sorted rows appear at once; power states arrive later from
                            // polling.
                            baseRecyclerAdapter.notifyDataSetChanged();
                            List<Integer> powerIndexList = new ArrayList<>();
                            // A fresh list object marks a new polling chain, so callbacks still
                            // pending from an older chain see a mismatch and stop; index is shared
                            // with the chain and restarts at 0.
                            pollingList = powerIndexList;
                            index = 0;
                            if (list_accessories.size() > 0) {
                                for (int j = 0; j < list_accessories.size(); j++) {
                                    // Collects positions of rows that are both online and
                                    // power-capable. Example: if rows 1 and 3 qualify, the chain
                                    // polls [1, 3].
                                    if (list_accessories.get(j).showPowerIcon() & list_accessories.get(j).isOnline()) {
                                        powerIndexList.add(j);
                                    }
                                }
                                if (powerIndexList.size() > 0) {
                                    // status becomes -1 only if something will be polled; with
                                    // nothing to poll it keeps its previous value.
                                    status = -1;
                                    baseRecyclerAdapter.notifyDataSetChanged();
                                    getAccessStates(showLoadingDlg, powerIndexList);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Position inside the current polling list of the accessory being queried; shared by the whole
     * chain and reset to 0 whenever a chain starts or ends.
     */
    int index = 0;

    /**
     * Index list of the current polling chain. Callbacks of an older chain stop when it differs.
     */
    List<Integer> pollingList;

    /**
     * Ends a chain early: all power-capable rows switch to icons, and rows not yet polled keep
     * their previous power flag.
     */
    private void endStatePolling() {
        status = 1;
        index = 0;
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Queries the accessory at list.get(index) by MAC and, from the reply callback, calls itself
     * for the next position, so requests run strictly one after another. isSetPara carries the
     * showLoadingDlg flag given to getListDataInfo.
     */
    private void getAccessStates(boolean isSetPara, List<Integer> list) {
        DirectionRequest.getTerminalPara9013(mActivity, false, device.getDeviceId(), list_accessories.get(list.get(index)).getMac(), isSetPara, responseBeanResponseBean02Response -> {
            // Identity check, not equals: a reload replaces pollingList, so replies from an
            // earlier chain are ignored here.
            if (list != pollingList) {
                return;
            }
            DirectionRequest.isSetPara = false;
            // A null value or a null paraList ends the chain early. index is reset and status
            // becomes 1.
            if (responseBeanResponseBean02Response.body().value == null) {
                endStatePolling();
                return;
            }
            List<ParaIDBean> list_getStates = responseBeanResponseBean02Response.body().value.getParaList();
            if (list_getStates == null) {
                endStatePolling();
                return;
            }
            StringBuilder infoBuilder = new StringBuilder();
            String state = "";
            // state keeps the last non-empty value with paraID "1"; the loop stops at the first
            // paraID "2", so entries after it are never read.
            for (int i = 0; i < list_getStates.size(); i++) {
                if ("1".equals(list_getStates.get(i).getParaID())) {
                    if (!TextUtils.isEmpty(list_getStates.get(i).getParaValue())) {
                        state = list_getStates.get(i).getParaValue();
                    }
                } else if ("2".equals(list_getStates.get(i).getParaID())) {
                    // Integer.parseInt throws if the value for paraID "2" is not a number.
                    if (Integer.parseInt(list_getStates.get(i).getParaValue()) < 30) {
                        infoBuilder.append(getString(R.string.singnal_low));
                    }
                    break;
                }
            }
            if (Accessories.isLowPower(state)) {
                infoBuilder.append(" ").append(getString(R.string.Lower));
            }

            // The power flag shown on the switch icon is taken from Accessories.isDoorOpen of the
            // parsed state.
            if (Accessories.isDoorOpen(state)) {
                list_accessories.get(list.get(index)).setPower(true);
            } else {
                list_accessories.get(list.get(index)).setPower(false);
            }
            baseRecyclerAdapter.notifyDataSetChanged();
            // Moves to the next polled position; after the last one the flag is cleared, status
            // becomes 1 and index restarts at 0.
            index++;
            if (index < list.size()) {
                getAccessStates(isSetPara, list);
            } else {
                DirectionRequest.isSetPara = false;
                status = 1;
                index = 0;
            }
        });
    }

    /**
     * Wired to the back and add icons by the view binding; returning from the add screen reloads
     * the list through onStart.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                Intent intent = new Intent(mContext, AddAccessoriesActivity.class);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    /**
     * 设置dialog点击事件
     */
    private void showLongClickDialog(Accessories accessories, int i) {
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(fm, null);
        dialogUtil.setCancelable(true);
        dialogUtil.setDialogListener((layoutInflater, viewGroup, savedInstanceState) -> {
            View view = layoutInflater.inflate(R.layout.layout_dialog_acc_menu, viewGroup, false);
            // One listener serves both menu entries, and the dialog is dismissed after either is
            // chosen.
            View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_first:
                        delAccess(accessories, i);
                        break;
                    case R.id.tv_dialog_second:
                        // The current name is read from the list so the input dialog starts with
                        // it.
                        reNameAccess(accessories, list_accessories.get(i).getName(), i);
                        break;
                }
                dialogUtil.dismiss();
            };
            TextView first = (TextView) view.findViewById(R.id.tv_dialog_first);
            TextView second = (TextView) view.findViewById(R.id.tv_dialog_second);
            first.setText(R.string.delete);
            //设置点击事件
            first.setOnClickListener(onClickListener);
            second.setOnClickListener(onClickListener);
            return view;
        });
    }

    /**
     * 重命名accessories
     */
    private void reNameAccess(Accessories items, String oldName, int pos) {

        CommanDialog.showInputDialog(mContext, getString(R.string.rename), oldName, getString(R.string.please_input_new_name), 30, fm, 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String str) {
                ArrayList listMap = new ArrayList<>();
                // The rename request pairs the accessory's MAC with the new name.
                listMap.add(HYStringUtils.getMapWithFFFF("partsName", items.getMac(), str));//设置新的名字
                DirectionRequest.setTerminalPara(mActivity, true, device.getDeviceId(), "65535", listMap, responseBeanResponseBean -> {
                    if (responseBeanResponseBean.body().value == null) {
                        return;
                    }
                    if (responseBeanResponseBean.body().value.equals("0")) {
                        // On "0" only the local entry is renamed; the list is not reloaded from
                        // the device.
                        list_accessories.get(pos).setName(str);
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
     * 删除 accessories
     */
    private void delAccess(Accessories items, int pos) {
        // The confirmation text appends the accessory's name and " ?" to the clear_content string.
        CommanDialog.showDangerousDialog(getString(R.string.delete), getString(R.string.clear_content) + list_accessories.get(pos).getName() + " ?", fm, new DialogClickface() {
            @Override
            public void onclickOk() {
                // Delete is sent as a control command addressed by MAC with no extra value.
                DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(), "0", "29", items.getMac(), null, null, responseBeanResponseBean -> {
                    if (responseBeanResponseBean.body().value == null) {
                        return;
                    }
                    if (responseBeanResponseBean.body().value.equals("0")) {
                        // The row is removed by the position captured at long-press time, without
                        // a reload.
                        list_accessories.remove(pos);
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
}
