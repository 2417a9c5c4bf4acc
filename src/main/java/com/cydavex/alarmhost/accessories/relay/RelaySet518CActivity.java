/*
 * Edits the settings of one relay on 518C-family devices through six form items whose view IDs
 * come from AlarmSmartConstants.List_Item_Id. getRelayState reads the relay's parameters with
 * getTerminalPara and copies each value into the form item whose paraID matches. Each option pick
 * writes one item back through setSettingParams and setTerminalPara, and the shown value changes
 * only when the reply is "0". The value of item 0 decides which of items 1–4 are shown, both after
 * loading and after a successful change to item 0. Requests address the relay by a 1-based
 * position string built from the intent.
 */
package com.cydavex.alarmhost.accessories.relay;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.widget.OptionInface;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 继电器设置页
 */
public class RelaySet518CActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    SwipeRefreshLayout refresh;

    /**
     * Six items, indexed in the same order as AlarmSmartConstants.List_Item_Id; the listeners and
     * visibility rules below address them by these indexes.
     */
    private FormItem[] formItemList;
    /**
     * The 1-based relay number as a string, sent with every read and write.
     */
    private String mPosition;

    @Override
    protected int getContentView() {
        return R.layout.activity_relay_set518_c;
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        tvTopBar.setText(intent.getStringExtra("title"));
        // The list passes a zero-based position, so position 2 becomes "3"; a missing extra gives
        // "1".
        mPosition = "" + (intent.getIntExtra("position", 0) + 1);
    }

    @Override
    protected void initComponent() {
        formItemList = new FormItem[6];
        for (int i = 0; i < 6; i++) {
            formItemList[i] = findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        // The first load shows the loading dialog; a swipe reloads without it.
        getRelayState(true);
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> getRelayState(false));
        }
        // Items 0–3 send the option's int value; items 4 and 5 have their own listeners below.
        for (int i = 0; i < 4; i++) {
            final int index = i;
            formItemList[i].setOptionListener(new OptionInface() {
                @Override
                public void onOptionClick(String result, int value) {
                    // The progress bar replaces the value until the reply arrives, and the
                    // callback restores it before checking the result.
                    formItemList[index].setPbOn();
                    formItemList[index].setTvalueoff();
                    setSettingParams(index, value, response -> {
                        formItemList[index].setPbOff();
                        formItemList[index].setTvalueOn();
                        if (response.body().value == null) {
                            return;
                        }
                        if (response.body().value.equals("0")) {//设置成功
                            formItemList[index].setValue(value + "");
                            // Only item 0 changes the layout: value 1 shows items 3 and 4 and
                            // hides items 1 and 2, and any other value does the reverse. Item 5 is
                            // never hidden.
                            if (index == 0) {
                                if (value == 1) {
                                    formItemList[1].setVisibility(View.GONE);
                                    formItemList[2].setVisibility(View.GONE);
                                    formItemList[3].setVisibility(View.VISIBLE);
                                    formItemList[4].setVisibility(View.VISIBLE);
                                } else {
                                    formItemList[1].setVisibility(View.VISIBLE);
                                    formItemList[2].setVisibility(View.VISIBLE);
                                    formItemList[3].setVisibility(View.GONE);
                                    formItemList[4].setVisibility(View.GONE);
                                }
                            }
                            ToastUtils.toastShort(mActivity, getString(R.string.set_success));

                        } else {
                            ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                        }
                    });
                }
            });
        }
        formItemList[4].setOptionListener(new OptionInface() {
            @Override
            public void onOptionClick(String result, int value) {
                formItemList[4].setPbOn();
                formItemList[4].setTvalueoff();
                // Item 4 sends the option's result string through the String overload rather than
                // its int value.
                setSettingParams(4, result, response -> {
                    formItemList[4].setPbOff();
                    formItemList[4].setTvalueOn();
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {//设置成功
                        formItemList[4].setValue(result + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));

                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            }
        });
        formItemList[5].setOptionListener(new OptionInface() {
            @Override
            public void onOptionClick(String result, int value) {
                formItemList[5].setPbOn();
                formItemList[5].setTvalueoff();
                setSettingParams(5, result, response -> {
                    formItemList[5].setPbOff();
                    formItemList[5].setTvalueOn();
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {//设置成功
                        formItemList[5].setValue(value + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));

                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            }
        });
    }

    /**
     * Both overloads build one parameter map from the form item, mPosition and the value, and send
     * it as a write. An index at or beyond the array length is ignored, and the callback is then
     * never called.
     */
    public void setSettingParams(int i, int value, DirectionCallBack callBack) {
        if (i >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> paramslist = new ArrayList<>();
        paramslist.add(formItemList[i].getMapWithAllPlus("10", mPosition, value));
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", paramslist, callBack);
    }

    public void setSettingParams(int i, String value, DirectionCallBack callBack) {
        if (i >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> paramslist = new ArrayList<>();
        paramslist.add(formItemList[i].getMapWithAllPlus("10", mPosition, value));
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", paramslist, callBack);
    }

    private void getRelayState(boolean showDialog) {
        ArrayList<HashMap<String, String>> paramslist = new ArrayList<>();
        paramslist.add(HYStringUtils.getMapWithAll("10", mPosition));
        DirectionRequest.getTerminalPara(mActivity, showDialog, device.getDeviceId(), "1", paramslist, response -> {
            if (refresh != null && refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
            // The refresh spinner is stopped first, so an empty reply still ends the swipe.
            if (response.body().value == null || response.body().value.getRelayParaList() == null) {
                return;
            }
            List<ParaIDBean> list = response.body().value.getRelayParaList();
            for (int i = 0; i < list.size(); i++) {
                String paraID = list.get(i).getParaID();
                String paraValue = list.get(i).getParaValue();
                // Each returned parameter goes to the first item with the same paraID; parameters
                // that match no item are dropped.
                for (FormItem aFormItemList : formItemList) {
                    if (paraID.equals(aFormItemList.getParaID())) {
                        aFormItemList.setValue(paraValue);
                        break;
                    }
                }
            }
            // Same rule as after a successful change to item 0: "1" shows items 3 and 4, and
            // anything else shows items 1 and 2.
            if (formItemList[0].getValue().equals("1")) {
                formItemList[1].setVisibility(View.GONE);
                formItemList[2].setVisibility(View.GONE);
                formItemList[3].setVisibility(View.VISIBLE);
                formItemList[4].setVisibility(View.VISIBLE);
            } else {
                formItemList[1].setVisibility(View.VISIBLE);
                formItemList[2].setVisibility(View.VISIBLE);
                formItemList[3].setVisibility(View.GONE);
                formItemList[4].setVisibility(View.GONE);
            }
        });
    }

    /**
     * Bound to both top icons by the view binding; the right menu icon has no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                break;
        }
    }
}
