/*
 * Settings screen for five device parameters held in the base class's optionList: a switch, an
 * option list, a number wheel, an IP address and a port. Each editor puts its item into a busy
 * state, sends one parameter through setSettingParams, and restores the item when the reply
 * arrives. The new value is written to the item only when the reply value is "0". parseGetResult
 * fills the items from a fetched parameter list by matching paraIDs, and getOptionItemNum fixes
 * the item count at five.
 */
package com.cydavex.alarmhost.devsetting;

import android.text.InputType;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CMS518DEActivity extends BaseWifiSetActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;

    @BindView(R.id.tv_top_right_menu)
    TextView tvTopRightMenu;

    @Override
    protected int getContentView() {
        return R.layout.activity_cms518_de;
    }

    @Override
    public void initComponent_() {
        super.initComponent_();

        tvTopBar.setText(R.string.cms_set);

        // Sends -1 instead of isOn; the new switch state reaches the item only after a successful
        // reply.
        optionList[0].setSwitchListener(isOn -> {
            optionList[0].setPbOn();
            optionList[0].setTbOff();
            // A local constant the callback can capture, naming which item to restore.
            int index = 0;
            setSettingParams(index , -1 , (response)->{
                // The busy state is cleared before the null check, so an empty reply never leaves
                // the item stuck in progress.
                optionList[index].setPbOff();
                optionList[index].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[index].setValue(isOn);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));

                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        // The chosen option ID is sent, then shown as text on success.
        optionList[1].setOptionListener((optionName, optionID) -> {
            optionList[1].setPbOn();
            optionList[1].setTvalueoff();
            int index = 1;
            setSettingParams(index , optionID , (response)->{
                optionList[index].setPbOff();
                optionList[index].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    optionList[index].setValue(optionID + "");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });

        optionList[2].setValueHint(getString(R.string.please_choose_accout));
        optionList[2].setFormListener((fm, alpha) -> {
            // Opens a number wheel anchored to the content view's first child, preselected with
            // the item's current value.
            HYDiaologUtils.showNumWheel6Dialog(
                    ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0)
                    , optionList[2].getTitle()
                , mContext
                , 9
                , 0
                , optionList[2].getValue()
                , new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        optionList[2].setPbOn();
                        optionList[2].setTvalueoff();
                        int index = 2;
                        // The picked value is sent unchanged and displayed only after a "0" reply.
                        setSettingParams(index , value , (response)->{
                            optionList[index].setPbOff();
                            optionList[index].setTvalueOn();
                            if (response.body().value == null) {
                                return;
                            }
                            if (response.body().value.equals("0")) {
                                optionList[index].setValue(value );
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

        optionList[3].setValueHint(getString(R.string.please_input_ip));
        optionList[3].setFormListener((fm, alpha) -> {
            // Uses the activity's fm field rather than the lambda's fm parameter, and pre-fills
            // the dialog with the current address.
            CommanDialog.showInputIPDialog(getString(R.string.ip_address), CMS518DEActivity.this.fm, optionList[3].getValue(), new DialogInputInface() {
                @Override
                public void onclickOk(String value) {
                    optionList[3].setPbOn();
                    optionList[3].setTvalueoff();
                    int index = 3;
                    setSettingParams(index , value , (response)->{
                        optionList[index].setPbOff();
                        optionList[index].setTvalueOn();
                        if (response.body().value == null) {
                            return;
                        }
                        if (response.body().value.equals("0")) {
                            optionList[index].setValue(value );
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

        optionList[4].setValueHint(getString(R.string.please_input_port));
        optionList[4].setFormListener((fm, alpha) -> {
            // A numeric-keyboard input dialog pre-filled with the current port.
            CommanDialog.showInputDialog(mContext
                    , optionList[4].getTitle()
                    , optionList[4].getValue()
                    , getString(R.string.please_input_port)
                    , 5
                    , CMS518DEActivity.this.fm
                    , InputType.TYPE_CLASS_NUMBER
                    , false
                    , new DialogInputInface() {

                        @Override
                        public void onclickOk(String value) {
                            boolean isOver = false;
                            if (value.equals("") | value == null) {
                                isOver = true;
                            }

                            // clamp to the highest valid port number
                            if (HYStringUtils.getParseInt(value) > 65535) {
                                // For example, "70000" parses above the limit and becomes "65535",
                                // which is both sent and displayed.
                                value = "65535";
                            }

                            optionList[4].setTvalueoff();
                            optionList[4].setPbOn();
                            int index = 4;
                            // The copy is needed because value is reassigned above, and the lambda
                            // can capture only an effectively final variable.
                            String finalValue = value;
                            setSettingParams(index , value , (response)->{
                                optionList[index].setTvalueOn();
                                optionList[index].setPbOff();
                                if (response.body().value == null) {
                                    return;
                                }
                                if (response.body().value.equals("0")) {
                                    optionList[index].setValue(finalValue);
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



    }


    @Override
    protected String getParaFormat() {
        return "2";
    }

    @Override
    protected int getOptionItemNum() {
        // Matches optionList[0] through optionList[4] used above and bounds the matching loop in
        // parseGetResult.
        return 5;
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {

        // A reply without a parameter list leaves every item unchanged.
        if(response.body().value.getParaList() == null){
            return;
        }
        List<ParaIDBean> beans = response.body().value.getParaList();
        // Each returned parameter goes to the first item with the same paraID; unmatched IDs are
        // ignored, and a repeated ID overwrites the earlier value.
        for (int i = 0; i < beans.size(); i++) {
            String paraID = beans.get(i).getParaID();
            for (int j = 0; j < getOptionItemNum(); j++) {
                if (paraID.equals(optionList[j].getParaID())) {
                    optionList[j].setValue(beans.get(i).getParaValue());
                    break;
                }
            }
        }
    }
}
