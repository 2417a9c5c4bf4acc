/*
 * Shows the device's miscellaneous settings as a fixed array of twenty form items from the base
 * activity, revealing only the items the connected device model supports. initComponent_ lets the
 * base class set up first, then applies per-model visibility rules and attaches one listener per
 * item. Each listener locks its item, sends the change through setSettingParams with the item's
 * index, and on the reply unlocks the item; it applies the new value only when the reply value is
 * "0". parseGetResult fills the visible items from a returned list of parameter ID/value pairs,
 * matching each pair to an item by its paraID.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

/**
 * desc:其他设置
 */

public class DevOtherSetActivity extends BaseWifiSetActivity {


    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    /**
     * Extra container shown only for 518D and 518E devices; it is bound by
     * DevOtherSetActivity_ViewBinding.
     */
    @BindView(R.id.ll_518DE)
    LinearLayout ll518DE;

    @Override
    public void initComponent_() {
        // The base call must come first, because every step below reads device and optionList, and
        // this class never assigns either of them.
        super.initComponent_();
        tvTopBar.setText(R.string.other_set);
        // Visibility rules run in order, and a later rule overrides an earlier one for the same
        // index. For example, option 2 is hidden for any non-SGW01 device here but shown again by
        // the W7 or W1 rule further down.
        if (device.isSGW01()){
            optionList[9].setVisibility(View.VISIBLE);
        }
        if (!device.isSGW01()){
            optionList[2].setVisibility(View.GONE);
        }
        if (device.isW21()){
            optionList[0].setVisibility(View.GONE);
        }
        if (device.isW21HardV20()){
            optionList[3].setVisibility(View.VISIBLE);
        }
        if (device.isW7()){
            optionList[2].setVisibility(View.VISIBLE);
            optionList[5].setVisibility(View.VISIBLE);
            optionList[6].setVisibility(View.VISIBLE);
        }
        if (device.isW7HardV20()){
            optionList[1].setVisibility(View.VISIBLE);
            optionList[4].setVisibility(View.VISIBLE);
        }
        // The single | evaluates both checks; for booleans the outcome is the same as with ||.
        if (device.isW20HardV30()|device.isW20HardV40()){
            optionList[3].setVisibility(View.VISIBLE);
            optionList[7].setVisibility(View.VISIBLE);
        }
        if (device.isW20HardV30()){
            optionList[10].setVisibility(View.VISIBLE);
            optionList[17].setVisibility(View.VISIBLE);
            optionList[18].setVisibility(View.VISIBLE);
            optionList[19].setVisibility(View.VISIBLE);
        }
        // This runs after the W20 rule, so option 7 ends hidden for every device, even though the
        // listener loop below still attaches to it.
        optionList[7].setVisibility(View.GONE);
        if (device.is518C()){
            optionList[0].setVisibility(View.GONE);
            optionList[8].setVisibility(View.VISIBLE);
            // Only this 518C variant caps option 4 at 99 and shows options 1 and 4.
            if (device.is518CID0008()){
                optionList[4].setmMax(99);
                optionList[1].setVisibility(View.VISIBLE);
                optionList[4].setVisibility(View.VISIBLE);
            }
        }
        if (device.is518D()|device.is518E()){
            optionList[0].setVisibility(View.GONE);
            optionList[8].setVisibility(View.VISIBLE);
            ll518DE.setVisibility(View.VISIBLE);
        }
        // W1 devices turn options 2, 4, 9 and 10 on, whatever the earlier non-SGW01 rule did to
        // option 2.
        if (device.isW1()){
            optionList[9].setVisibility(View.VISIBLE);
            optionList[2].setVisibility(View.VISIBLE);
            optionList[4].setVisibility(View.VISIBLE);
            optionList[10].setVisibility(View.VISIBLE);
        }
        if (device.is518F()){
            optionList[10].setVisibility(View.VISIBLE);
        }

        // Switch items share one pattern: hide the toggle and show progress so it cannot be
        // flipped again mid-request, then send with -1 as the value argument. The new state b is
        // not passed; it is only kept for use when the reply arrives.
        optionList[0].setSwitchListener(b -> {
            optionList[0].setTbOff();
            optionList[0].setPbOn();
            // The reply restores the toggle before any check, so a null value still leaves the
            // switch usable. The item shows b only when the reply value is "0"; otherwise it keeps
            // its previous state and a failure toast is shown.
            setSettingParams(0, -1, response -> {
                optionList[0].setPbOff();
                optionList[0].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[0].setValue(b);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });
        optionList[1].setSwitchListener(b -> {
            optionList[1].setTbOff();
            optionList[1].setPbOn();
            setSettingParams(1, -1, response -> {
                optionList[1].setPbOff();
                optionList[1].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[1].setValue(b);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });
        optionList[2].setSwitchListener(b -> {
            optionList[2].setTbOff();
            optionList[2].setPbOn();
            setSettingParams(2, -1, response -> {
                optionList[2].setPbOff();
                optionList[2].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[2].setValue(b);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });
        optionList[3].setSwitchListener(b -> {
            optionList[3].setPbOn();
            optionList[3].setTbOff();
            setSettingParams(3, -1, response -> {
                optionList[3].setPbOff();
                optionList[3].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[3].setValue(b);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });
        // Option 4 sends the chosen text str and stores it unchanged, unlike options 5 to 7, which
        // send the value argument and store its string form.
        optionList[4].setOptionListener((str, value) -> {
            // Option items hide their value text and show progress while the request runs;
            // setTvalueOn in the reply brings the text back.
            optionList[4].setPbOn();
            optionList[4].setTvalueoff();
            setSettingParams(4, str, response -> {
                optionList[4].setPbOff();
                optionList[4].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[4].setValue(str);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });
        for (int i = 0; i < 3; i++) {
            // The lambda needs an effectively final copy of the index; i1 takes 5, 6 and 7 across
            // the three passes.
            final int i1 = i + 5;
            optionList[i1].setOptionListener((str, value) -> {
                optionList[i1].setPbOn();
                optionList[i1].setTvalueoff();
                setSettingParams(i1, value, response -> {
                    optionList[i1].setPbOff();
                    optionList[i1].setTvalueOn();
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        // value + "" stores the sent value as text, so the item shows what was
                        // sent rather than the picked label str.
                        optionList[i1].setValue(value + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }

                });
            });
        }
        optionList[8].setSwitchListener(b -> {
            optionList[8].setPbOn();
            optionList[8].setTbOff();
            setSettingParams(8, -1, response -> {
                optionList[8].setPbOff();
                optionList[8].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[8].setValue(b);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });
        // Option 9 sends and stores value, like options 5 to 7.
        optionList[9].setOptionListener((str, value) -> {
            optionList[9].setPbOn();
            optionList[9].setTvalueoff();
            setSettingParams(9, value, response -> {
                optionList[9].setPbOff();
                optionList[9].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[9].setValue(value + "");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Same switch pattern as option 0: lock, send -1, unlock, and apply b only on "0".
        optionList[10].setSwitchListener(b -> {
            optionList[10].setTbOff();
            optionList[10].setPbOn();
            setSettingParams(10, -1, response -> {
                optionList[10].setPbOff();
                optionList[10].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[10].setValue(b);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });
        for (int i = 0; i < 4; i++) {
            // Covers options 11 to 14, all of which send value.
            final int i1 = i + 11;
            optionList[i1].setOptionListener((str, value) -> {
                optionList[i1].setPbOn();
                optionList[i1].setTvalueoff();
                setSettingParams(i1, value, response -> {
                    optionList[i1].setPbOff();
                    optionList[i1].setTvalueOn();
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        optionList[i1].setValue(value + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }
        for (int i = 0; i < 2; i++) {
            // Covers options 15 and 16, which send and store the text str instead of value.
            final int i1 = i + 15;
            optionList[i1].setOptionListener((str, value) -> {
                optionList[i1].setPbOn();
                optionList[i1].setTvalueoff();
                setSettingParams(i1, str, response -> {
                    optionList[i1].setPbOff();
                    optionList[i1].setTvalueOn();
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        optionList[i1].setValue(str);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }

        // Option 17 follows the same switch pattern, applying b only when the reply value is "0".
        optionList[17].setSwitchListener(b -> {
            optionList[17].setTbOff();
            optionList[17].setPbOn();
            setSettingParams(17, -1, response -> {
                optionList[17].setPbOff();
                optionList[17].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[17].setValue(b);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Options 18 and 19 send and store str, like options 15 and 16.
        optionList[18].setOptionListener((str, value) -> {
            optionList[18].setPbOn();
            optionList[18].setTvalueoff();
            setSettingParams(18, str, response -> {
                optionList[18].setPbOff();
                optionList[18].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[18].setValue(str);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        optionList[19].setOptionListener((str, value) -> {
            optionList[19].setPbOn();
            optionList[19].setTvalueoff();
            setSettingParams(19, str, response -> {
                optionList[19].setPbOff();
                optionList[19].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[19].setValue(str);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_other_set;
    }

    /**
     * Twenty items, indexed 0 to 19 in initComponent_; this count and those indexes must stay in
     * step.
     */
    @Override
    protected int getOptionItemNum() {
        return 20;
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // A null list leaves every item unchanged, and an empty list does the same by skipping the
        // loop.
        if (response.body().value.getParaList() == null) {
            return;
        }
        List<ParaIDBean> paraList = response.body().value.getParaList();
        for (int i = 0; i < paraList.size(); i++) {
            String paraID = paraList.get(i).getParaID();
            for (FormItem item : optionList) {
                // Hidden items are skipped, so values for options this model does not show are
                // dropped. break stops at the first visible match, so if two visible items shared
                // a paraID, only the earlier one would be filled.
                if (item.getVisibility() == View.VISIBLE && paraID.equals(item.getParaID())) {
                    item.setValue(paraList.get(i).getParaValue());
                    break;
                }
            }
        }
    }

}
