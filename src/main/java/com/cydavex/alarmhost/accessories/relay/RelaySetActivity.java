/*
 * Shows one relay's eight settings, read from the device, and lets the user change each one.
 * `initComponent` finds the eight `FormItem` views by id and asks the device for their values; a
 * swipe on the refresh layout asks again. It then gives each item a listener that sends one value
 * through `setSettingParams`. While a request runs, the item shows progress and its control is
 * disabled. The item takes the new value only when the reply value is "0". `getRelayState` fills
 * the items by matching paraIDs, and `setFormItemShow` then uses item 4's code to choose which of
 * items 5 to 7 are visible.
 */
package com.cydavex.alarmhost.accessories.relay;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionListCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ArmTimerBean;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RelaySetActivity extends BaseAlarmActivity  {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.SmsItem1)
    SmsItem SmsItem1;
    @BindView(R.id.SmsItem2)
    SmsItem SmsItem2;
    @BindView(R.id.tv_nor_sorket_time_down)
    TextView tvNorSorketTimeDown;
    /**
     * Eight items in the order of `AlarmSmartConstants.List_Item_Id`. The array index is both the
     * slot passed to `setSettingParams` and the position searched when a reply's paraID is matched
     * in `getRelayState`.
     */
    private FormItem[] formItemList;
    /**
     * Relay number, counted from one, as a string. It is sent with every read and write request.
     */
    private String mPosition;
    public static String mStateID;
    /**
     * Holds the weekdays chosen in the dialog, so item 7 can show their text once the device
     * confirms the change.
     */
    ArmTimerBean bean = new ArmTimerBean();
    /**
     * Seven weekday flags for item 7. They start all clear and are then filled by a device reply
     * or a dialog choice.
     */
    private boolean[] checkedFlags = new boolean[7];


    @Override
    protected int getContentView() {
        return R.layout.activity_relay_set;
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        tvTopBar.setText(intent.getStringExtra("title"));
        // The intent's position counts from zero, so position 0 becomes "1" and position 2 becomes
        // "3".
        mPosition = "" + (intent.getIntExtra("position",0)+1);
    }

    @Override
    protected void initComponent() {
        // Exactly eight items, which matches the `j < 8` loop in `getRelayState` and the bound
        // check in both `setSettingParams` overloads.
        formItemList = new FormItem[8];
        for (int i = 0; i < formItemList.length; i++) {
            formItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        // The first load passes true; the swipe listener below passes false.
        getRelayState(true);
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        // The swipe listener is attached only if the layout is not already refreshing at this
        // point.
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(
                    () -> getRelayState(false)
            );
        }
        // Item 1's choices come from a list built for the current device.
        formItemList[1].setList_key(ListUtis.getSocketLinkageList(device, mContext));
        formItemList[0].setSwitchListener(isChecked -> {
                    formItemList[0].setPbOn();
                    formItemList[0].setTbOff();
                    // A checked switch sends 0 and an unchecked one sends 1. The switch only keeps
                    // its new state after a "0" reply; on any other reply it stays as it was and a
                    // failure toast shows.
                    setSettingParams(0,(isChecked==true?0:1), new DirectionCallBack() {
                        @Override
                        public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                            formItemList[0].setPbOff();
                            formItemList[0].setTbOn();
                            // A null reply value re-enables the control and returns without any
                            // toast. Every listener below follows this same pattern.
                            if (response.body().value == null) return;
                            if (response.body().value.equals("0")) {
                                formItemList[0].setValue(isChecked);
                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                            } else {
                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                            }
                        }
                    });
                }
        );
        // Item 1 has two listeners, one giving an int value and one giving a string value. Each
        // sends slot 1 through the matching overload.
        formItemList[1].setOptionListener((key, value) -> {
            formItemList[1].setPbOn();
            formItemList[1].setTvalueoff();
            setSettingParams(1,value,new DirectionCallBack() {
                @Override
                public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                    formItemList[1].setPbOff();
                    formItemList[1].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        formItemList[1].setValue("" + value);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                }
            });
        });
        formItemList[1].setOptionKeyListener((key, value, str) -> {
            formItemList[1].setPbOn();
            formItemList[1].setTvalueoff();
            setSettingParams(1,value,new DirectionCallBack() {
                @Override
                public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                    formItemList[1].setPbOff();
                    formItemList[1].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        formItemList[1].setValue(value);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                }
            });
        });
        // Item 2 sends its first lambda argument as the value.
        formItemList[2].setOptionListener((l, key) -> {
            formItemList[2].setPbOn();
            formItemList[2].setTvalueoff();
            setSettingParams(2, l, new DirectionCallBack() {
                @Override
                public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {

                    formItemList[2].setPbOff();
                    formItemList[2].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        formItemList[2].setValue("" + l);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                }
            });
        });
        formItemList[3].setSwitchListener(isChecked ->{
                formItemList[3].setPbOn();
                formItemList[3].setTbOff();
                // The empty string is never sent: `setSettingParams` replaces index 3 with a fixed
                // "5", whichever way the switch was turned.
                setSettingParams(3,"",new DirectionCallBack() {
                    @Override
                    public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                        formItemList[3].setPbOff();
                        formItemList[3].setTbOn();
                        if (response.body().value == null) return;
                        if (response.body().value.equals("0")) {
                            formItemList[3].setValue(isChecked);
                            // The visibility of items 5 to 7 is worked out again after item 3 is
                            // confirmed.
                            setFormItemShow();
                            ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                        } else {
                            ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                        }
                    }
                });
        });
        formItemList[4].setOptionListener((key, value) -> {
            formItemList[4].setPbOn();
            formItemList[4].setTvalueoff();
            setSettingParams(4,value,new DirectionCallBack() {
                @Override
                public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                    formItemList[4].setPbOff();
                    formItemList[4].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        formItemList[4].setValue("" + value);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                        // A confirmed change to item 4 can show or hide items 5 to 7, so
                        // visibility is worked out again from the new code.
                        setFormItemShow();
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                }
            });
        });
        formItemList[5].setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                // Items 5 and 6 may not hold the same time while item 6 is visible, so a matching
                // value gets a toast and no request is sent. Because `&` does not short-circuit,
                // the equality is checked even when item 6 is hidden.
                if (formItemList[6].getVisibility() == View.VISIBLE & value.equals(formItemList[6].getValue())) {
                    ToastUtils.toastShort(mContext,getString(R.string.select_different_time));
                    return;
                }
                formItemList[5].setPbOn();
                formItemList[5].setTvalueoff();
                setSettingParams(5,value,new DirectionCallBack() {
                    @Override
                    public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                        formItemList[5].setPbOff();
                        formItemList[5].setTvalueOn();
                        if (response.body().value == null) return;
                        if (response.body().value.equals("0")) {
                            formItemList[5].setValue("" + value);
                            ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                        } else {
                            ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                        }
                    }
                });
            }

            // Cancelling the dialog sends nothing and leaves the item unchanged.
            @Override
            public void onClickCancel() {

            }
        });
        formItemList[6].setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                // This is the same check as for item 5, with the roles of the two items swapped.
                if (formItemList[5].getVisibility() == View.VISIBLE & value.equals(formItemList[5].getValue())) {
                    ToastUtils.toastShort(mContext,getString(R.string.select_different_time));
                    return;
                }
                formItemList[6].setPbOn();
                formItemList[6].setTvalueoff();
                setSettingParams(6,value,new DirectionCallBack() {
                    @Override
                    public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                        formItemList[6].setPbOff();
                        formItemList[6].setTvalueOn();
                        if (response.body().value == null) return;
                        if (response.body().value.equals("0")) {
                            formItemList[6].setValue("" + value);
                            ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                        } else {
                            ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                        }
                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        });
        formItemList[7].setFormListener((formName, formValue) -> {
            // Seven rows are built from the current flags, so the dialog opens with the days last
            // read or chosen.
            List<ZoneHomeListInfo> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                list.add(new ZoneHomeListInfo(checkedFlags[i]));
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.repeat), list, fm, (week, checkedFlag) -> {
                    // `bean` and `checkedFlags` are updated before the request is sent, so they
                    // keep the new choice even if the device rejects it.
                    bean.setWeekList(week);
                    checkedFlags = checkedFlag;
                    formItemList[7].setPbOn();
                    formItemList[7].setTvalueoff();
                    setSettingParams(7,week,new DirectionCallBack() {
                        @Override
                        public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                            formItemList[7].setPbOff();
                            formItemList[7].setTvalueOn();
                            if (response.body().value == null) return;
                            if (response.body().value.equals("0")) {
                                // The text shown comes from `bean`'s week list rather than from
                                // the raw `week` value that was sent.
                                formItemList[7].setValue(bean.getWeeklist(mContext));
                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                            } else {
                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                            }
                        }
                    });
            });
        });
        tvNorSorketTimeDown.setOnClickListener(v -> {
            // The value "2400" is treated as no time chosen.
            if(SmsItem2.getValue().equals("2400")){
                ToastUtils.toastShort(mContext, getString(R.string.please_select_time));
                return;
            }
            // `SmsItem2`'s value is split into its first two and its next two characters, so
            // "0930" is sent as "09" and "30". This needs at least four characters.
            DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(), mPosition, "24", SmsItem1.getValue(),SmsItem2.getValue().substring(0,2),SmsItem2.getValue().substring(2,4), new DirectionCallBack() {
                @Override
                public void callBack(com.lzy.okgo.model.Response<ResponseBean> response) {
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                }
            });
        });
    }

    /**
     * Asks for parameters 1 to 8 of this relay in one request and copies each returned value into
     * the item with the matching paraID.
     */
    private void getRelayState(boolean refreshState) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        list.add(HYStringUtils.getMapWithAll("11", mPosition,"1,2,3,4,5,6,7,8"));
        DirectionRequest.getTerminalPara(mActivity, refreshState, device.getDeviceId(), "1", list, new DirectionListCallBack() {
            @Override
            public void callListBack(com.lzy.okgo.model.Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
                // The spinner is stopped first, so it also stops when the reply turns out to be
                // empty.
                if (refresh.isRefreshing() && refresh != null)
                    refresh.setRefreshing(false);
                // If either the value or the list is missing, all items keep their current
                // contents.
                if (response.body().value == null || response.body().value.getRelayTwoParaList() == null) return;
                List<ParaIDBean> list = response.body().value.getRelayTwoParaList();
                for (int i = 0; i < list.size(); i++) {
                    String mParaID = list.get(i).getParaID();
                    String mParaValue = list.get(i).getParaValue();
                    // Each returned entry goes to the first item with the same paraID. Entries
                    // with no match are skipped.
                    for (int j = 0; j < 8; j++) {
                        if (mParaID.equals(formItemList[j].getParaID())) {
                            //设置选项id
                            if (j == 7) {
                                // Item 7's value arrives as a binary string. It is turned into
                                // weekday flags and stored, so the week dialog opens with the
                                // device's days.
                                checkedFlags = HYStringUtils.binToArray(mParaValue);
                                formItemList[j].setValue(HYStringUtils.getWeekInfo(mContext,checkedFlags));
                            } else {
                                formItemList[j].setValue(mParaValue);
                            }
                            break;
                        }
                    }
                }
                // Any item 4 code other than "00" sets item 3's value to "1". For example, "03"
                // sets it, while "00" leaves the value read from the device.
                if(!formItemList[4].getValue().equals("00"))
                    formItemList[3].setValue("1");
                setFormItemShow();

            }
        });
    }

    /**
     * Sends a single parameter for the slot at `index`, taken from that item. An index of 8 or
     * more returns without sending anything, so the callback is never called.
     */
    public void setSettingParams(int index, int value, DirectionCallBack callback) {
        if (index >= formItemList.length) return;
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        list.add(formItemList[index].getMapWithAllPlus("11",mPosition, value));
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", list, callback);
    }

    /**
     * Same as the int overload, except that slot 3 always sends the fixed string "5" and ignores
     * `value`.
     */
    public void setSettingParams(int index, String value, DirectionCallBack callback) {
        if (index >= formItemList.length) return;
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        if (index == 3) {
            list.add(formItemList[3].getMapWithAll("11", mPosition,"5"));
        } else {
            list.add(formItemList[index].getMapWithAllPlus("11",mPosition, value));
        }
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", list, callback);
    }

    /**
     * 设置开关类型显示
     */
    public void setFormItemShow() {
        // Turns item 4's two-digit code into 0 to 5. Any other string leaves -1, so the switch
        // below changes no visibility.
        int index = -1;
        switch (formItemList[4].getValue()) {
            case "00":
                index = 0;
                break;
            case "01":
                index = 1;
                break;
            case "02":
                index = 2;
                break;
            case "03":
                index = 3;
                break;
            case "04":
                index = 4;
                break;
            case "05":
                index = 5;
                break;
            default:
                break;
        }
        // "00" hides items 5 to 7; "01" shows only item 5; "02" shows only item 6; "03" and "04"
        // show items 5 and 6; "05" shows all three.
        switch (index) {
            case 0:
                formItemList[5].setVisibility(View.GONE);
                formItemList[6].setVisibility(View.GONE);
                formItemList[7].setVisibility(View.GONE);
                break;
            case 1:
                formItemList[5].setVisibility(View.VISIBLE);
                formItemList[6].setVisibility(View.GONE);
                formItemList[7].setVisibility(View.GONE);
                break;
            case 2:
                formItemList[5].setVisibility(View.GONE);
                formItemList[6].setVisibility(View.VISIBLE);
                formItemList[7].setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                formItemList[5].setVisibility(View.VISIBLE);
                formItemList[6].setVisibility(View.VISIBLE);
                formItemList[7].setVisibility(View.GONE);
                break;
            case 5:
                formItemList[5].setVisibility(View.VISIBLE);
                formItemList[6].setVisibility(View.VISIBLE);
                formItemList[7].setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The back arrow closes the activity. It is wired through the `ivTopBack` binding.
     */
    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {
        finish();
    }


}
