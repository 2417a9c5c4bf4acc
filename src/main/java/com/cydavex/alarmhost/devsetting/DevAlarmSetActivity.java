/*
 * Builds the alarm-settings screen for one device: the inherited optionList of 23 items is shown
 * or hidden by a series of device-model checks, and three further FormItems each open a
 * sub-screen. Every option item gets a listener that sends its new setting through
 * setSettingParams and stores the new value in the item only when the reply value is "0", with a
 * success toast, and otherwise shows a failure toast. parseGetResult fills items from the
 * ParaID/value pairs returned by the device query. It only writes into items that are visible at
 * that moment, so the visibility chosen in initComponent_ decides which items receive values.
 */
package com.cydavex.alarmhost.devsetting;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.cydavex.alarmhost.devsetting.alarm.AlarmPhoneActivity;
import com.cydavex.alarmhost.devsetting.alarm.FastCallActivity;
import com.cydavex.alarmhost.devsetting.alarm.InfoReprotActivity;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class DevAlarmSetActivity extends BaseWifiSetActivity {

    /**
     * Indexed by the same position as AlarmSmartConstants.List_Text_Id in initComponent_, so entry
     * i is the screen opened by the i-th form item; both arrays must keep the same order and hold
     * at least three entries.
     */
    private static final Class<?>[] SUB_ACTIVITY_CLASSES = {
            AlarmPhoneActivity.class,
            InfoReprotActivity.class,
            FastCallActivity.class
    };

    /**
     * Relabelled with the phone-alarm-line text when the device matches the W21/W5 check.
     */
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    public void initComponent_() {
        super.initComponent_();
        // The three sub-screen entries: index 0 opens AlarmPhoneActivity, 1 InfoReprotActivity and
        // 2 FastCallActivity, through initButtonView.
        FormItem[] flItems = new FormItem[3];
        for (int i = 0; i < flItems.length; i++) {
            // The cast assumes each id in List_Text_Id refers to a FormItem in this layout.
            flItems[i] = (FormItem) findViewById(AlarmSmartConstants.List_Text_Id[i]);
            initButtonView(flItems[i], i);
        }
        // The model blocks below run one after another with no else, so when more than one check
        // is true the later block wins for any index both touch; for example optionList[1] made
        // visible here would be hidden again if the W21/W5 block also matched.
        if (device.isSGW01()) {
            optionList[4].setVisibility(View.VISIBLE);   //系统声音
            optionList[5].setVisibility(View.VISIBLE);   //蜂鸣器声音
            optionList[11].setVisibility(View.VISIBLE);   //延时报警
            optionList[18].setVisibility(View.GONE);   //防爆
            optionList[19].setVisibility(View.VISIBLE);   //警号按键控制

            // flItems[2] is made visible only in the SGW01, W7, W1 and 518F blocks.
            flItems[2].setVisibility(View.VISIBLE);
            optionList[1].setVisibility(View.VISIBLE);
        }
        if (device.isW7()) {
            optionList[1].setVisibility(View.VISIBLE);
            optionList[11].setVisibility(View.VISIBLE);   //延时报警
            flItems[2].setVisibility(View.VISIBLE);
            optionList[13].setVisibility(View.VISIBLE);    //触发报警记录
        }

        // The non-short-circuit | evaluates both model checks; the outcome is the same as with ||.
        if (device.isW21() | device.isW5()) {
            optionList[16].setVisibility(View.VISIBLE);    //呼叫联动
            flItems[1].setVisibility(View.GONE);     //串口状态
            optionList[9].setVisibility(View.VISIBLE);     //电话报警
            optionList[10].setVisibility(View.VISIBLE);    //电话布/撤防
            txt3.setText(R.string.phone_alarm_line);   //电话报警线路
            optionList[1].setVisibility(View.GONE);
        }

        // Item 11 needs both checks to be true, while item 13 below needs only isW20HardV30, so a
        // device that reports the hardware check without isW20 gets item 13 but not item 11.
        if (device.isW20() && device.isW20HardV30()) {
            optionList[11].setVisibility(View.VISIBLE);
        }
        if (device.isW20HardV30()) {
            optionList[13].setVisibility(View.VISIBLE);
        }

        if (device.is518C() ) {
            optionList[1].setVisibility(View.GONE);   //串口
            flItems[1].setVisibility(View.GONE);      //串口
            optionList[9].setVisibility(View.VISIBLE);      //电话报警
            optionList[10].setVisibility(View.VISIBLE);     //电话布撤防
            optionList[11].setVisibility(View.VISIBLE);     //延时报警
            optionList[12].setVisibility(View.VISIBLE);     //电话暗语
            optionList[13].setVisibility(View.VISIBLE);     //触发报警记录
            optionList[14].setVisibility(View.VISIBLE);     //报警提示音
            optionList[17].setVisibility(View.VISIBLE);     //蜂鸣器灯
            optionList[18].setVisibility(View.GONE);      //防爆
        }

        if (device.is518D() | device.is518E()) {
            optionList[1].setVisibility(View.GONE);         //串口
            flItems[1].setVisibility(View.GONE);      //串口
            optionList[20].setVisibility(View.VISIBLE);     //功能输出与联动设置
            optionList[11].setVisibility(View.VISIBLE);     //延时报警
            optionList[12].setVisibility(View.VISIBLE);     //电话暗语
            optionList[13].setVisibility(View.VISIBLE);     //触发报警记录
            // Replaces the choice list of item 17 for these models; since item 17's listener sends
            // and stores the chosen position, what each position means follows this array.
            optionList[17].setEntries(getResources().getStringArray(R.array.more_alarm_arm_518D));
            optionList[17].setVisibility(View.VISIBLE);     //警号提示音
            optionList[18].setVisibility(View.GONE);      //防爆
            optionList[21].setVisibility(View.VISIBLE);     //大功率防拆报警
            optionList[22].setVisibility(View.VISIBLE);     //报警语音播报
        }

        if (device.isW1()) {
            optionList[11].setVisibility(View.VISIBLE);
            optionList[13].setVisibility(View.VISIBLE);
            flItems[2].setVisibility(View.VISIBLE);
        }

        if (device.is518F()){
            flItems[2].setVisibility(View.VISIBLE);
            optionList[1].setVisibility(View.GONE);         //串口
            optionList[11].setVisibility(View.VISIBLE);     //延时报警
            optionList[20].setVisibility(View.VISIBLE);     //功能输出与联动设置
            optionList[22].setVisibility(View.VISIBLE);     //报警语音播报
        }

        tvTopBar.setText(getString(R.string.alarm_set));
        // Items 0 to 5 are switches sharing one listener shape; index is copied into a final local
        // so each lambda keeps its own position rather than the loop variable.
        for (int i = 0; i < 6; i++) {
            final int index = i;
            optionList[i].setSwitchListener(value -> {
                // setPbOn and setTbOff are applied before the request and reversed first thing in
                // the callback, ahead of the null check, so the item is restored whether the reply
                // succeeds, fails or carries no value.
                optionList[index].setPbOn();
                optionList[index].setTbOff();
                // The new switch state is not passed on; -1 is given as the value, and the state
                // is written into the item only after the reply.
                setSettingParams(index, -1, response -> {
                    optionList[index].setPbOff();
                    optionList[index].setTbOn();
                    // A null reply value leaves the item unchanged and shows no toast.
                    if (response.body().value == null) {
                        return;
                    }
                    // Only the string "0" counts as success; any other reply keeps the value shown
                    // before, so the item reflects only what the device accepted.
                    if (response.body().value.equals("0")) {
                        optionList[index].setValue(value);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }

        // Items 6 to 8 are choice lists: index = i + 6 maps loop positions 0, 1, 2 to items 6, 7,
        // 8. Unlike the switches, the chosen value itself is sent and stored.
        for (int i = 0; i < 3; i++) {
            final int index = i + 6;
            optionList[index].setOptionListener((value, selectIndex) -> {
                optionList[index].setPbOn();
                // Choice items use the setTvalueoff/setTvalueOn pair instead of the switch's Tb
                // pair, undone again in the callback before the reply is checked.
                optionList[index].setTvalueoff();
                setSettingParams(index, value, response -> {
                    optionList[index].setPbOff();
                    optionList[index].setTvalueOn();
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        optionList[index].setValue(value);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }
        // Item 9 repeats the switch pattern of items 0 to 5 outside the loop, because the indices
        // just before it (6 to 8) are choice items.
        optionList[9].setSwitchListener(value -> {
            optionList[9].setPbOn();
            optionList[9].setTbOff();
            setSettingParams(9, -1, response -> {
                optionList[9].setPbOff();
                optionList[9].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[9].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Item 10 follows the same send-then-store pattern as choice items 6 to 8.
        optionList[10].setOptionListener((value, selectIndex) -> {
            optionList[10].setPbOn();
            optionList[10].setTvalueoff();
            setSettingParams(10, value, response -> {
                optionList[10].setPbOff();
                optionList[10].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[10].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Item 11 opens a number-wheel dialog anchored on the first child of the activity's
        // content view and seeded with the item's current value; the entered string is sent and,
        // on a "0" reply, stored as is.
        optionList[11].setFormListener((dialog1, which)
                -> HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.account), mContext, 9, 0
                , optionList[11].getValue(), new DialogInputInface() {
                    @Override
                    public void onclickOk(String str) {
                        optionList[11].setPbOn();
                        optionList[11].setTvalueoff();
                        setSettingParams(11, str, response -> {
                            optionList[11].setPbOff();
                            optionList[11].setTvalueOn();
                            if (response.body().value == null) {
                                return;
                            }
                            if (response.body().value.equals("0")) {
                                optionList[11].setValue(str);
                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                            } else {
                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                            }
                        });
                    }

                    // Cancelling sends nothing and leaves the item's value unchanged.
                    @Override
                    public void onClickCancel() {

                    }
                }));
        // Items 12, 13 and 14 each repeat the switch pattern: send -1, then store the switch state
        // only on a "0" reply.
        optionList[12].setSwitchListener(value -> {
            optionList[12].setPbOn();
            optionList[12].setTbOff();
            setSettingParams(12, -1, response -> {
                optionList[12].setPbOff();
                optionList[12].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[12].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        optionList[13].setSwitchListener(value -> {
            optionList[13].setPbOn();
            optionList[13].setTbOff();
            setSettingParams(13, -1, response -> {
                optionList[13].setPbOff();
                optionList[13].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[13].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        optionList[14].setSwitchListener(value -> {
            optionList[14].setPbOn();
            optionList[14].setTbOff();
            setSettingParams(14, -1, response -> {
                optionList[14].setPbOff();
                optionList[14].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[14].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        // Item 15 uses the same number-wheel dialog as item 11, with its own title and current
        // value.
        optionList[15].setFormListener((dialog, which) -> {
            HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.user_pwd), mContext, 9, 0, optionList[15].getValue(), new DialogInputInface() {
                @Override
                public void onclickOk(String str) {
                    optionList[15].setPbOn();
                    optionList[15].setTvalueoff();
                    setSettingParams(15, str, response -> {
                        optionList[15].setPbOff();
                        optionList[15].setTvalueOn();
                        if (response.body().value == null) {
                            return;
                        }
                        if (response.body().value.equals("0")) {
                            optionList[15].setValue(str);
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

        });

        // Item 16 repeats the switch pattern.
        optionList[16].setSwitchListener(value -> {
            optionList[16].setPbOn();
            optionList[16].setTbOff();
            setSettingParams(16, -1, response -> {
                optionList[16].setPbOff();
                optionList[16].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[16].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        // Item 17 sends selectIndex rather than the chosen label: picking the third entry sends 2
        // and, on success, stores "2", so the item's value is a position in its entries array.
        optionList[17].setOptionListener((value, selectIndex) -> {
            optionList[17].setPbOn();
            optionList[17].setTvalueoff();
            setSettingParams(17, selectIndex, response -> {
                optionList[17].setPbOff();
                optionList[17].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[17].setValue(String.valueOf(selectIndex));
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        // Item 18 repeats the switch pattern even for models whose blocks above hide it; listeners
        // are attached regardless of visibility.
        optionList[18].setSwitchListener(value -> {
            optionList[18].setPbOn();
            optionList[18].setTbOff();
            setSettingParams(18, -1, response -> {
                optionList[18].setPbOff();
                optionList[18].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[18].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        //警号按键控制
        optionList[19].setSwitchListener(value -> {
            optionList[19].setPbOn();
            optionList[19].setTbOff();
            setSettingParams(19, -1, response -> {
                optionList[19].setPbOff();
                optionList[19].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[19].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        //功能输出与联动设置
        optionList[20].setOptionListener((value, selectIndex) -> {
            // Like item 17, item 20 sends and stores the selected position, not the label.
            optionList[20].setPbOn();
            optionList[20].setTvalueoff();
            setSettingParams(20, selectIndex, response -> {
                optionList[20].setPbOff();
                optionList[20].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[20].setValue(String.valueOf(selectIndex));
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        //大功率防拆报警
        optionList[21].setSwitchListener(value -> {
            // Item 21 repeats the switch pattern.
            optionList[21].setPbOn();
            optionList[21].setTbOff();
            setSettingParams(21, -1, response -> {
                optionList[21].setPbOff();
                optionList[21].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[21].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        //报警语音播报
        optionList[22].setFormListener((dialog, which) -> CommanDialog.showInputDialog(mContext, optionList[22].getTitle(), optionList[22].getValue(),
                getString(R.string.please_input_call_content), 30, fm, 1, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String str) {
                        // The text typed into the input dialog is sent unchanged and stored in
                        // item 22 only on a "0" reply.
                        optionList[22].setPbOn();
                        optionList[22].setTvalueoff();
                        setSettingParams(22, str, response -> {
                            optionList[22].setPbOff();
                            optionList[22].setTvalueOn();
                            if (response.body().value == null) {
                                return;
                            }
                            if (response.body().value.equals("0")) {
                                optionList[22].setValue(str);
                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                            } else {
                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                            }
                        });
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }));
    }


    /**
     * SUB_ACTIVITY_CLASSES[pos] is looked up inside the listener, on each tap rather than at
     * setup, so an out-of-range pos would fail only when the item is tapped.
     */
    private void initButtonView(FormItem formItem, final int pos) {
        formItem.setFormListener((dialog, which) -> startActivity(new Intent(mContext, SUB_ACTIVITY_CLASSES[pos])));
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // A null parameter list leaves every item unchanged.
        if (response.body().value.getParaList() == null) {
            return;
        }
        List<ParaIDBean> list = response.body().value.getParaList();
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getParaID();
            // Searches all items for the ParaID. A match on a hidden item is skipped and the
            // search continues, so when two items share an id the visible one gets the value. If
            // no matching item is visible, the value is dropped; the break stops at the first
            // visible match.
            for (FormItem formItem : optionList) {
                if (id.equals(formItem.getParaID())) {
                    if (formItem.getVisibility() == View.VISIBLE) {
                        formItem.setValue(list.get(i).getParaValue());
                        break;
                    }
                }
            }

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_alarm_set;
    }

    @Override
    protected int getOptionItemNum() {
        // The listeners above address indices 0 through 22, which is 23 items.
        return 23;
    }

}
